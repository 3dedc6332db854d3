/*
 * Exposes the start and end date rows, their text views and the view button of
 * fragment_job_history_date_select as typed final fields. It also supplies static factories that
 * inflate the layout or attach to a view already inflated from it. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload reaches the
 * inherited static bind. The object returned is the concrete implementation DataBindingUtil
 * selects for the view. Callers read views from the fields set once in the constructor.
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
 * Base binding for fragment_job_history_date_select. Every view field is non-null, and the configuration-specific
 * subclasses fill them in.
 */
public abstract class FragmentJobHistoryDateSelectBinding extends ViewDataBinding {
    @NonNull
    public final CButton btnView;
    @NonNull
    public final LinearLayout llEndDate;
    @NonNull
    public final LinearLayout llStartDate;
    @NonNull
    public final CTextView tvEndDate;
    @NonNull
    public final CTextView tvStartDate;

    /**
     * Arguments are taken by position. Two pairs share a type (llEndDate and llStartDate,
     * tvEndDate and tvStartDate), so a subclass that swaps either pair still compiles but binds
     * the start and end rows backwards.
     */
    protected FragmentJobHistoryDateSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CButton btnView, LinearLayout llEndDate, LinearLayout llStartDate, CTextView tvEndDate
        , CTextView tvStartDate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnView = btnView;
        this.llEndDate = llEndDate;
        this.llStartDate = llStartDate;
        this.tvEndDate = tvEndDate;
        this.tvStartDate = tvStartDate;
    }
    @NonNull
    public static FragmentJobHistoryDateSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the component set as the default on DataBindingUtil, which is null when none
        // has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentJobHistoryDateSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentJobHistoryDateSelectBinding>inflateInternal(inflater, com.branetix.R.layout.fragment_job_history_date_select, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentJobHistoryDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentJobHistoryDateSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the root gets no layout parameters until
        // a container adds it.
        return ViewDataBinding.<FragmentJobHistoryDateSelectBinding>inflateInternal(inflater, com.branetix.R.layout.fragment_job_history_date_select, null, false, component);
    }
    public static FragmentJobHistoryDateSelectBinding bind(@NonNull View view) {
        // Attaches to an existing view inflated from this layout instead of inflating a new tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentJobHistoryDateSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the view was inflated from another layout's binding type.
        return (FragmentJobHistoryDateSelectBinding)bind(component, view, com.branetix.R.layout.fragment_job_history_date_select);
    }
}
