/*
 * Binds the checklist data list item layout to typed fields: three LinearLayout sections, an image
 * preview and three text views under a LinearLayout root. Either inflate method builds the view
 * tree from the layout and hands its root to bind. bind looks each child up by id in a fixed order
 * and calls the private constructor only when all seven are found. getRoot returns the same root
 * that was bound, so callers attach or display that view rather than one of its children.
 */
package com.branetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branetix.R;

public final class ChecklistDataListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layAttachment;

  @NonNull
  public final LinearLayout layComment;

  @NonNull
  public final LinearLayout layDoc;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final TextView txtDocument;

  @NonNull
  public final TextView txtImage;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null.
   */
  private ChecklistDataListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layAttachment, @NonNull LinearLayout layComment,
      @NonNull LinearLayout layDoc, @NonNull ImageView preview, @NonNull TextView txtComment,
      @NonNull TextView txtDocument, @NonNull TextView txtImage) {
    this.rootView = rootView;
    this.layAttachment = layAttachment;
    this.layComment = layComment;
    this.layDoc = layDoc;
    this.preview = preview;
    this.txtComment = txtComment;
    this.txtDocument = txtDocument;
    this.txtImage = txtImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChecklistDataListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attach false: the root gets no parent layout params and
    // is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChecklistDataListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. The add happens below, so bind runs on the same
    // root either way.
    View root = inflater.inflate(R.layout.checklist_data_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChecklistDataListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in field order, layAttachment first and txtImage last. If layDoc is missing, id
    // holds R.id.layDoc at the break, and preview and the three text views are never searched.
    missingId: {
      id = R.id.layAttachment;
      LinearLayout layAttachment = rootView.findViewById(id);
      if (layAttachment == null) {
        break missingId;
      }

      id = R.id.layComment;
      LinearLayout layComment = rootView.findViewById(id);
      if (layComment == null) {
        break missingId;
      }

      id = R.id.layDoc;
      LinearLayout layDoc = rootView.findViewById(id);
      if (layDoc == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.txtComment;
      TextView txtComment = rootView.findViewById(id);
      if (txtComment == null) {
        break missingId;
      }

      id = R.id.txtDocument;
      TextView txtDocument = rootView.findViewById(id);
      if (txtDocument == null) {
        break missingId;
      }

      id = R.id.txtImage;
      TextView txtImage = rootView.findViewById(id);
      if (txtImage == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout. A root of another type throws
      // ClassCastException here even when all children were found.
      return new ChecklistDataListItemBinding((LinearLayout) rootView, layAttachment, layComment,
          layDoc, preview, txtComment, txtDocument, txtImage);
    }
    // getResourceName gives the package-qualified name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
