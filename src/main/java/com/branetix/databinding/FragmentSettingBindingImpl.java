/*
 * Concrete fragment_setting binding that tracks fourteen views: the root ScrollView in slot 0 and
 * thirteen views with ids in slots 1 to 13. The constructor maps the tree once, passes each slot
 * to the parent, then marks the binding dirty. A single dirty-flag word is shared by
 * invalidateAll, hasPendingBindings and executeBindings, and each of them reads or writes it under
 * the object's lock. Nothing is bound, so a rebind only clears the flag.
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

public class FragmentSettingBindingImpl extends FragmentSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot, and mapBindings stores the matching view at that index.
        // These numbers must match the casts below: for example, ed_first_name at slot 1 becomes
        // edFirstName.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ed_first_name, 1);
        sViewsWithIds.put(R.id.ed_last_name, 2);
        sViewsWithIds.put(R.id.ed_company_code, 3);
        sViewsWithIds.put(R.id.ed_mobile_number, 4);
        sViewsWithIds.put(R.id.ed_email_address, 5);
        sViewsWithIds.put(R.id.layImage, 6);
        sViewsWithIds.put(R.id.imgPreview, 7);
        sViewsWithIds.put(R.id.btnReTake, 8);
        sViewsWithIds.put(R.id.cb_show_map, 9);
        sViewsWithIds.put(R.id.btn_network, 10);
        sViewsWithIds.put(R.id.airSwitchCompat, 11);
        sViewsWithIds.put(R.id.btn_save, 12);
        sViewsWithIds.put(R.id.btn_logout, 13);
    }
    // views
    @NonNull
    private final ScrollView scrollView;

    public FragmentSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 14 covers slot 0 for the root plus slots 1 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: bindings[11] is the
        // switch and bindings[13] is the logout button. The 0 means no observable fields are
        // tracked, which fits onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (com.branetix.controls.CButton) bindings[13]
            , (com.branetix.controls.CButton) bindings[10]
            , (android.widget.Button) bindings[8]
            , (com.branetix.controls.CButton) bindings[12]
            , (com.branetix.controls.CCheckBox) bindings[9]
            , (com.branetix.controls.CEditText) bindings[3]
            , (com.branetix.controls.CEditText) bindings[5]
            , (com.branetix.controls.CEditText) bindings[1]
            , (com.branetix.controls.CEditText) bindings[2]
            , (com.branetix.controls.CEditText) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used. The field starts with every bit set, so work is already
                // pending before this runs.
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
        // Stores nothing: every variable id and value is reported as set.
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
