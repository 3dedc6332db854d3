/*
 * Inflates or wraps the row_broadcast_message layout and keeps its checkbox and text view in final
 * fields, so callers look them up once instead of on every use. Both inflate overloads end in
 * bind. bind either returns an instance with every field set or throws, naming the first view it
 * could not find.
 */
package com.branetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branetix.R;
import com.branetix.controls.CTextView;

public final class RowBroadcastMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final CTextView text;

  private RowBroadcastMessageBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull LinearLayout mainLayout, @NonNull CTextView text) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.mainLayout = mainLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBroadcastMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBroadcastMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row itself rather than the parent, while the parent
    // still supplies layout parameters. Attaching is then done by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.row_broadcast_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBroadcastMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out of this labelled block leaves id holding the
    // first view that was not found, and the code after the block uses it in the error message.
    missingId: {
      id = R.id_2.checkbox;
      CheckBox checkbox = (CheckBox) rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      // mainLayout is not searched for: it is the root view itself, so mainLayout and getRoot()
      // return the same object.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id_2.text;
      CTextView text = (CTextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new RowBroadcastMessageBinding((LinearLayout) rootView, checkbox, mainLayout, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
