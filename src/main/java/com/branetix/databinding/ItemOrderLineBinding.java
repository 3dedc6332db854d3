/*
 * Holds typed references to the ten named views of the item_order_line layout, whose root is a
 * RelativeLayout. inflate builds the layout and passes its root to bind. bind finds each view by
 * id in a fixed order and either builds the holder or throws, naming the first id it could not
 * find. Callers then use the public final fields for the views and getRoot for the root.
 */
package com.branetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branetix.R;
import com.branetix.controls.CButton;
import com.branetix.controls.CTextView;

public final class ItemOrderLineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CButton btnComplete;

  @NonNull
  public final CButton btnException;

  @NonNull
  public final CheckBox checkboxNa;

  @NonNull
  public final CTextView labelNA;

  @NonNull
  public final CTextView labelPickupStatus;

  @NonNull
  public final LinearLayout linCompExcep;

  @NonNull
  public final LinearLayout linItem;

  @NonNull
  public final ImageView pickupStatus;

  @NonNull
  public final CTextView tvProductName;

  @NonNull
  public final CTextView tvStoreName;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the fields is
   * null.
   */
  private ItemOrderLineBinding(@NonNull RelativeLayout rootView, @NonNull CButton btnComplete,
      @NonNull CButton btnException, @NonNull CheckBox checkboxNa, @NonNull CTextView labelNA,
      @NonNull CTextView labelPickupStatus, @NonNull LinearLayout linCompExcep,
      @NonNull LinearLayout linItem, @NonNull ImageView pickupStatus,
      @NonNull CTextView tvProductName, @NonNull CTextView tvStoreName) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.btnException = btnException;
    this.checkboxNa = checkboxNa;
    this.labelNA = labelNA;
    this.labelPickupStatus = labelPickupStatus;
    this.linCompExcep = linCompExcep;
    this.linItem = linItem;
    this.pickupStatus = pickupStatus;
    this.tvProductName = tvProductName;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderLineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the parent only supplies LayoutParams and inflate
    // returns the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_order_line, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderLineBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this block with id still holding the id just tried; only a run
    // where every view is found reaches the return.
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

      id = R.id.checkbox_na;
      CheckBox checkboxNa = rootView.findViewById(id);
      if (checkboxNa == null) {
        break missingId;
      }

      id = R.id.label_NA;
      CTextView labelNA = rootView.findViewById(id);
      if (labelNA == null) {
        break missingId;
      }

      id = R.id.label_pickup_status;
      CTextView labelPickupStatus = rootView.findViewById(id);
      if (labelPickupStatus == null) {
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
      ImageView pickupStatus = rootView.findViewById(id);
      if (pickupStatus == null) {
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

      // If the root is not a RelativeLayout, this cast throws ClassCastException even though every
      // view was found.
      return new ItemOrderLineBinding((RelativeLayout) rootView, btnComplete, btnException,
          checkboxNa, labelNA, labelPickupStatus, linCompExcep, linItem, pickupStatus,
          tvProductName, tvStoreName);
    }
    // Example: btn_complete is found but btn_exception is not, so id is still R.id.btn_exception,
    // and getResourceName turns it into the full package:type/entry name that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
