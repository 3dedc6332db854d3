/*
 * Wraps the background-location disclosure layout, whose root is a LinearLayout, and exposes its
 * allow and deny buttons as fields. Callers get an instance in one of two ways: inflate one of the
 * layouts through either inflate method, or pass an already inflated root to bind. Both inflate
 * paths end in bind, so the child lookup and the missing-view check live in one place.
 */
package com.branetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branetix.R;

public final class AppDisclosureForBackgroundLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAllow;

  @NonNull
  public final TextView btnDeny;

  private AppDisclosureForBackgroundLocationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAllow, @NonNull TextView btnDeny) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.btnDeny = btnDeny;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDisclosureForBackgroundLocationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDisclosureForBackgroundLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root the parent's layout
    // params, while the actual attach is left to the next step. The one-argument inflate passes a
    // null parent and false, so nothing is attached.
    View root = inflater.inflate(R.layout.app_disclosure_for_background_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDisclosureForBackgroundLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each lookup sets id before calling findViewById, so a null result breaks out with that
    // view's id. The binding is only built once both buttons are found.
    missingId: {
      id = R.id.btnAllow;
      TextView btnAllow = rootView.findViewById(id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.btnDeny;
      TextView btnDeny = rootView.findViewById(id);
      if (btnDeny == null) {
        break missingId;
      }

      return new AppDisclosureForBackgroundLocationBinding((LinearLayout) rootView, btnAllow,
          btnDeny);
    }
    // Turns the numeric id into its resource name for the message, so a missing view throws
    // instead of yielding a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
