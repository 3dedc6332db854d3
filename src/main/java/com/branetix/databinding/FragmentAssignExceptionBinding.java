/*
 * Exposes the two buttons and four text views of fragment_assign_exception as public final fields,
 * which a subclass fills once through the protected constructor. Callers get an instance from the
 * static inflate overloads, which inflate this layout by id through
 * ViewDataBinding.inflateInternal, or from bind, which attaches a binding to a tree already
 * inflated from it. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.branetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branetix.controls.CButton;
import com.branetix.controls.CTextView;

/**
 * Base binding for fragment_assign_exception. Every view field is non-null, and the configuration-specific
 * subclasses fill them in.
 */
public abstract class FragmentAssignExceptionBinding extends ViewDataBinding {
    @NonNull
    public final CButton btnEmployee;
    @NonNull
    public final CButton btnView;
    @NonNull
    public final CTextView tvClientName;
    @NonNull
    public final CTextView tvDateTime;
    @NonNull
    public final CTextView tvEmpName;
    @NonNull
    public final CTextView tvReasonCategory;

    /**
     * Stores each view as given; resolving and casting the views is left to the subclass.
     */
    protected FragmentAssignExceptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CButton btnEmployee, CButton btnView, CTextView tvClientName, CTextView tvDateTime
        , CTextView tvEmpName, CTextView tvReasonCategory
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEmployee = btnEmployee;
        this.btnView = btnView;
        this.tvClientName = tvClientName;
        this.tvDateTime = tvDateTime;
        this.tvEmpName = tvEmpName;
        this.tvReasonCategory = tvReasonCategory;
    }
    /**
     * When attachToRoot is false, root only lends layout parameters; when it is true, the inflated
     * view is also added to root.
     */
    @NonNull
    public static FragmentAssignExceptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAssignExceptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAssignExceptionBinding>inflateInternal(inflater, com.branetix.R.layout.fragment_assign_exception, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAssignExceptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes null and false, so the tree is inflated detached and without a parent's layout
     * parameters.
     */
    @NonNull
    @Deprecated
    public static FragmentAssignExceptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentAssignExceptionBinding>inflateInternal(inflater, com.branetix.R.layout.fragment_assign_exception, null, false, component);
    }
    /**
     * Uses the default component, after which the two-argument overload resolves the binding by
     * this layout's id.
     */
    public static FragmentAssignExceptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAssignExceptionBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the view was inflated from another layout's binding type.
        return (FragmentAssignExceptionBinding)bind(component, view, com.branetix.R.layout.fragment_assign_exception);
    }
}
