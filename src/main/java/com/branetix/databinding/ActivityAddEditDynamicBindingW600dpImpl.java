package com.branetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * W600dp binding for activity_add_edit_dynamic. Only the default layout is shipped, so this variant binds the same
 * views as the default one.
 */
public class ActivityAddEditDynamicBindingW600dpImpl extends ActivityAddEditDynamicBindingImpl {
    public ActivityAddEditDynamicBindingW600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
