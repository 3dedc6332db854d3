/*
 * Binds dialog_technician_list to an abstract ViewDataBinding whose public final fields give
 * direct access to its CEditText and RecyclerView. Instances come from the static inflate and bind
 * methods; each overload lacking a component argument fills in
 * DataBindingUtil.getDefaultComponent() and calls the deprecated overload that takes it. Those
 * reach inflateInternal or bind with this layout's id, and the library returns
 * DialogTechnicianListBindingImpl, which fills the fields from mapped slots 1 and 2 through the
 * protected constructor.
 */
package com.branetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branetix.controls.CEditText;

/**
 * Base binding for dialog_technician_list. Every view field is non-null, and the configuration-specific
 * subclasses fill them in.
 */
public abstract class DialogTechnicianListBinding extends ViewDataBinding {
    /**
     * Comes from slot 1 of the mapped views, keyed by R.id.ed_technician_name in
     * DialogTechnicianListBindingImpl.
     */
    @NonNull
    public final CEditText edTechnicianName;
    /**
     * Comes from slot 2, keyed by R.id.technician_list; it is set once and never reassigned.
     */
    @NonNull
    public final RecyclerView technicianList;

    /**
     * The local field count is 0 from DialogTechnicianListBindingImpl, since the layout declares
     * no observable variables; the views follow it in field order.
     */
    protected DialogTechnicianListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CEditText edTechnicianName, RecyclerView technicianList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edTechnicianName = edTechnicianName;
        this.technicianList = technicianList;
    }
    @NonNull
    public static DialogTechnicianListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogTechnicianListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If root is non-null and attachToRoot is true, the new view is added to root; otherwise
        // root, when present, only supplies layout params.
        return ViewDataBinding.<DialogTechnicianListBinding>inflateInternal(inflater, com.branetix.R.layout.dialog_technician_list, root, attachToRoot, component);
    }
    @NonNull
    public static DialogTechnicianListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogTechnicianListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root is unattached and its layout_ attributes are
        // not yet applied.
        return ViewDataBinding.<DialogTechnicianListBinding>inflateInternal(inflater, com.branetix.R.layout.dialog_technician_list, null, false, component);
    }
    public static DialogTechnicianListBinding bind(@NonNull View view) {
        // Binds a view already inflated from dialog_technician_list, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogTechnicianListBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the view was inflated from another layout's binding type.
        return (DialogTechnicianListBinding)bind(component, view, com.branetix.R.layout.dialog_technician_list);
    }
}
