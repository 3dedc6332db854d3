/*
 * Binds the activity_main variant that has all thirteen menu buttons. mapBindings collects
 * nineteen views, with slot 0 for the root and slots 1 to 18 from sViewsWithIds. The constructor
 * then passes them to ActivityMainBinding in its parameter order, so every button field is
 * non-null for this variant. There are no variables or observed fields, so invalidateAll marks the
 * binding dirty and executeBindings only clears the flag.
 */
package com.branetix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branetix.R;

public class ActivityMainBindingSw720dpImpl extends ActivityMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot. For example, R.id.btn_about goes to slot 18, and
   * R.id.btn_dashboard goes to slot 6.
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
    sViewsWithIds.put(R.id.btn_clock_in_out_history, 7);
    sViewsWithIds.put(R.id.btn_job_history, 8);
    sViewsWithIds.put(R.id.btn_schedule_exceptions, 9);
    sViewsWithIds.put(R.id.btn_overdue_tasks, 10);
    sViewsWithIds.put(R.id.btn_view_client_notes, 11);
    sViewsWithIds.put(R.id.btn_leave_request, 12);
    sViewsWithIds.put(R.id.btn_client_schedules, 13);
    sViewsWithIds.put(R.id.btn_employee_schedules, 14);
    sViewsWithIds.put(R.id.btn_time_card_report, 15);
    sViewsWithIds.put(R.id.btn_broadcast_message, 16);
    sViewsWithIds.put(R.id.btn_settings, 17);
    sViewsWithIds.put(R.id.btn_about, 18);
  }

  public ActivityMainBindingSw720dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 is the array size: the root in slot 0 plus the eighteen mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private ActivityMainBindingSw720dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow ActivityMainBinding's parameter order, not slot order. Slot 18 (btn_about)
    // is passed first as btnAbout, slot 16 second as btnBroadcastMessage, and slot 0, the root, is
    // passed as drawerLayout.
    super(bindingComponent, root, 0
        , (com.branetix.controls.CButton) bindings[18]
        , (com.branetix.controls.CButton) bindings[16]
        , (com.branetix.controls.CButton) bindings[13]
        , (com.branetix.controls.CButton) bindings[7]
        , (com.branetix.controls.CButton) bindings[6]
        , (com.branetix.controls.CButton) bindings[14]
        , (com.branetix.controls.CButton) bindings[8]
        , (com.branetix.controls.CButton) bindings[12]
        , (com.branetix.controls.CButton) bindings[10]
        , (com.branetix.controls.CButton) bindings[9]
        , (com.branetix.controls.CButton) bindings[17]
        , (com.branetix.controls.CButton) bindings[15]
        , (com.branetix.controls.CButton) bindings[11]
        , (android.widget.FrameLayout) bindings[4]
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
        , (android.widget.ImageView) bindings[3]
        , (com.google.android.material.navigation.NavigationView) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (com.branetix.controls.CTextView) bindings[2]
        );
    // Clears the tag on the root, which is bindings[0], before setRootTag links the root to this
    // binding.
    this.drawerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the single dirty flag; requestRebind then schedules a pass that clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True until executeBindings has run after construction or the latest invalidateAll.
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
    // Returns false because the local field count is 0 and nothing is observed.
    return false;
  }

  @Override
  protected void executeBindings() {
    // No variables exist, so a pass only resets the flags without touching any view.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
