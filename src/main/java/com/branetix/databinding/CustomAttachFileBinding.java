/*
 * Binds the attach-file layout, whose root is a RelativeLayout, to seven child views. These are a
 * description field, a remove image, a spinner and its LinearLayout container, a file-path text
 * view, and two CTextView fields. Callers inflate the layout or pass an existing root to bind,
 * which resolves every child by id and builds the binding only when all are present. Unlike the
 * LinearLayout-rooted bindings, getRoot here returns RelativeLayout, matching the cast in bind.
 */
package com.branetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branetix.R;
import com.branetix.controls.CTextView;

public final class CustomAttachFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtDesc;

  @NonNull
  public final ImageView imgremoveFile;

  @NonNull
  public final LinearLayout linSpinner;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final CTextView txtDescription;

  @NonNull
  public final TextView txtFilePath;

  @NonNull
  public final CTextView txtchoose;

  /**
   * Private, so a binding exists only after bind has found every child.
   */
  private CustomAttachFileBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtDesc,
      @NonNull ImageView imgremoveFile, @NonNull LinearLayout linSpinner, @NonNull Spinner spinner,
      @NonNull CTextView txtDescription, @NonNull TextView txtFilePath,
      @NonNull CTextView txtchoose) {
    this.rootView = rootView;
    this.edtDesc = edtDesc;
    this.imgremoveFile = imgremoveFile;
    this.linSpinner = linSpinner;
    this.spinner = spinner;
    this.txtDescription = txtDescription;
    this.txtFilePath = txtFilePath;
    this.txtchoose = txtchoose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAttachFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAttachFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the addView below is the only attach. Parent is used only for
    // layout params.
    View root = inflater.inflate(R.layout.custom_attach_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAttachFileBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Children are searched from edtDesc through txtchoose. If txtDescription is absent, id is
    // R.id.txtDescription at the break, and txtFilePath and txtchoose are never looked up.
    missingId: {
      id = R.id.edtDesc;
      EditText edtDesc = rootView.findViewById(id);
      if (edtDesc == null) {
        break missingId;
      }

      id = R.id.imgremoveFile;
      ImageView imgremoveFile = rootView.findViewById(id);
      if (imgremoveFile == null) {
        break missingId;
      }

      id = R.id.linSpinner;
      LinearLayout linSpinner = rootView.findViewById(id);
      if (linSpinner == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      // findViewById's generic result is cast to CTextView at this assignment. A view with this id
      // but of another type throws ClassCastException rather than breaking out.
      CTextView txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtFilePath;
      TextView txtFilePath = rootView.findViewById(id);
      if (txtFilePath == null) {
        break missingId;
      }

      id = R.id.txtchoose;
      CTextView txtchoose = rootView.findViewById(id);
      if (txtchoose == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; another root type throws
      // ClassCastException.
      return new CustomAttachFileBinding((RelativeLayout) rootView, edtDesc, imgremoveFile,
          linSpinner, spinner, txtDescription, txtFilePath, txtchoose);
    }
    // Resolves the missing id's resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
