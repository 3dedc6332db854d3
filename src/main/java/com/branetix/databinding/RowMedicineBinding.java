/*
 * Holds typed references to the views of the row_medicine layout, whose root is a RelativeLayout.
 * Both inflate overloads build the tree and pass it to bind, which finds each child by ID once and
 * throws if any is absent, so every field of a constructed instance is non-null. Callers read the
 * fields instead of repeating findViewById, and use getRoot to place the row.
 */
package com.branetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branetix.R;
import com.branetix.controls.CTextView;

public final class RowMedicineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGiven;

  @NonNull
  public final ImageView ivMedicine;

  /**
   * Same object as rootView: bind casts the root rather than looking up a child.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final CTextView tvRx;

  @NonNull
  public final CTextView tvStatus;

  @NonNull
  public final CTextView txtClientDate;

  @NonNull
  public final CTextView txtClientName;

  @NonNull
  public final CTextView txtDescription;

  private RowMedicineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGiven,
      @NonNull ImageView ivMedicine, @NonNull RelativeLayout mainLayout, @NonNull CTextView tvRx,
      @NonNull CTextView tvStatus, @NonNull CTextView txtClientDate,
      @NonNull CTextView txtClientName, @NonNull CTextView txtDescription) {
    this.rootView = rootView;
    this.ivGiven = ivGiven;
    this.ivMedicine = ivMedicine;
    this.mainLayout = mainLayout;
    this.tvRx = tvRx;
    this.tvStatus = tvStatus;
    this.txtClientDate = txtClientDate;
    this.txtClientName = txtClientName;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout parameters suited to that container,
    // while false keeps it detached so the addView below is the only attach step; parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_medicine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMedicineBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a failed lookup the break leaves id naming the missing
    // view for the message below.
    missingId: {
      id = R.id.iv_given;
      ImageView ivGiven = rootView.findViewById(id);
      if (ivGiven == null) {
        break missingId;
      }

      id = R.id.iv_medicine;
      ImageView ivMedicine = rootView.findViewById(id);
      if (ivMedicine == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.tv_rx;
      CTextView tvRx = rootView.findViewById(id);
      if (tvRx == null) {
        break missingId;
      }

      id = R.id.tv_status;
      CTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.txt_client_date;
      CTextView txtClientDate = rootView.findViewById(id);
      if (txtClientDate == null) {
        break missingId;
      }

      id = R.id.txt_client_name;
      CTextView txtClientName = rootView.findViewById(id);
      if (txtClientName == null) {
        break missingId;
      }

      id = R.id.txt_description;
      CTextView txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      return new RowMedicineBinding((RelativeLayout) rootView, ivGiven, ivMedicine, mainLayout,
          tvRx, tvStatus, txtClientDate, txtClientName, txtDescription);
    }
    // Example: if iv_given is found but iv_medicine is not, id holds R.id.iv_medicine and the
    // message ends with its full resource name, which ends in id/iv_medicine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
