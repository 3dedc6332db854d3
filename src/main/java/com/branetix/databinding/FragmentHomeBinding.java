/*
 * Exposes the views of the fragment_home layout as typed public fields and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with the fragment_home layout id. Every bind
 * overload ends in the inherited static bind. The object returned is the concrete implementation
 * that DataBindingUtil selects for the inflated layout. The fields are final and set once in the
 * constructor, so callers read the views straight from the binding and never look them up by id.
 */
package com.branetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branetix.controls.CButton;
import com.branetix.controls.CTextView;

/**
 * Base binding for fragment_home. Every view field is non-null, and the configuration-specific
 * subclasses fill them in.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final CButton btnAccepted;
    @NonNull
    public final CButton btnLiveMap;
    @NonNull
    public final CButton btnNeptuneCalling;
    @NonNull
    public final CButton btnOffers;
    @NonNull
    public final CButton btnSync;
    @NonNull
    public final CTextView currenttimezone;
    @NonNull
    public final LinearLayout llJobAccepted;
    @NonNull
    public final LinearLayout llJobOffers;
    @NonNull
    public final CTextView timezone;
    @NonNull
    public final CTextView txtJobCompleted;
    @NonNull
    public final CTextView txtJobInprogress;
    @NonNull
    public final CTextView txtVersion;

    /**
     * Only subclasses call this, passing the views they found in the inflated tree by position. A
     * subclass that swaps two arguments of the same type, such as btnLiveMap and btnSync, compiles
     * but puts the wrong view in each field. _localFieldCount tells the base class how many
     * observable fields to track.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CButton btnAccepted, CButton btnLiveMap, CButton btnNeptuneCalling, CButton btnOffers
        , CButton btnSync, CTextView currenttimezone, LinearLayout llJobAccepted
        , LinearLayout llJobOffers, CTextView timezone, CTextView txtJobCompleted
        , CTextView txtJobInprogress, CTextView txtVersion
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAccepted = btnAccepted;
        this.btnLiveMap = btnLiveMap;
        this.btnNeptuneCalling = btnNeptuneCalling;
        this.btnOffers = btnOffers;
        this.btnSync = btnSync;
        this.currenttimezone = currenttimezone;
        this.llJobAccepted = llJobAccepted;
        this.llJobOffers = llJobOffers;
        this.timezone = timezone;
        this.txtJobCompleted = txtJobCompleted;
        this.txtJobInprogress = txtJobInprogress;
        this.txtVersion = txtVersion;
    }
    /**
     * Uses the component set as the default on DataBindingUtil, which is null when none has been
     * set.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout parameters, following LayoutInflater's rules.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, com.branetix.R.layout.fragment_home, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no layout parameters from a container
        // until it is added to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, com.branetix.R.layout.fragment_home, null, false, component);
    }
    /**
     * Builds a binding for a view that is already inflated from fragment_home rather than
     * inflating a new tree.
     */
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the view was inflated from another layout's binding type.
        return (FragmentHomeBinding)bind(component, view, com.branetix.R.layout.fragment_home);
    }
}
