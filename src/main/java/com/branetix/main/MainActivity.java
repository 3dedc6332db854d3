package com.branetix.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.branetix.R;
import com.branetix.controls.CButton;
import com.branetix.databinding.ActivityMainBinding;
import com.branetix.fragment.FragmentClientNotes;
import com.branetix.fragment.FragmentDateSelect;
import com.branetix.fragment.FragmentHome;
import com.branetix.fragment.FragmentJobHistoryDateSelect;
import com.branetix.fragment.FragmentLeaveList;
import com.branetix.fragment.FragmentOffersList;
import com.branetix.fragment.FragmentOverdueTaskDateSelect;
import com.branetix.fragment.FragmentScheduleExceptionDateSelect;
import com.branetix.fragment.FragmentSetting;
import com.branetix.fragment.FragmentTimeCardReport;
import com.branetix.utils.Utils;

/**
 * Main screen: a toolbar (title and the fragments' option icon), the drawer menu and the content
 * area that holds one fragment at a time. It opens on the dashboard, or on the offered work orders
 * when started from an offer notification (extra "noti_type" = "offer").
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /** Drawer buttons. Some layout variants hold only some of them, so each is looked up by id. */
    private static final int[] NAV_BUTTONS = {R.id.btn_dashboard, R.id.btn_job_history, R.id.btn_settings,
            R.id.btn_client_schedules, R.id.btn_employee_schedules, R.id.btn_clock_in_out_history,
            R.id.btn_leave_request, R.id.btn_overdue_tasks, R.id.btn_schedule_exceptions,
            R.id.btn_time_card_report, R.id.btn_view_client_notes, R.id.btn_broadcast_message, R.id.btn_about};

    ActivityMainBinding binding;
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        activity = this;
        Utils.appendLog("MainActivity onCreate()");

        // Fragments that sort their list show the option icon while they are resumed.
        binding.ivOption.setVisibility(View.GONE);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawerLayout.openDrawer(GravityCompat.START);
            }
        });
        for (int id : NAV_BUTTONS) {
            View button = findViewById(id);
            if (button != null) {
                button.setOnClickListener(this);
            }
        }

        // After a restart the fragment manager restores the fragment that was showing.
        if (savedInstanceState == null) {
            if ("offer".equals(getIntent().getStringExtra("noti_type"))) {
                changeFragment(new FragmentOffersList(), getString(R.string.head_offered_work_orders), null, true);
            } else {
                changeFragment(new FragmentHome(), getString(R.string.title_dashboard), null, true);
            }
        } else {
            binding.tvTitle.setText(savedInstanceState.getCharSequence("main_title"));
        }
    }

    @Override
    public void onClick(View v) {
        String title = ((CButton) v).getText().toString();
        int id = v.getId();
        if (id == R.id.btn_dashboard) {
            changeFragment(new FragmentHome(), title, null, true);
        } else if (id == R.id.btn_job_history) {
            changeFragment(new FragmentJobHistoryDateSelect(), title, null, true);
        } else if (id == R.id.btn_settings) {
            changeFragment(new FragmentSetting(), title, null, true);
        } else if (id == R.id.btn_leave_request) {
            changeFragment(new FragmentLeaveList(), title, null, true);
        } else if (id == R.id.btn_overdue_tasks) {
            changeFragment(new FragmentOverdueTaskDateSelect(), title, null, true);
        } else if (id == R.id.btn_schedule_exceptions) {
            changeFragment(new FragmentScheduleExceptionDateSelect(), title, null, true);
        } else if (id == R.id.btn_time_card_report) {
            changeFragment(new FragmentTimeCardReport(), title, null, true);
        } else if (id == R.id.btn_view_client_notes) {
            changeFragment(new FragmentClientNotes(), title, null, true);
        } else if (id == R.id.btn_client_schedules || id == R.id.btn_employee_schedules
                || id == R.id.btn_clock_in_out_history) {
            // One date screen serves all three; it opens the screen of the button pressed.
            Bundle args = new Bundle();
            args.putInt("buttonId", id);
            changeFragment(new FragmentDateSelect(), title, args, true);
        } else {
            // Broadcast message and about have no screen to open from here.
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * Shows the fragment in the content area with the given title and arguments (when not null),
     * and closes the drawer. A fresh screen (a drawer entry) drops the screens opened before it;
     * any other returns on back to the screen that opened it, under that screen's title.
     */
    public void changeFragment(Fragment fragment, String title, Bundle args, boolean fresh) {
        if (args != null) {
            fragment.setArguments(args);
        }
        // Reordering lets a fresh screen's pop and replace run as one, so the screens popped on
        // the way (whose views would call the server again) are not shown in between.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .setReorderingAllowed(true).replace(R.id.content_main, fragment);
        if (fresh) {
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            transaction.addToBackStack(binding.tvTitle.getText().toString());
        }
        // Notification and drawer taps can come after the state is saved.
        transaction.commitAllowingStateLoss();
        binding.tvTitle.setText(title);
        binding.drawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putCharSequence("main_title", binding.tvTitle.getText());
    }

    @Override
    public void onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 0
                && !(getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof FragmentHome)) {
            changeFragment(new FragmentHome(), getString(R.string.title_dashboard), null, true);
        } else {
            int count = getSupportFragmentManager().getBackStackEntryCount();
            if (count > 0) {
                binding.tvTitle.setText(getSupportFragmentManager().getBackStackEntryAt(count - 1).getName());
            }
            super.onBackPressed();
        }
    }
}
