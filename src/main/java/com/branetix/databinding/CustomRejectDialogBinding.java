/*
 * Declares the data-binding class for the reject dialog layout, exposing its CButton and CEditText
 * as fields. Unlike the view bindings, it extends ViewDataBinding and is abstract. Every inflate
 * and bind overload funnels into ViewDataBinding with R.layout.custom_reject_dialog, using
 * DataBindingUtil's default component when none is given.
 */
package com.branetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branetix.R;
import com.branetix.controls.CButton;
import com.branetix.controls.CEditText;

public abstract class CustomRejectDialogBinding extends ViewDataBinding {
  @NonNull
  public final CButton btnOk;

  @NonNull
  public final CEditText edtReason;

  protected CustomRejectDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CButton btnOk, CEditText edtReason) {
    // _bindingComponent, _root and _localFieldCount pass unchanged to ViewDataBinding; this class
    // only stores the two views.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.edtReason = edtReason;
  }

  @NonNull
  public static CustomRejectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed through to inflateInternal rather than attached here,
    // unlike the manual addView in the view bindings.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomRejectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomRejectDialogBinding>inflateInternal(inflater, R.layout.custom_reject_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CustomRejectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomRejectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and with attach false, using the supplied component.
    return ViewDataBinding.<CustomRejectDialogBinding>inflateInternal(inflater, R.layout.custom_reject_dialog, null, false, component);
  }

  public static CustomRejectDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomRejectDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so ViewDataBinding can produce the binding for this layout; the result
    // is cast to this type.
    return (CustomRejectDialogBinding)bind(component, view, R.layout.custom_reject_dialog);
  }
}
