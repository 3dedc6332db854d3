/*
 * Holds typed references to the twelve named views of the item_orderlie_temp layout, whose root is
 * a RelativeLayout. Five of these are RadioButtons and one is a RadioGroup. inflate creates the
 * layout and hands the root to bind. bind looks each id up in a set order and either builds the
 * holder or throws, naming the first missing id. The views are then reached through public final
 * fields, and the root through getRoot.
 */
package com.branetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branetix.R;
import com.branetix.controls.CButton;
import com.branetix.controls.CTextView;

public final class ItemOrderlieTempBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CButton btnComplete;

  @NonNull
  public final CButton btnException;

  @NonNull
  public final RadioButton checkboxClose;

  @NonNull
  public final RadioButton checkboxNa;

  @NonNull
  public final RadioButton defaultrb;

  @NonNull
  public final CTextView labelPickup;

  @NonNull
  public final LinearLayout linCompExcep;

  @NonNull
  public final LinearLayout linItem;

  @NonNull
  public final RadioButton pickupStatus;

  @NonNull
  public final RadioGroup radiogrp;

  @NonNull
  public final CTextView tvProductName;

  @NonNull
  public final CTextView tvStoreName;

  /**
   * Called only from bind once all twelve lookups have returned non-null views.
   */
  private ItemOrderlieTempBinding(@NonNull RelativeLayout rootView, @NonNull CButton btnComplete,
      @NonNull CButton btnException, @NonNull RadioButton checkboxClose,
      @NonNull RadioButton checkboxNa, @NonNull RadioButton defaultrb,
      @NonNull CTextView labelPickup, @NonNull LinearLayout linCompExcep,
      @NonNull LinearLayout linItem, @NonNull RadioButton pickupStatus,
      @NonNull RadioGroup radiogrp, @NonNull CTextView tvProductName, @NonNull CTextView tvStoreName) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.btnException = btnException;
    this.checkboxClose = checkboxClose;
    this.checkboxNa = checkboxNa;
    this.defaultrb = defaultrb;
    this.labelPickup = labelPickup;
    this.linCompExcep = linCompExcep;
    this.linItem = linItem;
    this.pickupStatus = pickupStatus;
    this.radiogrp = radiogrp;
    this.tvProductName = tvProductName;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderlieTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no LayoutParams are built from the root's layout_ attributes, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderlieTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so inflate returns this layout's root and not the parent; the parent
    // is used only to create LayoutParams.
    View root = inflater.inflate(R.layout.item_orderlie_temp, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderlieTempBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // Leaving this block by break skips the return, so reaching the code below means some lookup
    // failed, and id names it.
    missingId: {
      id = R.id.btn_complete;
      CButton btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btn_exception;
      CButton btnException = rootView.findViewById(id);
      if (btnException == null) {
        break missingId;
      }

      // These ids are declared as RadioButton, so the type of the view found must match or the
      // assignment throws ClassCastException.
      id = R.id.checkbox_close;
      RadioButton checkboxClose = rootView.findViewById(id);
      if (checkboxClose == null) {
        break missingId;
      }

      id = R.id.checkbox_na;
      RadioButton checkboxNa = rootView.findViewById(id);
      if (checkboxNa == null) {
        break missingId;
      }

      id = R.id.defaultrb;
      RadioButton defaultrb = rootView.findViewById(id);
      if (defaultrb == null) {
        break missingId;
      }

      id = R.id.labelPickup;
      CTextView labelPickup = rootView.findViewById(id);
      if (labelPickup == null) {
        break missingId;
      }

      id = R.id.linCompExcep;
      LinearLayout linCompExcep = rootView.findViewById(id);
      if (linCompExcep == null) {
        break missingId;
      }

      id = R.id.linItem;
      LinearLayout linItem = rootView.findViewById(id);
      if (linItem == null) {
        break missingId;
      }

      id = R.id.pickup_status;
      RadioButton pickupStatus = rootView.findViewById(id);
      if (pickupStatus == null) {
        break missingId;
      }

      id = R.id.radiogrp;
      RadioGroup radiogrp = rootView.findViewById(id);
      if (radiogrp == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      CTextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      CTextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException at this cast.
      return new ItemOrderlieTempBinding((RelativeLayout) rootView, btnComplete, btnException,
          checkboxClose, checkboxNa, defaultrb, labelPickup, linCompExcep, linItem, pickupStatus,
          radiogrp, tvProductName, tvStoreName);
    }
    // Example: the first four lookups succeed and defaultrb is absent, so id equals R.id.defaultrb
    // and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
