/*
 * Binds the row_overdue_task layout, a LinearLayout root with the text views tv_date and tv_name,
 * to typed fields. inflate creates the tree and passes it to bind, which requires both views and
 * otherwise throws NullPointerException naming the missing ID.
 */
package com.branetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branetix.R;
import com.branetix.controls.CTextView;

public final class RowOverdueTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CTextView tvDate;

  @NonNull
  public final CTextView tvName;

  private RowOverdueTaskBinding(@NonNull LinearLayout rootView, @NonNull CTextView tvDate,
      @NonNull CTextView tvName) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOverdueTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOverdueTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached here so the optional addView below is the sole attach; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.row_overdue_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOverdueTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_date;
      CTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      CTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayout.
      return new RowOverdueTaskBinding((LinearLayout) rootView, tvDate, tvName);
    }
    // If tv_date is missing, id is R.id.tv_date; if only tv_name is missing, id is R.id.tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
