/*
 * Wraps the row_member_item layout, a LinearLayout root holding one text view and two image views,
 * in typed fields. inflate builds the tree and delegates to bind, which resolves the three
 * children in order and throws at the first one absent, so a returned instance never has a null
 * field.
 */
package com.branetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branetix.R;
import com.branetix.controls.CTextView;

public final class RowMemberItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView audioCall;

  @NonNull
  public final CTextView memberName;

  @NonNull
  public final ImageView videoCall;

  private RowMemberItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView audioCall,
      @NonNull CTextView memberName, @NonNull ImageView videoCall) {
    this.rootView = rootView;
    this.audioCall = audioCall;
    this.memberName = memberName;
    this.videoCall = videoCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached; attachment to parent, when asked for, happens only through the
    // addView call below.
    View root = inflater.inflate(R.layout.row_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMemberItemBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return to the throw, with id still set to the failed lookup's
    // ID.
    missingId: {
      id = R.id.audioCall;
      ImageView audioCall = rootView.findViewById(id);
      if (audioCall == null) {
        break missingId;
      }

      id = R.id.memberName;
      CTextView memberName = rootView.findViewById(id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.videoCall;
      ImageView videoCall = rootView.findViewById(id);
      if (videoCall == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new RowMemberItemBinding((LinearLayout) rootView, audioCall, memberName, videoCall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
