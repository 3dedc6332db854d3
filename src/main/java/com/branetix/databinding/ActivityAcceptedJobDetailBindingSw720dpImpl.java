/*
 * Binds the same client and job fields as ActivityAcceptedJobDetailBindingImpl to a layout of 63
 * views, and also shows the client's name. Views are located once at construction into a slot
 * array. After that, setClient and setJob only record the new object and a dirty bit.
 * executeBindings takes and clears those bits and rewrites just the view groups they cover.
 * mDirtyFlags is always accessed under a lock on this object. The toolbar include in slot 16
 * receives invalidation, lifecycle owner and pending checks from here and is bound at the end of
 * each pass.
 */
package com.branetix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.branetix.R;
import com.branetix.controls.CButton;
import com.branetix.controls.CTextView;

/**
 * View references are passed to the ActivityAcceptedJobDetailBinding constructor by position, so
 * each slot index must line up with its argument.
 */
public class ActivityAcceptedJobDetailBindingSw720dpImpl extends ActivityAcceptedJobDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 63 slots, 0 to 62; the include slot and every id-map index below fit under this size,
        // the highest being 62.
        sIncludes = new ViewDataBinding.IncludedLayouts(63);
        // The root in slot 0 holds the toolbar include, created from R.layout.toolbar into slot
        // 16; slots 1 to 15 are the views placed by binding tag.
        sIncludes.setIncludes(0
            , new String[] {"toolbar"}
            , new int[] {16}
            , new int[] {R.layout.toolbar});
        // Views looked up by id fill slots 17 to 62. Unlike ActivityAcceptedJobDetailBindingImpl,
        // this table has no tv_client_name or tv_date1 entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 17);
        sViewsWithIds.put(R.id.ll_map, 18);
        sViewsWithIds.put(R.id.btn_show, 19);
        sViewsWithIds.put(R.id.tv_client_member, 20);
        sViewsWithIds.put(R.id.tv_job_id, 21);
        sViewsWithIds.put(R.id.tv_order_id, 22);
        sViewsWithIds.put(R.id.tv_date, 23);
        sViewsWithIds.put(R.id.lbl_client_address, 24);
        sViewsWithIds.put(R.id.call1, 25);
        sViewsWithIds.put(R.id.lbl_client_mobile_number, 26);
        sViewsWithIds.put(R.id.call2, 27);
        sViewsWithIds.put(R.id.lbl_client_mobile_number2, 28);
        sViewsWithIds.put(R.id.tv_wostatus, 29);
        sViewsWithIds.put(R.id.relContactDis, 30);
        sViewsWithIds.put(R.id.lbl_contact_disp, 31);
        sViewsWithIds.put(R.id.iv_call_contact_disp, 32);
        sViewsWithIds.put(R.id.relContactSup, 33);
        sViewsWithIds.put(R.id.lbl_contact_supervisor, 34);
        sViewsWithIds.put(R.id.iv_call_contact_supervisor, 35);
        sViewsWithIds.put(R.id.lbl_order_type, 36);
        sViewsWithIds.put(R.id.tv_order_type, 37);
        sViewsWithIds.put(R.id.label_files, 38);
        sViewsWithIds.put(R.id.recyclerView, 39);
        sViewsWithIds.put(R.id.label_add_photo, 40);
        sViewsWithIds.put(R.id.iv_add, 41);
        sViewsWithIds.put(R.id.linAttach, 42);
        sViewsWithIds.put(R.id.lbl_client_name, 43);
        sViewsWithIds.put(R.id.lbl_ecd_client_address, 44);
        sViewsWithIds.put(R.id.lbl_ecd_client_mobile_number, 45);
        sViewsWithIds.put(R.id.lbl_emergency_relationship, 46);
        sViewsWithIds.put(R.id.lbl_allergies, 47);
        sViewsWithIds.put(R.id.lbl_special_notes, 48);
        sViewsWithIds.put(R.id.lbl_medication_notes, 49);
        sViewsWithIds.put(R.id.btn_save, 50);
        sViewsWithIds.put(R.id.iv_reject_job, 51);
        sViewsWithIds.put(R.id.btn_clock_in, 52);
        sViewsWithIds.put(R.id.btn_oliStatus, 53);
        sViewsWithIds.put(R.id.btn_order_line_items, 54);
        sViewsWithIds.put(R.id.label_oli, 55);
        sViewsWithIds.put(R.id.btn_tasks, 56);
        sViewsWithIds.put(R.id.btn_job_status, 57);
        sViewsWithIds.put(R.id.btn_notes, 58);
        sViewsWithIds.put(R.id.layout_checkList, 59);
        sViewsWithIds.put(R.id.btn_checkList, 60);
        sViewsWithIds.put(R.id.layout_live_qc, 61);
        sViewsWithIds.put(R.id.btn_live_qc, 62);
    }

    // Dirty bits: 0x1 toolbar, 0x2 client, 0x4 job, 0x8 full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 63-slot array from root using the tables above, and the private
     * constructor then casts the slots.
     */
    public ActivityAcceptedJobDetailBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    /**
     * 1 is the base class's count of observed local fields, the toolbar include. Slot numbers
     * follow this layout: the toolbar is slot 16 here but 15 in
     * ActivityAcceptedJobDetailBindingImpl, so index lists cannot be copied between the two
     * classes. One argument is null where that class passes its tv_date1 slot, so the reference it
     * fills is null for this layout.
     */
    private ActivityAcceptedJobDetailBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[60]
            , (CButton) bindings[52]
            , (ImageView) bindings[57]
            , (ImageView) bindings[62]
            , (ImageView) bindings[58]
            , (CButton) bindings[53]
            , (ImageView) bindings[54]
            , (CButton) bindings[50]
            , (CButton) bindings[19]
            , (ImageView) bindings[56]
            , (LinearLayout) bindings[25]
            , (RelativeLayout) bindings[27]
            , (ImageView) bindings[41]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (ImageView) bindings[32]
            , (ImageView) bindings[35]
            , (CButton) bindings[51]
            , (CTextView) bindings[40]
            , (CTextView) bindings[38]
            , (CTextView) bindings[55]
            , (LinearLayout) bindings[59]
            , (LinearLayout) bindings[61]
            , (ToolbarBinding) bindings[16]
            , (CTextView) bindings[47]
            , (CTextView) bindings[24]
            , (CTextView) bindings[26]
            , (CTextView) bindings[28]
            , (CTextView) bindings[43]
            , (CTextView) bindings[31]
            , (CTextView) bindings[34]
            , (CTextView) bindings[44]
            , (CTextView) bindings[45]
            , (CTextView) bindings[46]
            , (CTextView) bindings[49]
            , (CTextView) bindings[36]
            , (CTextView) bindings[48]
            , (LinearLayout) bindings[42]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[39]
            , (RelativeLayout) bindings[30]
            , (RelativeLayout) bindings[33]
            , (ScrollView) bindings[17]
            , (CTextView) bindings[2]
            , (CTextView) bindings[20]
            , (CTextView) bindings[1]
            , (CTextView) bindings[3]
            , (CTextView) bindings[5]
            , (CTextView) bindings[7]
            , (CTextView) bindings[8]
            , (CTextView) bindings[23]
            , null
            , (CTextView) bindings[10]
            , (CTextView) bindings[9]
            , (CTextView) bindings[11]
            , (CTextView) bindings[12]
            , (CTextView) bindings[21]
            , (CTextView) bindings[22]
            , (CTextView) bindings[37]
            , (CTextView) bindings[29]
            , (CTextView) bindings[13]
            , (CTextView) bindings[15]
            , (CTextView) bindings[14]
            );
        // Inflation tags on the bound views, here including tvClientName, are cleared before
        // executeBindings sets their text and contact-number tags.
        this.activityOfferDetails.setTag(null);
        this.ivCall.setTag(null);
        this.ivCall2.setTag(null);
        this.tvClientAddress.setTag(null);
        this.tvClientName.setTag(null);
        this.tvClientNumber.setTag(null);
        this.tvClientNumber2.setTag(null);
        this.tvContactDisp.setTag(null);
        this.tvContactSupervisor.setTag(null);
        this.tvEmergencyAddress.setTag(null);
        this.tvEmergencyName.setTag(null);
        this.tvEmergencyNumber.setTag(null);
        this.tvEmergencyRelationship.setTag(null);
        this.txtAllergies.setTag(null);
        this.txtMedicationNotes.setTag(null);
        this.txtSpecialNotes.setTag(null);
        // The root tag links the view tree back to this binding; invalidateAll then queues the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value and any pending bits with 0x8. Every mask
                // in executeBindings contains 0x8, so a full rebind still refreshes the client,
                // job and title views.
                mDirtyFlags = 0x8L;
        }
        // The toolbar include tracks its own dirty state and is invalidated on its own.
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any bit is set here or the include still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 1 and 2 route to setClient and setJob; an unknown id changes nothing and returns
        // false. An object of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (1 == variableId) {
            setClient((com.branetix.database.DBClients) variable);
        }
        else if (2 == variableId) {
            setJob((com.branetix.database.DBClientJobs) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClient(@Nullable com.branetix.database.DBClients Client) {
        // Null is accepted; the next bind then gives every client-bound view null text and tag.
        this.mClient = Client;
        synchronized(this) {
            // Bit 0x2 is ORed in, so pending job or full-rebind bits survive.
            mDirtyFlags |= 0x2L;
        }
        // Listeners for property 1 are notified before the rebind is requested; the views change
        // only later, in executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setJob(@Nullable com.branetix.database.DBClientJobs Job) {
        // Mirrors setClient with bit 0x4 and property 2.
        this.mJob = Job;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding ties the include's observers to the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar include, is observed; any other id returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(ToolbarBinding LayoutToolbar, int fieldId) {
        // A change reported as field 0 sets bit 0x1 and returns true, so the base class schedules
        // a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed together under the lock, so changes made during this pass
        // leave bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String clientEmergencyAddress = null;
        // mClient and mJob are copied to locals once, so the whole pass works from one consistent
        // pair.
        com.branetix.database.DBClients client = mClient;
        java.lang.String clientSpecialNotes = null;
        java.lang.String clientName = null;
        java.lang.String clientAddress = null;
        java.lang.String clientAllergies = null;
        java.lang.String clientEmergencyRelationship = null;
        java.lang.String clientContactNo = null;
        java.lang.String clientEmergencyName = null;
        java.lang.String clientMedicationNotes = null;
        com.branetix.database.DBClientJobs job = mJob;
        java.lang.String clientEmergencyPhone = null;
        java.lang.String jobClientContactNo2 = null;

        // 0xa = client bit 0x2 | full bit 0x8. Example: dirtyFlags 0x8 after invalidateAll gives
        // 0x8 & 0xa = 0x8, so every client field, client_name included, is read.
        if ((dirtyFlags & 0xaL) != 0) {



                // When client is null, the strings keep their null defaults and are still written
                // to the views below.
                if (client != null) {
                    // read client.emergency_address
                    clientEmergencyAddress = client.emergency_address;
                    // read client.special_notes
                    clientSpecialNotes = client.special_notes;
                    // read client.client_name
                    clientName = client.client_name;
                    // read client.address
                    clientAddress = client.address;
                    // read client.allergies
                    clientAllergies = client.allergies;
                    // read client.emergency_relationship
                    clientEmergencyRelationship = client.emergency_relationship;
                    // read client.contact_no
                    clientContactNo = client.contact_no;
                    // read client.emergency_name
                    clientEmergencyName = client.emergency_name;
                    // read client.medication_notes
                    clientMedicationNotes = client.medication_notes;
                    // read client.emergency_phone
                    clientEmergencyPhone = client.emergency_phone;
                }
        }
        // 0xc = job bit 0x4 | full bit 0x8; a job change alone (0x4) passes this mask but not 0xa.
        if ((dirtyFlags & 0xcL) != 0) {



                if (job != null) {
                    // read job.client_contact_no2
                    jobClientContactNo2 = job.client_contact_no2;
                }
        }
        // tvClientName now gets client_name as its text. The contact number is both the text of
        // tvClientNumber and the tag of ivCall, tvClientNumber, tvContactDisp and
        // tvContactSupervisor.
        if ((dirtyFlags & 0xaL) != 0) {

            this.ivCall.setTag(clientContactNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClientAddress, clientAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClientName, clientName);
            this.tvClientNumber.setTag(clientContactNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClientNumber, clientContactNo);
            this.tvContactDisp.setTag(clientContactNo);
            this.tvContactSupervisor.setTag(clientContactNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmergencyAddress, clientEmergencyAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmergencyName, clientEmergencyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmergencyNumber, clientEmergencyPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmergencyRelationship, clientEmergencyRelationship);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAllergies, clientAllergies);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMedicationNotes, clientMedicationNotes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSpecialNotes, clientSpecialNotes);
        }
        // Only tags receive the job's second contact number; the text of tvClientNumber2 is not
        // touched here.
        if ((dirtyFlags & 0xcL) != 0) {

            this.ivCall2.setTag(jobClientContactNo2);
            this.tvClientNumber2.setTag(jobClientContactNo2);
        }
        // The fixed toolbar title depends on no variable, so it is written only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.layoutToolbar.setTitle("Work Order Details");
        }
        // The include's pending bindings run last on each pass, so it sees any title set just
        // above.
        executeBindingsOn(layoutToolbar);
    }
}
