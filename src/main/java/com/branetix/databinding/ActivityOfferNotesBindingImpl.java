/*
 * Binds the notes screen: a root LinearLayout, a RecyclerView, an empty-state text and an included
 * toolbar whose title is fixed to "Notes". The layout declares no variables, so the only state is
 * a two-bit dirty mask. invalidateAll raises bit 0x2, which makes executeBindings write the title.
 * Toolbar change notices raise bit 0x1. Invalidation, pending checks, the lifecycle owner and
 * execution are forwarded to the toolbar binding.
 */
package com.branetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.branetix.BR;

public class ActivityOfferNotesBindingImpl extends ActivityOfferNotesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0, the toolbar include at 1, and the two id-mapped views at 2
        // and 3. The count must match the 4 given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
                sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.branetix.R.layout.toolbar});
                sViewsWithIds = new android.util.SparseIntArray();
                sViewsWithIds.put(com.branetix.R.id.txtNoNotes, 2);
            sViewsWithIds.put(com.branetix.R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOfferNotesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityOfferNotesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.branetix.databinding.ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root has no base-class field, so it is kept here. Its tag is cleared after mapping
        // because it carries no data.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass, which writes the title.
        invalidateAll();
    }

    /**
     * Assigns bit 0x2 so the next pass rewrites the title, then invalidates the toolbar's own
     * bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if a local bit is set or the toolbar has its own pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variable ids are handled. The value is dropped and true is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the same lifecycle owner to the toolbar binding.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the toolbar. Any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.branetix.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * The _all field id raises bit 0x1 and returns true to request a rebind; other ids return
     * false. Bit 0x1 is never tested in executeBindings.
     */
    private boolean onChangeToolbar(com.branetix.databinding.ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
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
        // Reads and clears the bits under the lock, so a change arriving mid-pass is kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: a toolbar notice alone leaves bits 0x1, and 0x1 & 0x2 is 0, so the title is not
        // rewritten.
        if ((dirtyFlags & 0x2L) != 0) {

            this.toolbar.setTitle("Notes");
        }
        // Always runs the toolbar's pending bindings, whatever bits were set.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
