/*
 * Binds activity_dynamic_task and sets its toolbar title. mapBindings fills three slots: the root,
 * the toolbar include and the RecyclerView. The private constructor casts those slots into the
 * base class's fields. mDirtyFlags, guarded by this object's monitor, records what the next pass
 * must do: 0x2 after invalidateAll and 0x1 after a toolbar change. executeBindings takes and
 * clears the flags, writes the title only for 0x2, and always flushes the toolbar's bindings.
 */
package com.branetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.branetix.BR;

/**
 * Default-configuration binding for activity_dynamic_task. It has no variables; its only work is
 * the toolbar title.
 */
public class ActivityDynamicTaskBindingImpl extends ActivityDynamicTaskBinding  {

    /**
     * Maps the "toolbar" include under root slot 0 to slot 1, so mapBindings creates a
     * ToolbarBinding there.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 3 slots: 0 is the root, 1 the toolbar include, the rest the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.branetix.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 must agree with the RecyclerView cast in the private constructor.
        sViewsWithIds.put(com.branetix.R.id.recyclerView, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDynamicTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 entries: root at 0, toolbar binding at 1, RecyclerView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityDynamicTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, is reserved for the toolbar.
        super(bindingComponent, root, 1
            , (com.branetix.databinding.ToolbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's marker tag; setRootTag then stores this binding on the root for later
        // lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so its own expressions are re-evaluated.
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
        // Toolbar work alone keeps this binding pending.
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
        // Gives the toolbar the same lifecycle owner for any LiveData it binds.
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutToolbar((com.branetix.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(com.branetix.databinding.ToolbarBinding LayoutToolbar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Marks a pass pending; that pass skips the title, since only 0x2 is
                        // tested, but still runs the toolbar.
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
            // Taking and clearing under the lock keeps a concurrently set bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: 0x2 & 0x2 is nonzero after invalidateAll, so the title is written; a
        // toolbar-only 0x1 gives 0x1 & 0x2 = 0, so it is not.
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs on the first pass and after invalidateAll only.
            this.layoutToolbar.setTitle("Tasks");
        }
        // Runs on every pass, whatever flags were set.
        executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
