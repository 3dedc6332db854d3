/*
 * Binds the row_leave layout: three CTextView fields found once by id and kept with the
 * LinearLayout root. inflate creates the row and passes it to bind. bind returns a binding only
 * when all three views are present, and otherwise throws, naming the first one missing.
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

public final class RowLeaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CTextView tvDate;

  @NonNull
  public final CTextView tvLeaveDetail;

  @NonNull
  public final CTextView tvStatus;

  private RowLeaveBinding(@NonNull LinearLayout rootView, @NonNull CTextView tvDate,
      @NonNull CTextView tvLeaveDetail, @NonNull CTextView tvStatus) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvLeaveDetail = tvLeaveDetail;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the row itself is returned. The parent only supplies layout parameters,
    // and a true attachToParent adds the row by hand, needing a non-null parent.
    View root = inflater.inflate(R.layout.row_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLeaveBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the failed id. If
    // tv_leave_detail is missing, tv_status is never searched.
    missingId: {
      id = R.id_2.tv_date;
      CTextView tvDate = (CTextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id_2.tv_leave_detail;
      CTextView tvLeaveDetail = (CTextView) rootView.findViewById(id);
      if (tvLeaveDetail == null) {
        break missingId;
      }

      id = R.id_2.tv_status;
      CTextView tvStatus = (CTextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so another top-level type throws ClassCastException.
      return new RowLeaveBinding((LinearLayout) rootView, tvDate, tvLeaveDetail, tvStatus);
    }
    // getResourceName turns the id into its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
