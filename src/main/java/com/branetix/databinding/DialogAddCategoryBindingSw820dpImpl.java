package com.branetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Sw820dp binding for dialog_add_category. Only the default layout is shipped, so this variant binds the same
 * views as the default one.
 */
public class DialogAddCategoryBindingSw820dpImpl extends DialogAddCategoryBindingImpl {
    public DialogAddCategoryBindingSw820dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
