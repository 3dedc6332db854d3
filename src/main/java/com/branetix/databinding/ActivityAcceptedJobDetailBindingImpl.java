/*
 * Binds a work-order detail screen. It locates the layout's views and an included toolbar once,
 * then copies fields of a DBClients record, plus one field of a DBClientJobs record, into the text
 * and tags of those views. setClient and setJob only store the record, set a dirty bit and request
 * a rebind. executeBindings later takes and clears the bits and updates just the view groups whose
 * source changed. mDirtyFlags is the shared state and is read and written only under a lock on
 * this object. The toolbar include is kept in step by forwarding invalidation, lifecycle owner and
 * pending checks to it.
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
 * View references reach the ActivityAcceptedJobDetailBinding constructor purely by argument
 * position, so slot indices and argument order must agree.
 */
public class ActivityAcceptedJobDetailBindingImpl extends ActivityAcceptedJobDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The binding array has 64 slots, 0 to 63; every index used by the include table and id
        // map below must stay under this size, the highest here being 63.
        sIncludes = new ViewDataBinding.IncludedLayouts(64);
        // The root in slot 0 holds the toolbar include, whose binding object is created from
        // R.layout.toolbar and stored in slot 15.
        sIncludes.setIncludes(0
            , new String[] {"toolbar"}
            , new int[] {15}
            , new int[] {R.layout.toolbar});
        // Views found by their id are stored at the slot given here, 16 to 63, after the tagged
        // views in 1 to 14 and the include in 15, so no two entries share a slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 16);
        sViewsWithIds.put(R.id.ll_map, 17);
        sViewsWithIds.put(R.id.btn_show, 18);
        sViewsWithIds.put(R.id.tv_client_name, 19);
        sViewsWithIds.put(R.id.tv_client_member, 20);
        sViewsWithIds.put(R.id.tv_job_id, 21);
        sViewsWithIds.put(R.id.tv_order_id, 22);
        sViewsWithIds.put(R.id.lbl_client_address, 23);
        sViewsWithIds.put(R.id.tv_date, 24);
        sViewsWithIds.put(R.id.tv_date1, 25);
        sViewsWithIds.put(R.id.call1, 26);
        sViewsWithIds.put(R.id.lbl_client_mobile_number, 27);
        sViewsWithIds.put(R.id.call2, 28);
        sViewsWithIds.put(R.id.lbl_client_mobile_number2, 29);
        sViewsWithIds.put(R.id.tv_wostatus, 30);
        sViewsWithIds.put(R.id.relContactDis, 31);
        sViewsWithIds.put(R.id.lbl_contact_disp, 32);
        sViewsWithIds.put(R.id.iv_call_contact_disp, 33);
        sViewsWithIds.put(R.id.relContactSup, 34);
        sViewsWithIds.put(R.id.lbl_contact_supervisor, 35);
        sViewsWithIds.put(R.id.iv_call_contact_supervisor, 36);
        sViewsWithIds.put(R.id.lbl_order_type, 37);
        sViewsWithIds.put(R.id.tv_order_type, 38);
        sViewsWithIds.put(R.id.label_files, 39);
        sViewsWithIds.put(R.id.recyclerView, 40);
        sViewsWithIds.put(R.id.label_add_photo, 41);
        sViewsWithIds.put(R.id.iv_add, 42);
        sViewsWithIds.put(R.id.linAttach, 43);
        sViewsWithIds.put(R.id.lbl_client_name, 44);
        sViewsWithIds.put(R.id.lbl_ecd_client_address, 45);
        sViewsWithIds.put(R.id.lbl_ecd_client_mobile_number, 46);
        sViewsWithIds.put(R.id.lbl_emergency_relationship, 47);
        sViewsWithIds.put(R.id.lbl_allergies, 48);
        sViewsWithIds.put(R.id.lbl_special_notes, 49);
        sViewsWithIds.put(R.id.lbl_medication_notes, 50);
        sViewsWithIds.put(R.id.btn_save, 51);
        sViewsWithIds.put(R.id.iv_reject_job, 52);
        sViewsWithIds.put(R.id.btn_clock_in, 53);
        sViewsWithIds.put(R.id.btn_oliStatus, 54);
        sViewsWithIds.put(R.id.btn_order_line_items, 55);
        sViewsWithIds.put(R.id.label_oli, 56);
        sViewsWithIds.put(R.id.btn_tasks, 57);
        sViewsWithIds.put(R.id.btn_job_status, 58);
        sViewsWithIds.put(R.id.btn_notes, 59);
        sViewsWithIds.put(R.id.layout_checkList, 60);
        sViewsWithIds.put(R.id.btn_checkList, 61);
        sViewsWithIds.put(R.id.layout_live_qc, 62);
        sViewsWithIds.put(R.id.btn_live_qc, 63);
    }

    // Dirty bits: 0x1 toolbar, 0x2 client, 0x4 job, 0x8 full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree from root and fills a 64-slot array using the include table
     * and id map above; the private constructor then receives that array.
     */
    public ActivityAcceptedJobDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to its view type and handed positionally to the base class; 1 is the count
     * of observed local fields, which is the toolbar include handled in onFieldChange as id 0. A
     * slot holding a different view type fails here with ClassCastException.
     */
    private ActivityAcceptedJobDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[61]
            , (CButton) bindings[53]
            , (ImageView) bindings[58]
            , (ImageView) bindings[63]
            , (ImageView) bindings[59]
            , (CButton) bindings[54]
            , (ImageView) bindings[55]
            , (CButton) bindings[51]
            , (CButton) bindings[18]
            , (ImageView) bindings[57]
            , (LinearLayout) bindings[26]
            , (RelativeLayout) bindings[28]
            , (ImageView) bindings[42]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[33]
            , (ImageView) bindings[36]
            , (CButton) bindings[52]
            , (CTextView) bindings[41]
            , (CTextView) bindings[39]
            , (CTextView) bindings[56]
            , (LinearLayout) bindings[60]
            , (LinearLayout) bindings[62]
            , (ToolbarBinding) bindings[15]
            , (CTextView) bindings[48]
            , (CTextView) bindings[23]
            , (CTextView) bindings[27]
            , (CTextView) bindings[29]
            , (CTextView) bindings[44]
            , (CTextView) bindings[32]
            , (CTextView) bindings[35]
            , (CTextView) bindings[45]
            , (CTextView) bindings[46]
            , (CTextView) bindings[47]
            , (CTextView) bindings[50]
            , (CTextView) bindings[37]
            , (CTextView) bindings[49]
            , (LinearLayout) bindings[43]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[40]
            , (RelativeLayout) bindings[31]
            , (RelativeLayout) bindings[34]
            , (ScrollView) bindings[16]
            , (CTextView) bindings[1]
            , (CTextView) bindings[20]
            , (CTextView) bindings[19]
            , (CTextView) bindings[2]
            , (CTextView) bindings[4]
            , (CTextView) bindings[6]
            , (CTextView) bindings[7]
            , (CTextView) bindings[24]
            , (CTextView) bindings[25]
            , (CTextView) bindings[9]
            , (CTextView) bindings[8]
            , (CTextView) bindings[10]
            , (CTextView) bindings[11]
            , (CTextView) bindings[21]
            , (CTextView) bindings[22]
            , (CTextView) bindings[38]
            , (CTextView) bindings[30]
            , (CTextView) bindings[12]
            , (CTextView) bindings[14]
            , (CTextView) bindings[13]
            );
        // Tags that inflation left on the bound views are cleared so none hold a stale value
        // before executeBindings writes contact numbers into several of them.
        this.activityOfferDetails.setTag(null);
        this.ivCall.setTag(null);
        this.ivCall2.setTag(null);
        this.tvClientAddress.setTag(null);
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
        // The root tag links the view tree back to this binding, and invalidateAll then queues the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing replaces the initial -1L (all bits set) and any pending
        // bits with 0x8. Nothing is lost, because each mask in executeBindings (0xa, 0xc, 0x8)
        // contains 0x8.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The include keeps its own dirty state outside mDirtyFlags, so it is invalidated
        // separately.
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The same lock the setters use; any nonzero bit means a setter or invalidateAll ran since
        // the last executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still queued inside the toolbar include also counts as pending.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variableId 1 selects the client and 2 the job; any other id changes nothing and returns
        // false. An object of the wrong type fails the cast with ClassCastException, while null is
        // passed on and later clears the bound views.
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
        // The reference is stored before the bit is set, so a bind that sees 0x2 also sees this
        // client; the field write itself is outside the lock.
        this.mClient = Client;
        synchronized(this) {
            // OR keeps bits already pending: after setJob then setClient the word is 0x6, and one
            // bind refreshes both groups.
            mDirtyFlags |= 0x2L;
        }
        // Listeners for property 1 are told first; the views are not touched until executeBindings
        // runs for the requested rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setJob(@Nullable com.branetix.database.DBClientJobs Job) {
        // Same sequence as setClient but with bit 0x4 and property 2; only the two
        // client_contact_no2 tags depend on it.
        this.mJob = Job;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The toolbar include gets the same owner so its observers follow the same lifecycle as
        // this screen.
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the toolbar include, is the only observed field; other ids report no
        // change and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(ToolbarBinding LayoutToolbar, int fieldId) {
        // Field 0 of the toolbar sets bit 0x1 and returns true, which makes the base class
        // schedule a rebind; other field ids are ignored.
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
        // Snapshot and clear in one locked step, so a setter running while views are being updated
        // leaves fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String clientEmergencyAddress = null;
        // mClient and mJob are read once into locals, so a concurrent setter cannot swap them
        // midway through this pass.
        com.branetix.database.DBClients client = mClient;
        java.lang.String clientSpecialNotes = null;
        java.lang.String clientAddress = null;
        java.lang.String clientAllergies = null;
        java.lang.String clientEmergencyRelationship = null;
        java.lang.String clientContactNo = null;
        java.lang.String clientEmergencyName = null;
        java.lang.String clientMedicationNotes = null;
        com.branetix.database.DBClientJobs job = mJob;
        java.lang.String clientEmergencyPhone = null;
        java.lang.String jobClientContactNo2 = null;

        // 0xa is the client bit 0x2 or the full bit 0x8. Example: after only setJob, dirtyFlags is
        // 0x4 and 0x4 & 0xa is 0, so both the client reads and the client view updates below are
        // skipped.
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null client every string keeps its null default and is still written
                // below, so the views are cleared rather than left showing the old client.
                if (client != null) {
                    // read client.emergency_address
                    clientEmergencyAddress = client.emergency_address;
                    // read client.special_notes
                    clientSpecialNotes = client.special_notes;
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
        // 0xc is the job bit 0x4 or the full bit 0x8; a client-only change (0x2) skips it.
        if ((dirtyFlags & 0xcL) != 0) {



                if (job != null) {
                    // read job.client_contact_no2
                    jobClientContactNo2 = job.client_contact_no2;
                }
        }
        // Same mask as the reads, so views are written only with values read in this pass. The
        // client contact number becomes the tag of ivCall, tvClientNumber, tvContactDisp and
        // tvContactSupervisor, and the visible text of tvClientNumber.
        if ((dirtyFlags & 0xaL) != 0) {

            this.ivCall.setTag(clientContactNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClientAddress, clientAddress);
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
        // The second number comes from the job, not the client, and goes only into tags; the text
        // of tvClientNumber2 is not set here.
        if ((dirtyFlags & 0xcL) != 0) {

            this.ivCall2.setTag(jobClientContactNo2);
            this.tvClientNumber2.setTag(jobClientContactNo2);
        }
        // No variable feeds the title, so it is written only on a full rebind after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.layoutToolbar.setTitle("Work Order Details");
        }
        // The include's own pending bindings run at the end of every pass, after any title has
        // been handed to it.
        executeBindingsOn(layoutToolbar);
    }
}
