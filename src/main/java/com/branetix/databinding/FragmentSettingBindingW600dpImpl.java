/*
 * Concrete fragment_setting binding for a variant tree of thirteen slots. The root ScrollView is
 * slot 0, and twelve views with ids fill slots 1 to 12, with no slot for layImage, which stays
 * null. The constructor runs mapBindings once, casts each slot into the parent's fields and
 * invalidates the binding. A single dirty-flag word, touched only inside synchronized blocks,
 * records whether executeBindings still has to run.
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

public class FragmentSettingBindingW600dpImpl extends FragmentSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-to-slot table read by mapBindings. For example, imgPreview is placed at index 6 and
        // later cast to ImageView, so both numbers must agree.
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

    public FragmentSettingBindingW600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the length of the bindings array, with index 0 reserved for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBindingW600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments match the parent constructor's order. 0 declares no observable local fields,
        // and null fills layImage because this tree has no such view.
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
        // Clears the tag on the root ScrollView; setRootTag then tags the root with this binding.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 marks pending work here; the lock keeps this write ordered with
                // executeBindings clearing it.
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
        // Accepts any variable id and value without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, this just clears the flags so hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
