/*
 * Lets the user pick a start date and an end date, then opens FragmentJobHistory for that range.
 * Both date rows open a DatePickerDialog through selectDate, which saves the choice in startDate
 * or endDate as a zero-padded yyyy/MM/dd string and shows it as "MMM dd, yyyy". The view button
 * checks, in order, that both dates are set, that the device is online, and that the end is not
 * before the start. It then passes both strings as "startDate" and "endDate" through
 * MainActivity.changeFragment.
 */
package com.branetix.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.branetix.R;
import com.branetix.controls.CTextView;
import com.branetix.databinding.FragmentJobHistoryDateSelectBinding;
import com.branetix.main.MainActivity;
import com.branetix.utils.StoreUserData;
import com.branetix.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FragmentJobHistoryDateSelect extends Fragment implements View.OnClickListener {
    FragmentJobHistoryDateSelectBinding binding;
    StoreUserData storeUserData;
    /**
     * Empty until a date is picked; onClick relies on a length of zero to mean "not chosen yet".
     */
    String startDate = "";
    String endDate = "";
    Activity activity;
    private String displayFormat = "MMM dd, yyyy";
    /**
     * The format that selectDate writes and onClick parses. It is also the form passed on to
     * FragmentJobHistory.
     */
    private String pickerFormat = "yyyy/MM/dd";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_job_history_date_select, container, false);
        activity = getActivity();
        storeUserData = new StoreUserData(activity);
        binding.llStartDate.setOnClickListener(this);
        binding.llEndDate.setOnClickListener(this);
        binding.btnView.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((CTextView) activity.findViewById(R.id.tv_title)).setText("Job History");
    }

    @Override
    public void onClick(View view) {
        // Only llStartDate, llEndDate and btnView register this listener, so the final else branch
        // handles btnView.
        if (view == binding.llStartDate) {
            selectDate(activity, binding.tvStartDate, true);
        } else if (view == binding.llEndDate) {
            selectDate(activity, binding.tvEndDate, false);
        } else {
            if (startDate.length() == 0)
                Toast.makeText(activity, "Please select start date.", Toast.LENGTH_SHORT).show();
            else if (endDate.length() == 0)
                Toast.makeText(activity, "Please select end date.", Toast.LENGTH_SHORT).show();
            else if (!Utils.isOnline(activity))
                Utils.internetAlert(activity);
            else {
                // Both strings were written by selectDate in this same pattern, so parsing
                // normally succeeds. If it fails, only the stack trace is printed and nothing is
                // shown.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pickerFormat);
                try {
                    Date startDateD = simpleDateFormat.parse(startDate);
                    Date endDateD = simpleDateFormat.parse(endDate);
                    // This compares milliseconds, so an end equal to the start passes. An end one
                    // day earlier fails and shows alert_invalid_date_range.
                    if (endDateD.getTime() < startDateD.getTime()) {
                        Utils.showAlert(getActivity(), getString(R.string.alert_invalid_date_range));
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("startDate", startDate);
                        bundle.putString("endDate", endDate);
                        ((MainActivity) activity).changeFragment(new FragmentJobHistory(), "Job History", bundle, false);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void selectDate(Activity activity, final TextView btnDate, final boolean isStart) {
        final Calendar cal = Calendar.getInstance();
        // Opens on today's date each time rather than on the date chosen before.
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {   // default style
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                String date = "";
                date += String.valueOf(year);
                date += "/";
                // DatePicker months count from 0, so 1 is added. For example, month 2 and day 5
                // give ".../03/05".
                date += String.format("%02d", month + 1);
                date += "/";
                date += String.format("%02d", dayOfMonth);
                // isStart decides which field is written; the same listener code serves both date
                // rows.
                if (isStart)
                    startDate = date;
                else
                    endDate = date;
                // The stored value stays in yyyy/MM/dd form, and only the label is converted to
                // the display format.
                btnDate.setText(Utils.ConvertDate(pickerFormat, date, displayFormat));
            }
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Adds a chosen time to both the label and the stored string, as " H:M:00" with no zero
     * padding; for example, hour 9 and minute 5 give " 9:5:00".
     */
    public void selectTime(Activity activity, final TextView btnTime, final boolean isStart) {
        TimePickerDialog timePickerDialog = new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                btnTime.setText(btnTime.getText().toString() + " " + selectedHour + ":" + selectedMinute);
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR, selectedHour);
                calendar.set(Calendar.MINUTE, selectedMinute);
                // Appends to the current value, so calling this again adds another time segment
                // instead of replacing the first one.
                if (isStart)
                    startDate = startDate + " " + selectedHour + ":" + selectedMinute + ":" + "00";
                else
                    endDate = endDate + " " + selectedHour + ":" + selectedMinute + ":" + "00";
                Log.i("TAG", "onTimeSet: " + startDate);
                Log.i("TAG", "onTimeSet: " + endDate);
            }
        }, Calendar.getInstance().get(Calendar.HOUR), Calendar.getInstance().get(Calendar.MINUTE), false);
        timePickerDialog.show();
    }
}
