/*
 * Binds the row_offer layout to typed fields, splitting its views into required and optional ones.
 * bind throws at the first missing required view, recording its ID for the message, while five
 * text views are looked up without a check and stored as null when the inflated layout lacks them.
 * Callers must therefore null-check tvAddress, tvDate, tvEndDateTime, tvStartDateTime and tvStatus
 * before use; every other field is non-null.
 */
package com.branetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branetix.R;
import com.branetix.controls.CTextView;

public final class RowOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHasOli;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ImageView orderStatus;

  @NonNull
  public final RelativeLayout right;

  @Nullable
  public final CTextView tvAddress;

  @Nullable
  public final CTextView tvDate;

  @Nullable
  public final CTextView tvEndDateTime;

  @NonNull
  public final CTextView tvName;

  @NonNull
  public final CTextView tvNames;

  @NonNull
  public final CTextView tvOrderId;

  @Nullable
  public final CTextView tvStartDateTime;

  @Nullable
  public final CTextView tvStatus;

  private RowOfferBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHasOli,
      @NonNull ImageView ivService, @NonNull LinearLayout mainLayout,
      @NonNull ImageView orderStatus, @NonNull RelativeLayout right,
      @Nullable CTextView tvAddress, @Nullable CTextView tvDate, @Nullable CTextView tvEndDateTime,
      @NonNull CTextView tvName, @NonNull CTextView tvNames, @NonNull CTextView tvOrderId,
      @Nullable CTextView tvStartDateTime, @Nullable CTextView tvStatus) {
    this.rootView = rootView;
    this.ivHasOli = ivHasOli;
    this.ivService = ivService;
    this.mainLayout = mainLayout;
    this.orderStatus = orderStatus;
    this.right = right;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvEndDateTime = tvEndDateTime;
    this.tvName = tvName;
    this.tvNames = tvNames;
    this.tvOrderId = tvOrderId;
    this.tvStartDateTime = tvStartDateTime;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so attaching to parent happens only through the addView below, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.row_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOfferBinding bind(@NonNull View rootView) {
    // Tracks only required lookups; the optional ones below never assign it, so the message can
    // name only a required view.
    int id;
    missingId: {
      id = R.id.iv_hasOli;
      ImageView ivHasOli = rootView.findViewById(id);
      if (ivHasOli == null) {
        break missingId;
      }

      id = R.id.iv_service;
      ImageView ivService = rootView.findViewById(id);
      if (ivService == null) {
        break missingId;
      }

      // The root itself serves as mainLayout; a root that is not a LinearLayout raises
      // ClassCastException here.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.orderStatus;
      ImageView orderStatus = rootView.findViewById(id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.right;
      RelativeLayout right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      // Optional views: not present in every layout variant.
      CTextView tvAddress = rootView.findViewById(R.id.tv_address);

      // No null check and no id update: a missing tv_date leaves the field null instead of failing
      // the bind.
      CTextView tvDate = rootView.findViewById(R.id.tv_date);

      CTextView tvEndDateTime = rootView.findViewById(R.id.tv_end_date_time);

      // Required lookups resume here, so id again follows the current view.
      id = R.id.tv_name;
      CTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_names;
      CTextView tvNames = rootView.findViewById(id);
      if (tvNames == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      CTextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      CTextView tvStartDateTime = rootView.findViewById(R.id.tv_start_date_time);

      CTextView tvStatus = rootView.findViewById(R.id.tv_status);

      // The five optional arguments may be null here.
      return new RowOfferBinding((LinearLayout) rootView, ivHasOli, ivService, mainLayout,
          orderStatus, right, tvAddress, tvDate, tvEndDateTime, tvName, tvNames, tvOrderId,
          tvStartDateTime, tvStatus);
    }
    // Example: with tv_name absent, id still equals R.id.tv_name and the message ends in
    // id/tv_name; an absent tv_date never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
