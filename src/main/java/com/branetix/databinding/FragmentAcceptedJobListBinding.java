/*
 * Exposes the views of fragment_accepted_job_list, three CButton controls and a RecyclerView, as
 * public final fields on an abstract ViewDataBinding. Code obtains an instance only through the
 * static inflate or bind methods, which pass this layout's id to the data-binding library. The
 * concrete subclass the library creates passes the views up through the protected constructor. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated overloads that accept one.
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

import com.branetix.controls.CButton;

/**
 * Base binding for fragment_accepted_job_list. Every view field is non-null, and the configuration-specific
 * subclasses fill them in.
 */
public abstract class FragmentAcceptedJobListBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the first view argument; final, so it cannot be
     * swapped later.
     */
    @NonNull
    public final CButton btnAll;
    @NonNull
    public final CButton btnThisWeek;
    @NonNull
    public final CButton btnToday;
    /**
     * The only field of a different type; the three buttons before it share the CButton type.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * btnAll, btnThisWeek and btnToday share one type, so the compiler will not catch arguments
     * passed in the wrong order; a subclass must match this exact parameter sequence.
     */
    protected FragmentAcceptedJobListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CButton btnAll, CButton btnThisWeek, CButton btnToday, RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAll = btnAll;
        this.btnThisWeek = btnThisWeek;
        this.btnToday = btnToday;
        this.recyclerView = recyclerView;
    }
    @NonNull
    public static FragmentAcceptedJobListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAcceptedJobListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot true, the inflated view is added to root; with
        // false, root only supplies layout params.
        return ViewDataBinding.<FragmentAcceptedJobListBinding>inflateInternal(inflater, com.branetix.R.layout.fragment_accepted_job_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAcceptedJobListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAcceptedJobListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attachment, so the caller must add the returned root
        // to a container.
        return ViewDataBinding.<FragmentAcceptedJobListBinding>inflateInternal(inflater, com.branetix.R.layout.fragment_accepted_job_list, null, false, component);
    }
    public static FragmentAcceptedJobListBinding bind(@NonNull View view) {
        // Fetches the default component and looks up the binding for a view already inflated from
        // fragment_accepted_job_list.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAcceptedJobListBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the view was inflated from another layout's binding type.
        return (FragmentAcceptedJobListBinding)bind(component, view, com.branetix.R.layout.fragment_accepted_job_list);
    }
}
