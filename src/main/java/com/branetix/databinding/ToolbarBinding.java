/*
 * Declares the two toolbar views, a back image and a title text, and one bindable title property,
 * along with the static factories for the toolbar layout. The inflate overloads without a
 * component add DataBindingUtil's default component and call inflateInternal with this layout's
 * id. bind reaches ViewDataBinding's three-argument bind in the same way. Subclasses construct it
 * with views already found and implement setTitle, while getTitle reads the shared field.
 */
package com.branetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branetix.controls.CTextView;

/**
 * Base binding for the toolbar include. Its one variable, title, is shown in tvTitle.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final CTextView tvTitle;

    @Bindable
    protected String mTitle;

    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnBack, CTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.tvTitle = tvTitle;
    }

    /**
     * Each concrete binding decides how a new title is stored and pushed to the view. The
     * parameter may be null.
     */
    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        // Returns the field as it stands, with no fallback, so it returns null before any
        // assignment.
        return mTitle;
    }
    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot false only lends layout parameters; with true, the
        // inflated toolbar is added to root.
        return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, com.branetix.R.layout.toolbar, root, attachToRoot, component);
    }
    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent, so the inflated toolbar is not attached and gets no layout parameters
        // from one.
        return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, com.branetix.R.layout.toolbar, null, false, component);
    }
    public static ToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the view was inflated from another layout's binding type.
        return (ToolbarBinding)bind(component, view, com.branetix.R.layout.toolbar);
    }
}
