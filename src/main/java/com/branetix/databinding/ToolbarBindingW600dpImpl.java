package com.branetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * W600dp binding for toolbar. Only the default layout is shipped, so this variant binds the same
 * views as the default one.
 */
public class ToolbarBindingW600dpImpl extends ToolbarBindingImpl {
    public ToolbarBindingW600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
