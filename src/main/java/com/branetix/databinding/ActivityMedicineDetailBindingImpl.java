/*
 * Concrete binding for the medicine-detail layout: it maps the inflated tree into 29 slots, with
 * the included toolbar's binding at slot 11, and fills ten text views from a DBMedication. Three
 * dirty bits drive the work: 0x1 when the toolbar binding reports a change, 0x2 when setMedication
 * is called, and 0x4 for a full invalidation, which also sets the constant toolbar title.
 * executeBindings snapshots and clears the bits under a lock. It reads the medication's fields
 * when 0x2 or 0x4 is set and writes them to the views. It ends by running the toolbar binding's
 * own pending work.
 */
package com.branetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branetix.R;

public class ActivityMedicineDetailBindingImpl extends ActivityMedicineDetailBinding  {

    
    
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        // Twenty-nine slots; setIncludes(0, ...) says the included toolbar layout sits under the
        // view at slot 0 (the root), and its binding is stored at slot 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {11},
            new int[] {R.layout.toolbar});
        // Only views without expressions are found by id (slots 12 to 28); slots 1 to 10 hold the
        // text views with expressions, which mapBindings finds through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id_2.one, 12);
        sViewsWithIds.put(R.id_2.twoo, 13);
        sViewsWithIds.put(R.id_2.tv_client_name, 14);
        sViewsWithIds.put(R.id_2.image, 15);
        sViewsWithIds.put(R.id_2.ele, 16);
        sViewsWithIds.put(R.id_2.tv_medication_time, 17);
        sViewsWithIds.put(R.id_2.two, 18);
        sViewsWithIds.put(R.id_2.three, 19);
        sViewsWithIds.put(R.id_2.four, 20);
        sViewsWithIds.put(R.id_2.six, 21);
        sViewsWithIds.put(R.id_2.seven, 22);
        sViewsWithIds.put(R.id_2.five, 23);
        sViewsWithIds.put(R.id_2.eight, 24);
        sViewsWithIds.put(R.id_2.nine, 25);
        sViewsWithIds.put(R.id_2.btn_clock_in, 26);
        sViewsWithIds.put(R.id_2.btn_given, 27);
        sViewsWithIds.put(R.id_2.btn_refuse, 28);
    }

    /**
     * Starts with every bit set so the binding reports pending work until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    public ActivityMedicineDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 must match the slot count given to IncludedLayouts and cover index 28, the highest in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityMedicineDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the toolbar binding, tracked as local field 0 and handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (com.branetix.controls.CButton) bindings[26]
            , (com.branetix.controls.CButton) bindings[27]
            , (com.branetix.controls.CButton) bindings[28]
            , (com.branetix.controls.CTextView) bindings[24]
            , (com.branetix.controls.CTextView) bindings[16]
            , (com.branetix.controls.CTextView) bindings[23]
            , (com.branetix.controls.CTextView) bindings[20]
            , (android.widget.ImageView) bindings[15]
            , (com.branetix.databinding.ToolbarBinding) bindings[11]
            , (com.branetix.controls.CTextView) bindings[25]
            , (com.branetix.controls.CTextView) bindings[12]
            , (com.branetix.controls.CTextView) bindings[22]
            , (com.branetix.controls.CTextView) bindings[21]
            , (com.branetix.controls.CTextView) bindings[19]
            , (com.branetix.controls.CTextView) bindings[8]
            , (com.branetix.controls.CTextView) bindings[14]
            , (com.branetix.controls.CTextView) bindings[5]
            , (com.branetix.controls.CTextView) bindings[9]
            , (com.branetix.controls.CTextView) bindings[10]
            , (com.branetix.controls.CTextView) bindings[17]
            , (com.branetix.controls.CTextView) bindings[7]
            , (com.branetix.controls.CTextView) bindings[3]
            , (com.branetix.controls.CTextView) bindings[1]
            , (com.branetix.controls.CTextView) bindings[6]
            , (com.branetix.controls.CTextView) bindings[4]
            , (com.branetix.controls.CTextView) bindings[2]
            , (com.branetix.controls.CTextView) bindings[18]
            , (com.branetix.controls.CTextView) bindings[13]
            );
        // Clears the binding tags on the root and the ten expression text views, which mapBindings
        // used to locate them, so those views' tags are left empty.
        this.activityMedicineDetail.setTag(null);
        this.tvAddedBy.setTag(null);
        this.tvDailyMaximum.setTag(null);
        this.tvMedicationPurpose.setTag(null);
        this.tvMedicationSideEffect.setTag(null);
        this.tvMedicationTypeName.setTag(null);
        this.tvMedicineDescription.setTag(null);
        this.tvMedicineName.setTag(null);
        this.tvPatientInstruction.setTag(null);
        this.tvQuantity.setTag(null);
        this.tvRx.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet executeBindings tests mask 0x6, so a full invalidation also
                // rereads the medication.
                mDirtyFlags = 0x4L;
        }
        // The included toolbar is invalidated too, so its own bindings rerun in the next pass.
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
        // Pending work in the included toolbar counts as pending for this binding as well.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the binding id of the "medication" variable
        if (3 == variableId) {
            setMedication((com.branetix.database.DBMedication) variable);
        }
        else {
            // Any other id is not a variable of this layout and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMedication(@Nullable com.branetix.database.DBMedication Medication) {
        // Stored before the flag is set, so the pass scheduled below reads the new value.
        this.mMedication = Medication;
        synchronized(this) {
            // Bit 0x2 marks the medication as changed; it is ORed in so a pending 0x4 is kept.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that property id 3, the medication, changed.
        notifyPropertyChanged(3);
        // A null medication still triggers a pass, which blanks the fields and shows "rx #null".
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed down so the included toolbar binding uses the same owner.
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutToolbar((com.branetix.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(ToolbarBinding LayoutToolbar, int fieldId) {
        // fieldId 0 means the whole toolbar binding changed; bit 0x1 makes hasPendingBindings
        // true, and no masked block in executeBindings tests it.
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
        synchronized(this) {
            // Taking a snapshot and clearing it under the lock means changes that arrive during
            // the pass set fresh bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String medicationIdJavaLangStringRx = null;
        java.lang.String medicationMedicationSideEffect = null;
        java.lang.String medicationPatientInstruction = null;
        java.lang.String medicationMedicineDescription = null;
        java.lang.String medicationMedicineName = null;
        java.lang.String medicationAddedBy = null;
        java.lang.String medicationQuantity = null;
        java.lang.String medicationMedicationPurpose = null;
        // Read once into a local so every field in this pass comes from the same object.
        com.branetix.database.DBMedication medication = mMedication;
        java.lang.String medicationMedicationTypeName = null;
        java.lang.String medicationDailyMaximum = null;

        // Mask 0x6 matches a new medication (0x2) or a full invalidation (0x4); a toolbar-only
        // change (0x1) skips this block.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null medication every string stays null, and the concatenation below
                // yields "rx #null"; an id of "42" gives "rx #42".
                if (medication != null) {
                    // read medication.medication_id
                    medicationIdJavaLangStringRx = medication.medication_id;
                    // read medication.medication_side_effect
                    medicationMedicationSideEffect = medication.medication_side_effect;
                    // read medication.patient_instruction
                    medicationPatientInstruction = medication.patient_instruction;
                    // read medication.medicine_Description
                    medicationMedicineDescription = medication.medicine_Description;
                    // read medication.medicine_name
                    medicationMedicineName = medication.medicine_name;
                    // read medication.added_by
                    medicationAddedBy = medication.added_by;
                    // read medication.quantity
                    medicationQuantity = medication.quantity;
                    // read medication.medication_purpose
                    medicationMedicationPurpose = medication.medication_purpose;
                    // read medication.medication_type_name
                    medicationMedicationTypeName = medication.medication_type_name;
                    // read medication.daily_maximum
                    medicationDailyMaximum = medication.daily_maximum;
                }


                // read ("rx #") + (medication.medication_id)
                medicationIdJavaLangStringRx = ("rx #") + (medicationIdJavaLangStringRx);
        }
        // The title is a constant, so it is set only on full invalidation, for example the first
        // pass after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.layoutToolbar.setTitle("Medicine Details");
        }
        // Uses the same mask as the reads above, so views are written only from freshly read
        // values; TextViewBindingAdapter.setText skips a view whose text is unchanged.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddedBy, medicationAddedBy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDailyMaximum, medicationDailyMaximum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMedicationPurpose, medicationMedicationPurpose);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMedicationSideEffect, medicationMedicationSideEffect);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMedicationTypeName, medicationMedicationTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMedicineDescription, medicationMedicineDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMedicineName, medicationMedicineName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPatientInstruction, medicationPatientInstruction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuantity, medicationQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRx, medicationIdJavaLangStringRx);
        }
        // Runs every pass whatever the flags, and the toolbar binding does its own dirty check.
        executeBindingsOn(layoutToolbar);
    }
}
