/*
 * Holds the single RecyclerView reference for the fragment_clock_history layout and offers static
 * entry points that create or recover the binding. Each inflate or bind overload without a
 * component argument fetches the default component from DataBindingUtil and forwards to the
 * overload that takes one. That overload hands this layout's resource id to ViewDataBinding, which
 * returns the concrete binding typed as this abstract class.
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
 * Base binding for fragment_clock_history. Every view field is non-null, and the configuration-specific
 * subclasses fill them in.
 */
public abstract class FragmentClockHistoryBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the view the subclass found, and final, so it refers
     * to the same RecyclerView for the life of the binding.
     */
    @NonNull
    public final RecyclerView recyclerView;

    protected FragmentClockHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        // _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because the
        // layout observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    @NonNull
    public static FragmentClockHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, attachToRoot true adds the inflated view to root, while false
        // uses root only to resolve layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentClockHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentClockHistoryBinding>inflateInternal(inflater, com.branetix.R.layout.fragment_clock_history, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentClockHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentClockHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root view is detached and the caller
        // must place it in a hierarchy.
        return ViewDataBinding.<FragmentClockHistoryBinding>inflateInternal(inflater, com.branetix.R.layout.fragment_clock_history, null, false, component);
    }
    public static FragmentClockHistoryBinding bind(@NonNull View view) {
        // Recovers or creates the binding for a view already inflated from fragment_clock_history.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentClockHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the view was inflated from another layout's binding type.
        return (FragmentClockHistoryBinding)bind(component, view, com.branetix.R.layout.fragment_clock_history);
    }
}
