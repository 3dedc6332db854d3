/*
 * Gives the offer-details screen typed references to each view in the activity_offer_details
 * layout, plus two bindable values: a job and a client. A subclass passes every view into the
 * constructor, and each one is stored once in a final field. setJob and setClient are abstract, so
 * the subclass decides how a new value is stored and scheduled for rebinding; getJob and getClient
 * only read the protected fields. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with the same layout id. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.branetix.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branetix.R;
import com.branetix.controls.CButton;
import com.branetix.controls.CTextView;
import com.branetix.database.DBClientJobs;
import com.branetix.database.DBClients;

/**
 * Silences lint for calls to restricted library members used below, such as
 * ViewDataBinding.inflateInternal and the protected static bind.
 */
@SuppressLint("RestrictedApi")
public abstract class ActivityOfferDetailsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout activityOfferDetails;
    @NonNull
    public final ImageView btnAccept;
    @NonNull
    public final ImageView btnCheckList;
    @NonNull
    public final ImageView btnJobStatus;
    @NonNull
    public final ImageView btnLiveQc;
    @NonNull
    public final ImageView btnNotes;
    @NonNull
    public final ImageView btnOrderLineItems;
    @NonNull
    public final ImageView btnReject;
    @NonNull
    public final CButton btnShow;
    @NonNull
    public final ImageView btnTasks;
    /**
     * This is the only view field marked nullable. The subclass in this document passes null for
     * it, so code that reads it must check for null first.
     */
    @Nullable
    public final RelativeLayout call;
    @NonNull
    public final RelativeLayout call1;
    @NonNull
    public final RelativeLayout call2;
    @NonNull
    public final ImageView ivCall;
    @NonNull
    public final ImageView ivCall2;
    @NonNull
    public final CTextView labelOli;
    @NonNull
    public final LinearLayout layoutCheckList;
    @NonNull
    public final LinearLayout layoutLiveQc;
    /**
     * This is a nested binding for the included toolbar layout, not a View. Reach the toolbar's
     * views and variables through it.
     */
    @NonNull
    public final ToolbarBinding layoutToolbar;
    @NonNull
    public final CTextView lblAllergies;
    @NonNull
    public final CTextView lblClientAddress;
    @NonNull
    public final CTextView lblClientMobileNumber;
    @NonNull
    public final CTextView lblClientMobileNumber2;
    @NonNull
    public final CTextView lblClientName;
    @NonNull
    public final CTextView lblEcdClientAddress;
    @NonNull
    public final CTextView lblEcdClientMobileNumber;
    @NonNull
    public final CTextView lblEmergencyRelationship;
    @NonNull
    public final CTextView lblMedicationNotes;
    @NonNull
    public final CTextView lblOrderType;
    @NonNull
    public final CTextView lblSpecialNotes;
    @NonNull
    public final LinearLayout llMap;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final CTextView tvClientAddress;
    @NonNull
    public final CTextView tvClientList;
    @NonNull
    public final CTextView tvClientName;
    @NonNull
    public final CTextView tvClientNumber;
    @NonNull
    public final CTextView tvClientNumber2;
    @NonNull
    public final CTextView tvDate;
    @NonNull
    public final CTextView tvEmergencyAddress;
    @NonNull
    public final CTextView tvEmergencyName;
    @NonNull
    public final CTextView tvEmergencyNumber;
    @NonNull
    public final CTextView tvEmergencyRelationship;
    @NonNull
    public final CTextView tvNotes;
    @NonNull
    public final CTextView tvOrderId;
    @NonNull
    public final CTextView tvOrderType;
    @NonNull
    public final CTextView tvTime;
    @NonNull
    public final CTextView txtAllergies;
    @NonNull
    public final CTextView txtClientId;
    @NonNull
    public final CTextView txtMedicationNotes;
    @NonNull
    public final CTextView txtSpecialNotes;
    /**
     * Written by the subclass setter and read by getJob. It stays null until a job is set.
     */
    @Bindable
    protected DBClientJobs mJob;
    @Bindable
    protected DBClients mClient;

    /**
     * _localFieldCount is the number of observed slots and is forwarded to the superclass
     * unchanged. The remaining arguments must arrive in exactly this order: many share a type, so
     * a swapped pair still compiles but wires the wrong view to a field.
     */
    protected ActivityOfferDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout activityOfferDetails, ImageView btnAccept, ImageView btnCheckList, ImageView btnJobStatus, ImageView btnLiveQc, ImageView btnNotes, ImageView btnOrderLineItems, ImageView btnReject, CButton btnShow, ImageView btnTasks, RelativeLayout call, RelativeLayout call1, RelativeLayout call2, ImageView ivCall, ImageView ivCall2, CTextView labelOli, LinearLayout layoutCheckList, LinearLayout layoutLiveQc, ToolbarBinding layoutToolbar, CTextView lblAllergies, CTextView lblClientAddress, CTextView lblClientMobileNumber, CTextView lblClientMobileNumber2, CTextView lblClientName, CTextView lblEcdClientAddress, CTextView lblEcdClientMobileNumber, CTextView lblEmergencyRelationship, CTextView lblMedicationNotes, CTextView lblOrderType, CTextView lblSpecialNotes, LinearLayout llMap, ScrollView scrollView, CTextView tvClientAddress, CTextView tvClientList, CTextView tvClientName, CTextView tvClientNumber, CTextView tvClientNumber2, CTextView tvDate, CTextView tvEmergencyAddress, CTextView tvEmergencyName, CTextView tvEmergencyNumber, CTextView tvEmergencyRelationship, CTextView tvNotes, CTextView tvOrderId, CTextView tvOrderType, CTextView tvTime, CTextView txtAllergies, CTextView txtClientId, CTextView txtMedicationNotes, CTextView txtSpecialNotes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityOfferDetails = activityOfferDetails;
        this.btnAccept = btnAccept;
        this.btnCheckList = btnCheckList;
        this.btnJobStatus = btnJobStatus;
        this.btnLiveQc = btnLiveQc;
        this.btnNotes = btnNotes;
        this.btnOrderLineItems = btnOrderLineItems;
        this.btnReject = btnReject;
        this.btnShow = btnShow;
        this.btnTasks = btnTasks;
        this.call = call;
        this.call1 = call1;
        this.call2 = call2;
        this.ivCall = ivCall;
        this.ivCall2 = ivCall2;
        this.labelOli = labelOli;
        this.layoutCheckList = layoutCheckList;
        this.layoutLiveQc = layoutLiveQc;
        this.layoutToolbar = layoutToolbar;
        // Registers the included toolbar binding as a child of this binding. It reads
        // this.layoutToolbar, so it must stay after that assignment or it would receive null.
        setContainedBinding(this.layoutToolbar);
        this.lblAllergies = lblAllergies;
        this.lblClientAddress = lblClientAddress;
        this.lblClientMobileNumber = lblClientMobileNumber;
        this.lblClientMobileNumber2 = lblClientMobileNumber2;
        this.lblClientName = lblClientName;
        this.lblEcdClientAddress = lblEcdClientAddress;
        this.lblEcdClientMobileNumber = lblEcdClientMobileNumber;
        this.lblEmergencyRelationship = lblEmergencyRelationship;
        this.lblMedicationNotes = lblMedicationNotes;
        this.lblOrderType = lblOrderType;
        this.lblSpecialNotes = lblSpecialNotes;
        this.llMap = llMap;
        this.scrollView = scrollView;
        this.tvClientAddress = tvClientAddress;
        this.tvClientList = tvClientList;
        this.tvClientName = tvClientName;
        this.tvClientNumber = tvClientNumber;
        this.tvClientNumber2 = tvClientNumber2;
        this.tvDate = tvDate;
        this.tvEmergencyAddress = tvEmergencyAddress;
        this.tvEmergencyName = tvEmergencyName;
        this.tvEmergencyNumber = tvEmergencyNumber;
        this.tvEmergencyRelationship = tvEmergencyRelationship;
        this.tvNotes = tvNotes;
        this.tvOrderId = tvOrderId;
        this.tvOrderType = tvOrderType;
        this.tvTime = tvTime;
        this.txtAllergies = txtAllergies;
        this.txtClientId = txtClientId;
        this.txtMedicationNotes = txtMedicationNotes;
        this.txtSpecialNotes = txtSpecialNotes;
    }

    /**
     * The implementation in this document stores the value, marks the job as dirty, and requests a
     * rebind; null is accepted.
     */
    public abstract void setJob(@Nullable DBClientJobs job);

    @Nullable
    public DBClientJobs getJob() {
        return mJob;
    }

    /**
     * Like setJob, but for the client; the implementation marks a separate dirty bit, so the two
     * values rebind independently.
     */
    public abstract void setClient(@Nullable DBClients client);

    @Nullable
    public DBClients getClient() {
        return mClient;
    }

    @NonNull
    public static ActivityOfferDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The DataBindingComponent is passed as an Object.
     *
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_offer_details, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static ActivityOfferDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because activity_offer_details is the layout whose binding class is this
        // type. Passing a different layout id here would fail at the cast.
        return (ActivityOfferDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_offer_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The DataBindingComponent is passed as an Object.
     *
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_offer_details, null, false, component)
     */
    @NonNull
    @Deprecated
    public static ActivityOfferDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to the root-taking overload called with a null root and attachToRoot false.
        return (ActivityOfferDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_offer_details, null, false, component);
    }

    /**
     * For a view tree that already exists, such as one set by setContentView. The view must be the
     * root of an inflated activity_offer_details.
     */
    public static ActivityOfferDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The DataBindingComponent is passed as an Object.
     *
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static ActivityOfferDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so the library can check the view against it before building the
        // binding.
        return (ActivityOfferDetailsBinding) bind(component, view, R.layout.activity_offer_details);
    }
}
