/*
 * Abstract binding for the fragment_view_notes layout that exposes its RecyclerView;
 * FragmentViewNotesBindingImpl supplies the concrete view lookup. Each inflate or bind overload
 * without a component argument passes DataBindingUtil's default component. Every inflate path ends
 * in inflateInternal with this layout id, while the bind paths go through the base bind with the
 * same id and cast the result.
 */
package com.branetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branetix.R;

public abstract class FragmentViewNotesBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected FragmentViewNotesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        // _localFieldCount tells the base class how many observable fields it must track;
        // FragmentViewNotesBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentViewNotesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentViewNotesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root, which must then be
        // non-null.
        return androidx.databinding.ViewDataBinding.<FragmentViewNotesBinding>inflateInternal(inflater, R.layout.fragment_view_notes, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentViewNotesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentViewNotesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so no parent layout params are applied and the caller must
        // attach the root view itself.
        return androidx.databinding.ViewDataBinding.<FragmentViewNotesBinding>inflateInternal(inflater, R.layout.fragment_view_notes, null, false, component);
    }
    public static FragmentViewNotesBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
    * @deprecated Use {@link #bind(android.view.View)} instead.
    */
    @Deprecated
    public static FragmentViewNotesBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast relies on the view matching fragment_view_notes, because the base bind chooses
        // the binding from that layout id.
        return (FragmentViewNotesBinding)bind(component, view, R.layout.fragment_view_notes);
    }
}
