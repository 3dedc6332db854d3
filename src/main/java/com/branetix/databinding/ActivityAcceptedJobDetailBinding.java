/*
 * Holds typed references to the views of the accepted job detail layout plus two bindable data
 * properties, a job and a client. An instance comes from inflate, which creates the views, or from
 * bind, which wraps an existing root; both paths go through the data binding library, which picks
 * the concrete subclass for this layout and calls the protected constructor. Callers then supply
 * data with setJob and setClient, whose bodies live in that subclass, and read it back with getJob
 * and getClient. The included toolbar is exposed as its own nested binding, tied to this one in
 * the constructor.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branetix.R;
import com.branetix.controls.CButton;
import com.branetix.controls.CTextView;
import com.branetix.database.DBClientJobs;
import com.branetix.database.DBClients;

/**
 * Abstract because setJob and setClient have no body here; the getters read the protected fields
 * directly.
 */
@SuppressWarnings("unused")
public abstract class ActivityAcceptedJobDetailBinding extends ViewDataBinding {
    /**
     * Each view field is final, non-null and assigned once in the constructor, so a view reference
     * never changes for the life of the binding; adding a view means adding both a field and a
     * constructor parameter in the matching position.
     */
    @NonNull
    public final LinearLayout activityOfferDetails;

    @NonNull
    public final ImageView btnCheckList;

    /**
     * Typed as CButton, so callers reach that class's methods without casting.
     */
    @NonNull
    public final CButton btnClockIn;

    @NonNull
    public final ImageView btnJobStatus;

    @NonNull
    public final ImageView btnLiveQc;

    @NonNull
    public final ImageView btnNotes;

    @NonNull
    public final CButton btnOliStatus;

    @NonNull
    public final ImageView btnOrderLineItems;

    @NonNull
    public final CButton btnSave;

    @NonNull
    public final CButton btnShow;

    @NonNull
    public final ImageView btnTasks;

    @NonNull
    public final LinearLayout call1;

    @NonNull
    public final RelativeLayout call2;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivCall;

    @NonNull
    public final ImageView ivCall2;

    @NonNull
    public final ImageView ivCallContactDisp;

    @NonNull
    public final ImageView ivCallContactSupervisor;

    @NonNull
    public final CButton ivRejectJob;

    @NonNull
    public final CTextView labelAddPhoto;

    @NonNull
    public final CTextView labelFiles;

    @NonNull
    public final CTextView labelOli;

    @NonNull
    public final LinearLayout layoutCheckList;

    @NonNull
    public final LinearLayout layoutLiveQc;

    /**
     * Unlike the other fields this is a nested binding, not a view; the toolbar's views are
     * reached through it, for example layoutToolbar.getRoot().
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
    public final CTextView lblContactDisp;

    @NonNull
    public final CTextView lblContactSupervisor;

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
    public final LinearLayout linAttach;

    @NonNull
    public final LinearLayout llMap;

    @NonNull
    public final LinearLayout recyclerView;

    @NonNull
    public final RelativeLayout relContactDis;

    @NonNull
    public final RelativeLayout relContactSup;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final CTextView tvClientAddress;

    @NonNull
    public final CTextView tvClientMember;

    @NonNull
    public final CTextView tvClientName;

    @NonNull
    public final CTextView tvClientNumber;

    @NonNull
    public final CTextView tvClientNumber2;

    @NonNull
    public final CTextView tvContactDisp;

    @NonNull
    public final CTextView tvContactSupervisor;

    @NonNull
    public final CTextView tvDate;

    @NonNull
    public final CTextView tvDate1;

    @NonNull
    public final CTextView tvEmergencyAddress;

    @NonNull
    public final CTextView tvEmergencyName;

    @NonNull
    public final CTextView tvEmergencyNumber;

    @NonNull
    public final CTextView tvEmergencyRelationship;

    @NonNull
    public final CTextView tvJobId;

    @NonNull
    public final CTextView tvOrderId;

    @NonNull
    public final CTextView tvOrderType;

    @NonNull
    public final CTextView tvWostatus;

    @NonNull
    public final CTextView txtAllergies;

    @NonNull
    public final CTextView txtMedicationNotes;

    @NonNull
    public final CTextView txtSpecialNotes;

    @Bindable
    protected DBClientJobs mJob;

    /**
     * Same arrangement as mJob, serving getClient and setClient.
     */
    @Bindable
    protected DBClients mClient;

