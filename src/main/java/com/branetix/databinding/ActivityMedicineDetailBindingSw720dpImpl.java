/*
 * Binds a medication record to a medicine detail screen. The constructor maps the inflated view
 * tree into a 29-slot array, passes the slots to the base class and schedules a full bind.
 * setMedication or setVariable store a record and raise flag 0x2, a toolbar change raises 0x1, and
 * invalidateAll sets 0x4. executeBindings later reads and clears these flags under the object
 * lock, copies the record's string fields into ten text views and sets the toolbar title. The
 * included toolbar binding shares the lifecycle owner and is rebound at the end of every pass.
 */
package com.branetix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.branetix.R;

public class ActivityMedicineDetailBindingSw720dpImpl extends ActivityMedicineDetailBinding  {

    /**
     * Describes the single include: under slot 0 (the root) sits an include tagged "toolbar" whose
     * binding goes into slot 11 and is inflated from R.layout.toolbar. The table is sized 29 to
     * match the slot count given to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 12 through 28, for views found by id rather than by tag. Slots 1 to
     * 10 go to the text views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {11},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.one, 12);
        sViewsWithIds.put(R.id.twoo, 13);
        sViewsWithIds.put(R.id.tv_client_name, 14);
        sViewsWithIds.put(R.id.image, 15);
        sViewsWithIds.put(R.id.ele, 16);
        sViewsWithIds.put(R.id.tv_medication_time, 17);
        sViewsWithIds.put(R.id.two, 18);
        sViewsWithIds.put(R.id.three, 19);
        sViewsWithIds.put(R.id.four, 20);
        sViewsWithIds.put(R.id.six, 21);
        sViewsWithIds.put(R.id.seven, 22);
        sViewsWithIds.put(R.id.five, 23);
        sViewsWithIds.put(R.id.eight, 24);
        sViewsWithIds.put(R.id.nine, 25);
        sViewsWithIds.put(R.id.btn_clock_in, 26);
        sViewsWithIds.put(R.id.btn_given, 27);
        sViewsWithIds.put(R.id.btn_refuse, 28);
    }

    /**
     * mapBindings walks root once and returns the 29-element array that the private constructor
     * unpacks. Both static tables are filled at class load, before any instance can reach this
     * call.
     */
    public ActivityMedicineDetailBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view found in that slot, and the argument order must match the base
     * constructor; a mismatch throws ClassCastException or wires a field to the wrong view. The
     * leading 1 reserves one local observer slot, which onFieldChange treats as field 0, the
     * toolbar.
     */
    private ActivityMedicineDetailBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Once mapping is done, clears the tags on the root and on the ten bound text views, so
        // those views no longer carry the markers used to locate them.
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
        // Ties this binding to root so it can be looked up from the view later. invalidateAll then
        // sets 0x4, and because 0x4 overlaps the 0x6 mask, the first pass binds both the title and
        // every text field even before a medication is set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x4 instead of or-ing, which drops any pending 0x1 or 0x2 bits.
     * That is enough, because 0x4 alone triggers both the title block and, through the 0x6 mask,
     * the text block. The toolbar binding is invalidated as well so its own views refresh on the
     * next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local flag is set, or else if the toolbar still has pending
     * bindings; the toolbar is asked only after the lock is released.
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
     * Only id 3 is accepted; any other id returns false so the caller learns the variable is not
     * part of this layout. A non-null value for id 3 that is not a DBMedication fails the cast
     * with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the binding id of the "medication" variable
        if (3 == variableId) {
            setMedication((com.branetix.database.DBMedication) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the record before raising 0x2, so a pass started by that flag sees the new value. A
     * null record is allowed and later gives null text to every field except tvRx.
     * notifyPropertyChanged(3) informs observers of this binding, and requestRebind schedules
     * executeBindings.
     */
    @Override
    public void setMedication(@Nullable com.branetix.database.DBMedication Medication) {
        this.mMedication = Medication;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Hands the same owner to the included toolbar binding so both bindings run under one
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the toolbar binding held in the single observer slot reserved by the
     * constructor. Any other id returns false, so no rebind follows.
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
     * A specific property id other than 0 is ignored. Id 0 raises 0x1, which by itself reaches
     * only executeBindingsOn(layoutToolbar), since neither the 0x4 mask nor the 0x6 mask includes
     * it.
     */
    private boolean onChangeLayoutToolbar(com.branetix.databinding.ToolbarBinding LayoutToolbar, int fieldId) {
        // 0 is the id for "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags inside the lock, so changes made during binding raise fresh bits
     * for the next pass instead of being lost. The record is read once into a local so the whole
     * pass uses one object.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringRxMedicationId = null;
        java.lang.String medicationId = null;
        java.lang.String addedBy = null;
        java.lang.String medicationDailyMaximum = null;
        java.lang.String medicationPurpose = null;
        java.lang.String medicationSideEffect = null;
        java.lang.String medicationTypeName = null;
        com.branetix.database.DBMedication Medication = mMedication;
        java.lang.String medicinePatientInstruction = null;
        java.lang.String stringValueOfMedicationDescription = null;
        java.lang.String medicationQuantity = null;
        java.lang.String medicationName = null;

        // Mask 0x6 covers both the medication flag and the full-invalidate flag. For example,
        // dirtyFlags 0x2 gives 0x2 and 0x4 gives 0x4, so either reloads the fields, while 0x1
        // gives 0 and skips them.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null record every string stays null, but the rx label is still built, so
                // it reads "rx #null" through Java string concatenation.
                if (Medication != null) {
                    // read Medication.medication_side_effect
                    medicationSideEffect = Medication.medication_side_effect;
                    // read Medication.patient_instruction
                    medicinePatientInstruction = Medication.patient_instruction;
                    // read Medication.medicine_Description
                    stringValueOfMedicationDescription = Medication.medicine_Description;
                    // read Medication.medicine_name
                    medicationName = Medication.medicine_name;
                    // read Medication.medication_id
                    medicationId = Medication.medication_id;
                    // read Medication.added_by
                    addedBy = Medication.added_by;
                    // read Medication.medication_purpose
                    medicationPurpose = Medication.medication_purpose;
                    // read Medication.medication_type_name
                    medicationTypeName = Medication.medication_type_name;
                    // read Medication.daily_maximum
                    medicationDailyMaximum = Medication.daily_maximum;
                    // read Medication.quantity
                    medicationQuantity = Medication.quantity;
                }

                // read ("rx #") + (Medication.medication_id)
                javaLangStringRxMedicationId = ("rx #") + (medicationId);
        }
        // The title is written only on full invalidation (0x4), so setMedication, which raises
        // only 0x2, leaves it alone.
        if ((dirtyFlags & 0x4L) != 0) {
            this.layoutToolbar.setTitle("Medicine Details");
        }
        // Applies the strings computed above under the same 0x6 condition;
        // TextViewBindingAdapter.setText skips a view whose current text already equals the new
        // value.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddedBy, addedBy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDailyMaximum, medicationDailyMaximum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMedicationPurpose, medicationPurpose);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMedicationSideEffect, medicationSideEffect);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMedicationTypeName, medicationTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMedicineDescription, stringValueOfMedicationDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMedicineName, medicationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPatientInstruction, medicinePatientInstruction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuantity, medicationQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRx, javaLangStringRxMedicationId);
        }
        // Runs the toolbar's pending bindings after this binding's, which picks up the title set
        // above. It runs on every pass, whatever the flags.
        executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutToolbar
        flag 1 (0x2L): medication
        flag 2 (0x4L): null
    flag mapping end*/
}
