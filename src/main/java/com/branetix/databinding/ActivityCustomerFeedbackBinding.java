/*
 * Declares the typed view handles for activity_customer_feedback and the static ways to obtain a
 * binding for it. The inflate and bind overloads without a component argument fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those pass the
 * layout id to inflateInternal or to the base bind. The protected constructor only stores what a
 * concrete subclass has cast out of the mapped views, and registers the toolbar include as a
 * contained binding.
 */
package com.branetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branetix.controls.CButton;
import com.branetix.controls.CEditText;

/**
 * Base binding for activity_customer_feedback. Every view field is non-null, and the configuration-specific
 * subclasses fill them in.
 */
public abstract class ActivityCustomerFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final CButton btnSelectPhoto;
    @NonNull
    public final CEditText edtImproveServices;
    @NonNull
    public final ToolbarBinding layoutToolbar;
    @NonNull
    public final RatingBar ratingFriendliness;
    @NonNull
    public final RatingBar ratingOnTime;
    @NonNull
    public final RatingBar ratingOverallExperience;
    @NonNull
    public final RatingBar ratingService;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CButton saveButton;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks; the shown concrete
     * subclass passes 1, the slot it uses for the toolbar.
     */
    protected ActivityCustomerFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CButton btnSelectPhoto, CEditText edtImproveServices, ToolbarBinding layoutToolbar
        , RatingBar ratingFriendliness, RatingBar ratingOnTime, RatingBar ratingOverallExperience
        , RatingBar ratingService, RecyclerView recyclerView, CButton saveButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSelectPhoto = btnSelectPhoto;
        this.edtImproveServices = edtImproveServices;
        this.layoutToolbar = layoutToolbar;
        // Registers the included toolbar as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.layoutToolbar);
        // The four RatingBar fields are assigned by name, so their order in the argument list must
        // match the caller's casts, not the layout order.
        this.ratingFriendliness = ratingFriendliness;
        this.ratingOnTime = ratingOnTime;
        this.ratingOverallExperience = ratingOverallExperience;
        this.ratingService = ratingService;
        this.recyclerView = recyclerView;
        this.saveButton = saveButton;
    }
    /**
     * When attachToRoot is true and root is non-null, the inflated tree is added to root; root
     * also supplies the layout params for the layout's top view.
     */
    @NonNull
    public static ActivityCustomerFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCustomerFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects which binding inflateInternal builds; a different id would fail
        // the cast to this type.
        return ViewDataBinding.<ActivityCustomerFeedbackBinding>inflateInternal(inflater, com.branetix.R.layout.activity_customer_feedback, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the layout_ attributes on the top view are
     * not turned into layout params until the caller adds it to a parent.
     */
    @NonNull
    public static ActivityCustomerFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCustomerFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCustomerFeedbackBinding>inflateInternal(inflater, com.branetix.R.layout.activity_customer_feedback, null, false, component);
    }
    /**
     * For a view already inflated from activity_customer_feedback, for example by a plain
     * LayoutInflater, using the default component.
     */
    public static ActivityCustomerFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCustomerFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the view was inflated from another layout's binding type.
        return (ActivityCustomerFeedbackBinding)bind(component, view, com.branetix.R.layout.activity_customer_feedback);
    }
}
