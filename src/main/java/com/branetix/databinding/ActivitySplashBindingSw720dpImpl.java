package com.branetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Sw720dp binding for activity_splash. Only the default layout is shipped, so this variant binds the same
 * views as the default one.
 */
public class ActivitySplashBindingSw720dpImpl extends ActivitySplashBindingImpl {
    public ActivitySplashBindingSw720dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
