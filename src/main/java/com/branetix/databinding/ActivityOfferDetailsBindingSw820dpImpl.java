/*
 * Binds one layout variant of the offer-details screen to a client record, a job record and an
 * included toolbar binding. Two static tables drive mapBindings, which fills 38 view slots: the
 * included toolbar goes in slot 5 and slots 6 to 37 are found by id. The constructor hands the
 * slots to the shared parent and marks all bindings dirty. Setting a variable or a toolbar change
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then consumes the bits, puts
 * contact numbers into view tags and titles the toolbar.
 */
package com.branetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * After construction, mDirtyFlags is read or changed only while holding the lock on this object.
 * Its initial all-ones value is replaced by 0x8 once the constructor calls invalidateAll.
 */
public class ActivityOfferDetailsBindingSw820dpImpl extends ActivityOfferDetailsBinding  {

    /**
     * Records one include inside the slot-0 view: the layout R.layout.toolbar under tag "toolbar",
     * bound into slot 5.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views without a binding tag are located by these resource ids, one slot each from 6 to 37.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(38);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {5},
            new int[] {com.branetix.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.branetix.R.id.scrollView, 6);
        sViewsWithIds.put(com.branetix.R.id.ll_map, 7);
        sViewsWithIds.put(com.branetix.R.id.btn_show, 8);
        sViewsWithIds.put(com.branetix.R.id.tv_client_name, 9);
        sViewsWithIds.put(com.branetix.R.id.txt_client_id, 10);
        sViewsWithIds.put(com.branetix.R.id.tv_order_id, 11);
        sViewsWithIds.put(com.branetix.R.id.tv_client_list, 12);
        sViewsWithIds.put(com.branetix.R.id.tv_date, 13);
        sViewsWithIds.put(com.branetix.R.id.lbl_client_address, 14);
        sViewsWithIds.put(com.branetix.R.id.tv_client_address, 15);
        sViewsWithIds.put(com.branetix.R.id.call, 16);
        sViewsWithIds.put(com.branetix.R.id.lbl_client_mobile_number, 17);
        sViewsWithIds.put(com.branetix.R.id.call2, 18);
        sViewsWithIds.put(com.branetix.R.id.lbl_client_mobile_number2, 19);
        sViewsWithIds.put(com.branetix.R.id.lbl_order_type, 20);
        sViewsWithIds.put(com.branetix.R.id.tv_order_type, 21);
        sViewsWithIds.put(com.branetix.R.id.lbl_client_name, 22);
        sViewsWithIds.put(com.branetix.R.id.tv_emergency_name, 23);
        sViewsWithIds.put(com.branetix.R.id.lbl_ecd_client_address, 24);
        sViewsWithIds.put(com.branetix.R.id.tv_emergency_address, 25);
        sViewsWithIds.put(com.branetix.R.id.lbl_ecd_client_mobile_number, 26);
        sViewsWithIds.put(com.branetix.R.id.tv_emergency_number, 27);
        sViewsWithIds.put(com.branetix.R.id.lbl_emergency_relationship, 28);
        sViewsWithIds.put(com.branetix.R.id.tv_emergency_relationship, 29);
        sViewsWithIds.put(com.branetix.R.id.lbl_allergies, 30);
        sViewsWithIds.put(com.branetix.R.id.txt_allergies, 31);
        sViewsWithIds.put(com.branetix.R.id.lbl_special_notes, 32);
        sViewsWithIds.put(com.branetix.R.id.txt_special_notes, 33);
        sViewsWithIds.put(com.branetix.R.id.lbl_medication_notes, 34);
        sViewsWithIds.put(com.branetix.R.id.txt_medication_notes, 35);
        sViewsWithIds.put(com.branetix.R.id.btn_accept, 36);
        sViewsWithIds.put(com.branetix.R.id.btn_reject, 37);
    }

    /**
     * mapBindings scans the view tree under root and returns the 38-slot array unpacked by the
     * private constructor.
     */
    public ActivityOfferDetailsBindingSw820dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityOfferDetailsBindingSw820dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which here is only the toolbar binding, id
        // 0 in onFieldChange. Nulls fill parent fields this layout has no view for; those fields
        // stay null, so users of the parent type must null-check them.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[36]
            , null
            , null
            , null
            , null
            , null
            , (android.widget.ImageView) bindings[37]
            , (com.branetix.controls.CButton) bindings[8]
            , null
            , (android.widget.RelativeLayout) bindings[16]
            , null
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , null
            , null
            , null
            , (com.branetix.databinding.ToolbarBinding) bindings[5]
            , (com.branetix.controls.CTextView) bindings[30]
            , (com.branetix.controls.CTextView) bindings[14]
            , (com.branetix.controls.CTextView) bindings[17]
            , (com.branetix.controls.CTextView) bindings[19]
            , (com.branetix.controls.CTextView) bindings[22]
            , (com.branetix.controls.CTextView) bindings[24]
            , (com.branetix.controls.CTextView) bindings[26]
            , (com.branetix.controls.CTextView) bindings[28]
            , (com.branetix.controls.CTextView) bindings[34]
            , (com.branetix.controls.CTextView) bindings[20]
            , (com.branetix.controls.CTextView) bindings[32]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ScrollView) bindings[6]
            , (com.branetix.controls.CTextView) bindings[15]
            , (com.branetix.controls.CTextView) bindings[12]
            , (com.branetix.controls.CTextView) bindings[9]
            , (com.branetix.controls.CTextView) bindings[1]
            , (com.branetix.controls.CTextView) bindings[3]
            , (com.branetix.controls.CTextView) bindings[13]
            , (com.branetix.controls.CTextView) bindings[25]
            , (com.branetix.controls.CTextView) bindings[23]
            , (com.branetix.controls.CTextView) bindings[27]
            , (com.branetix.controls.CTextView) bindings[29]
            , null
            , (com.branetix.controls.CTextView) bindings[11]
            , (com.branetix.controls.CTextView) bindings[21]
            , null
            , (com.branetix.controls.CTextView) bindings[31]
            , (com.branetix.controls.CTextView) bindings[10]
            , (com.branetix.controls.CTextView) bindings[35]
            , (com.branetix.controls.CTextView) bindings[33]
            );
        // Clears the tags mapBindings relied on to find these views; executeBindings later stores
        // contact numbers as tags on four of them.
        this.activityOfferDetails.setTag(null);
        this.ivCall.setTag(null);
        this.ivCall2.setTag(null);
        this.tvClientNumber.setTag(null);
        this.tvClientNumber2.setTag(null);
        // invalidateAll has to run after super has assigned layoutToolbar, since it calls into it.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x8 only. Because 0x8 is part of both 0xa (client bit 0x2 plus
     * 0x8) and 0xc (job bit 0x4 plus 0x8), it forces every block in executeBindings. The toolbar's
     * own flags are reset through its invalidateAll.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's bits are checked under the lock; the toolbar query happens after the
        // lock is released.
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
     * The casts throw ClassCastException if id 1 or 2 gets an object of another type; unknown ids
     * return false with no state change.
     */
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

    @Override
    public void setClient(@Nullable com.branetix.database.DBClients Client) {
        // The field is assigned before bit 0x2 is set, so the pass that consumes the bit finds
        // this client in mClient.
        this.mClient = Client;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property 1 is announced to observers, and requestRebind schedules a later
        // executeBindings rather than binding now.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setJob(@Nullable com.branetix.database.DBClientJobs Job) {
        // Mirrors setClient, using bit 0x4 and property 2.
        this.mJob = Job;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included toolbar is given the same lifecycle owner so it observes on the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is handled; changes from other fields return false and
        // request nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutToolbar((com.branetix.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 sets bit 0x1 and returns true to request a rebind; other ids return false.
     * Bit 0x1 matches no mask, so such a pass only runs executeBindingsOn(layoutToolbar).
     */
    private boolean onChangeLayoutToolbar(com.branetix.databinding.ToolbarBinding LayoutToolbar, int fieldId) {
        // 0: any property of the included toolbar
        if (fieldId == 0) {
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
        // Copying and zeroing the bits in one locked step means a setter racing with this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the fields once keeps client and job consistent for the whole pass even if a
        // setter replaces one.
        com.branetix.database.DBClients client = mClient;
        com.branetix.database.DBClientJobs job = mJob;
        java.lang.String clientContactNo1 = null;
        java.lang.String jobClientContactNo2 = null;

        // Example: after setJob alone the bits are 0x4, so 0x4 & 0xa = 0 and this client block is
        // skipped, while 0x4 & 0xc = 0x4 runs the job block.
        if ((dirtyFlags & 0xaL) != 0) {
            if (client != null) {
                // read client.contact_no
                clientContactNo1 = client.contact_no;
            }

        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null job, jobClientContactNo2 stays null and the job tags are reset to null.
            if (job != null) {
                // read job.client_contact_no2
                jobClientContactNo2 = job.client_contact_no2;
            }


        }
        // The job and client blocks write tags on different views, so which runs first makes no
        // difference.
        if ((dirtyFlags & 0xcL) != 0) {
            this.ivCall2.setTag(jobClientContactNo2);
            this.tvClientNumber2.setTag(jobClientContactNo2);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.ivCall.setTag(clientContactNo1);
            this.tvClientNumber.setTag(clientContactNo1);
        }
        // Runs only for bit 0x8, set by invalidateAll at construction and on any later full
        // invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.layoutToolbar.setTitle("Offer Details");
        }
        // Executing the toolbar's bindings after setTitle makes the new title take effect in this
        // same pass.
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
