package com.branetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Sw720dp binding for fragment_job_history. Only the default layout is shipped, so this variant binds the same
 * views as the default one.
 */
public class FragmentJobHistoryBindingSw720dpImpl extends FragmentJobHistoryBindingImpl {
    public FragmentJobHistoryBindingSw720dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
