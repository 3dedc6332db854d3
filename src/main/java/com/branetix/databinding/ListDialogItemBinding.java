/*
 * Wraps the list_dialog_item layout, whose root is itself a CTextView, so the root is the only
 * view this holder exposes.
 */
package com.branetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branetix.R;
import com.branetix.controls.CTextView;

public final class ListDialogItemBinding implements ViewBinding {
  @NonNull
  private final CTextView rootView;

  private ListDialogItemBinding(@NonNull CTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false returns the CTextView root itself; the parent, if given, only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.list_dialog_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDialogItemBinding bind(@NonNull View rootView) {
    // There are no child lookups, so this null check is the only validation before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type than CTextView throws ClassCastException here.
    return new ListDialogItemBinding((CTextView) rootView);
  }
}
