/*
 * Binds the same time-card report views as FragmentTimeCardReportBindingImpl, with the same
 * id-to-slot table, constructor flow and dirty-flag handling. The public constructor collects 26
 * views from the root through mapBindings; the private one passes 25 of them to
 * FragmentTimeCardReportBinding and keeps the root LinearLayout. No variables or observable fields
 * are bound, so rebinding changes no view and only clears the flag.
 */
package com.branetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branetix.R;

public class FragmentTimeCardReportBindingSw720dpImpl extends FragmentTimeCardReportBinding  {

    /**
     * Null since the layout has no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry gives a view id its index in the bindings array; index 0 belongs to the root,
        // so the entries run from 1 to 25.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_start_date, 1);
        sViewsWithIds.put(R.id.tv_start_date, 2);
        sViewsWithIds.put(R.id.ll_end_date, 3);
        sViewsWithIds.put(R.id.tv_end_date, 4);
        sViewsWithIds.put(R.id.btn_view, 5);
        sViewsWithIds.put(R.id.lbl_total_shift_time, 6);
        sViewsWithIds.put(R.id.txt_total_shift_time, 7);
        sViewsWithIds.put(R.id.lbl_schedules_over_time, 8);
        sViewsWithIds.put(R.id.txt_total_schedule_time, 9);
        sViewsWithIds.put(R.id.lbl_total_over_time, 10);
        sViewsWithIds.put(R.id.txt_total_over_time, 11);
        sViewsWithIds.put(R.id.lbl_shift_count, 12);
        sViewsWithIds.put(R.id.txt_shift_count, 13);
        sViewsWithIds.put(R.id.lbl_late_count, 14);
        sViewsWithIds.put(R.id.txt_late_count, 15);
        sViewsWithIds.put(R.id.lbl_late_per, 16);
        sViewsWithIds.put(R.id.txt_late_per, 17);
        sViewsWithIds.put(R.id.lbl_absent_count, 18);
        sViewsWithIds.put(R.id.txt_absent_count, 19);
        sViewsWithIds.put(R.id.lbl_absent_per, 20);
        sViewsWithIds.put(R.id.txt_absent_per, 21);
        sViewsWithIds.put(R.id.lbl_unique_client_count, 22);
        sViewsWithIds.put(R.id.txt_unique_client_count, 23);
        sViewsWithIds.put(R.id.lbl_total_distance, 24);
        sViewsWithIds.put(R.id.txt_total_distance_in_mile, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTimeCardReportBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 26 entries: the root plus the 25 registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentTimeCardReportBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields. The views are passed in the parent's parameter order, which
        // differs from slot order: bindings[5] (btn_view) comes first, then bindings[18]
        // (lbl_absent_count), and bindings[23] comes last.
        super(bindingComponent, root, 0
            , (com.branetix.controls.CButton) bindings[5]
            , (com.branetix.controls.CTextView) bindings[18]
            , (com.branetix.controls.CTextView) bindings[20]
            , (com.branetix.controls.CTextView) bindings[14]
            , (com.branetix.controls.CTextView) bindings[16]
            , (com.branetix.controls.CTextView) bindings[8]
            , (com.branetix.controls.CTextView) bindings[12]
            , (com.branetix.controls.CTextView) bindings[24]
            , (com.branetix.controls.CTextView) bindings[10]
            , (com.branetix.controls.CTextView) bindings[6]
            , (com.branetix.controls.CTextView) bindings[22]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.branetix.controls.CTextView) bindings[4]
            , (com.branetix.controls.CTextView) bindings[2]
            , (com.branetix.controls.CTextView) bindings[19]
            , (com.branetix.controls.CTextView) bindings[21]
            , (com.branetix.controls.CTextView) bindings[15]
            , (com.branetix.controls.CTextView) bindings[17]
            , (com.branetix.controls.CTextView) bindings[13]
            , (com.branetix.controls.CTextView) bindings[25]
            , (com.branetix.controls.CTextView) bindings[11]
            , (com.branetix.controls.CTextView) bindings[9]
            , (com.branetix.controls.CTextView) bindings[7]
            , (com.branetix.controls.CTextView) bindings[23]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so code that holds only the view can retrieve it.
        setRootTag(root);
        // The field initializer has already run and set all ones; this sets the flag to 1 and asks
        // for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit is enough, because hasPendingBindings only checks for nonzero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until the first executeBindings, and again after every
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
