package com.branetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * W600dp binding for fragment_overdue_task. Only the default layout is shipped, so this variant binds the same
 * views as the default one.
 */
public class FragmentOverdueTaskBindingW600dpImpl extends FragmentOverdueTaskBindingImpl {
    public FragmentOverdueTaskBindingW600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
