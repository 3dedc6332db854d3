/*
 * Inflates the add-leave layout through data binding and keeps the binding and an activity
 * reference; no input handling or other behavior is set up in this class.
 */
package com.branetix.main;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.branetix.R;
import com.branetix.databinding.ActivityAddLeaveBinding;

public class AddLeaveActivity extends AppCompatActivity {
    ActivityAddLeaveBinding binding;
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_leave);
        activity = this;
    }
}
