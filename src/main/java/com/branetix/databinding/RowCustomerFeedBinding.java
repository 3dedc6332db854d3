/*
 * Binds the row_customer_feed layout, whose root is a RelativeLayout holding two image views, and
 * keeps them in final fields. inflate creates the row and passes it to bind. bind returns a
 * binding only when both images are found, and otherwise throws naming the missing one.
 */
package com.branetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branetix.R;

public final class RowCustomerFeedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgRemove;

  private RowCustomerFeedBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull ImageView imgRemove) {
    this.rootView = rootView;
    this.img = img;
    this.imgRemove = imgRemove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCustomerFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCustomerFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the row itself. Attaching is done by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_customer_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCustomerFeedBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the view that failed. If img is
    // missing, img_remove is never looked up.
    missingId: {
      id = R.id_2.img;
      ImageView img = (ImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id_2.img_remove;
      ImageView imgRemove = (ImageView) rootView.findViewById(id);
      if (imgRemove == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with another top-level type throws
      // ClassCastException.
      return new RowCustomerFeedBinding((RelativeLayout) rootView, img, imgRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
