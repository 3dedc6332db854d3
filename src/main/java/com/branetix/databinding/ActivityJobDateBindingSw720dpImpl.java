package com.branetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Sw720dp binding for activity_job_date. Only the default layout is shipped, so this variant binds the same
 * views as the default one.
 */
public class ActivityJobDateBindingSw720dpImpl extends ActivityJobDateBindingImpl {
    public ActivityJobDateBindingSw720dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
