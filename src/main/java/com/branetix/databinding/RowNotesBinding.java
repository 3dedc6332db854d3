/*
 * Gives typed access to the row_notes layout: an image, seven text views and the LinearLayout
 * root. bind is the single place that resolves views, and both inflate overloads end in it.
 * Lookups run in a fixed order and stop at the first missing ID, which is turned into a resource
 * name for the exception message, so an instance exists only when every view was found.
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

public final class RowNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * The root view itself, also returned by getRoot; no child lookup fills it.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final CTextView tvAssetName;

  @NonNull
  public final CTextView tvCategory;

  @NonNull
  public final CTextView tvClientName;

  @NonNull
  public final CTextView tvDateTime;

  @NonNull
  public final CTextView tvNotes;

  @NonNull
  public final CTextView tvSeverity;

  @NonNull
  public final CTextView tvSubCategory;

  private RowNotesBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout main, @NonNull CTextView tvAssetName, @NonNull CTextView tvCategory,
      @NonNull CTextView tvClientName, @NonNull CTextView tvDateTime, @NonNull CTextView tvNotes,
      @NonNull CTextView tvSeverity, @NonNull CTextView tvSubCategory) {
    this.rootView = rootView;
    this.image = image;
    this.main = main;
    this.tvAssetName = tvAssetName;
    this.tvCategory = tvCategory;
    this.tvClientName = tvClientName;
    this.tvDateTime = tvDateTime;
    this.tvNotes = tvNotes;
    this.tvSeverity = tvSeverity;
    this.tvSubCategory = tvSubCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given container-specific layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_notes, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNotesBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that it always names the lookup in progress.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Casts instead of searching, since the root is the view wanted here; a root that is not a
      // LinearLayout raises ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tv_asset_name;
      CTextView tvAssetName = rootView.findViewById(id);
      if (tvAssetName == null) {
        break missingId;
      }

      id = R.id.tv_category;
      CTextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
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

      id = R.id.tv_notes;
      CTextView tvNotes = rootView.findViewById(id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_severity;
      CTextView tvSeverity = rootView.findViewById(id);
      if (tvSeverity == null) {
        break missingId;
      }

      id = R.id.tv_sub_category;
      CTextView tvSubCategory = rootView.findViewById(id);
      if (tvSubCategory == null) {
        break missingId;
      }

      // Reached only after all eight child lookups succeeded.
      return new RowNotesBinding((LinearLayout) rootView, image, main, tvAssetName, tvCategory,
          tvClientName, tvDateTime, tvNotes, tvSeverity, tvSubCategory);
    }
    // Resolves the name of whichever ID was current when the block was left; for example, a row
    // missing tv_severity produces a message ending in id/tv_severity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
