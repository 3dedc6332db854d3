/*
 * Wraps the reject_medicine_dialog layout: a LinearLayout root holding three CButtons and one
 * CEditText. inflate creates the views and passes the root to bind. bind looks the four views up
 * in order and either builds the holder or throws, naming the first id it could not find. Callers
 * then reach the buttons and the text field through public final fields.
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
import com.branetix.controls.CEditText;

public final class RejectMedicineDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CButton btnCancel;

  @NonNull
  public final CButton btnOk;

  @NonNull
  public final CButton btnReason;

  @NonNull
  public final CEditText edText;

  /**
   * bind calls this only after all four lookups have succeeded, so each field is non-null.
   */
  private RejectMedicineDialogBinding(@NonNull LinearLayout rootView, @NonNull CButton btnCancel,
      @NonNull CButton btnOk, @NonNull CButton btnReason, @NonNull CEditText edText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.btnReason = btnReason;
    this.edText = edText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RejectMedicineDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams are derived from the root's layout_ attributes, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RejectMedicineDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps inflate returning the LinearLayout root; a non-null parent is used only
    // to build its LayoutParams.
    View root = inflater.inflate(R.layout.reject_medicine_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RejectMedicineDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out with id holding the id just tried; the return is reached only
    // when all four views are found.
    missingId: {
      id = R.id.btn_cancel;
      CButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      CButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_reason;
      CButton btnReason = rootView.findViewById(id);
      if (btnReason == null) {
        break missingId;
      }

      // The view found here must be a CEditText, or the assignment throws ClassCastException.
      id = R.id.ed_text;
      CEditText edText = rootView.findViewById(id);
      if (edText == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new RejectMedicineDialogBinding((LinearLayout) rootView, btnCancel, btnOk, btnReason,
          edText);
    }
    // Example: the three buttons are found but ed_text is not, so id equals R.id.ed_text and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
