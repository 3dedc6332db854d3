/*
 * Declares the single typed field of the activity_add_edit_dynamic binding, its included toolbar,
 * plus the static factories. The factories either inflate the layout or bind to a view already
 * inflated from it. The overloads without a component supply DataBindingUtil's default and
 * delegate to the deprecated ones, which pass the layout id to ViewDataBinding to get the concrete
 * subclass.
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
 * Base binding for activity_add_edit_dynamic. Every view field is non-null, and the configuration-specific
 * subclasses fill them in.
 */
public abstract class ActivityAddEditDynamicBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding layoutToolbar;

    /**
     * The concrete subclass passes 1 for _localFieldCount; the one observed slot is this toolbar.
     */
    protected ActivityAddEditDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarBinding layoutToolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutToolbar = layoutToolbar;
        // Registers the included toolbar as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.layoutToolbar);
    }
    @NonNull
    public static ActivityAddEditDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddEditDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false and root is not null, the layout gets root's layout
        // parameters but is not added to root.
        return ViewDataBinding.<ActivityAddEditDynamicBinding>inflateInternal(inflater, com.branetix.R.layout.activity_add_edit_dynamic, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAddEditDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddEditDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root view has no container layout parameters until it is added
        // somewhere.
        return ViewDataBinding.<ActivityAddEditDynamicBinding>inflateInternal(inflater, com.branetix.R.layout.activity_add_edit_dynamic, null, false, component);
    }
    public static ActivityAddEditDynamicBinding bind(@NonNull View view) {
        // The view must be the root of a layout inflated from activity_add_edit_dynamic.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddEditDynamicBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the view was inflated from another layout's binding type.
        return (ActivityAddEditDynamicBinding)bind(component, view, com.branetix.R.layout.activity_add_edit_dynamic);
    }
}
