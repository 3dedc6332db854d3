/*
 * Holds the search field, search button and list of fragment_client_notes as final fields, set
 * once through the protected constructor. The static inflate overloads create the tree from this
 * layout id, and bind wraps a tree inflated earlier. Each overload without a component forwards
 * DataBindingUtil.getDefaultComponent() to its deprecated twin.
 */
package com.branetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branetix.controls.CEditText;

/**
 * Base binding for fragment_client_notes. Every view field is non-null, and the configuration-specific
 * subclasses fill them in.
 */
public abstract class FragmentClientNotesBinding extends ViewDataBinding {
    /**
     * Typed as ImageView, so the subclass must find an ImageView, or a subclass of it, at this
     * view's slot.
     */
    @NonNull
    public final ImageView btnSearch;
    @NonNull
    public final CEditText edSearch;
    @NonNull
    public final RecyclerView recyclerView;

    protected FragmentClientNotesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnSearch, CEditText edSearch, RecyclerView recyclerView
    ) {
        // The superclass must get the root before the fields are assigned; the local field count
        // sizes its table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSearch = btnSearch;
        this.edSearch = edSearch;
        this.recyclerView = recyclerView;
    }
    @NonNull
    public static FragmentClientNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Root supplies layout parameters and, when attachToRoot is true, also becomes the parent of
     * the inflated tree.
     */
    @NonNull
    @Deprecated
    public static FragmentClientNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentClientNotesBinding>inflateInternal(inflater, com.branetix.R.layout.fragment_client_notes, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentClientNotesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentClientNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentClientNotesBinding>inflateInternal(inflater, com.branetix.R.layout.fragment_client_notes, null, false, component);
    }
    /**
     * Uses the default component and the layout id fragment_client_notes to find or build the
     * binding for view.
     */
    public static FragmentClientNotesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentClientNotesBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the view was inflated from another layout's binding type.
        return (FragmentClientNotesBinding)bind(component, view, com.branetix.R.layout.fragment_client_notes);
    }
}
