/*
 * Exposes the add button and the RecyclerView of fragment_leave_list as typed final fields and
 * offers static factories that inflate the layout or attach to a view already inflated from it.
 * The inflate overloads end in ViewDataBinding.inflateInternal with this layout id. The bind
 * overloads end in the inherited static bind, which returns the concrete implementation
 * DataBindingUtil selects. The concrete subclass fills the fields once through the protected
 * constructor.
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

/**
 * Base binding for fragment_leave_list. Every view field is non-null, and the configuration-specific
 * subclasses fill them in.
 */
public abstract class FragmentLeaveListBinding extends ViewDataBinding {
    @NonNull
    public final CButton btnAdd;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Subclasses pass btnAdd before recyclerView, whatever their slot numbers are.
     * _localFieldCount is the number of observable fields the base class tracks.
     */
    protected FragmentLeaveListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CButton btnAdd, RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdd = btnAdd;
        this.recyclerView = recyclerView;
    }
    @NonNull
    public static FragmentLeaveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLeaveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentLeaveListBinding>inflateInternal(inflater, com.branetix.R.layout.fragment_leave_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentLeaveListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, null when none is set, and inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLeaveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentLeaveListBinding>inflateInternal(inflater, com.branetix.R.layout.fragment_leave_list, null, false, component);
    }
    /**
     * Attaches to a view already inflated from fragment_leave_list, using the default component.
     */
    public static FragmentLeaveListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLeaveListBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the view was inflated from another layout's binding type.
        return (FragmentLeaveListBinding)bind(component, view, com.branetix.R.layout.fragment_leave_list);
    }
}
