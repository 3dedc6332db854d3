package com.branetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Sw820dp binding for custom_reject_dialog. Only the default layout is shipped, so this variant binds the same
 * views as the default one.
 */
public class CustomRejectDialogBindingSw820dpImpl extends CustomRejectDialogBindingImpl {
    public CustomRejectDialogBindingSw820dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
