/*
 * Holds the views of one row_job_history_note row: an image and five CTextView fields, found once
 * by id and kept with the LinearLayout root. Both inflate overloads create the row and pass it to
 * bind. bind searches for the views in a fixed order and returns a binding only when all six
 * exist. Otherwise it throws NullPointerException naming the first absent view.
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

public final class RowJobHistoryNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CTextView tvCategory;

  @NonNull
  public final CTextView tvDate;

  @NonNull
  public final CTextView tvNotes;

  @NonNull
  public final CTextView tvServerity;

  @NonNull
  public final CTextView tvSubCategory;

  private RowJobHistoryNoteBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull CTextView tvCategory, @NonNull CTextView tvDate, @NonNull CTextView tvNotes,
      @NonNull CTextView tvServerity, @NonNull CTextView tvSubCategory) {
    this.rootView = rootView;
    this.image = image;
    this.tvCategory = tvCategory;
    this.tvDate = tvDate;
    this.tvNotes = tvNotes;
    this.tvServerity = tvServerity;
    this.tvSubCategory = tvSubCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowJobHistoryNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowJobHistoryNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the row rather than the parent. The parent's layout parameters
    // still apply, and attachToParent true adds the row by hand, so parent must not be null then.
    View root = inflater.inflate(R.layout.row_job_history_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowJobHistoryNoteBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every search, so a break out of this block leaves it naming the failed
    // view. For example, a missing tv_serverity stops the search before tv_sub_category, and the
    // message names tv_serverity.
    missingId: {
      id = R.id_2.image;
      // Each cast assumes the id sits on a view of the declared type; a mismatch throws
      // ClassCastException instead of the missing-view error.
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id_2.tv_category;
      CTextView tvCategory = (CTextView) rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id_2.tv_date;
      CTextView tvDate = (CTextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id_2.tv_notes;
      CTextView tvNotes = (CTextView) rootView.findViewById(id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id_2.tv_serverity;
      CTextView tvServerity = (CTextView) rootView.findViewById(id);
      if (tvServerity == null) {
        break missingId;
      }

      id = R.id_2.tv_sub_category;
      CTextView tvSubCategory = (CTextView) rootView.findViewById(id);
      if (tvSubCategory == null) {
        break missingId;
      }

      // Only the root is cast to LinearLayout here; a layout with another top-level type fails at
      // this point.
      return new RowJobHistoryNoteBinding((LinearLayout) rootView, image, tvCategory, tvDate,
          tvNotes, tvServerity, tvSubCategory);
    }
    // The numeric id is mapped to its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
