/*
 * Concrete fragment_setting binding for a layout variant with thirteen tracked slots: the root
 * ScrollView is slot 0 and twelve views with ids fill slots 1 to 12. This variant has no slot for
 * layImage, so that inherited field is null. The constructor maps the tree, passes the views to
 * the parent and marks everything dirty. invalidateAll, hasPendingBindings and executeBindings
 * share one dirty-flag word, always under the object's lock.
 */
package com.branetix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branetix.R;

public class FragmentSettingBindingSw720dpImpl extends FragmentSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot order differs from the other variants: ed_mobile_number is slot 1 here. Each
        // index must match the casts in the private constructor.
        sViewsWithIds.put(R.id.ed_mobile_number, 1);
        sViewsWithIds.put(R.id.ed_first_name, 2);
        sViewsWithIds.put(R.id.ed_last_name, 3);
        sViewsWithIds.put(R.id.ed_company_code, 4);
        sViewsWithIds.put(R.id.ed_email_address, 5);
        sViewsWithIds.put(R.id.imgPreview, 6);
        sViewsWithIds.put(R.id.btnReTake, 7);
        sViewsWithIds.put(R.id.cb_show_map, 8);
        sViewsWithIds.put(R.id.btn_network, 9);
        sViewsWithIds.put(R.id.airSwitchCompat, 10);
        sViewsWithIds.put(R.id.btn_save, 11);
        sViewsWithIds.put(R.id.btn_logout, 12);
    }
    // views
    @NonNull
    private final ScrollView scrollView;

    public FragmentSettingBindingSw720dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 13 covers the root in slot 0 and slots 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBindingSw720dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters keep the parent's order, so bindings[10] becomes airSwitchCompat and
        // bindings[4] becomes edCompanyCode. The trailing null fills layImage because this tree
        // maps no such view.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (com.branetix.controls.CButton) bindings[12]
            , (com.branetix.controls.CButton) bindings[9]
            , (android.widget.Button) bindings[7]
            , (com.branetix.controls.CButton) bindings[11]
            , (com.branetix.controls.CCheckBox) bindings[8]
            , (com.branetix.controls.CEditText) bindings[4]
            , (com.branetix.controls.CEditText) bindings[5]
            , (com.branetix.controls.CEditText) bindings[2]
            , (com.branetix.controls.CEditText) bindings[3]
            , (com.branetix.controls.CEditText) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , null
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Clears the ScrollView's tag, and setRootTag then stores this binding on the root so it
        // can be retrieved from the view later.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one flag bit this class uses, then asks for a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is kept; any id and value yields true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
