/*
 * Declares the typed fields for activity_broadcast_message, an included toolbar and a
 * RecyclerView, plus the static factories that inflate the layout or bind to a view already
 * inflated from it. The overloads without a component supply DataBindingUtil's default. The
 * deprecated overloads pass the layout id to ViewDataBinding, which returns the concrete subclass
 * whose constructor fills these fields.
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
 * Base binding for activity_broadcast_message. Every view field is non-null, and the configuration-specific
 * subclasses fill them in.
 */
public abstract class ActivityBroadcastMessageBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding layoutToolbar;
    /**
     * The list view from the layout. This class sets neither its adapter nor its layout manager.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Fields are assigned in constructor order. layoutToolbar is registered before recyclerView is
     * set.
     */
    protected ActivityBroadcastMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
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
    public static ActivityBroadcastMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBroadcastMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the layout is added to root. When it is false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityBroadcastMessageBinding>inflateInternal(inflater, com.branetix.R.layout.activity_broadcast_message, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityBroadcastMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBroadcastMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the caller must add the returned root view to a container.
        return ViewDataBinding.<ActivityBroadcastMessageBinding>inflateInternal(inflater, com.branetix.R.layout.activity_broadcast_message, null, false, component);
    }
    public static ActivityBroadcastMessageBinding bind(@NonNull View view) {
        // The view must be the root of a layout inflated from activity_broadcast_message.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBroadcastMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the view was inflated from another layout's binding type.
        return (ActivityBroadcastMessageBinding)bind(component, view, com.branetix.R.layout.activity_broadcast_message);
    }
}
