/*
 * Holds the binding of the toolbar included in activity_patient_details and the static entry
 * points that inflate the layout or attach to a view already inflated from it. Overloads without a
 * component use the library's default component and forward to deprecated overloads, which pass
 * this layout's id to ViewDataBinding. Because this class is abstract, the object returned is one
 * of its subclasses, and that subclass supplies the toolbar binding through the protected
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

/**
 * Base binding for activity_patient_details. Every view field is non-null, and the configuration-specific
 * subclasses fill them in.
 */
public abstract class ActivityPatientDetailsBinding extends ViewDataBinding {
    /**
     * The only field, since the toolbar include is the sole part of the layout that this binding
     * exposes.
     */
    @NonNull
    public final ToolbarBinding layoutToolbar;

    /**
     * The default subclass passes 1 for _localFieldCount, the toolbar being its one observed
     * object.
     */
    protected ActivityPatientDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarBinding layoutToolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutToolbar = layoutToolbar;
        // Registers the included toolbar as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.layoutToolbar);
    }
    @NonNull
    public static ActivityPatientDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPatientDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root gives the new tree its layout params and, with attachToRoot true, also becomes its
        // parent.
        return ViewDataBinding.<ActivityPatientDetailsBinding>inflateInternal(inflater, com.branetix.R.layout.activity_patient_details, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPatientDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPatientDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and nothing is attached, so the caller must place the returned root
        // itself.
        return ViewDataBinding.<ActivityPatientDetailsBinding>inflateInternal(inflater, com.branetix.R.layout.activity_patient_details, null, false, component);
    }
    public static ActivityPatientDetailsBinding bind(@NonNull View view) {
        // The view must come from activity_patient_details; the binding is built over its existing
        // views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPatientDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the view was inflated from another layout's binding type.
        return (ActivityPatientDetailsBinding)bind(component, view, com.branetix.R.layout.activity_patient_details);
    }
}
