/*
 * Exposes the RecyclerView of fragment_job_history as a typed field and provides static factories
 * that inflate the layout or attach to a view already inflated from it. The inflate overloads
 * funnel into ViewDataBinding.inflateInternal with this layout id. The bind overloads funnel into
 * the inherited static bind. The field is final and is filled once by the concrete subclass
 * through the protected constructor.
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
 * Base binding for fragment_job_history. Every view field is non-null, and the configuration-specific
 * subclasses fill them in.
 */
public abstract class FragmentJobHistoryBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Subclasses pass the RecyclerView found in the inflated tree. _localFieldCount is the number
     * of observable fields the base class tracks.
     */
    protected FragmentJobHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    @NonNull
    public static FragmentJobHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentJobHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout parameters. Passing a null root with false gives a view with no parent's
        // layout parameters.
        return ViewDataBinding.<FragmentJobHistoryBinding>inflateInternal(inflater, com.branetix.R.layout.fragment_job_history, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentJobHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentJobHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentJobHistoryBinding>inflateInternal(inflater, com.branetix.R.layout.fragment_job_history, null, false, component);
    }
    /**
     * Uses the default component from DataBindingUtil, which is null when none has been set, and
     * attaches to a view already inflated from this layout.
     */
    public static FragmentJobHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentJobHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the view was inflated from another layout's binding type.
        return (FragmentJobHistoryBinding)bind(component, view, com.branetix.R.layout.fragment_job_history);
    }
}
