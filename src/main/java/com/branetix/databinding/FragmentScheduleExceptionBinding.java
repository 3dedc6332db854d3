/*
 * Holds the one RecyclerView of fragment_schedule_exception and provides the static factories that
 * produce a binding for that layout. The inflate overloads without a component forward, with
 * DataBindingUtil's default component, to the deprecated ones, which call inflateInternal with
 * this layout's id. The bind overloads follow the same path through ViewDataBinding's own bind.
 * Only subclasses can call the constructor, and they pass in the view already found in the tree.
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
 * Base binding for fragment_schedule_exception. Every view field is non-null, and the configuration-specific
 * subclasses fill them in.
 */
public abstract class FragmentScheduleExceptionBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    protected FragmentScheduleExceptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    @NonNull
    public static FragmentScheduleExceptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentScheduleExceptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is given and attachToRoot is false, the parent only lends layout parameters
        // and the new view is not added to it.
        return ViewDataBinding.<FragmentScheduleExceptionBinding>inflateInternal(inflater, com.branetix.R.layout.fragment_schedule_exception, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentScheduleExceptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentScheduleExceptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the inflated root is attached nowhere and gets no layout
        // parameters from a parent.
        return ViewDataBinding.<FragmentScheduleExceptionBinding>inflateInternal(inflater, com.branetix.R.layout.fragment_schedule_exception, null, false, component);
    }
    public static FragmentScheduleExceptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The unqualified bind inside takes (component, view, layoutId), so it resolves to
     * ViewDataBinding's three-argument bind, not back to this method.
     */
    @Deprecated
    public static FragmentScheduleExceptionBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the view was inflated from another layout's binding type.
        return (FragmentScheduleExceptionBinding)bind(component, view, com.branetix.R.layout.fragment_schedule_exception);
    }
}
