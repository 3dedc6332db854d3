package com.branetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * W600dp binding for activity_order_line_items. Only the default layout is shipped, so this variant binds the same
 * views as the default one.
 */
public class ActivityOrderLineItemsBindingW600dpImpl extends ActivityOrderLineItemsBindingImpl {
    public ActivityOrderLineItemsBindingW600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
