/*
 * Wraps one row of the row_client_notes layout: an image, a nested main layout and seven CTextView
 * fields, all found once by id and held beside the LinearLayout root. inflate creates the row and
 * hands it to bind. bind searches for each child in a fixed order and builds an instance only when
 * all nine are present. If one is absent, it throws, naming that view. The fields are final, so a
 * binding always points at the views of the root it was built from.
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

public final class RowClientNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final CTextView tvAssetName;

  @NonNull
  public final CTextView tvClientName;

  @NonNull
  public final CTextView tvDateTime;

  @NonNull
  public final CTextView tvNotes;

  @NonNull
  public final CTextView tvNotesCat;

  @NonNull
  public final CTextView tvSeverity;

  @NonNull
  public final CTextView tvSubCat;

  private RowClientNotesBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout main, @NonNull CTextView tvAssetName,
      @NonNull CTextView tvClientName, @NonNull CTextView tvDateTime, @NonNull CTextView tvNotes,
      @NonNull CTextView tvNotesCat, @NonNull CTextView tvSeverity, @NonNull CTextView tvSubCat) {
    this.rootView = rootView;
    this.image = image;
    this.main = main;
    this.tvAssetName = tvAssetName;
    this.tvClientName = tvClientName;
    this.tvDateTime = tvDateTime;
    this.tvNotes = tvNotes;
    this.tvNotesCat = tvNotesCat;
    this.tvSeverity = tvSeverity;
    this.tvSubCat = tvSubCat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowClientNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowClientNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the row as the return value, and the parent only contributes layout parameters.
    // When attachToParent is true the row is added to parent by hand, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.row_client_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowClientNotesBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the shared error path. id is updated before
    // each search, so it names the view that failed. For example, if tv_notes is absent, the
    // search stops there, and tv_notes_cat, tv_severity and tv_sub_cat are never looked up.
    missingId: {
      id = R.id_2.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id_2.main;
      // Unlike the root, main is searched for by id. Each cast assumes the id sits on a view of
      // that type; a view of another type throws ClassCastException instead of the missing-view
      // error.
      LinearLayout main = (LinearLayout) rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      id = R.id_2.tv_asset_name;
      CTextView tvAssetName = (CTextView) rootView.findViewById(id);
      if (tvAssetName == null) {
        break missingId;
      }

      id = R.id_2.tv_client_name;
      CTextView tvClientName = (CTextView) rootView.findViewById(id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id_2.tv_date_time;
      CTextView tvDateTime = (CTextView) rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id_2.tv_notes;
      CTextView tvNotes = (CTextView) rootView.findViewById(id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id_2.tv_notes_cat;
      CTextView tvNotesCat = (CTextView) rootView.findViewById(id);
      if (tvNotesCat == null) {
        break missingId;
      }

      id = R.id_2.tv_severity;
      CTextView tvSeverity = (CTextView) rootView.findViewById(id);
      if (tvSeverity == null) {
        break missingId;
      }

      id = R.id_2.tv_sub_cat;
      CTextView tvSubCat = (CTextView) rootView.findViewById(id);
      if (tvSubCat == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout whose top-level view is another type
      // fails with ClassCastException.
      return new RowClientNotesBinding((LinearLayout) rootView, image, main, tvAssetName,
          tvClientName, tvDateTime, tvNotes, tvNotesCat, tvSeverity, tvSubCat);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
