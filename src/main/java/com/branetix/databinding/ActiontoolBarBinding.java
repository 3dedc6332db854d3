/*
 * Gives typed access to the actiontool_bar layout, whose root view is itself a Toolbar. Both
 * inflate overloads build the view and pass it to bind, which checks for null and casts the root.
 */
package com.branetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.branetix.R;

@SuppressWarnings("unused")
public final class ActiontoolBarBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    private ActiontoolBarBinding(@NonNull Toolbar rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActiontoolBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActiontoolBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false so attaching is decided below; passing parent still
        // lets the root's layout params be resolved against it.
        View root = inflater.inflate(R.layout.actiontool_bar, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActiontoolBarBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if rootView is not a Toolbar.
        return new ActiontoolBarBinding((Toolbar) rootView);
    }
}
