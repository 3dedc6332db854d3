/*
 * Builds the default binding for fragment_missed_appointment_date_select by mapping the inflated
 * tree into a six-slot array and passing those views to the base constructor. The layout has no
 * variables or observables, so the dirty-flag cycle is short: the constructor's invalidateAll sets
 * a pending bit and requests a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether that clear is still owed.
 */
package com.branetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Default-configuration binding for fragment_missed_appointment_date_select, with no variables or
 * expressions.
 */
public class FragmentMissedAppointmentDateSelectBindingImpl extends FragmentMissedAppointmentDateSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 6 slots: 0 is the root, the rest the views with ids.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array. For example, tv_start_date is stored at
        // bindings[2], then cast to CTextView and passed on as tvStartDate.
        sViewsWithIds.put(com.branetix.R.id.ll_start_date, 1);
        sViewsWithIds.put(com.branetix.R.id.tv_start_date, 2);
        sViewsWithIds.put(com.branetix.R.id.ll_end_date, 3);
        sViewsWithIds.put(com.branetix.R.id.tv_end_date, 4);
        sViewsWithIds.put(com.branetix.R.id.btn_view, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMissedAppointmentDateSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 must leave room for the highest slot in sViewsWithIds, which is 5, plus slot
        // 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMissedAppointmentDateSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's alphabetical order (5, 3, 1, 4, 2), not in
        // slot order.
        super(bindingComponent, root, 0
            , (com.branetix.controls.CButton) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.branetix.controls.CTextView) bindings[4]
            , (com.branetix.controls.CTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The binding therefore starts with one pending bind, and hasPendingBindings stays true
        // until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, because only bit 0x1 is used. It also
                // replaces the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This takes the same lock as executeBindings, so the check never sees the flag halfway
        // through being cleared.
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
        // No observable fields are registered, because the local field count is 0, so no change
        // ever requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions, so a pass only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
