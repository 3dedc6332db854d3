/*
 * Declares the toolbar and list handles for activity_dynamic_task and the static factories that
 * inflate or bind it. Overloads without a component take DataBindingUtil's default component and
 * delegate to the deprecated ones, which pass the layout id on to the base class. The constructor
 * stores the handles the concrete subclass casts, and registers the toolbar as a contained
 * binding.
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
 * Base binding for activity_dynamic_task. Every view field is non-null, and the configuration-specific
 * subclasses fill them in.
 */
public abstract class ActivityDynamicTaskBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding layoutToolbar;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks; the shown subclass
     * passes 1 for the toolbar.
     */
    protected ActivityDynamicTaskBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarBinding layoutToolbar, RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutToolbar = layoutToolbar;
        // Registers the included toolbar as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.layoutToolbar);
        this.recyclerView = recyclerView;
    }
    @NonNull
    public static ActivityDynamicTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, the inflated tree is added to root, which
        // also supplies the top view's layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDynamicTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id picks the binding that inflateInternal builds; the cast to this type
        // depends on it.
        return ViewDataBinding.<ActivityDynamicTaskBinding>inflateInternal(inflater, com.branetix.R.layout.activity_dynamic_task, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityDynamicTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDynamicTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the top view's layout_ attributes are not applied until
        // the caller adds it somewhere.
        return ViewDataBinding.<ActivityDynamicTaskBinding>inflateInternal(inflater, com.branetix.R.layout.activity_dynamic_task, null, false, component);
    }
    public static ActivityDynamicTaskBinding bind(@NonNull View view) {
        // For a view already inflated from activity_dynamic_task, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDynamicTaskBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the view was inflated from another layout's binding type.
        return (ActivityDynamicTaskBinding)bind(component, view, com.branetix.R.layout.activity_dynamic_task);
    }
}
