/*
 * Builds loading dialogs for an Activity and holds a path constant and file-extension lists.
 * Neither showProgressDialog overload shows the dialog it returns, so callers must call show() and
 * later dismiss().
 */
package com.branetix.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.branetix.R;

public class ApplicationHelper {
    public static final String PATH = "/Futurity";



    public interface FILETYPE {
        /**
         * Each constant is one comma-separated string of lowercase extensions with leading dots;
         * callers split or search it themselves.
         */
        String IMAGE_EXT = ".jpg,.jpeg,.png";
        String VIDEO_EXT = ".mp4,.3gp";
        String AUDIO_EXT = ".mp3,.aac,.m4a,.amr,.wav";
    }


    public Dialog showProgressDialog(Activity activity, boolean cancelable) {
        // Returns null for a null activity, so callers must check the result before calling
        // show().
        if (activity == null) {
            return null;
        }

        Dialog progress = new Dialog(activity);
        progress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progress.setCancelable(cancelable);
        ProgressBar progressBar = new ProgressBar(activity);
        progressBar.setIndeterminateDrawable(activity.getResources().getDrawable(R.drawable.loadingprogressbar));
        // setIndeterminateTintList exists only from API 21, so older devices keep the drawable's
        // own colors.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            progressBar.setIndeterminateTintList(ContextCompat.getColorStateList(activity, R.color.colorPrimary));
        }
        progress.addContentView(progressBar,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return progress;

    }

    public Dialog showProgressDialog(Activity activity, boolean cancelable, String message) {
        // This overload does not check activity for null, and it shows a spinner beside the
        // message text.
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        dialog.setIndeterminate(true);
        dialog.setCancelable(cancelable);
        return dialog;
    }


    private Context context;

    public ApplicationHelper() {

    }

    public ApplicationHelper(Context context) {
        this.context = context;
    }

}
