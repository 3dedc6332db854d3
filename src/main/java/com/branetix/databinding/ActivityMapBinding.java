/*
 * Holds typed references to four required views of a layout whose root is a RelativeLayout: a back
 * image, a done button, an auto-complete search field and a header. inflate inflates without
 * attaching, optionally adds the root to a parent, and then calls bind. bind looks each view up in
 * turn and throws NullPointerException naming the first one it cannot find.
 */
package com.branetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branetix.R;
import com.branetix.controls.CButton;

public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CButton btnDone;

  @NonNull
  public final AutoCompleteTextView edSearch;

  @NonNull
  public final RelativeLayout header;

  private ActivityMapBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull CButton btnDone, @NonNull AutoCompleteTextView edSearch,
      @NonNull RelativeLayout header) {
    this.rootView = rootView;
    this.back = back;
    this.btnDone = btnDone;
    this.edSearch = edSearch;
    this.header = header;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order (back, btn_done, ed_search, header); the first null breaks out
    // with id set to that view's id, so only the first missing view is reported.
    missingId: {
      id = R.id_2.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id_2.btn_done;
      CButton btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id_2.ed_search;
      AutoCompleteTextView edSearch = rootView.findViewById(id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id_2.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a RelativeLayout; any other type fails
      // with ClassCastException.
      return new ActivityMapBinding((RelativeLayout) rootView, back, btnDone, edSearch, header);
    }
    // getResourceName turns the numeric id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
