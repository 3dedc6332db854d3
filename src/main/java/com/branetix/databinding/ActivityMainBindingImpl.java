/*
 * Binds the activity_main variant that has only three menu buttons. The constructor has
 * mapBindings collect nine views into an array, with slot 0 for the root and slots 1 to 8 taken
 * from sViewsWithIds. It then passes them to ActivityMainBinding, with null for the ten buttons
 * this layout lacks. The layout has no variables or observed fields, so the rebind cycle only sets
 * and clears mDirtyFlags and never touches a view.
 */
package com.branetix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branetix.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array. For example, R.id.btn_settings goes to
   * slot 8, which the constructor passes on as btnSettings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.iv_option, 3);
    sViewsWithIds.put(R.id.content_main, 4);
    sViewsWithIds.put(R.id.nav_view, 5);
    sViewsWithIds.put(R.id.btn_dashboard, 6);
    sViewsWithIds.put(R.id.btn_job_history, 7);
    sViewsWithIds.put(R.id.btn_settings, 8);
  }

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the array size: the root plus the eight mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , null
        , null
        , null
        , null
        , (com.branetix.controls.CButton) bindings[6]
        , null
        , (com.branetix.controls.CButton) bindings[7]
        , null
        , null
        , null
        , (com.branetix.controls.CButton) bindings[8]
        , null
        , null
        , (android.widget.FrameLayout) bindings[4]
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
        , (android.widget.ImageView) bindings[3]
        , (com.google.android.material.navigation.NavigationView) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (com.branetix.controls.CTextView) bindings[2]
        );
    // drawerLayout is bindings[0], the root. Its tag is cleared before setRootTag links the root
    // to this binding.
    this.drawerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 marks everything as dirty and replaces the all-ones starting value of the field.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction or invalidateAll until executeBindings clears the flags.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed (the local field count is 0), so no change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to bind, so a pass only clears the flags, and hasPendingBindings then
      // returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
