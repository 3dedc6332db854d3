/*
 * Declares the typed view fields for activity_activation and the static entry points that create a
 * binding. A binding is made either by inflating the layout or by attaching to a view already
 * inflated from it. The overloads without a component pass DataBindingUtil's default component to
 * the deprecated overloads, and those hand the layout id to ViewDataBinding, which returns the
 * concrete subclass.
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
import com.branetix.controls.CEditText;
import com.branetix.controls.CTextView;

/**
 * Base binding for activity_activation. Every view field is non-null, and the configuration-specific
 * subclasses fill them in.
 */
public abstract class ActivityActivationBinding extends ViewDataBinding {
    @NonNull
    public final CButton btnActivate;
    @NonNull
    public final CButton btnExit;
    @NonNull
    public final CEditText edActivationCode;
    /**
     * Holds the binding of the included toolbar layout, not a plain view. The subclass sets its
     * title.
     */
    @NonNull
    public final ToolbarBinding layoutToolbar;
    @NonNull
    public final CTextView txtVersion;

    /**
     * The subclass passes 1 for _localFieldCount; observed slot 0 is the toolbar include.
     */
    protected ActivityActivationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CButton btnActivate, CButton btnExit, CEditText edActivationCode
        , ToolbarBinding layoutToolbar, CTextView txtVersion
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnActivate = btnActivate;
        this.btnExit = btnExit;
        this.edActivationCode = edActivationCode;
        this.layoutToolbar = layoutToolbar;
        // Registers the included toolbar as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.layoutToolbar);
        this.txtVersion = txtVersion;
    }
    @NonNull
    public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root. When it is false, root
        // only supplies layout parameters.
        return ViewDataBinding.<ActivityActivationBinding>inflateInternal(inflater, com.branetix.R.layout.activity_activation, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout parameters until a container
        // adds it.
        return ViewDataBinding.<ActivityActivationBinding>inflateInternal(inflater, com.branetix.R.layout.activity_activation, null, false, component);
    }
    public static ActivityActivationBinding bind(@NonNull View view) {
        // Use this for a view that is the root of a layout already inflated from
        // activity_activation.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityActivationBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the view was inflated from another layout's binding type.
        return (ActivityActivationBinding)bind(component, view, com.branetix.R.layout.activity_activation);
    }
}
