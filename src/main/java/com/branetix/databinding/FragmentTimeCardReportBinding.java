/*
 * Abstract data binding for the fragment_time_card_report layout, exposing twenty-five view
 * fields: one button, two linear layouts and twenty-two text views. The static inflate and bind
 * factories pass R.layout.fragment_time_card_report to ViewDataBinding. The library then returns a
 * concrete subclass whose constructor finds the views and hands them to the protected constructor
 * here. Callers reach every widget through the public final fields; the type holds no data or
 * logic beyond those references.
 */
package com.branetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branetix.R;
import com.branetix.controls.CButton;
import com.branetix.controls.CTextView;

public abstract class FragmentTimeCardReportBinding extends ViewDataBinding {
  /**
   * btnView is the only button, and llStartDate and llEndDate are the only layouts. Every other
   * field is a CTextView.
   */
  @NonNull
  public final CButton btnView;

  @NonNull
  public final CTextView lblAbsentCount;

  @NonNull
  public final CTextView lblAbsentPer;

  @NonNull
  public final CTextView lblLateCount;

  @NonNull
  public final CTextView lblLatePer;

  @NonNull
  public final CTextView lblSchedulesOverTime;

  @NonNull
  public final CTextView lblShiftCount;

  @NonNull
  public final CTextView lblTotalDistance;

  @NonNull
  public final CTextView lblTotalOverTime;

  @NonNull
  public final CTextView lblTotalShiftTime;

  @NonNull
  public final CTextView lblUniqueClientCount;

  @NonNull
  public final LinearLayout llEndDate;

  @NonNull
  public final LinearLayout llStartDate;

  @NonNull
  public final CTextView tvEndDate;

  @NonNull
  public final CTextView tvStartDate;

  @NonNull
  public final CTextView txtAbsentCount;

  @NonNull
  public final CTextView txtAbsentPer;

  @NonNull
  public final CTextView txtLateCount;

  @NonNull
  public final CTextView txtLatePer;

  @NonNull
  public final CTextView txtShiftCount;

  @NonNull
  public final CTextView txtTotalDistanceInMile;

  @NonNull
  public final CTextView txtTotalOverTime;

  @NonNull
  public final CTextView txtTotalScheduleTime;

  @NonNull
  public final CTextView txtTotalShiftTime;

  @NonNull
  public final CTextView txtUniqueClientCount;

  /**
   * Parameters are in alphabetical order by field name, and a subclass must pass its views in
   * exactly this order. Swapping two CTextView arguments would still compile but would bind the
   * wrong widgets, for example lblLateCount in place of txtLateCount. The fields are final, so
   * whatever is passed here stays fixed for the binding's life.
   */
  protected FragmentTimeCardReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CButton btnView, CTextView lblAbsentCount, CTextView lblAbsentPer,
      CTextView lblLateCount, CTextView lblLatePer, CTextView lblSchedulesOverTime,
      CTextView lblShiftCount, CTextView lblTotalDistance, CTextView lblTotalOverTime,
      CTextView lblTotalShiftTime, CTextView lblUniqueClientCount, LinearLayout llEndDate,
      LinearLayout llStartDate, CTextView tvEndDate, CTextView tvStartDate,
      CTextView txtAbsentCount, CTextView txtAbsentPer, CTextView txtLateCount,
      CTextView txtLatePer, CTextView txtShiftCount, CTextView txtTotalDistanceInMile,
      CTextView txtTotalOverTime, CTextView txtTotalScheduleTime, CTextView txtTotalShiftTime,
      CTextView txtUniqueClientCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnView = btnView;
    this.lblAbsentCount = lblAbsentCount;
    this.lblAbsentPer = lblAbsentPer;
    this.lblLateCount = lblLateCount;
    this.lblLatePer = lblLatePer;
    this.lblSchedulesOverTime = lblSchedulesOverTime;
    this.lblShiftCount = lblShiftCount;
    this.lblTotalDistance = lblTotalDistance;
    this.lblTotalOverTime = lblTotalOverTime;
    this.lblTotalShiftTime = lblTotalShiftTime;
    this.lblUniqueClientCount = lblUniqueClientCount;
    this.llEndDate = llEndDate;
    this.llStartDate = llStartDate;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
    this.txtAbsentCount = txtAbsentCount;
    this.txtAbsentPer = txtAbsentPer;
    this.txtLateCount = txtLateCount;
    this.txtLatePer = txtLatePer;
    this.txtShiftCount = txtShiftCount;
    this.txtTotalDistanceInMile = txtTotalDistanceInMile;
    this.txtTotalOverTime = txtTotalOverTime;
    this.txtTotalScheduleTime = txtTotalScheduleTime;
    this.txtTotalShiftTime = txtTotalShiftTime;
    this.txtUniqueClientCount = txtUniqueClientCount;
  }

  @NonNull
  public static FragmentTimeCardReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil.getDefaultComponent(), which is null unless the app has
    // registered a default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTimeCardReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies layout params for the top-level view.
    return ViewDataBinding.<FragmentTimeCardReportBinding>inflateInternal(inflater, R.layout.fragment_time_card_report, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTimeCardReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, not attached, and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTimeCardReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null, the top-level view's XML width and height are not applied, since
    // no parent exists to generate layout params from them.
    return ViewDataBinding.<FragmentTimeCardReportBinding>inflateInternal(inflater, R.layout.fragment_time_card_report, null, false, component);
  }

  public static FragmentTimeCardReportBinding bind(@NonNull View view) {
    // Binds a view tree that was already inflated from fragment_time_card_report, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimeCardReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with ClassCastException if the library returns a binding that belongs to a
    // different layout.
    return (FragmentTimeCardReportBinding)bind(component, view, R.layout.fragment_time_card_report);
  }
}
