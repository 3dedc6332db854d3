package com.branetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * W600dp binding for fragment_missed_appointment_date_select. Only the default layout is shipped, so this variant binds the same
 * views as the default one.
 */
public class FragmentMissedAppointmentDateSelectBindingW600dpImpl extends FragmentMissedAppointmentDateSelectBindingImpl {
    public FragmentMissedAppointmentDateSelectBindingW600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
