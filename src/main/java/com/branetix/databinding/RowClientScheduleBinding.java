/*
 * Binds the row_client_schedule layout: two image views and two CTextView fields, each found once
 * by id and kept beside the LinearLayout root. The one-argument inflate forwards to the
 * three-argument one with no parent. That one inflates the row and passes it to bind. bind returns
 * a binding only when all four views are present; otherwise it throws NullPointerException naming
 * the missing id.
 */
package com.branetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branetix.R;
import com.branetix.controls.CTextView;

public final class RowClientScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final CTextView tvEmpName;

  @NonNull
  public final CTextView tvStartDate;

  private RowClientScheduleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEdit,
      @NonNull ImageView ivStatus, @NonNull CTextView tvEmpName, @NonNull CTextView tvStartDate) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.ivStatus = ivStatus;
    this.tvEmpName = tvEmpName;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowClientScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowClientScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the row itself. The parent, if any, only supplies
    // layout parameters, and a true attachToParent adds the row by hand, so it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.row_client_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowClientScheduleBinding bind(@NonNull View rootView) {
    int id;
    // Each step records id before searching, so a break leaves id naming the view that was not
    // found. Views after that point are never looked up.
    missingId: {
      id = R.id_2.iv_edit;
      ImageView ivEdit = (ImageView) rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id_2.iv_status;
      ImageView ivStatus = (ImageView) rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id_2.tv_emp_name;
      CTextView tvEmpName = (CTextView) rootView.findViewById(id);
      if (tvEmpName == null) {
        break missingId;
      }

      id = R.id_2.tv_start_date;
      CTextView tvStartDate = (CTextView) rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top-level view is a LinearLayout; any other type
      // throws ClassCastException.
      return new RowClientScheduleBinding((LinearLayout) rootView, ivEdit, ivStatus, tvEmpName,
          tvStartDate);
    }
    // The id is turned into its resource name so the exception message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
