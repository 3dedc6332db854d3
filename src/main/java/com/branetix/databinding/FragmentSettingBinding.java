/*
 * Defines the abstract binding for the fragment_setting layout, which holds final references to
 * thirteen views: a switch, four buttons, a check box, five edit fields, an image view and a
 * relative layout. Every static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_setting. The data binding library then returns a
 * concrete subclass whose constructor supplies the views. Callers reach the widgets through the
 * public final fields.
 */
package com.branetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branetix.R;
import com.branetix.controls.CButton;
import com.branetix.controls.CCheckBox;
import com.branetix.controls.CEditText;

public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat airSwitchCompat;

  @NonNull
  public final CButton btnLogout;

  @NonNull
  public final CButton btnNetwork;

  @NonNull
  public final Button btnReTake;

  @NonNull
  public final CButton btnSave;

  @NonNull
  public final CCheckBox cbShowMap;

  @NonNull
  public final CEditText edCompanyCode;

  @NonNull
  public final CEditText edEmailAddress;

  @NonNull
  public final CEditText edFirstName;

  @NonNull
  public final CEditText edLastName;

  @NonNull
  public final CEditText edMobileNumber;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final RelativeLayout layImage;

  /**
   * Subclasses pass in the views they found in the inflated tree. Because the fields are final, a
   * binding keeps the same widget references for its whole life. _localFieldCount goes unchanged
   * to ViewDataBinding.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat airSwitchCompat, CButton btnLogout, CButton btnNetwork, Button btnReTake,
      CButton btnSave, CCheckBox cbShowMap, CEditText edCompanyCode, CEditText edEmailAddress,
      CEditText edFirstName, CEditText edLastName, CEditText edMobileNumber, ImageView imgPreview,
      RelativeLayout layImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airSwitchCompat = airSwitchCompat;
    this.btnLogout = btnLogout;
    this.btnNetwork = btnNetwork;
    this.btnReTake = btnReTake;
    this.btnSave = btnSave;
    this.cbShowMap = cbShowMap;
    this.edCompanyCode = edCompanyCode;
    this.edEmailAddress = edEmailAddress;
    this.edFirstName = edFirstName;
    this.edLastName = edLastName;
    this.edMobileNumber = edMobileNumber;
    this.imgPreview = imgPreview;
    this.layImage = layImage;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which stays null unless the app
    // registers one through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated. When attachToRoot is false, root only supplies
    // layout params for the top-level view.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is detached and its top-level XML
    // layout size is not turned into layout params.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that was already inflated from fragment_setting. The cast fails with
    // ClassCastException if the library resolves the view to a binding for another layout.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
