/*
 * Binds the row_schedule_exception layout, a LinearLayout root with one image view and four text
 * views, to non-null typed fields. Construction goes only through bind, reached directly or from
 * either inflate overload; bind checks the five IDs in a fixed order and throws at the first
 * absent one, so partial bindings never exist.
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

public final class RowScheduleExceptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final CTextView tvClientName;

  @NonNull
  public final CTextView tvDateTime;

  @NonNull
  public final CTextView tvEmpName;

  @NonNull
  public final CTextView tvReasonCategory;

  private RowScheduleExceptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUser,
      @NonNull CTextView tvClientName, @NonNull CTextView tvDateTime,
      @NonNull CTextView tvEmpName, @NonNull CTextView tvReasonCategory) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.tvClientName = tvClientName;
    this.tvDateTime = tvDateTime;
    this.tvEmpName = tvEmpName;
    this.tvReasonCategory = tvReasonCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowScheduleExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root has no parent-specific layout parameters and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowScheduleExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here defers attachment to the addView call below, which dereferences parent.
    View root = inflater.inflate(R.layout.row_schedule_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowScheduleExceptionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding that lookup's ID.
    missingId: {
      id = R.id.iv_user;
      ImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tv_client_name;
      CTextView tvClientName = rootView.findViewById(id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      CTextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_emp_name;
      CTextView tvEmpName = rootView.findViewById(id);
      if (tvEmpName == null) {
        break missingId;
      }

      id = R.id.tv_reason_category;
      CTextView tvReasonCategory = rootView.findViewById(id);
      if (tvReasonCategory == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new RowScheduleExceptionBinding((LinearLayout) rootView, ivUser, tvClientName,
          tvDateTime, tvEmpName, tvReasonCategory);
    }
    // Example: a layout lacking tv_emp_name but holding iv_user, tv_client_name and tv_date_time
    // gives a message ending in id/tv_emp_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