    /**
     * Receives every view in the order the fields are declared; _bindingComponent and
     * _localFieldCount go straight to the base class, the count telling it how many observable
     * fields this binding watches.
     */
    protected ActivityAcceptedJobDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull LinearLayout activityOfferDetails, @NonNull ImageView btnCheckList,
            @NonNull CButton btnClockIn, @NonNull ImageView btnJobStatus, @NonNull ImageView btnLiveQc,
            @NonNull ImageView btnNotes, @NonNull CButton btnOliStatus, @NonNull ImageView btnOrderLineItems,
            @NonNull CButton btnSave, @NonNull CButton btnShow, @NonNull ImageView btnTasks,
            @NonNull LinearLayout call1, @NonNull RelativeLayout call2, @NonNull ImageView ivAdd,
            @NonNull ImageView ivCall, @NonNull ImageView ivCall2, @NonNull ImageView ivCallContactDisp,
            @NonNull ImageView ivCallContactSupervisor, @NonNull CButton ivRejectJob,
            @NonNull CTextView labelAddPhoto, @NonNull CTextView labelFiles, @NonNull CTextView labelOli,
            @NonNull LinearLayout layoutCheckList, @NonNull LinearLayout layoutLiveQc,
            @NonNull ToolbarBinding layoutToolbar, @NonNull CTextView lblAllergies, @NonNull CTextView lblClientAddress,
            @NonNull CTextView lblClientMobileNumber, @NonNull CTextView lblClientMobileNumber2,
            @NonNull CTextView lblClientName, @NonNull CTextView lblContactDisp,
            @NonNull CTextView lblContactSupervisor, @NonNull CTextView lblEcdClientAddress,
            @NonNull CTextView lblEcdClientMobileNumber, @NonNull CTextView lblEmergencyRelationship,
            @NonNull CTextView lblMedicationNotes, @NonNull CTextView lblOrderType,
            @NonNull CTextView lblSpecialNotes, @NonNull LinearLayout linAttach, @NonNull LinearLayout llMap,
            @NonNull LinearLayout recyclerView, @NonNull RelativeLayout relContactDis,
            @NonNull RelativeLayout relContactSup, @NonNull ScrollView scrollView, @NonNull CTextView tvClientAddress,
            @NonNull CTextView tvClientMember, @NonNull CTextView tvClientName, @NonNull CTextView tvClientNumber,
            @NonNull CTextView tvClientNumber2, @NonNull CTextView tvContactDisp,
            @NonNull CTextView tvContactSupervisor, @NonNull CTextView tvDate, @NonNull CTextView tvDate1,
            @NonNull CTextView tvEmergencyAddress, @NonNull CTextView tvEmergencyName,
            @NonNull CTextView tvEmergencyNumber, @NonNull CTextView tvEmergencyRelationship,
            @NonNull CTextView tvJobId, @NonNull CTextView tvOrderId, @NonNull CTextView tvOrderType,
            @NonNull CTextView tvWostatus, @NonNull CTextView txtAllergies, @NonNull CTextView txtMedicationNotes,
            @NonNull CTextView txtSpecialNotes) {
        // The base class keeps the root view and prepares one observer slot per local field.
        super(_bindingComponent, _root, _localFieldCount);
        this.activityOfferDetails = activityOfferDetails;
        this.btnCheckList = btnCheckList;
        this.btnClockIn = btnClockIn;
        this.btnJobStatus = btnJobStatus;
        this.btnLiveQc = btnLiveQc;
        this.btnNotes = btnNotes;
        this.btnOliStatus = btnOliStatus;
        this.btnOrderLineItems = btnOrderLineItems;
        this.btnSave = btnSave;
        this.btnShow = btnShow;
        this.btnTasks = btnTasks;
        this.call1 = call1;
        this.call2 = call2;
        this.ivAdd = ivAdd;
        this.ivCall = ivCall;
        this.ivCall2 = ivCall2;
        this.ivCallContactDisp = ivCallContactDisp;
        this.ivCallContactSupervisor = ivCallContactSupervisor;
        this.ivRejectJob = ivRejectJob;
        this.labelAddPhoto = labelAddPhoto;
        this.labelFiles = labelFiles;
        this.labelOli = labelOli;
        this.layoutCheckList = layoutCheckList;
        this.layoutLiveQc = layoutLiveQc;
        this.layoutToolbar = layoutToolbar;
        // Runs after the assignment above so the real binding, not null, is passed; marking it as
        // contained routes the toolbar binding's pending bindings through this outer binding.
        setContainedBinding(this.layoutToolbar);
        this.lblAllergies = lblAllergies;
        this.lblClientAddress = lblClientAddress;
        this.lblClientMobileNumber = lblClientMobileNumber;
        this.lblClientMobileNumber2 = lblClientMobileNumber2;
        this.lblClientName = lblClientName;
        this.lblContactDisp = lblContactDisp;
        this.lblContactSupervisor = lblContactSupervisor;
        this.lblEcdClientAddress = lblEcdClientAddress;
        this.lblEcdClientMobileNumber = lblEcdClientMobileNumber;
        this.lblEmergencyRelationship = lblEmergencyRelationship;
        this.lblMedicationNotes = lblMedicationNotes;
        this.lblOrderType = lblOrderType;
        this.lblSpecialNotes = lblSpecialNotes;
        this.linAttach = linAttach;
        this.llMap = llMap;
        this.recyclerView = recyclerView;
        this.relContactDis = relContactDis;
        this.relContactSup = relContactSup;
        this.scrollView = scrollView;
        this.tvClientAddress = tvClientAddress;
        this.tvClientMember = tvClientMember;
        this.tvClientName = tvClientName;
        this.tvClientNumber = tvClientNumber;
        this.tvClientNumber2 = tvClientNumber2;
        this.tvContactDisp = tvContactDisp;
        this.tvContactSupervisor = tvContactSupervisor;
        this.tvDate = tvDate;
        this.tvDate1 = tvDate1;
        this.tvEmergencyAddress = tvEmergencyAddress;
        this.tvEmergencyName = tvEmergencyName;
        this.tvEmergencyNumber = tvEmergencyNumber;
        this.tvEmergencyRelationship = tvEmergencyRelationship;
        this.tvJobId = tvJobId;
        this.tvOrderId = tvOrderId;
        this.tvOrderType = tvOrderType;
        this.tvWostatus = tvWostatus;
        this.txtAllergies = txtAllergies;
        this.txtMedicationNotes = txtMedicationNotes;
        this.txtSpecialNotes = txtSpecialNotes;
    }

    /**
     * Null is accepted; afterwards getJob returns whatever mJob then holds.
     */
    public abstract void setJob(@Nullable DBClientJobs job);

    @Nullable
    public DBClientJobs getJob() {
        return mJob;
    }

    /**
     * Null is accepted; getClient reads mClient.
     */
    public abstract void setClient(@Nullable DBClients client);

    @Nullable
    public DBClients getClient() {
        return mClient;
    }

    /**
     * Uses the default component set on DataBindingUtil, which is null when none was set; with
     * attachToRoot true the new view is added to root.
     */
    @NonNull
    public static ActivityAcceptedJobDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Object
     * and is used by the DataBinding Library to provide the DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityAcceptedJobDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by id and asks the library for the binding
        // registered for that layout, so the cast holds as long as the id stays
        // activity_accepted_job_detail.
        return (ActivityAcceptedJobDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_accepted_job_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAcceptedJobDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout params are not resolved against one, and the
        // caller attaches the view itself, for example by passing getRoot() to setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Object
     * and is used by the DataBinding Library to provide the DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityAcceptedJobDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityAcceptedJobDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_accepted_job_detail, null, false, component);
    }

    /**
     * Wraps a view that already exists instead of inflating; the view must be the root of
     * activity_accepted_job_detail.
     */
    public static ActivityAcceptedJobDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Object
     * and is used by the DataBinding Library to provide the DataBindingComponent.
     */
    @Deprecated
    public static ActivityAcceptedJobDetailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Delegates to the base-class bind with this layout id and casts the result; a non-null
        // component supplies any binding adapters the layout's expressions use.
        return (ActivityAcceptedJobDetailBinding)bind(component, view, R.layout.activity_accepted_job_detail);
    }
}
