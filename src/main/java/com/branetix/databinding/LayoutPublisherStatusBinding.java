/*
 * Wraps the layout_publisher_status layout: a LinearLayout root with two CTextViews and an inner
 * LinearLayout. inflate creates the views and passes the root to bind. bind finds the three views
 * in order and builds the holder, or throws naming the first id that was not found.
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
import com.branetix.controls.CTextView;

public final class LayoutPublisherStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CTextView labelPublisher;

  @NonNull
  public final LinearLayout linPubStatus;

  @NonNull
  public final CTextView tvPublisherStatus;

  /**
   * bind reaches this only after all three lookups have succeeded, so each field is non-null.
   */
  private LayoutPublisherStatusBinding(@NonNull LinearLayout rootView,
      @NonNull CTextView labelPublisher, @NonNull LinearLayout linPubStatus,
      @NonNull CTextView tvPublisherStatus) {
    this.rootView = rootView;
    this.labelPublisher = labelPublisher;
    this.linPubStatus = linPubStatus;
    this.tvPublisherStatus = tvPublisherStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPublisherStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes produce no LayoutParams, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPublisherStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the return value as the layout's own root; the parent, if any, only
    // provides LayoutParams.
    View root = inflater.inflate(R.layout.layout_publisher_status, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPublisherStatusBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // Any break leaves id set to the lookup that failed, and code after the block turns that id
    // into the error.
    missingId: {
      id = R.id.labelPublisher;
      CTextView labelPublisher = rootView.findViewById(id);
      if (labelPublisher == null) {
        break missingId;
      }

      id = R.id.linPubStatus;
      LinearLayout linPubStatus = rootView.findViewById(id);
      if (linPubStatus == null) {
        break missingId;
      }

      id = R.id.tvPublisherStatus;
      CTextView tvPublisherStatus = rootView.findViewById(id);
      if (tvPublisherStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new LayoutPublisherStatusBinding((LinearLayout) rootView, labelPublisher, linPubStatus,
          tvPublisherStatus);
    }
    // Example: labelPublisher and linPubStatus are found but tvPublisherStatus is not, so the
    // message ends with the full resource name of R.id.tvPublisherStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
