/*
 * Binds the checklist type item layout, a LinearLayout root holding an image view and nine text
 * views, to public final fields. Both inflate methods end in bind, which searches the root for
 * each id in turn and builds the binding only when every view is present. Otherwise it throws with
 * the resource name of the first missing id. The fields are final and set once in the private
 * constructor, so a binding always refers to the views it was built from.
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

public final class ChecklistTypeItemBinding implements ViewBinding {
  /**
   * The bound root, returned by getRoot with its LinearLayout type kept.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgedit;

  @NonNull
  public final TextView txtCheckListType;

  @NonNull
  public final TextView txtDueDate;

  @NonNull
  public final TextView txtTicketId;

  @NonNull
  public final TextView txvCheckListType;

  @NonNull
  public final TextView txvDueDate;

  @NonNull
  public final TextView txvWo;

  @NonNull
  public final TextView txvcol1;

  @NonNull
  public final TextView txvcol2;

  @NonNull
  public final TextView txvcol3;

  /**
   * Only bind calls this, after confirming that all ten child views exist.
   */
  private ChecklistTypeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgedit,
      @NonNull TextView txtCheckListType, @NonNull TextView txtDueDate,
      @NonNull TextView txtTicketId, @NonNull TextView txvCheckListType,
      @NonNull TextView txvDueDate, @NonNull TextView txvWo, @NonNull TextView txvcol1,
      @NonNull TextView txvcol2, @NonNull TextView txvcol3) {
    this.rootView = rootView;
    this.imgedit = imgedit;
    this.txtCheckListType = txtCheckListType;
    this.txtDueDate = txtDueDate;
    this.txtTicketId = txtTicketId;
    this.txvCheckListType = txvCheckListType;
    this.txvDueDate = txvDueDate;
    this.txvWo = txvWo;
    this.txvcol1 = txvcol1;
    this.txvcol2 = txvcol2;
    this.txvcol3 = txvcol3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChecklistTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equal to inflate(inflater, null, false): no parent layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChecklistTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checklist_type_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChecklistTypeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups follow the field order from imgedit to txvcol3. If txvcol2 is missing, eight lookups
    // succeed, the break leaves id at R.id.txvcol2, and txvcol3 is never searched.
    missingId: {
      id = R.id.imgedit;
      ImageView imgedit = rootView.findViewById(id);
      if (imgedit == null) {
        break missingId;
      }

      id = R.id.txtCheckListType;
      TextView txtCheckListType = rootView.findViewById(id);
      if (txtCheckListType == null) {
        break missingId;
      }

      id = R.id.txtDueDate;
      TextView txtDueDate = rootView.findViewById(id);
      if (txtDueDate == null) {
        break missingId;
      }

      id = R.id.txtTicketId;
      TextView txtTicketId = rootView.findViewById(id);
      if (txtTicketId == null) {
        break missingId;
      }

      id = R.id.txvCheckListType;
      TextView txvCheckListType = rootView.findViewById(id);
      if (txvCheckListType == null) {
        break missingId;
      }

      id = R.id.txvDueDate;
      TextView txvDueDate = rootView.findViewById(id);
      if (txvDueDate == null) {
        break missingId;
      }

      id = R.id.txvWo;
      TextView txvWo = rootView.findViewById(id);
      if (txvWo == null) {
        break missingId;
      }

      id = R.id.txvcol1;
      TextView txvcol1 = rootView.findViewById(id);
      if (txvcol1 == null) {
        break missingId;
      }

      id = R.id.txvcol2;
      TextView txvcol2 = rootView.findViewById(id);
      if (txvcol2 == null) {
        break missingId;
      }

      id = R.id.txvcol3;
      TextView txvcol3 = rootView.findViewById(id);
      if (txvcol3 == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other type throws ClassCastException at this
      // cast.
      return new ChecklistTypeItemBinding((LinearLayout) rootView, imgedit, txtCheckListType,
          txtDueDate, txtTicketId, txvCheckListType, txvDueDate, txvWo, txvcol1, txvcol2, txvcol3);
    }
    // Reports the resource name rather than the raw integer id, so the message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
