/*
 * Builds the fragment_home binding from an inflated view tree. The constructor maps each view with
 * an id to a numbered slot, passes the slots to the base class in its parameter order, tags the
 * root with this binding and marks the binding dirty. The layout has no variables or expressions,
 * so the rebind cycle driven by mDirtyFlags touches no views. invalidateAll sets the flag,
 * hasPendingBindings reads it and executeBindings clears it, each under the instance lock.
 */
package com.branetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Default-configuration binding for fragment_home, with no variables or expressions.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    /**
     * Stays null because no included layouts are bound, so mapBindings treats nothing as an
     * include.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. These slot numbers must
     * match the indexes the private constructor reads: R.id.btn_accepted is slot 4, which is
     * passed first and becomes btnAccepted.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 slots: 0 is the root, the rest the views with ids.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.branetix.R.id.ll_job_offers, 1);
        sViewsWithIds.put(com.branetix.R.id.btn_offers, 2);
        sViewsWithIds.put(com.branetix.R.id.ll_job_accepted, 3);
        sViewsWithIds.put(com.branetix.R.id.btn_accepted, 4);
        sViewsWithIds.put(com.branetix.R.id.txt_job_inprogress, 5);
        sViewsWithIds.put(com.branetix.R.id.txt_job_completed, 6);
        sViewsWithIds.put(com.branetix.R.id.btn_live_map, 7);
        sViewsWithIds.put(com.branetix.R.id.btn_neptune_calling, 8);
        sViewsWithIds.put(com.branetix.R.id.btn_sync, 9);
        sViewsWithIds.put(com.branetix.R.id.timezone, 10);
        sViewsWithIds.put(com.branetix.R.id.currenttimezone, 11);
        sViewsWithIds.put(com.branetix.R.id.txt_version, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills an array of 13 entries. If a listed id
        // is missing from the inflated layout, its slot stays null and the matching non-null field
        // receives null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not the slot order. For
        // example, slot 4 (btn_accepted) goes first as btnAccepted, and slot 1 (ll_job_offers)
        // goes eighth as llJobOffers. Reading a slot that holds a different view type throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.branetix.controls.CButton) bindings[4]
            , (com.branetix.controls.CButton) bindings[7]
            , (com.branetix.controls.CButton) bindings[8]
            , (com.branetix.controls.CButton) bindings[2]
            , (com.branetix.controls.CButton) bindings[9]
            , (com.branetix.controls.CTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.branetix.controls.CTextView) bindings[10]
            , (com.branetix.controls.CTextView) bindings[6]
            , (com.branetix.controls.CTextView) bindings[5]
            , (com.branetix.controls.CTextView) bindings[12]
            );
        // Slot 0 is the root LinearLayout. Its tag is cleared after mapping so the tag no longer
        // holds the marker the library used to find it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view returns this
        // instance instead of building another.
        setRootTag(root);
        // Schedules the first binding pass. Until executeBindings runs, hasPendingBindings returns
        // true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables to track separately. Any
                // non-zero value means a pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables. Every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (the field count passed up is
        // 0), so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the same lock as invalidateAll and hasPendingBindings, so clearing the flag cannot
        // interleave with setting or reading it.
        synchronized(this) {
            // There are no expressions, so a pass only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
