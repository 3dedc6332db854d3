/*
 * Binds the offer-details screen: it maps the inflated view tree into 48 slots and hands them to
 * ActivityOfferDetailsBinding. It then keeps the call icons and number texts in step with the
 * bound client and job. setClient and setJob store a variable, raise its dirty bit and request a
 * rebind. executeBindings later snapshots the bits and copies client.contact_no and
 * job.client_contact_no2 into the tags of those views. Invalidation, pending checks, the lifecycle
 * owner and execution are each forwarded to the included toolbar binding, whose title is set to a
 * fixed string.
 */
package com.branetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.branetix.BR;

public class ActivityOfferDetailsBindingW600dpImpl extends ActivityOfferDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot table of 48 entries. The root at slot 0 includes the toolbar layout, whose binding
        // lands in slot 5. The count must match the 48 passed to mapBindings and cover the highest
        // index cast in the constructor, which is 47.
        sIncludes = new ViewDataBinding.IncludedLayouts(48);
                sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {5},
            new int[] {com.branetix.R.layout.toolbar});
                // Views found by resource id, each put in a fixed slot from 6 to 47. Slots 0 to 4
                // have no entry here. They are the root and the four contact views, whose tags the
                // constructor clears after mapping.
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
            sViewsWithIds.put(com.branetix.R.id.btn_order_line_items, 38);
            sViewsWithIds.put(com.branetix.R.id.label_oli, 39);
            sViewsWithIds.put(com.branetix.R.id.btn_tasks, 40);
            sViewsWithIds.put(com.branetix.R.id.btn_job_status, 41);
            sViewsWithIds.put(com.branetix.R.id.btn_notes, 42);
            sViewsWithIds.put(com.branetix.R.id.tv_notes, 43);
            sViewsWithIds.put(com.branetix.R.id.layout_checkList, 44);
            sViewsWithIds.put(com.branetix.R.id.btn_checkList, 45);
            sViewsWithIds.put(com.branetix.R.id.layout_live_qc, 46);
            sViewsWithIds.put(com.branetix.R.id.btn_live_qc, 47);
    }

    /**
     * Walks the root hierarchy once with mapBindings, filling a 48-slot array from the two tables
     * above, then passes the array to the private constructor.
     */
    public ActivityOfferDetailsBindingW600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private ActivityOfferDetailsBindingW600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type the base constructor expects, in its parameter order. The 1
        // is the count of observed local fields, which here is only the included toolbar (local
        // field id 0).
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[37]
            , (com.branetix.controls.CButton) bindings[8]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.RelativeLayout) bindings[16]
            , null
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.branetix.controls.CTextView) bindings[39]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[46]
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
            , (com.branetix.controls.CTextView) bindings[43]
            , (com.branetix.controls.CTextView) bindings[11]
            , (com.branetix.controls.CTextView) bindings[21]
            , null
            , (com.branetix.controls.CTextView) bindings[31]
            , (com.branetix.controls.CTextView) bindings[10]
            , (com.branetix.controls.CTextView) bindings[35]
            , (com.branetix.controls.CTextView) bindings[33]
            );
        // Clears the tags of the root and the four contact views once mapping has read them. This
        // leaves the contact views' tags free for the numbers that executeBindings stores.
        this.activityOfferDetails.setTag(null);
        this.ivCall.setTag(null);
        this.ivCall2.setTag(null);
        this.tvClientNumber.setTag(null);
        this.tvClientNumber2.setTag(null);
        // Attaches this binding to the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Schedules the first full pass; without it the toolbar title stays unset until something
        // else invalidates.
        invalidateAll();
    }

    /**
     * Assigns only bit 0x8, yet every block in executeBindings runs, because both data masks
     * include it: 0xa is 0x2 or 0x8, and 0xc is 0x4 or 0x8. The toolbar is invalidated directly
     * rather than through bit 0x1.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Work is pending if any local dirty bit is set, read under the same lock the setters use, or
     * if the included toolbar reports pending work of its own.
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
     * Ids 1 and 2 route to setClient and setJob. Any other id is ignored and returns false. A
     * value of the wrong type throws ClassCastException at the cast.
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
     * Stores the client, ORs in bit 0x2, notifies property 1 and requests a rebind. Because the
     * bit is only OR-ed, repeated calls before the next pass leave one pending update.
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
     * Same steps as setClient, using bit 0x4 and property 2. A null job is accepted and gives the
     * second number's views a null tag on the next pass.
     */
    public void setJob(@Nullable com.branetix.database.DBClientJobs Job) {
        this.mJob = Job;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Passes the same owner to the included toolbar, so both bindings share it.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the toolbar, the only observed field. Any other id returns false and
     * schedules nothing.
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
     * Only the _all field id raises bit 0x1 and returns true to request a rebind; other ids are
     * ignored. executeBindings never tests 0x1, since the toolbar rebinds itself through
     * executeBindingsOn.
     */
    private boolean onChangeLayoutToolbar(com.branetix.databinding.ToolbarBinding LayoutToolbar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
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
        // Reads and clears the bits under the lock. A setter that runs during this pass then
        // re-marks its bit for the next pass rather than losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String clientContactNo2 = null;
        com.branetix.database.DBClients client = mClient;
        java.lang.String clientContactNo = null;
        com.branetix.database.DBClientJobs job = mJob;

        // Example: after only setJob the bits are 0x4, and 0x4 & 0xa is 0, so the client number is
        // neither read nor rewritten.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null client leaves clientContactNo null, and that null becomes the views' tag
                // below.
                if (client != null) {
                    // read client.contact_no
                    clientContactNo = client.contact_no;
                }
        }
        // read job.client_contact_no2
        if ((dirtyFlags & 0xcL) != 0) {



                // Likewise a null job gives a null tag to the second number's views.
                if (job != null) {
                    // read job.client_contact_no2
                    clientContactNo2 = job.client_contact_no2;
                }
        }
        // The same mask gates both writes, so the call icon and the number text always carry the
        // same value. Only the tag is set here, never the text.
        if ((dirtyFlags & 0xaL) != 0) {

            this.ivCall.setTag(clientContactNo);
            this.tvClientNumber.setTag(clientContactNo);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.ivCall2.setTag(clientContactNo2);
            this.tvClientNumber2.setTag(clientContactNo2);
        }
        // Only invalidateAll sets 0x8, so the title is written once per full invalidation, not on
        // each variable change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.layoutToolbar.setTitle("Offer Details");
        }
        // Runs the toolbar's pending bindings after its title was set, so the new title is applied
        // in this same pass.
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
