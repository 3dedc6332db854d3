/*
 * Binds the row_task layout, a LinearLayout root holding three CButton and seven CTextView
 * children, to typed fields. inflate produces the tree and hands it to bind, which finds every
 * child by ID once, in a fixed order, and throws at the first missing one; the root itself becomes
 * both rootView and mainLayout. Because all ten lookups are required, every field of a returned
 * instance is non-null.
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
import com.branetix.controls.CButton;
import com.branetix.controls.CTextView;

public final class RowTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CButton btnComplete;

  @NonNull
  public final CButton btnIgnore;

  @NonNull
  public final CButton btnNotes;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final CTextView tvCategory;

  @NonNull
  public final CTextView tvDateTime;

  @NonNull
  public final CTextView tvDuration;

  @NonNull
  public final CTextView tvHDrAddres;

  @NonNull
  public final CTextView tvStatus;

  @NonNull
  public final CTextView tvSubCat;

  @NonNull
  public final CTextView tvTitle;

  private RowTaskBinding(@NonNull LinearLayout rootView, @NonNull CButton btnComplete,
      @NonNull CButton btnIgnore, @NonNull CButton btnNotes, @NonNull LinearLayout mainLayout,
      @NonNull CTextView tvCategory, @NonNull CTextView tvDateTime, @NonNull CTextView tvDuration,
      @NonNull CTextView tvHDrAddres, @NonNull CTextView tvStatus, @NonNull CTextView tvSubCat,
      @NonNull CTextView tvTitle) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.btnIgnore = btnIgnore;
    this.btnNotes = btnNotes;
    this.mainLayout = mainLayout;
    this.tvCategory = tvCategory;
    this.tvDateTime = tvDateTime;
    this.tvDuration = tvDuration;
    this.tvHDrAddres = tvHDrAddres;
    this.tvStatus = tvStatus;
    this.tvSubCat = tvSubCat;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here; addView below
    // performs the attach and needs parent non-null.
    View root = inflater.inflate(R.layout.row_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTaskBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup skip the constructor call; id is set before each
    // lookup so it names the failure.
    missingId: {
      id = R.id.btn_complete;
      CButton btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btn_ignore;
      CButton btnIgnore = rootView.findViewById(id);
      if (btnIgnore == null) {
        break missingId;
      }

      id = R.id.btn_notes;
      CButton btnNotes = rootView.findViewById(id);
      if (btnNotes == null) {
        break missingId;
      }

      // A root that is not a LinearLayout raises ClassCastException here, before the remaining
      // lookups run.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.tv_category;
      CTextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      CTextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      CTextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_h_dr_addres;
      CTextView tvHDrAddres = rootView.findViewById(id);
      if (tvHDrAddres == null) {
        break missingId;
      }

      id = R.id.tv_status;
      CTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_sub_cat;
      CTextView tvSubCat = rootView.findViewById(id);
      if (tvSubCat == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new RowTaskBinding((LinearLayout) rootView, btnComplete, btnIgnore, btnNotes,
          mainLayout, tvCategory, tvDateTime, tvDuration, tvHDrAddres, tvStatus, tvSubCat,
          tvTitle);
    }
    // Example: if the three buttons and tv_category are found but tv_date_time is not, id equals
    // R.id.tv_date_time and the thrown message ends in id/tv_date_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
