/*
 * Declares the views of the activity_oli_details screen as public final fields, filled once by the
 * constructor. It also declares static inflate and bind entry points for that layout, typed as
 * this class. Overloads without a component delegate to those taking DataBindingUtil's default
 * component, which call the ViewDataBinding helpers with the fixed layout resource. The included
 * toolbar is registered as a contained binding, so it is tracked with this one.
 */
package com.branetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branetix.controls.CButton;
import com.branetix.controls.CTextView;

/**
 * Views are read directly from these fields and cannot be replaced after construction.
 */
public abstract class ActivityOliDetailsBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout activityOfferDetails;
    @NonNull
    public final ImageView addPic;
    @NonNull
    public final CButton btnSave;
    @NonNull
    public final CButton btnShow;
    @NonNull
    public final CTextView labelFiles;
    @NonNull
    public final ToolbarBinding layoutToolbar;
    @NonNull
    public final CTextView lblClientAddress;
    @NonNull
    public final CTextView lblDeliveryMethod;
    @NonNull
    public final LinearLayout linAttach;
    @NonNull
    public final LinearLayout llMap;
    /**
     * Typed as LinearLayout, so RecyclerView methods are not available on this field.
     */
    @NonNull
    public final LinearLayout recyclerView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final CTextView tvClientAddress;
    @NonNull
    public final CTextView tvClientList;
    @NonNull
    public final CTextView tvDeliveryMethod;
    @NonNull
    public final CTextView tvProductName;

    /**
     * Parameters follow the alphabetical order of the field names, and a subclass must pass views
     * in exactly this order. Many share the CTextView type, so a wrong order still compiles but
     * wires the wrong views. _localFieldCount tells the base class how many observed fields the
     * subclass tracks.
     */
    protected ActivityOliDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout activityOfferDetails, ImageView addPic, CButton btnSave, CButton btnShow
        , CTextView labelFiles, ToolbarBinding layoutToolbar, CTextView lblClientAddress
        , CTextView lblDeliveryMethod, LinearLayout linAttach, LinearLayout llMap, LinearLayout recyclerView
        , ScrollView scrollView, CTextView tvClientAddress, CTextView tvClientList
        , CTextView tvDeliveryMethod, CTextView tvProductName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityOfferDetails = activityOfferDetails;
        this.addPic = addPic;
        this.btnSave = btnSave;
        this.btnShow = btnShow;
        this.labelFiles = labelFiles;
        this.layoutToolbar = layoutToolbar;
        // Must follow the assignment above, because it reads this.layoutToolbar.
        setContainedBinding(this.layoutToolbar);
        this.lblClientAddress = lblClientAddress;
        this.lblDeliveryMethod = lblDeliveryMethod;
        this.linAttach = linAttach;
        this.llMap = llMap;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.tvClientAddress = tvClientAddress;
        this.tvClientList = tvClientList;
        this.tvDeliveryMethod = tvDeliveryMethod;
        this.tvProductName = tvProductName;
    }
    @NonNull
    public static ActivityOliDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, then follows the four-argument path below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOliDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; otherwise root only supplies layout
        // parameters.
        return ViewDataBinding.<ActivityOliDetailsBinding>inflateInternal(inflater, com.branetix.R.layout.activity_oli_details, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOliDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, through the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOliDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned tree is detached.
        return ViewDataBinding.<ActivityOliDetailsBinding>inflateInternal(inflater, com.branetix.R.layout.activity_oli_details, null, false, component);
    }
    public static ActivityOliDetailsBinding bind(@NonNull View view) {
        // Binds with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOliDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view from activity_oli_details. The cast assumes the result is
        // this binding type.
        return (ActivityOliDetailsBinding)bind(component, view, com.branetix.R.layout.activity_oli_details);
    }
}
