/*
 * Declares the view references and the bindable medication variable for the medicine-detail
 * layout, leaving setMedication and the binding logic to a subclass. The static inflate and bind
 * methods delegate to ViewDataBinding helpers with R.layout.activity_medicine_detail, and those
 * helpers create the concrete binding. The toolbar comes from an included layout and is held as
 * its own binding, which the constructor registers as contained so it takes part in this binding's
 * rebind cycle. The concrete subclass passes views in from its slot array in the constructor's
 * parameter order.
 */
package com.branetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branetix.R;
import com.branetix.controls.CButton;
import com.branetix.controls.CTextView;
import com.branetix.database.DBMedication;

public abstract class ActivityMedicineDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityMedicineDetail;

  @NonNull
  public final CButton btnClockIn;

  @NonNull
  public final CButton btnGiven;

  @NonNull
  public final CButton btnRefuse;

  @NonNull
  public final CTextView eight;

  @NonNull
  public final CTextView ele;

  @NonNull
  public final CTextView five;

  @NonNull
  public final CTextView four;

  @NonNull
  public final ImageView image;

  /**
   * Binding of the included toolbar layout rather than a plain view; its own bindings run as part
   * of this binding's pass.
   */
  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final CTextView nine;

  @NonNull
  public final CTextView one;

  @NonNull
  public final CTextView seven;

  @NonNull
  public final CTextView six;

  @NonNull
  public final CTextView three;

  @NonNull
  public final CTextView tvAddedBy;

  @NonNull
  public final CTextView tvClientName;

  @NonNull
  public final CTextView tvDailyMaximum;

  @NonNull
  public final CTextView tvMedicationPurpose;

  @NonNull
  public final CTextView tvMedicationSideEffect;

  @NonNull
  public final CTextView tvMedicationTime;

  @NonNull
  public final CTextView tvMedicationTypeName;

  @NonNull
  public final CTextView tvMedicineDescription;

  @NonNull
  public final CTextView tvMedicineName;

  @NonNull
  public final CTextView tvPatientInstruction;

  @NonNull
  public final CTextView tvQuantity;

  @NonNull
  public final CTextView tvRx;

  @NonNull
  public final CTextView two;

  @NonNull
  public final CTextView twoo;

  /**
   * Read by the subclass's executeBindings to fill the text views; it is assigned only through
   * setMedication, which also schedules the rebind.
   */
  @Bindable
  protected DBMedication mMedication;

  /**
   * The parameter order must match the order in which the subclass passes its slots; the
   * parameters are sorted alphabetically by field name, not by position in the layout.
   */
  protected ActivityMedicineDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityMedicineDetail, CButton btnClockIn, CButton btnGiven, CButton btnRefuse,
      CTextView eight, CTextView ele, CTextView five, CTextView four, ImageView image,
      ToolbarBinding layoutToolbar, CTextView nine, CTextView one, CTextView seven, CTextView six,
      CTextView three, CTextView tvAddedBy, CTextView tvClientName, CTextView tvDailyMaximum,
      CTextView tvMedicationPurpose, CTextView tvMedicationSideEffect, CTextView tvMedicationTime,
      CTextView tvMedicationTypeName, CTextView tvMedicineDescription, CTextView tvMedicineName,
      CTextView tvPatientInstruction, CTextView tvQuantity, CTextView tvRx, CTextView two,
      CTextView twoo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMedicineDetail = activityMedicineDetail;
    this.btnClockIn = btnClockIn;
    this.btnGiven = btnGiven;
    this.btnRefuse = btnRefuse;
    this.eight = eight;
    this.ele = ele;
    this.five = five;
    this.four = four;
    this.image = image;
    this.layoutToolbar = layoutToolbar;
    // Marks this binding as the container of the toolbar binding so rebind requests and
    // pending-binding checks involve both.
    setContainedBinding(this.layoutToolbar);
    this.nine = nine;
    this.one = one;
    this.seven = seven;
    this.six = six;
    this.three = three;
    this.tvAddedBy = tvAddedBy;
    this.tvClientName = tvClientName;
    this.tvDailyMaximum = tvDailyMaximum;
    this.tvMedicationPurpose = tvMedicationPurpose;
    this.tvMedicationSideEffect = tvMedicationSideEffect;
    this.tvMedicationTime = tvMedicationTime;
    this.tvMedicationTypeName = tvMedicationTypeName;
    this.tvMedicineDescription = tvMedicineDescription;
    this.tvMedicineName = tvMedicineName;
    this.tvPatientInstruction = tvPatientInstruction;
    this.tvQuantity = tvQuantity;
    this.tvRx = tvRx;
    this.two = two;
    this.twoo = twoo;
  }

  /**
   * The implementation stores the value, flags it dirty, notifies listeners and requests a rebind;
   * null is accepted.
   */
  public abstract void setMedication(@Nullable DBMedication medication);

  @Nullable
  public DBMedication getMedication() {
    return mMedication;
  }

  @NonNull
  public static ActivityMedicineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMedicineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding for it, attaching to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ActivityMedicineDetailBinding>inflateInternal(inflater, R.layout.activity_medicine_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMedicineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMedicineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root to a view tree
    // itself.
    return ViewDataBinding.<ActivityMedicineDetailBinding>inflateInternal(inflater, R.layout.activity_medicine_detail, null, false, component);
  }

  @NonNull
  public static ActivityMedicineDetailBinding bind(@NonNull View view) {
    // Binds a view that is already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMedicineDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited static bind looks up the binding for this layout id and returns a
    // ViewDataBinding, so the cast narrows it.
    return (ActivityMedicineDetailBinding)bind(component, view, R.layout.activity_medicine_detail);
  }
}
