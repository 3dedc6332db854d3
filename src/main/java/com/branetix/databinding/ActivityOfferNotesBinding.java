/*
 * Declares the three view fields of the offer-notes screen and the static entry points that
 * inflate or bind layout activity_offer_notes. The result is typed as this class. Each overload
 * without a component delegates to the one taking DataBindingUtil's default component. That
 * overload passes the fixed layout resource to the ViewDataBinding helpers.
 */
package com.branetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityOfferNotesBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final TextView txtNoNotes;

    protected ActivityOfferNotesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, ToolbarBinding toolbar, TextView txtNoNotes
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        // Registers the included toolbar as a contained binding, so the two are tracked together.
        // This must come after the assignment, because it reads this.toolbar.
        setContainedBinding(this.toolbar);
        this.txtNoNotes = txtNoNotes;
    }
    @NonNull
    public static ActivityOfferNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOfferNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root. Otherwise root only supplies
        // layout parameters.
        return ViewDataBinding.<ActivityOfferNotesBinding>inflateInternal(inflater, com.branetix.R.layout.activity_offer_notes, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOfferNotesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOfferNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the returned tree is not attached to any view
        // group.
        return ViewDataBinding.<ActivityOfferNotesBinding>inflateInternal(inflater, com.branetix.R.layout.activity_offer_notes, null, false, component);
    }
    public static ActivityOfferNotesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOfferNotesBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated from activity_offer_notes instead of inflating a
        // new one.
        return (ActivityOfferNotesBinding)bind(component, view, com.branetix.R.layout.activity_offer_notes);
    }
}
