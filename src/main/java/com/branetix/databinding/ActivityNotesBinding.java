/*
 * Declares the binding for the notes screen. It holds public, final references to an attachment
 * image, a send image, two category buttons, a message field, an included toolbar binding and a
 * list, each set once by a subclass constructor. The static inflate and bind overloads either fill
 * in DataBindingUtil's default component and delegate, or pass this layout's id to
 * ViewDataBinding. ViewDataBinding then either inflates the layout or looks up the binding for a
 * view tree that already exists.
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

import com.branetix.controls.CButton;
import com.branetix.controls.CEditText;

/**
 * Base binding for activity_notes. Every view field is non-null, and the configuration-specific
 * subclasses fill them in.
 */
public abstract class ActivityNotesBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnAttachment;
    @NonNull
    public final CButton btnCat;
    @NonNull
    public final ImageView btnSend;
    @NonNull
    public final CButton btnSubCat;
    @NonNull
    public final CEditText edMessage;
    @NonNull
    public final ToolbarBinding layoutToolbar;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Views arrive in the same order as the fields are declared, btnAttachment through
     * recyclerView, so a subclass must cast its slots into that order.
     */
    protected ActivityNotesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnAttachment, CButton btnCat, ImageView btnSend, CButton btnSubCat
        , CEditText edMessage, ToolbarBinding layoutToolbar, RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAttachment = btnAttachment;
        this.btnCat = btnCat;
        this.btnSend = btnSend;
        this.btnSubCat = btnSubCat;
        this.edMessage = edMessage;
        this.layoutToolbar = layoutToolbar;
        // Registers the included toolbar as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.layoutToolbar);
        this.recyclerView = recyclerView;
    }
    @NonNull
    public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the returned root view is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id picks the resource to inflate, and the result comes back typed as this
        // base class.
        return ViewDataBinding.<ActivityNotesBinding>inflateInternal(inflater, com.branetix.R.layout.activity_notes, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the returned root is unattached
        // and gets no layout params from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityNotesBinding>inflateInternal(inflater, com.branetix.R.layout.activity_notes, null, false, component);
    }
    /**
     * Binds a notes view tree that already exists, using the default component.
     */
    public static ActivityNotesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNotesBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the view was inflated from another layout's binding type.
        return (ActivityNotesBinding)bind(component, view, com.branetix.R.layout.activity_notes);
    }
}
