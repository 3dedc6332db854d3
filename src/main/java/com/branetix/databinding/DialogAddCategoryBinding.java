/*
 * Gives dialog_add_category a typed data-binding entry point. The static inflate and bind methods
 * turn a LayoutInflater or an existing view into an instance of this abstract type, and a concrete
 * subclass such as DialogAddCategoryBindingImpl holds the view mapping. Each overload without a
 * component argument fetches DataBindingUtil.getDefaultComponent() and forwards to the deprecated
 * overload that takes one, so every path ends in inflateInternal or bind with the same layout id.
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
 * Base binding for dialog_add_category. The layout has no views with ids, so there are no view fields.
 */
public abstract class DialogAddCategoryBinding extends ViewDataBinding {

    /**
     * The local field count sets how many observable slots the base class tracks;
     * DialogAddCategoryBindingImpl passes 0 because the layout declares no variables.
     */
    protected DialogAddCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static DialogAddCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogAddCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the inflated view is added to root, and
        // the binding is returned in both cases.
        return ViewDataBinding.<DialogAddCategoryBinding>inflateInternal(inflater, com.branetix.R.layout.dialog_add_category, root, attachToRoot, component);
    }
    @NonNull
    public static DialogAddCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogAddCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, LayoutInflater ignores the layout_ attributes of the root element,
        // and nothing is attached, so the caller must add the view itself.
        return ViewDataBinding.<DialogAddCategoryBinding>inflateInternal(inflater, com.branetix.R.layout.dialog_add_category, null, false, component);
    }
    public static DialogAddCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogAddCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the view was inflated from another layout's binding type.
        return (DialogAddCategoryBinding)bind(component, view, com.branetix.R.layout.dialog_add_category);
    }
}
