/*
 * Declares the view handles for activity_job_date, which are the two date rows, their two text
 * views and a button, plus the static factories that inflate or bind the layout. Overloads without
 * a component use DataBindingUtil's default component and delegate to the deprecated ones, which
 * pass the layout id to the base class. Unlike the layouts with a toolbar, this one has no
 * include, so the constructor registers no contained binding.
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
 * Base binding for activity_job_date. Every view field is non-null, and the configuration-specific
 * subclasses fill them in.
 */
public abstract class ActivityJobDateBinding extends ViewDataBinding {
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
     * _localFieldCount is the number of observed fields; the shown subclass passes 0, since the
     * layout observes nothing.
     */
    protected ActivityJobDateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CButton btnView, LinearLayout llEndDate, LinearLayout llStartDate, CTextView tvEndDate
        , CTextView tvStartDate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The five fields are assigned by name, so the caller's casts decide which view each one
        // gets.
        this.btnView = btnView;
        this.llEndDate = llEndDate;
        this.llStartDate = llStartDate;
        this.tvEndDate = tvEndDate;
        this.tvStartDate = tvStartDate;
    }
    @NonNull
    public static ActivityJobDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, the inflated tree is added to root, which
        // also supplies the top view's layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityJobDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id chooses the binding that inflateInternal builds, and the cast to this type
        // depends on it.
        return ViewDataBinding.<ActivityJobDateBinding>inflateInternal(inflater, com.branetix.R.layout.activity_job_date, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityJobDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityJobDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the top view's layout_ attributes are not turned into layout params
        // until the caller adds the view.
        return ViewDataBinding.<ActivityJobDateBinding>inflateInternal(inflater, com.branetix.R.layout.activity_job_date, null, false, component);
    }
    public static ActivityJobDateBinding bind(@NonNull View view) {
        // For a view already inflated from activity_job_date, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityJobDateBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the view was inflated from another layout's binding type.
        return (ActivityJobDateBinding)bind(component, view, com.branetix.R.layout.activity_job_date);
    }
}
