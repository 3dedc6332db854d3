/*
 * Binds a layout whose root is a DrawerLayout holding a toolbar with a title and option icon, a
 * content frame, and a navigation view with seventeen buttons. The binding declares no variables
 * and no expressions, so its work is only wiring views and clearing a dirty flag. mapBindings
 * walks the inflated tree into a 19-slot array; slot 0 is the root and slots 1 to 18 come from the
 * id table. The private constructor casts each slot to the type the parent class expects.
 * Construction ends with invalidateAll, and the later executeBindings pass just resets the flag.
 */
package com.branetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branetix.R;

public class ActivityMainBindingW600dpImpl extends ActivityMainBinding  {

    
    
    /**
     * Null because this layout includes no other layouts, so mapBindings has no included bindings
     * to create.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left out because the root
        // is always stored there, which is why the constructor reads bindings[0] as the
        // DrawerLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id_2.toolbar, 1);
        sViewsWithIds.put(R.id_2.tv_title, 2);
        sViewsWithIds.put(R.id_2.iv_option, 3);
        sViewsWithIds.put(R.id_2.content_main, 4);
        sViewsWithIds.put(R.id_2.nav_view, 5);
        sViewsWithIds.put(R.id_2.btn_dashboard, 6);
        sViewsWithIds.put(R.id_2.btn_clock_in_out_history, 7);
        sViewsWithIds.put(R.id_2.btn_job_history, 8);
        sViewsWithIds.put(R.id_2.btn_schedule_exceptions, 9);
        sViewsWithIds.put(R.id_2.btn_overdue_tasks, 10);
        sViewsWithIds.put(R.id_2.btn_view_client_notes, 11);
        sViewsWithIds.put(R.id_2.btn_leave_request, 12);
        sViewsWithIds.put(R.id_2.btn_client_schedules, 13);
        sViewsWithIds.put(R.id_2.btn_employee_schedules, 14);
        sViewsWithIds.put(R.id_2.btn_time_card_report, 15);
        sViewsWithIds.put(R.id_2.btn_broadcast_message, 16);
        sViewsWithIds.put(R.id_2.btn_settings, 17);
        sViewsWithIds.put(R.id_2.btn_about, 18);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    public ActivityMainBindingW600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 19 must cover the highest index in sViewsWithIds (18) plus the root at
        // slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingW600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields; arguments follow the parent constructor's order, not slot
        // order, so the first button passed is slot 18 (btn_about).
        super(bindingComponent, root, 0
            , (com.branetix.controls.CButton) bindings[18]
            , (com.branetix.controls.CButton) bindings[16]
            , (com.branetix.controls.CButton) bindings[13]
            , (com.branetix.controls.CButton) bindings[7]
            , (com.branetix.controls.CButton) bindings[6]
            , (com.branetix.controls.CButton) bindings[14]
            , (com.branetix.controls.CButton) bindings[8]
            , (com.branetix.controls.CButton) bindings[12]
            , (com.branetix.controls.CButton) bindings[10]
            , (com.branetix.controls.CButton) bindings[9]
            , (com.branetix.controls.CButton) bindings[17]
            , (com.branetix.controls.CButton) bindings[15]
            , (com.branetix.controls.CButton) bindings[11]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.navigation.NavigationView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.branetix.controls.CTextView) bindings[2]
            );
        // Clears the tag the inflater left on the root; setRootTag then links this binding to the
        // root view.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings also clears under the same monitor.
        synchronized(this) {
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

    /**
     * Returns true for every id and stores nothing, since no variable exists to assign.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, only clearing the flags is needed, after which
     * hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
