package com.branetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Sw720dp binding for fragment_overdue_task_date_select. Only the default layout is shipped, so this variant binds the same
 * views as the default one.
 */
public class FragmentOverdueTaskDateSelectBindingSw720dpImpl extends FragmentOverdueTaskDateSelectBindingImpl {
    public FragmentOverdueTaskDateSelectBindingSw720dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
