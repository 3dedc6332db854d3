package com.branetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * W600dp binding for activity_request_screen. Only the default layout is shipped, so this variant binds the same
 * views as the default one.
 */
public class ActivityRequestScreenBindingW600dpImpl extends ActivityRequestScreenBindingImpl {
    public ActivityRequestScreenBindingW600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
