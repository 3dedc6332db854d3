/*
 * Binds the order status layout, a LinearLayout root with an OK button, a note field, a
 * reason-code section, two spinners and a title, to public final fields. The inflate methods
 * inflate the layout and hand the root to bind. bind resolves the six children by id in a fixed
 * order and builds the binding only when none is missing; otherwise it throws with the name of the
 * first missing id.
 */
package com.branetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branetix.R;
import com.branetix.controls.CButton;
import com.branetix.controls.CEditText;
import com.branetix.controls.CTextView;

public final class CustomOrderStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CButton btnOk;

  @NonNull
  public final CEditText edtNote;

  @NonNull
  public final LinearLayout layOliReasonCode;

  @NonNull
  public final Spinner spinnerOliStatus;

  @NonNull
  public final Spinner spinnerOrderStatus;

  @NonNull
  public final CTextView tvTitle;

  /**
   * Parameter order matches the lookup order in bind; only bind calls this constructor.
   */
  private CustomOrderStatusBinding(@NonNull LinearLayout rootView, @NonNull CButton btnOk,
      @NonNull CEditText edtNote, @NonNull LinearLayout layOliReasonCode,
      @NonNull Spinner spinnerOliStatus, @NonNull Spinner spinnerOrderStatus,
      @NonNull CTextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.edtNote = edtNote;
    this.layOliReasonCode = layOliReasonCode;
    this.spinnerOliStatus = spinnerOliStatus;
    this.spinnerOrderStatus = spinnerOrderStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params here. Attaching is done once, below, when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.custom_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomOrderStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // If spinner_oli_status is missing, btnOk, edtNote and layOliReasonCode are found first. The
    // break then leaves id at R.id.spinner_oli_status, and the last two lookups never run.
    missingId: {
      id = R.id.btnOk;
      CButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edtNote;
      CEditText edtNote = rootView.findViewById(id);
      if (edtNote == null) {
        break missingId;
      }

      id = R.id.layOliReasonCode;
      LinearLayout layOliReasonCode = rootView.findViewById(id);
      if (layOliReasonCode == null) {
        break missingId;
      }

      // The spinner ids are snake_case (spinner_oli_status, spinner_order_status) while the fields
      // are camelCase. The missing-view message reports the resource name, not the field name.
      id = R.id.spinner_oli_status;
      Spinner spinnerOliStatus = rootView.findViewById(id);
      if (spinnerOliStatus == null) {
        break missingId;
      }

      id = R.id.spinner_order_status;
      Spinner spinnerOrderStatus = rootView.findViewById(id);
      if (spinnerOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new CustomOrderStatusBinding((LinearLayout) rootView, btnOk, edtNote,
          layOliReasonCode, spinnerOliStatus, spinnerOrderStatus, tvTitle);
    }
    // The exception carries the package-qualified resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
