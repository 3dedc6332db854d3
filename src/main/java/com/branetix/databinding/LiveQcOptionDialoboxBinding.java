/*
 * Wraps the live_qc_option_dialobox layout: a LinearLayout root with three CButtons. inflate
 * creates the views and passes the root to bind. bind finds the buttons in order and returns the
 * holder, or throws naming the first button id it could not find.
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

public final class LiveQcOptionDialoboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CButton btnCancel;

  @NonNull
  public final CButton btnFieldEng;

  @NonNull
  public final CButton btnHelpDesk;

  /**
   * Called only from bind after all three buttons have been found, so no field is null.
   */
  private LiveQcOptionDialoboxBinding(@NonNull LinearLayout rootView, @NonNull CButton btnCancel,
      @NonNull CButton btnFieldEng, @NonNull CButton btnHelpDesk) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnFieldEng = btnFieldEng;
    this.btnHelpDesk = btnHelpDesk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveQcOptionDialoboxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the view
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveQcOptionDialoboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the LinearLayout root instead of the parent, and that
    // root is what bind expects.
    View root = inflater.inflate(R.layout.live_qc_option_dialobox, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveQcOptionDialoboxBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // A break here skips the return, leaving id set to the button that was not found.
    missingId: {
      id = R.id.btnCancel;
      CButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnFieldEng;
      CButton btnFieldEng = rootView.findViewById(id);
      if (btnFieldEng == null) {
        break missingId;
      }

      id = R.id.btnHelpDesk;
      CButton btnHelpDesk = rootView.findViewById(id);
      if (btnHelpDesk == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LiveQcOptionDialoboxBinding((LinearLayout) rootView, btnCancel, btnFieldEng,
          btnHelpDesk);
    }
    // Example: btnCancel and btnFieldEng are found but btnHelpDesk is not, so id is
    // R.id.btnHelpDesk and its full package:type/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
