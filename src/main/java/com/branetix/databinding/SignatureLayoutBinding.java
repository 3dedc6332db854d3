/*
 * Declares the signature_layout views: a signature pad and its clear and save buttons. It also
 * gives the static factories that build a binding for that layout. The inflate overloads without a
 * component pass DataBindingUtil's default component on to the deprecated ones, which call
 * inflateInternal with this layout's id. bind goes through ViewDataBinding's three-argument bind
 * in the same way. Only subclasses can construct it, and they hand in views already located.
 */
package com.branetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branetix.controls.CButton;
import com.github.gcacace.signaturepad.views.SignaturePad;

/**
 * Base binding for signature_layout. Every view field is non-null, and the configuration-specific
 * subclasses fill them in.
 */
public abstract class SignatureLayoutBinding extends ViewDataBinding {
    @NonNull
    public final CButton btnClear;
    @NonNull
    public final CButton btnSave;
    @NonNull
    public final SignaturePad signaturePad;

    /**
     * btnClear and btnSave share a type, so a caller that swaps them compiles yet wires clear to
     * save. The order here, which is alphabetical by field name, is the contract.
     */
    protected SignatureLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CButton btnClear, CButton btnSave, SignaturePad signaturePad
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClear = btnClear;
        this.btnSave = btnSave;
        this.signaturePad = signaturePad;
    }
    @NonNull
    public static SignatureLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SignatureLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is given and attachToRoot is false, root only supplies layout parameters; when
        // attachToRoot is true, the new view is added to root.
        return ViewDataBinding.<SignatureLayoutBinding>inflateInternal(inflater, com.branetix.R.layout.signature_layout, root, attachToRoot, component);
    }
    @NonNull
    public static SignatureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SignatureLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the returned root is not attached and has no
        // parent-derived layout parameters.
        return ViewDataBinding.<SignatureLayoutBinding>inflateInternal(inflater, com.branetix.R.layout.signature_layout, null, false, component);
    }
    public static SignatureLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The call inside resolves to ViewDataBinding's bind(Object, View, int) by argument types. A
     * view bound as another layout makes the cast throw ClassCastException.
     */
    @Deprecated
    public static SignatureLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the view was inflated from another layout's binding type.
        return (SignatureLayoutBinding)bind(component, view, com.branetix.R.layout.signature_layout);
    }
}
