/*
 * Exposes the identified views of activity_request_screen as final fields, with static methods
 * that either inflate the layout or bind a view already inflated from it. The overloads without a
 * component fill in the library's default component and forward to the deprecated ones, which pass
 * this layout's id to ViewDataBinding. Because this class is abstract, the object returned is one
 * of its subclasses, and that subclass supplies each view through the protected constructor. There
 * is no included layout, so unlike bindings with a toolbar nothing is registered as a contained
 * binding.
 */
package com.branetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branetix.controls.CTextView;

/**
 * Base binding for activity_request_screen. Every view field is non-null, and the configuration-specific
 * subclasses fill them in.
 */
public abstract class ActivityRequestScreenBinding extends ViewDataBinding {
    @NonNull
    public final ImageView accept;
    /**
     * A CTextView rather than a plain view, so the code using this binding gets that control's own
     * API.
     */
    @NonNull
    public final CTextView description;
    @NonNull
    public final RelativeLayout liveQC;
    @NonNull
    public final ImageView reject;
    /**
     * The container that has the requestScreen id, which is a separate view from the root of the
     * layout.
     */
    @NonNull
    public final RelativeLayout requestScreen;

    /**
     * The default subclass passes 0 for _localFieldCount, since nothing is observed.
     */
    protected ActivityRequestScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView accept, CTextView description, RelativeLayout liveQC, ImageView reject
        , RelativeLayout requestScreen
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accept = accept;
        this.description = description;
        this.liveQC = liveQC;
        this.reject = reject;
        this.requestScreen = requestScreen;
    }
    @NonNull
    public static ActivityRequestScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRequestScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root gives the new tree its layout params and, with attachToRoot true, also becomes its
        // parent.
        return ViewDataBinding.<ActivityRequestScreenBinding>inflateInternal(inflater, com.branetix.R.layout.activity_request_screen, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityRequestScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRequestScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root.
        return ViewDataBinding.<ActivityRequestScreenBinding>inflateInternal(inflater, com.branetix.R.layout.activity_request_screen, null, false, component);
    }
    public static ActivityRequestScreenBinding bind(@NonNull View view) {
        // The view must come from activity_request_screen; its existing views are bound without
        // inflating anything.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRequestScreenBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the view was inflated from another layout's binding type.
        return (ActivityRequestScreenBinding)bind(component, view, com.branetix.R.layout.activity_request_screen);
    }
}
