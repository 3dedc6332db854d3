/*
 * Holds direct references to the 26 views of the time-card report layout: the root LinearLayout
 * and 25 views with ids, among them two date rows with their text, one CButton, and label and
 * value CTextViews. The public constructor scans the root once with mapBindings, and the private
 * one hands the found views to FragmentTimeCardReportBinding and keeps the root itself. The layout
 * binds no variables or observable fields, so a rebind only clears the dirty flag and leaves every
 * view as it is.
 */
package com.branetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branetix.R;

public class FragmentTimeCardReportBindingImpl extends FragmentTimeCardReportBinding  {

    /**
     * Null because this layout includes no other layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // ids use slots 1 through 25.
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

    public FragmentTimeCardReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 26 slots: the root at index 0 plus the 25 ids registered in the static
        // block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentTimeCardReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields. The views follow the parent's parameter order,
        // not slot order, so bindings[5], the btn_view button, comes first and bindings[18],
        // lbl_absent_count, comes second.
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
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // By now the field initializer has set mDirtyFlags to all ones; this call replaces that
        // with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing else is tracked; any nonzero value counts as a
                // pending rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run, and true again after each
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
