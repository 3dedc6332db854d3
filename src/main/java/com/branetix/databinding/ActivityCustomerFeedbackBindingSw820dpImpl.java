package com.branetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Sw820dp binding for activity_customer_feedback. Only the default layout is shipped, so this variant binds the same
 * views as the default one.
 */
public class ActivityCustomerFeedbackBindingSw820dpImpl extends ActivityCustomerFeedbackBindingImpl {
    public ActivityCustomerFeedbackBindingSw820dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
