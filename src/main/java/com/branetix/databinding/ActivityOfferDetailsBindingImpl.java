/*
 * Concrete binding that finds the views of activity_offer_details, wires the included toolbar, and
 * copies phone numbers from the bound client and job into view tags. mapBindings walks the root
 * into a 49-slot array, and the private constructor casts those slots into the parent's fields.
 * Each setter stores its value, sets one bit in mDirtyFlags, and requests a rebind.
 * executeBindings later takes and clears the flags under the lock and touches only views whose
 * inputs changed. Bits: 0x1 toolbar, 0x2 client, 0x4 job, and 0x8 a full pass, which alone sets
 * the toolbar title.
 */
package com.branetix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.branetix.BR;

public class ActivityOfferDetailsBindingImpl extends ActivityOfferDetailsBinding {

    /**
     * Records that slot 0, the root, contains an include named toolbar. Its binding lands in slot
     * 5.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 49 is the total slot count and must equal the count passed to mapBindings in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(49);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {5},
            new int[] {com.branetix.R.layout.toolbar});
        // Maps view ids to slots 6 through 48 for views that are only looked up. Slots 1 to 4
        // (tvClientNumber, ivCall, tvClientNumber2, ivCall2) are the views with binding
        // expressions, so they are not in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.branetix.R.id.scrollView, 6);
        sViewsWithIds.put(com.branetix.R.id.ll_map, 7);
        sViewsWithIds.put(com.branetix.R.id.btn_show, 8);
        sViewsWithIds.put(com.branetix.R.id.tv_client_name, 9);
        sViewsWithIds.put(com.branetix.R.id.txt_client_id, 10);
        sViewsWithIds.put(com.branetix.R.id.tv_order_id, 11);
        sViewsWithIds.put(com.branetix.R.id.lbl_client_address, 12);
        sViewsWithIds.put(com.branetix.R.id.tv_client_address, 13);
        sViewsWithIds.put(com.branetix.R.id.tv_client_list, 14);
        sViewsWithIds.put(com.branetix.R.id.tv_date, 15);
        sViewsWithIds.put(com.branetix.R.id.tv_time, 16);
        sViewsWithIds.put(com.branetix.R.id.call1, 17);
        sViewsWithIds.put(com.branetix.R.id.lbl_client_mobile_number, 18);
        sViewsWithIds.put(com.branetix.R.id.call2, 19);
        sViewsWithIds.put(com.branetix.R.id.lbl_client_mobile_number2, 20);
        sViewsWithIds.put(com.branetix.R.id.lbl_order_type, 21);
        sViewsWithIds.put(com.branetix.R.id.tv_order_type, 22);
        sViewsWithIds.put(com.branetix.R.id.lbl_client_name, 23);
        sViewsWithIds.put(com.branetix.R.id.tv_emergency_name, 24);
        sViewsWithIds.put(com.branetix.R.id.lbl_ecd_client_address, 25);
        sViewsWithIds.put(com.branetix.R.id.tv_emergency_address, 26);
        sViewsWithIds.put(com.branetix.R.id.lbl_ecd_client_mobile_number, 27);
        sViewsWithIds.put(com.branetix.R.id.tv_emergency_number, 28);
        sViewsWithIds.put(com.branetix.R.id.lbl_emergency_relationship, 29);
        sViewsWithIds.put(com.branetix.R.id.tv_emergency_relationship, 30);
        sViewsWithIds.put(com.branetix.R.id.lbl_allergies, 31);
        sViewsWithIds.put(com.branetix.R.id.txt_allergies, 32);
        sViewsWithIds.put(com.branetix.R.id.lbl_special_notes, 33);
        sViewsWithIds.put(com.branetix.R.id.txt_special_notes, 34);
        sViewsWithIds.put(com.branetix.R.id.lbl_medication_notes, 35);
        sViewsWithIds.put(com.branetix.R.id.txt_medication_notes, 36);
        sViewsWithIds.put(com.branetix.R.id.btn_accept, 37);
        sViewsWithIds.put(com.branetix.R.id.btn_reject, 38);
        sViewsWithIds.put(com.branetix.R.id.btn_order_line_items, 39);
        sViewsWithIds.put(com.branetix.R.id.label_oli, 40);
        sViewsWithIds.put(com.branetix.R.id.btn_tasks, 41);
        sViewsWithIds.put(com.branetix.R.id.btn_job_status, 42);
        sViewsWithIds.put(com.branetix.R.id.btn_notes, 43);
        sViewsWithIds.put(com.branetix.R.id.tv_notes, 44);
        sViewsWithIds.put(com.branetix.R.id.layout_checkList, 45);
        sViewsWithIds.put(com.branetix.R.id.btn_checkList, 46);
        sViewsWithIds.put(com.branetix.R.id.layout_live_qc, 47);
        sViewsWithIds.put(com.branetix.R.id.btn_live_qc, 48);
    }

    public ActivityOfferDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array from the view tree using sIncludes and sViewsWithIds. The
        // private constructor then reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private ActivityOfferDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only the toolbar binding is observed, as localFieldId 0 in
        // onFieldChange. call receives null because no slot holds it.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[38]
            , (com.branetix.controls.CButton) bindings[8]
            , (android.widget.ImageView) bindings[41]
            , null
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.branetix.controls.CTextView) bindings[40]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[47]
            , (com.branetix.databinding.ToolbarBinding) bindings[5]
            , (com.branetix.controls.CTextView) bindings[31]
            , (com.branetix.controls.CTextView) bindings[12]
            , (com.branetix.controls.CTextView) bindings[18]
            , (com.branetix.controls.CTextView) bindings[20]
            , (com.branetix.controls.CTextView) bindings[23]
            , (com.branetix.controls.CTextView) bindings[25]
            , (com.branetix.controls.CTextView) bindings[27]
            , (com.branetix.controls.CTextView) bindings[29]
            , (com.branetix.controls.CTextView) bindings[35]
            , (com.branetix.controls.CTextView) bindings[21]
            , (com.branetix.controls.CTextView) bindings[33]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ScrollView) bindings[6]
            , (com.branetix.controls.CTextView) bindings[13]
            , (com.branetix.controls.CTextView) bindings[14]
            , (com.branetix.controls.CTextView) bindings[9]
            , (com.branetix.controls.CTextView) bindings[1]
            , (com.branetix.controls.CTextView) bindings[3]
            , (com.branetix.controls.CTextView) bindings[15]
            , (com.branetix.controls.CTextView) bindings[26]
            , (com.branetix.controls.CTextView) bindings[24]
            , (com.branetix.controls.CTextView) bindings[28]
            , (com.branetix.controls.CTextView) bindings[30]
            , (com.branetix.controls.CTextView) bindings[44]
            , (com.branetix.controls.CTextView) bindings[11]
            , (com.branetix.controls.CTextView) bindings[22]
            , (com.branetix.controls.CTextView) bindings[16]
            , (com.branetix.controls.CTextView) bindings[32]
            , (com.branetix.controls.CTextView) bindings[10]
            , (com.branetix.controls.CTextView) bindings[36]
            , (com.branetix.controls.CTextView) bindings[34]
            );
        // The root and the four bound views carry layout tags that mapBindings used to find them.
        // Clearing those tags frees the same slot that executeBindings later fills with a phone
        // number.
        this.activityOfferDetails.setTag(null);
        this.ivCall.setTag(null);
        this.ivCall2.setTag(null);
        this.tvClientNumber.setTag(null);
        this.tvClientNumber2.setTag(null);
        // Stores this binding on the root view so a later lookup by view can return it.
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x8, so the first executeBindings does a
        // full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The toolbar binding keeps its own flags, so it must be invalidated separately.
        layoutToolbar.invalidateAll();
        requestRebind();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1: client, 2: job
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
     * Stores the value before setting flag 0x2, so a pass triggered by that flag reads the new
     * client. notifyPropertyChanged(1) informs observers of this binding, and requestRebind
     * schedules executeBindings.
     */
    public void setClient(@Nullable com.branetix.database.DBClients Client) {
        this.mClient = Client;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Same sequence as setClient, using flag 0x4 and property id 2.
     */
    public void setJob(@Nullable com.branetix.database.DBClientJobs Job) {
        this.mJob = Job;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutToolbar((com.branetix.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(com.branetix.databinding.ToolbarBinding LayoutToolbar, int fieldId) {
        // Only a change to all of the toolbar's properties (BR._all) sets 0x1. Returning true asks
        // for a rebind; false ignores the change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock, so a setter that runs while views are being updated
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.branetix.database.DBClients client = mClient;
        com.branetix.database.DBClientJobs job = mJob;
        java.lang.String clientClientContactNo = null;
        java.lang.String jobClientContactNo2 = null;

        // 0xa is the client bit 0x2 or the full-pass bit 0x8. For example, after only setClient
        // the flags are 0x2: 0x2 & 0xa is nonzero, so the client is read, while 0x2 & 0xc is 0, so
        // the job branch is skipped.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null client leaves the number null, so the tags below are cleared rather than
                // kept.
                if (client != null) {
                    // read client.contact_no
                    clientClientContactNo = client.contact_no;
                }
        }
        // 0xc is the job bit 0x4 or the full-pass bit 0x8. A null job likewise leaves the number
        // null.
        if ((dirtyFlags & 0xcL) != 0) {



                if (job != null) {
                    // read job.client_contact_no2
                    jobClientContactNo2 = job.client_contact_no2;
                }
        }
        // View writes come after all field reads and use the same masks, so each view is touched
        // only when its source changed.
        if ((dirtyFlags & 0xcL) != 0) {

            // The number is stored as a tag, not shown as text. The icon and the text view get the
            // same value, so either one can hand it to a click handler.
            this.ivCall2.setTag(jobClientContactNo2);
            this.tvClientNumber2.setTag(jobClientContactNo2);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.ivCall.setTag(clientClientContactNo);
            this.tvClientNumber.setTag(clientClientContactNo);
        }
        // Only the full-pass bit reaches this block, so the title is set on the first pass and
        // after invalidateAll, not on every client or job change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.layoutToolbar.setTitle("Offer Details");
        }
        // Runs the toolbar's pending bindings after the title is set, so the new title appears in
        // the same pass.
        executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutToolbar
        flag 1 (0x2L): client
        flag 2 (0x4L): job
        flag 3 (0x8L): null
    flag mapping end*/
}
