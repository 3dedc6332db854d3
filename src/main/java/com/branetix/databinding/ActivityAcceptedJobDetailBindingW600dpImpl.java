/*
 * Connects a job-detail layout to a client record and a job record. It maps 63 view slots once at
 * construction and afterwards pushes client texts and contact numbers into the views as the
 * records change. setClient and setJob write the shared fields mClient and mJob, set one bit each
 * in the dirty mask and request a rebind. executeBindings snapshots and clears the mask, reads
 * each record only when its bit or the full-invalidate bit is set, and then writes the matching
 * views. The included toolbar binding is invalidated with this one and bound at the end of each
 * pass.
 */
package com.branetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branetix.R;

/**
 * The view fields live in the superclass. This subclass supplies the slot-to-field mapping and the
 * per-pass writes from the client and job records.
 */
public class ActivityAcceptedJobDetailBindingW600dpImpl extends ActivityAcceptedJobDetailBinding  {

    /**
     * One static instance for all bindings of this class, filled in the static block and consulted
     * only by mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but are never written by executeBindings. Root slot 0 and
     * expression slots 1 to 15 are not listed here and are found by mapBindings through their
     * binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array size 63 has to agree with the count given to mapBindings in the constructor.
        // All slot indexes in this file fall between 0 and 62.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(63);
        // Declares one include on the root: the layout R.layout.toolbar, tagged "toolbar", becomes
        // a ToolbarBinding stored in slot 16.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {16},
            new int[] {R.layout.toolbar});
        // Every entry sends the view with a given id to a fixed slot. For example, R.id.btn_show
        // goes to bindings[19], which the constructor casts to CButton.
        sViewsWithIds = new android.util.SparseIntArray();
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
        // Slot order is independent of argument order: slot 60 becomes the second view argument,
        // slot 52 the third. Editing either list means checking the other.
        sViewsWithIds.put(R.id.btn_checkList, 60);
        sViewsWithIds.put(R.id.layout_live_qc, 61);
        sViewsWithIds.put(R.id.btn_live_qc, 62);
    }

    /**
     * Locates all 63 slots in one walk of the view tree under root and forwards the array to the
     * private constructor, which takes single entries from it and does not store the array.
     */
    public ActivityAcceptedJobDetailBindingW600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 after root is the number of observed local fields and pairs with case 0 in
     * onFieldChange. A slot holding a different type than its cast makes the constructor throw
     * ClassCastException. The CTextView argument given as null leaves that superclass field null
     * in this layout.
     */
    private ActivityAcceptedJobDetailBindingW600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[60]
            , (com.branetix.controls.CButton) bindings[52]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[58]
            , (com.branetix.controls.CButton) bindings[53]
            , (android.widget.ImageView) bindings[54]
            , (com.branetix.controls.CButton) bindings[50]
            , (com.branetix.controls.CButton) bindings[19]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[35]
            , (com.branetix.controls.CButton) bindings[51]
            , (com.branetix.controls.CTextView) bindings[40]
            , (com.branetix.controls.CTextView) bindings[38]
            , (com.branetix.controls.CTextView) bindings[55]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[61]
            , (com.branetix.databinding.ToolbarBinding) bindings[16]
            , (com.branetix.controls.CTextView) bindings[47]
            , (com.branetix.controls.CTextView) bindings[24]
            , (com.branetix.controls.CTextView) bindings[26]
            , (com.branetix.controls.CTextView) bindings[28]
            , (com.branetix.controls.CTextView) bindings[43]
            , (com.branetix.controls.CTextView) bindings[31]
            , (com.branetix.controls.CTextView) bindings[34]
            , (com.branetix.controls.CTextView) bindings[44]
            , (com.branetix.controls.CTextView) bindings[45]
            , (com.branetix.controls.CTextView) bindings[46]
            , (com.branetix.controls.CTextView) bindings[49]
            , (com.branetix.controls.CTextView) bindings[36]
            , (com.branetix.controls.CTextView) bindings[48]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.ScrollView) bindings[17]
            , (com.branetix.controls.CTextView) bindings[2]
            , (com.branetix.controls.CTextView) bindings[20]
            , (com.branetix.controls.CTextView) bindings[1]
            , (com.branetix.controls.CTextView) bindings[3]
            , (com.branetix.controls.CTextView) bindings[5]
            , (com.branetix.controls.CTextView) bindings[7]
            , (com.branetix.controls.CTextView) bindings[8]
            , (com.branetix.controls.CTextView) bindings[23]
            , (com.branetix.controls.CTextView) null
            , (com.branetix.controls.CTextView) bindings[10]
            , (com.branetix.controls.CTextView) bindings[9]
            , (com.branetix.controls.CTextView) bindings[11]
            , (com.branetix.controls.CTextView) bindings[12]
            , (com.branetix.controls.CTextView) bindings[21]
            , (com.branetix.controls.CTextView) bindings[22]
            , (com.branetix.controls.CTextView) bindings[37]
            , (com.branetix.controls.CTextView) bindings[29]
            , (com.branetix.controls.CTextView) bindings[13]
            , (com.branetix.controls.CTextView) bindings[15]
            , (com.branetix.controls.CTextView) bindings[14]
            );
        // Sets the tags of the root and the expression-bound views to null before any pass.
        // executeBindings later places contact numbers into several of these tags.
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
        // Records this binding on the root view so the library can hand back this instance for
        // that view later.
        setRootTag(root);
        // Kept after all field assignments, since it schedules the first pass, which touches the
        // assigned views.
        invalidateAll();
    }

    /**
     * Overwrites the mask with 0x8. Each branch of executeBindings tests a mask containing 0x8
     * (0xa, 0xc, 0x8), so this one bit reaches every view write.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidates the nested toolbar binding too, so its bindings also run again on the next
        // pass.
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work means any bit left in this mask or anything the toolbar binding still has to
     * bind.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Maps variable id 1 to setClient and id 2 to setJob and returns false for every other id. A
     * mismatched type raises ClassCastException. A null value is stored and clears the related
     * views on the next pass.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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

    /**
     * The client is assigned before bit 0x2 is raised, so any pass that sees the bit reads this
     * client. Because 0x2 & 0xc = 0, the job-driven tags are not rewritten.
     */
    @Override
    public void setClient(@Nullable com.branetix.database.DBClients Client) {
        this.mClient = Client;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Signals observers of this binding that variable 1 changed. requestRebind separately
        // schedules the view update.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x4 survives only the 0xc tests, since 0x4 & 0xa = 0. A new job therefore updates only
     * the tags on ivCall2 and tvClientNumber2.
     */
    @Override
    public void setJob(@Nullable com.branetix.database.DBClientJobs Job) {
        this.mJob = Job;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * The toolbar binding is given the same lifecycle owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the toolbar binding, is observed. Other ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutToolbar((com.branetix.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 and returns true; other ids are ignored. No test in executeBindings
     * includes 0x1, so the toolbar change is carried out by executeBindingsOn at the end of the
     * pass.
     */
    private boolean onChangeLayoutToolbar(com.branetix.databinding.ToolbarBinding LayoutToolbar, int fieldId) {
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
        // The snapshot and reset share one lock. A bit set by a setter during the pass stays in
        // mDirtyFlags and leads to a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Starting every local at null makes a null record or a skipped branch write null below.
        java.lang.String clientEmergencyAddress = null;
        java.lang.String clientSpecial_notes = null;
        java.lang.String clientClient_name = null;
        java.lang.String clientAllergies = null;
        java.lang.String clientEmergency_relationship = null;
        java.lang.String clientContact_no = null;
        java.lang.String clientEmergencyName = null;
        java.lang.String clientMedication_notes = null;
        java.lang.String clientAddress = null;
        java.lang.String clientEmergency_phone = null;
        // Each record field is read once, so one pass never mixes an old and a new client or job.
        com.branetix.database.DBClients client = mClient;
        com.branetix.database.DBClientJobs job = mJob;
        java.lang.String jobClient_contact_no2 = null;

        // 0xa combines client bit 0x2 and full bit 0x8. After only setJob the snapshot is 0x4, 0x4
        // & 0xa = 0, and this branch is skipped.
        if ((dirtyFlags & 0xaL) != 0) {



            // A null client leaves all ten strings null, which clears the texts and client-number
            // tags in the write block.
            if (client != null) {
                // read client.emergency_address
                clientEmergencyAddress = client.emergency_address;
                // read client.special_notes
                clientSpecial_notes = client.special_notes;
                // read client.client_name
                clientClient_name = client.client_name;
                // read client.allergies
                clientAllergies = client.allergies;
                // read client.emergency_relationship
                clientEmergency_relationship = client.emergency_relationship;
                // read client.contact_no
                clientContact_no = client.contact_no;
                // read client.emergency_name
                clientEmergencyName = client.emergency_name;
                // read client.medication_notes
                clientMedication_notes = client.medication_notes;
                // read client.address
                clientAddress = client.address;
                // read client.emergency_phone
                clientEmergency_phone = client.emergency_phone;
            }
        }
        // 0xc combines job bit 0x4 and full bit 0x8. Only client_contact_no2 comes from the job.
        if ((dirtyFlags & 0xcL) != 0) {



                if (job != null) {
                    // read job.client_contact_no2
                    jobClient_contact_no2 = job.client_contact_no2;
                }
        }
        // Same condition as the read block above. Keeping reads and writes apart means every view
        // write uses values read in this pass.
        if ((dirtyFlags & 0xaL) != 0) {

            // The client's contact number appears as text only on tvClientNumber but is stored as
            // the tag of four views: ivCall, tvClientNumber, tvContactDisp and
            // tvContactSupervisor.
            this.ivCall.setTag(clientContact_no);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClientAddress, clientAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClientName, clientClient_name);
            this.tvClientNumber.setTag(clientContact_no);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClientNumber, clientContact_no);
            this.tvContactDisp.setTag(clientContact_no);
            this.tvContactSupervisor.setTag(clientContact_no);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmergencyAddress, clientEmergencyAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmergencyName, clientEmergencyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmergencyNumber, clientEmergency_phone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmergencyRelationship, clientEmergency_relationship);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAllergies, clientAllergies);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMedicationNotes, clientMedication_notes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSpecialNotes, clientSpecial_notes);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The job's second number is never displayed as text. It is only stored as the tag of
            // these two views.
            this.ivCall2.setTag(jobClient_contact_no2);
            this.tvClientNumber2.setTag(jobClient_contact_no2);
        }
        // Only the first pass and explicit invalidateAll calls set the title. Record updates alone
        // do not rewrite it.
        if ((dirtyFlags & 0x8L) != 0) {

            this.layoutToolbar.setTitle("Work Order Details");
        }
        // The toolbar binding executes its own pending bindings last, on every pass, whatever bits
        // the snapshot held.
        executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutToolbar
        flag 1 (0x2L): client
        flag 2 (0x4L): job
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
