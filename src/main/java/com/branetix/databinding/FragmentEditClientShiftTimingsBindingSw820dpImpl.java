package com.branetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Sw820dp binding for fragment_edit_client_shift_timings. Only the default layout is shipped, so this variant binds the same
 * views as the default one.
 */
public class FragmentEditClientShiftTimingsBindingSw820dpImpl extends FragmentEditClientShiftTimingsBindingImpl {
    public FragmentEditClientShiftTimingsBindingSw820dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
