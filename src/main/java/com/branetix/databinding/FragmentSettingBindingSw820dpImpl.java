/*
 * Concrete fragment_setting binding whose tree has thirteen mapped slots: the root ScrollView in
 * slot 0 and twelve views with ids in slots 1 to 12. There is no layImage entry, so the parent
 * receives null for it. After mapping the tree and wiring the fields, the constructor invalidates
 * everything. One lock-guarded dirty-flag word links invalidateAll, which sets it,
 * executeBindings, which clears it, and hasPendingBindings, which tests it.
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

public class FragmentSettingBindingSw820dpImpl extends FragmentSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The numbers are array indexes that mapBindings fills. Changing one requires changing the
        // matching cast in the constructor, for example edMobileNumber reads bindings[1].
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

    public FragmentSettingBindingSw820dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 13 slots because the root takes 0 and the twelve mapped views take 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBindingSw820dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order: bindings[12] is btnLogout and bindings[9] is
        // btnNetwork. The final null leaves layImage unset for this layout.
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
        // Removes the tag from the root ScrollView. setRootTag then attaches this binding to the
        // root view.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x1, the only flag in use; requestRebind then schedules
                // executeBindings.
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
        // Nothing is stored; true is returned whatever the id or value.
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
