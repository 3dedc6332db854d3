/*
 * Declares the typed view handles for activity_order_line_items and the static entry points that
 * either inflate that layout or attach to a view already inflated from it. Each overload without a
 * component argument fills in the library's default component and forwards to a deprecated
 * overload, which hands the layout id to ViewDataBinding. Because this class is abstract, the
 * object returned is one of its subclasses, and that subclass passes the found views up through
 * the protected constructor. The fields are final and set once, so a binding never changes which
 * views it points to.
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

import com.branetix.controls.CButton;
import com.branetix.controls.CTextView;

/**
 * Base binding for activity_order_line_items. Every view field is non-null, and the configuration-specific
 * subclasses fill them in.
 */
public abstract class ActivityOrderLineItemsBinding extends ViewDataBinding {
    @NonNull
    public final CButton btnException;
    @NonNull
    public final CButton btnStartRoute;
    /**
     * A binding of the included toolbar layout rather than a view; the subclass sets its title
     * through it.
     */
    @NonNull
    public final ToolbarBinding layoutToolbar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CTextView tvJobId;
    @NonNull
    public final CTextView tvStoreAddress;

    /**
     * _localFieldCount tells the base class how many observed objects the subclass tracks; the
     * default subclass passes 1, for the toolbar.
     */
    protected ActivityOrderLineItemsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CButton btnException, CButton btnStartRoute, ToolbarBinding layoutToolbar
        , RecyclerView recyclerView, CTextView tvJobId, CTextView tvStoreAddress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnException = btnException;
        this.btnStartRoute = btnStartRoute;
        this.layoutToolbar = layoutToolbar;
        // Registers the included toolbar as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.layoutToolbar);
        this.recyclerView = recyclerView;
        this.tvJobId = tvJobId;
        this.tvStoreAddress = tvStoreAddress;
    }
    @NonNull
    public static ActivityOrderLineItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrderLineItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params for the new tree and, with attachToRoot true, also receives
        // it as a child, following LayoutInflater's rules.
        return ViewDataBinding.<ActivityOrderLineItemsBinding>inflateInternal(inflater, com.branetix.R.layout.activity_order_line_items, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOrderLineItemsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component that DataBindingUtil holds, which may be null if none was
        // set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrderLineItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and no attach, so the caller must add the returned root to a window or
        // container itself.
        return ViewDataBinding.<ActivityOrderLineItemsBinding>inflateInternal(inflater, com.branetix.R.layout.activity_order_line_items, null, false, component);
    }
    /**
     * The view must come from activity_order_line_items; the binding is built over the views it
     * already has, without inflating anything.
     */
    public static ActivityOrderLineItemsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOrderLineItemsBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the view was inflated from another layout's binding type.
        return (ActivityOrderLineItemsBinding)bind(component, view, com.branetix.R.layout.activity_order_line_items);
    }
}
