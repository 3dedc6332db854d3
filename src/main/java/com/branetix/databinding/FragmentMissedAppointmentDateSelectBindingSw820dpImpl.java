package com.branetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Sw820dp binding for fragment_missed_appointment_date_select. Only the default layout is shipped, so this variant binds the same
 * views as the default one.
 */
public class FragmentMissedAppointmentDateSelectBindingSw820dpImpl extends FragmentMissedAppointmentDateSelectBindingImpl {
    public FragmentMissedAppointmentDateSelectBindingSw820dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
