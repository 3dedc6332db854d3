/*
 * Exposes the eight views of the fragment_edit_client_shift_timings layout as public final fields:
 * two CButtons, three LinearLayouts and three CTextViews. It also provides static helpers that
 * inflate the layout or bind an existing view. The protected constructor is the only place these
 * fields receive values, taken in the order a subclass passes them. The inflate and bind overloads
 * without a component fetch the default one and delegate to the overloads that take it, which pass
 * this layout's resource id to the ViewDataBinding helpers.
 */
package com.branetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branetix.controls.CButton;
import com.branetix.controls.CTextView;

/**
 * Base binding for fragment_edit_client_shift_timings. Every view field is non-null, and the configuration-specific
 * subclasses fill them in.
 */
public abstract class FragmentEditClientShiftTimingsBinding extends ViewDataBinding {
    @NonNull
    public final CButton btnEmployee;
    @NonNull
    public final CButton btnView;
    @NonNull
    public final LinearLayout llEndTime;
    @NonNull
    public final LinearLayout llStartDate;
    @NonNull
    public final LinearLayout llStartTime;
    @NonNull
    public final CTextView tvDate;
    @NonNull
    public final CTextView tvEndTime;
    @NonNull
    public final CTextView tvStartTime;

    /**
     * Arguments follow alphabetical field order, not layout order. Swapping two views of the same
     * type, such as tvEndTime and tvStartTime, would still compile but wire the wrong view to each
     * field.
     */
    protected FragmentEditClientShiftTimingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CButton btnEmployee, CButton btnView, LinearLayout llEndTime, LinearLayout llStartDate
        , LinearLayout llStartTime, CTextView tvDate, CTextView tvEndTime, CTextView tvStartTime
    ) {
        // The subclass passes 0 local fields, since this layout observes no data.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEmployee = btnEmployee;
        this.btnView = btnView;
        this.llEndTime = llEndTime;
        this.llStartDate = llStartDate;
        this.llStartTime = llStartTime;
        this.tvDate = tvDate;
        this.tvEndTime = tvEndTime;
        // Once this returns, every field is set and none can be reassigned.
        this.tvStartTime = tvStartTime;
    }
    @NonNull
    public static FragmentEditClientShiftTimingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, attachToRoot true adds the new view to root; false only borrows
        // root's layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEditClientShiftTimingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentEditClientShiftTimingsBinding>inflateInternal(inflater, com.branetix.R.layout.fragment_edit_client_shift_timings, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentEditClientShiftTimingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEditClientShiftTimingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root element's layout parameters have no container to resolve
        // against, and the view is returned unattached.
        return ViewDataBinding.<FragmentEditClientShiftTimingsBinding>inflateInternal(inflater, com.branetix.R.layout.fragment_edit_client_shift_timings, null, false, component);
    }
    public static FragmentEditClientShiftTimingsBinding bind(@NonNull View view) {
        // Use on a view already inflated from fragment_edit_client_shift_timings.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentEditClientShiftTimingsBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the view was inflated from another layout's binding type.
        return (FragmentEditClientShiftTimingsBinding)bind(component, view, com.branetix.R.layout.fragment_edit_client_shift_timings);
    }
}
