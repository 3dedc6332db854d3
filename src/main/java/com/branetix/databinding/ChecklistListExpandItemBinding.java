/*
 * Binds the expandable checklist row layout to thirteen typed views: three image views, three
 * LinearLayout sections and seven text views. Two of the text views are task-number fields,
 * txtTaskNo and txvTaskNo, and both are required. Either inflate overload turns the layout into a
 * view tree and passes its root to bind, which finds each child by id in declaration order. Only
 * when all thirteen are present does bind call the private constructor; otherwise it throws a
 * NullPointerException naming the first absent id, so callers never get a partially filled
 * binding.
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

public final class ChecklistListExpandItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAddNotes;

  @NonNull
  public final ImageView imgViewNotes;

  @NonNull
  public final LinearLayout layAttachment;

  @NonNull
  public final LinearLayout layComment;

  @NonNull
  public final LinearLayout layDoc;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtLatestComment;

  @NonNull
  public final TextView txtLatestDocument;

  @NonNull
  public final TextView txtLatestImage;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTaskNo;

  @NonNull
  public final TextView txvTaskNo;

  /**
   * Parameter order matches both the field order and the lookup order in bind, so adding a view
   * means changing all three together.
   */
  private ChecklistListExpandItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAddNotes, @NonNull ImageView imgViewNotes,
      @NonNull LinearLayout layAttachment, @NonNull LinearLayout layComment,
      @NonNull LinearLayout layDoc, @NonNull ImageView preview, @NonNull TextView txtLabel,
      @NonNull TextView txtLatestComment, @NonNull TextView txtLatestDocument,
      @NonNull TextView txtLatestImage, @NonNull TextView txtStatus, @NonNull TextView txtTaskNo,
      @NonNull TextView txvTaskNo) {
    this.rootView = rootView;
    this.imgAddNotes = imgAddNotes;
    this.imgViewNotes = imgViewNotes;
    this.layAttachment = layAttachment;
    this.layComment = layComment;
    this.layDoc = layDoc;
    this.preview = preview;
    this.txtLabel = txtLabel;
    this.txtLatestComment = txtLatestComment;
    this.txtLatestDocument = txtLatestDocument;
    this.txtLatestImage = txtLatestImage;
    this.txtStatus = txtStatus;
    this.txtTaskNo = txtTaskNo;
    this.txvTaskNo = txvTaskNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChecklistListExpandItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for inflating without a parent; it is equal to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChecklistListExpandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the root is added
    // exactly once, by the addView below.
    View root = inflater.inflate(R.layout.checklist_list_expand_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChecklistListExpandItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Across the thirteen lookups, id always names the most recent one tried. If only txtStatus is
    // absent, the first ten lookups succeed, id becomes R.id.txtStatus, and txtTaskNo and
    // txvTaskNo are never looked up.
    missingId: {
      id = R.id.imgAddNotes;
      ImageView imgAddNotes = rootView.findViewById(id);
      if (imgAddNotes == null) {
        break missingId;
      }

      id = R.id.imgViewNotes;
      ImageView imgViewNotes = rootView.findViewById(id);
      if (imgViewNotes == null) {
        break missingId;
      }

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

      id = R.id.txtLabel;
      TextView txtLabel = rootView.findViewById(id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txtLatestComment;
      TextView txtLatestComment = rootView.findViewById(id);
      if (txtLatestComment == null) {
        break missingId;
      }

      id = R.id.txtLatestDocument;
      TextView txtLatestDocument = rootView.findViewById(id);
      if (txtLatestDocument == null) {
        break missingId;
      }

      id = R.id.txtLatestImage;
      TextView txtLatestImage = rootView.findViewById(id);
      if (txtLatestImage == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtTaskNo;
      TextView txtTaskNo = rootView.findViewById(id);
      if (txtTaskNo == null) {
        break missingId;
      }

      id = R.id.txvTaskNo;
      TextView txvTaskNo = rootView.findViewById(id);
      if (txvTaskNo == null) {
        break missingId;
      }

      // All thirteen locals are non-null here, because each null check above leaves the block
      // before this point.
      return new ChecklistListExpandItemBinding((LinearLayout) rootView, imgAddNotes, imgViewNotes,
          layAttachment, layComment, layDoc, preview, txtLabel, txtLatestComment, txtLatestDocument,
          txtLatestImage, txtStatus, txtTaskNo, txvTaskNo);
    }
    // The name is resolved only on failure, so the success path does no resource-name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
