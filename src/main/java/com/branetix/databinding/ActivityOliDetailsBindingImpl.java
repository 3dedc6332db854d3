/*
 * Binds the order line item details layout for the default configuration. A sixteen-slot table
 * covers the root, the included toolbar and fourteen views found by id, and the constructor casts
 * each slot into the base class. The root is passed on as a view argument rather than kept in a
 * field of this class. Binding work is limited to two things: setting the toolbar title on a full
 * refresh, and forwarding each pass to the toolbar binding. mDirtyFlags, held under this object's
 * lock, records which of those two kinds of change is pending.
 */
package com.branetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.branetix.BR;

/**
 * Default-configuration binding for activity_oli_details. It has no variables; its only work is the
 * toolbar title.
 */
public class ActivityOliDetailsBindingImpl extends ActivityOliDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 16 slots: 0 is the root, 1 the toolbar include, the rest the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // Index 1 receives the toolbar binding built for the include inside the root at index 0.
        sIncludes.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.branetix.R.layout.toolbar});
        // Ids map to slots 2 to 15, and each slot is read back once as bindings[n] in the private
        // constructor. Adding a view means raising the count 16 both here and in the mapBindings
        // call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.branetix.R.id.scrollView, 2);
        sViewsWithIds.put(com.branetix.R.id.ll_map, 3);
        sViewsWithIds.put(com.branetix.R.id.btn_show, 4);
        sViewsWithIds.put(com.branetix.R.id.tv_product_name, 5);
        sViewsWithIds.put(com.branetix.R.id.lbl_client_address, 6);
        sViewsWithIds.put(com.branetix.R.id.tv_client_address, 7);
        sViewsWithIds.put(com.branetix.R.id.tv_client_list, 8);
        sViewsWithIds.put(com.branetix.R.id.lbl_delivery_method, 9);
        sViewsWithIds.put(com.branetix.R.id.tv_delivery_method, 10);
        sViewsWithIds.put(com.branetix.R.id.label_files, 11);
        sViewsWithIds.put(com.branetix.R.id.recyclerView, 12);
        sViewsWithIds.put(com.branetix.R.id.addPic, 13);
        sViewsWithIds.put(com.branetix.R.id.linAttach, 14);
        sViewsWithIds.put(com.branetix.R.id.btn_save, 15);
    }

    public ActivityOliDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns a 16-entry array, indexed as the two static
        // tables describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityOliDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the base constructor's parameter order. For example, bindings[0], the
        // root, goes first as a RelativeLayout and bindings[13] second as an ImageView, so a
        // mismatched index fails here with a ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[13]
            , (com.branetix.controls.CButton) bindings[15]
            , (com.branetix.controls.CButton) bindings[4]
            , (com.branetix.controls.CTextView) bindings[11]
            , (com.branetix.databinding.ToolbarBinding) bindings[1]
            , (com.branetix.controls.CTextView) bindings[6]
            , (com.branetix.controls.CTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ScrollView) bindings[2]
            , (com.branetix.controls.CTextView) bindings[7]
            , (com.branetix.controls.CTextView) bindings[8]
            , (com.branetix.controls.CTextView) bindings[10]
            , (com.branetix.controls.CTextView) bindings[5]
            );
        // Clears the tag on that view, then setRootTag associates this binding with the root.
        this.activityOfferDetails.setTag(null);
        setRootTag(root);
        // Replaces the field initializer's all-ones value with 0x2, so the first pass sets the
        // title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment leaves only the full-refresh bit; any pending 0x1 is dropped because
                // the toolbar is invalidated next.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes its own pass re-bind everything it holds.
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the toolbar also counts, so waiting on this binding also covers its
        // child.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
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
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The toolbar is the only local field, id 0; any other id reports no change.
                return onChangeLayoutToolbar((com.branetix.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(com.branetix.databinding.ToolbarBinding LayoutToolbar, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change sets 0x1 and returns true; other field ids return false
            // and leave the flags alone.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and zeroed under the lock, so changes made during the pass are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // On a full refresh the snapshot is 0x2, so 0x2 & 0x2 is nonzero and the title is written.
        // With only 0x1 set, 0x1 & 0x2 is 0 and the title is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs on the first pass and after invalidateAll only.
            this.layoutToolbar.setTitle("Order Line Item");
        }
        // Runs the toolbar's own bindings in the same pass, so a title set just above reaches its
        // views now.
        executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
