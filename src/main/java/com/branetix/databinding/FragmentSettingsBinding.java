/*
 * View binding for the fragment_settings layout, whose root must be a FrameLayout that contains
 * three edit fields, two switches and a text view. inflate builds the tree and hands it to bind.
 * bind looks up each view by id in a fixed order and either returns a binding holding all six
 * views or throws for the first one that is missing. The binding holds only view references and no
 * data.
 */
package com.branetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branetix.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText endpointField;

  @NonNull
  public final EditText publisherField;

  @NonNull
  public final Switch secureSwitch;

  @NonNull
  public final Switch smSwitch;

  @NonNull
  public final EditText subscriberField;

  @NonNull
  public final TextView versionField;

  private FragmentSettingsBinding(@NonNull FrameLayout rootView, @NonNull EditText endpointField,
      @NonNull EditText publisherField, @NonNull Switch secureSwitch, @NonNull Switch smSwitch,
      @NonNull EditText subscriberField, @NonNull TextView versionField) {
    this.rootView = rootView;
    this.endpointField = endpointField;
    this.publisherField = publisherField;
    this.secureSwitch = secureSwitch;
    this.smSwitch = smSwitch;
    this.subscriberField = subscriberField;
    this.versionField = versionField;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params. The view is
    // added by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Labeled block: a null lookup breaks out while id still holds that view's id, so the code
    // after the block can name it. Reaching the return means all six views were found.
    missingId: {
      id = R.id.endpointField;
      EditText endpointField = rootView.findViewById(id);
      if (endpointField == null) {
        break missingId;
      }

      id = R.id.publisherField;
      EditText publisherField = rootView.findViewById(id);
      if (publisherField == null) {
        break missingId;
      }

      id = R.id.secureSwitch;
      Switch secureSwitch = rootView.findViewById(id);
      if (secureSwitch == null) {
        break missingId;
      }

      id = R.id.smSwitch;
      Switch smSwitch = rootView.findViewById(id);
      if (smSwitch == null) {
        break missingId;
      }

      id = R.id.subscriberField;
      EditText subscriberField = rootView.findViewById(id);
      if (subscriberField == null) {
        break missingId;
      }

      id = R.id.versionField;
      TextView versionField = rootView.findViewById(id);
      if (versionField == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FragmentSettingsBinding((FrameLayout) rootView, endpointField, publisherField,
          secureSwitch, smSwitch, subscriberField, versionField);
    }
    // For example, if versionField is absent, id is R.id.versionField and the message ends with
    // that resource's full package:id/versionField name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
