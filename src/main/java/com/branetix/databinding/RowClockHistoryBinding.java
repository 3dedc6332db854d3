/*
 * Holds the six CTextView fields of one row_clock_history row, found once by id and kept with its
 * LinearLayout root. Both inflate overloads create the row and pass it to bind. bind searches for
 * the views in the order they are declared and returns a binding only when every one exists.
 * Otherwise it stops at the first absent view and throws, naming it.
 */
package com.branetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branetix.R;
import com.branetix.controls.CTextView;

public final class RowClockHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CTextView tvClientName;

  @NonNull
  public final CTextView tvInAddress;

  @NonNull
  public final CTextView tvInTime;

  @NonNull
  public final CTextView tvOutAddress;

  @NonNull
  public final CTextView tvOutTime;

  @NonNull
  public final CTextView tvTotalTime;

  private RowClockHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull CTextView tvClientName, @NonNull CTextView tvInAddress,
      @NonNull CTextView tvInTime, @NonNull CTextView tvOutAddress, @NonNull CTextView tvOutTime,
      @NonNull CTextView tvTotalTime) {
    this.rootView = rootView;
    this.tvClientName = tvClientName;
    this.tvInAddress = tvInAddress;
    this.tvInTime = tvInTime;
    this.tvOutAddress = tvOutAddress;
    this.tvOutTime = tvOutTime;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowClockHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowClockHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the row rather than the parent, while the parent's layout
    // parameters still apply. Attachment happens below only on request, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.row_clock_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowClockHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so on a break it still holds the failed id. For
    // example, if tv_out_address is absent, the message names it, and tv_out_time and
    // tv_total_time are never searched.
    missingId: {
      id = R.id_2.tv_client_name;
      // Each cast assumes the view with this id is a CTextView. A view of another type throws
      // ClassCastException rather than reaching the missing-view path.
      CTextView tvClientName = (CTextView) rootView.findViewById(id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id_2.tv_in_address;
      CTextView tvInAddress = (CTextView) rootView.findViewById(id);
      if (tvInAddress == null) {
        break missingId;
      }

      id = R.id_2.tv_in_time;
      CTextView tvInTime = (CTextView) rootView.findViewById(id);
      if (tvInTime == null) {
        break missingId;
      }

      id = R.id_2.tv_out_address;
      CTextView tvOutAddress = (CTextView) rootView.findViewById(id);
      if (tvOutAddress == null) {
        break missingId;
      }

      id = R.id_2.tv_out_time;
      CTextView tvOutTime = (CTextView) rootView.findViewById(id);
      if (tvOutTime == null) {
        break missingId;
      }

      id = R.id_2.tv_total_time;
      CTextView tvTotalTime = (CTextView) rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the child views themselves are kept as
      // found.
      return new RowClockHistoryBinding((LinearLayout) rootView, tvClientName, tvInAddress,
          tvInTime, tvOutAddress, tvOutTime, tvTotalTime);
    }
    // getResourceName maps the numeric id to its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
