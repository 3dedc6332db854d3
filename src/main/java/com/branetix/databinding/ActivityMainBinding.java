/*
 * Abstract binding for the main activity layout: a drawer, toolbar, title, option image, content
 * frame and navigation view, plus up to thirteen menu buttons. The subclasses shown fill these
 * fields from an array of views that their constructors collect with mapBindings. One variant
 * supplies only the dashboard, job history and settings buttons and passes null for the other ten,
 * which is why those ten fields are @Nullable. Every static factory targets R.layout.activity_main
 * and goes through ViewDataBinding, and the object returned is the subclass for the layout variant
 * that was inflated.
 */
package com.branetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.branetix.R;
import com.branetix.controls.CButton;
import com.branetix.controls.CTextView;
import com.google.android.material.navigation.NavigationView;

/**
 * Declares no binding variables. _localFieldCount goes straight to ViewDataBinding, and the
 * subclasses shown pass 0.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

  @Nullable
  public final CButton btnAbout;

  @Nullable
  public final CButton btnBroadcastMessage;

  @Nullable
  public final CButton btnClientSchedules;

  @Nullable
  public final CButton btnClockInOutHistory;

  @NonNull
  public final CButton btnDashboard;

  @Nullable
  public final CButton btnEmployeeSchedules;

  @NonNull
  public final CButton btnJobHistory;

  @Nullable
  public final CButton btnLeaveRequest;

  @Nullable
  public final CButton btnOverdueTasks;

  @Nullable
  public final CButton btnScheduleExceptions;

  @NonNull
  public final CButton btnSettings;

  @Nullable
  public final CButton btnTimeCardReport;

  @Nullable
  public final CButton btnViewClientNotes;

  @NonNull
  public final FrameLayout contentMain;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CTextView tvTitle;

  /**
   * Subclass constructors must pass views in exactly this parameter order. Swapping two CButton
   * arguments would put a view in the wrong field with no error.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CButton btnAbout, CButton btnBroadcastMessage, CButton btnClientSchedules,
      CButton btnClockInOutHistory, CButton btnDashboard, CButton btnEmployeeSchedules,
      CButton btnJobHistory, CButton btnLeaveRequest, CButton btnOverdueTasks,
      CButton btnScheduleExceptions, CButton btnSettings, CButton btnTimeCardReport,
      CButton btnViewClientNotes, FrameLayout contentMain, DrawerLayout drawerLayout,
      ImageView ivOption, NavigationView navView, Toolbar toolbar, CTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAbout = btnAbout;
    this.btnBroadcastMessage = btnBroadcastMessage;
    this.btnClientSchedules = btnClientSchedules;
    this.btnClockInOutHistory = btnClockInOutHistory;
    this.btnDashboard = btnDashboard;
    this.btnEmployeeSchedules = btnEmployeeSchedules;
    this.btnJobHistory = btnJobHistory;
    this.btnLeaveRequest = btnLeaveRequest;
    this.btnOverdueTasks = btnOverdueTasks;
    this.btnScheduleExceptions = btnScheduleExceptions;
    this.btnSettings = btnSettings;
    this.btnTimeCardReport = btnTimeCardReport;
    this.btnViewClientNotes = btnViewClientNotes;
    this.contentMain = contentMain;
    this.drawerLayout = drawerLayout;
    this.ivOption = ivOption;
    this.navView = navView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload, using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_main and builds the binding; attachToRoot has the same
    // meaning as in LayoutInflater.inflate.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from an activity_main variant; bind uses the layout
    // id to pick the subclass.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
