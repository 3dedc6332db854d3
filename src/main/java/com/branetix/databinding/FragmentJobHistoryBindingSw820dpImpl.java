package com.branetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Sw820dp binding for fragment_job_history. Only the default layout is shipped, so this variant binds the same
 * views as the default one.
 */
public class FragmentJobHistoryBindingSw820dpImpl extends FragmentJobHistoryBindingImpl {
    public FragmentJobHistoryBindingSw820dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
