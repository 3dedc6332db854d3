/*
 * Binds the row_job_history layout's two CTextView fields and its LinearLayout root. inflate
 * creates the row and passes it to bind. bind returns a binding only when both text views are
 * found, and throws naming the first one missing.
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

public final class RowJobHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CTextView tvDate;

  @NonNull
  public final CTextView tvName;

  private RowJobHistoryBinding(@NonNull LinearLayout rootView, @NonNull CTextView tvDate,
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
  public static RowJobHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowJobHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the row itself. A true attachToParent then adds it to
    // parent, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.row_job_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowJobHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being searched, so a break leaves it naming the missing view. If tv_date is
    // absent, tv_name is never looked up.
    missingId: {
      id = R.id_2.tv_date;
      CTextView tvDate = (CTextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id_2.tv_name;
      CTextView tvName = (CTextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so another top-level type fails with ClassCastException.
      return new RowJobHistoryBinding((LinearLayout) rootView, tvDate, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
