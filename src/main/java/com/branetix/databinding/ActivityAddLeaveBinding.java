/*
 * Provides the static factories for activity_add_leave: inflating the layout with or without a
 * parent, or attaching to a view already inflated from it. The class has no fields, so the binding
 * carries only ViewDataBinding's own state. The deprecated overloads that take a component are
 * where the layout id reaches ViewDataBinding.
 */
package com.branetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_add_leave. The layout has no views with ids, so there are no view fields.
 */
public abstract class ActivityAddLeaveBinding extends ViewDataBinding {

    /**
     * The concrete subclass passes 0 here, since nothing is observed.
     */
    protected ActivityAddLeaveBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static ActivityAddLeaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddLeaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root. When it is false and
        // root is not null, root only supplies layout parameters.
        return ViewDataBinding.<ActivityAddLeaveBinding>inflateInternal(inflater, com.branetix.R.layout.activity_add_leave, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAddLeaveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddLeaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so attaching the view is left to the caller.
        return ViewDataBinding.<ActivityAddLeaveBinding>inflateInternal(inflater, com.branetix.R.layout.activity_add_leave, null, false, component);
    }
    public static ActivityAddLeaveBinding bind(@NonNull View view) {
        // Use this for a view that is the root of a layout already inflated from
        // activity_add_leave.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddLeaveBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the view was inflated from another layout's binding type.
        return (ActivityAddLeaveBinding)bind(component, view, com.branetix.R.layout.activity_add_leave);
    }
}
