/*
 * Binds the dialog_help_desk_list layout: the root LinearLayout, a CEditText with id
 * ed_technician_name and a RecyclerView with id technician_list. The static table maps those two
 * ids to slots 1 and 2. mapBindings fills a three-slot array, and the private constructor casts
 * the slots and hands them to the superclass. It then tags the root and calls invalidateAll. The
 * layout has no variables, so executeBindings only clears the dirty flag that hasPendingBindings
 * reports.
 */
package com.branetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Default-configuration binding for dialog_help_desk_list, with no variables or expressions.
 */
public class DialogHelpDeskListBindingImpl extends DialogHelpDeskListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 3 slots: 0 is the root, the rest the views with ids.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot indices must match the casts in the private constructor: 1 is the edit text
        // and 2 is the list.
        sViewsWithIds.put(com.branetix.R.id.ed_technician_name, 1);
        sViewsWithIds.put(com.branetix.R.id.technician_list, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogHelpDeskListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 counts the root in slot 0 plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogHelpDeskListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the layout changes a view's type, the cast on its slot throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.branetix.controls.CEditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag read while mapping, then setRootTag links this binding to root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; setting it marks a rebind as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value is pending work, including the all-ones start value.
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
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so a rebind only zeroes the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
