/*
 * Declares the binding for the job notes screen: two public, final references, a RecyclerView and
 * the binding of an included toolbar, which a subclass constructor sets once. It also offers
 * static factories. The overloads that take no component fetch DataBindingUtil's default component
 * and delegate. The deprecated overloads pass this layout's id to ViewDataBinding, which either
 * inflates the layout or looks up the binding for an existing view.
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

/**
 * Base binding for activity_job_notes. Every view field is non-null, and the configuration-specific
 * subclasses fill them in.
 */
public abstract class ActivityJobNotesBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Subclasses pass views they have already found in the inflated tree, in the same order as the
     * fields are declared. _localFieldCount sizes the base class's table of observed local fields.
     */
    protected ActivityJobNotesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, ToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        // Registers the included toolbar as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.toolbar);
    }
    @NonNull
    public static ActivityJobNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the returned root view is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityJobNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityJobNotesBinding>inflateInternal(inflater, com.branetix.R.layout.activity_job_notes, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityJobNotesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the returned root is unattached
        // and gets no layout params from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityJobNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityJobNotesBinding>inflateInternal(inflater, com.branetix.R.layout.activity_job_notes, null, false, component);
    }
    /**
     * Binds a view tree of this layout that already exists, instead of inflating a new one.
     */
    public static ActivityJobNotesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityJobNotesBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the view was inflated from another layout's binding type.
        return (ActivityJobNotesBinding)bind(component, view, com.branetix.R.layout.activity_job_notes);
    }
}
