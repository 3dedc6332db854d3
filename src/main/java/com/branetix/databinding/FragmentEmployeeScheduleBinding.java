/*
 * Holds the RecyclerView of the fragment_employee_schedule layout and offers static methods to
 * inflate the layout or bind an existing view. Every overload without a component fetches the
 * default from DataBindingUtil and forwards to the overload that accepts one. That overload passes
 * this layout's resource id to ViewDataBinding and returns the concrete binding under this
 * abstract type.
 */
package com.branetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for fragment_employee_schedule. Every view field is non-null, and the configuration-specific
 * subclasses fill them in.
 */
public abstract class FragmentEmployeeScheduleBinding extends ViewDataBinding {
    /**
     * Set only by the constructor and final, so it keeps the same RecyclerView for the binding's
     * lifetime.
     */
    @NonNull
    public final RecyclerView recyclerView;

    protected FragmentEmployeeScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        // The local field count passes straight through to ViewDataBinding; the subclass gives 0
        // since nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    @NonNull
    public static FragmentEmployeeScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // In LayoutInflater terms, attachToRoot true adds the view to root, while false only uses
        // root for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEmployeeScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentEmployeeScheduleBinding>inflateInternal(inflater, com.branetix.R.layout.fragment_employee_schedule, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentEmployeeScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEmployeeScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false returns a detached root view, which the caller must add to a
        // hierarchy.
        return ViewDataBinding.<FragmentEmployeeScheduleBinding>inflateInternal(inflater, com.branetix.R.layout.fragment_employee_schedule, null, false, component);
    }
    public static FragmentEmployeeScheduleBinding bind(@NonNull View view) {
        // Works on a view already inflated from fragment_employee_schedule.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentEmployeeScheduleBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the view was inflated from another layout's binding type.
        return (FragmentEmployeeScheduleBinding)bind(component, view, com.branetix.R.layout.fragment_employee_schedule);
    }
}
