/*
 * Wraps dialog_add_sub_category in a typed binding that callers create through the static inflate
 * and bind methods rather than a constructor. The short overloads supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated component-taking overloads.
 * Those call inflateInternal or bind with this layout's id, and the data-binding library
 * constructs a concrete subclass such as DialogAddSubCategoryBindingImpl. The base holds no view
 * fields because the layout has no views with ids.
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
 * Base binding for dialog_add_sub_category. The layout has no views with ids, so there are no view fields.
 */
public abstract class DialogAddSubCategoryBinding extends ViewDataBinding {

    /**
     * Protected, so instances come only from subclasses; DialogAddSubCategoryBindingImpl passes 0
     * here since nothing in the layout is observed.
     */
    protected DialogAddSubCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static DialogAddSubCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogAddSubCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component may be null, for example when no default component has been set, and it is
        // passed through unchanged.
        return ViewDataBinding.<DialogAddSubCategoryBinding>inflateInternal(inflater, com.branetix.R.layout.dialog_add_sub_category, root, attachToRoot, component);
    }
    @NonNull
    public static DialogAddSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogAddSubCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false means the returned root has no parent and no layout params from a
        // parent, so the caller must attach it.
        return ViewDataBinding.<DialogAddSubCategoryBinding>inflateInternal(inflater, com.branetix.R.layout.dialog_add_sub_category, null, false, component);
    }
    public static DialogAddSubCategoryBinding bind(@NonNull View view) {
        // Use this for a view already inflated from dialog_add_sub_category; the library returns
        // the binding tied to that view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogAddSubCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the view was inflated from another layout's binding type.
        return (DialogAddSubCategoryBinding)bind(component, view, com.branetix.R.layout.dialog_add_sub_category);
    }
}
