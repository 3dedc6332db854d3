/*
 * Lets the user change the date, start time, end time and chosen employee of one employee schedule
 * entry, then sends the change to the server. onCreateView takes an EmployeeSchedule.SchedulePOJO
 * from the "pojo" argument, seeds the text fields and the jobDate, startTime and endTime strings
 * from its shift values, and calls callApi to load the selectable list for its job_id. Taps on the
 * pickers replace those strings, a tap in the list dialog sets position, and the save button
 * checks both before saveJob sends them through client_schedules_save. saveJob indexes assets.list
 * with position, so the list must be loaded before saving.
 */
package com.branetix.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.branetix.R;
import com.branetix.controls.CTextView;
import com.branetix.databinding.FragmentEditEmployeeShiftTimingsBinding;
import com.branetix.pojo.Assets;
import com.branetix.pojo.EmployeeSchedule;
import com.branetix.utils.RetrofitHelper;
import com.branetix.utils.StoreUserData;
import com.branetix.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class FragmentEditEmployeeScheduleShiftTiming extends Fragment implements View.OnClickListener {

    /**
     * Set once in onCreateView; every dialog, toast, progress call and network callback below uses
     * it as its context.
     */
    Activity activity;
    FragmentEditEmployeeShiftTimingsBinding binding;
    /**
     * Entry being edited; its job_id is sent by both requests, and its shift strings are read with
     * the "MMM dd yyyy HH:mm:ss" pattern.
     */
    EmployeeSchedule.SchedulePOJO pojo;
    StoreUserData storeUserData;
    /**
     * Strings posted by saveJob. They begin as the stored shift, with seconds, and the pickers
     * overwrite them with "HH:mm" times and an unpadded "d-M-yyyy" date.
     */
    String startTime, endTime,jobDate;
    /**
     * Filled only when callApi succeeds; a null value makes btnEmployee fetch again instead of
     * opening the list.
     */
    Assets assets;
    /**
     * Selected index into assets.list, set by showListDialog; -1 means none yet, which blocks
     * saving.
     */
    int position = -1;
    /**
     * Used together only to reformat the picker's padded dd/MM/yyyy string for tvDate.
     */
    private String displayFormat = "MMM dd, yyyy";
    private String pickerFormat = "dd/MM/yyyy";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_employee_shift_timings, container, false);
        storeUserData = new StoreUserData(activity);

        // A Serializable under "pojo" is required here; if it is absent, this line or the reads
        // below throw.
        pojo = (EmployeeSchedule.SchedulePOJO) getArguments().getSerializable("pojo");

        binding.btnEmployee.setOnClickListener(this);
        binding.btnView.setOnClickListener(this);
        binding.llStartDate.setOnClickListener(this);
        binding.llStartTime.setOnClickListener(this);
        binding.llEndTime.setOnClickListener(this);

        // Shows the stored times as "HH:mm:ss", so a value ending in 08:00:00 appears as
        // "08:00:00".
        binding.tvStartTime.setText(Utils.ConvertDate("MMM dd yyyy HH:mm:ss",pojo.shift_start_datetime,"HH:mm:ss"));
        binding.tvEndTime.setText(Utils.ConvertDate("MMM dd yyyy HH:mm:ss",pojo.shift_end_datetime,"HH:mm:ss"));
        binding.tvDate.setText(Utils.ConvertDate("MMM dd yyyy HH:mm:ss",pojo.shift_start_datetime,"MMM dd yyyy"));

        // The output pattern ends with a space, so this first jobDate has a trailing blank that a
        // picker-chosen date lacks.
        jobDate = Utils.ConvertDate("MMM dd yyyy HH:mm:ss",pojo.shift_start_datetime,"dd-MM-yyyy ");
        startTime = Utils.ConvertDate("MMM dd yyyy HH:mm:ss",pojo.shift_start_datetime,"HH:mm:ss");
        endTime = Utils.ConvertDate("MMM dd yyyy HH:mm:ss",pojo.shift_end_datetime,"HH:mm:ss");

        // Loading the list right away lets the employee dialog open without waiting; offline, an
        // alert is shown and btnEmployee retries later.
        if (Utils.isOnline(activity)) {
            callApi();
        } else {
            Utils.internetAlert(activity);
        }

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Assumes the host activity has a CTextView with id tv_title; its text is set each time
        // this fragment resumes.
        CTextView tvTitle = (CTextView) activity.findViewById(R.id.tv_title);
        tvTitle.setText("Edit Timings");
    }

    @Override
    public void onClick(View view) {
        if (view == binding.btnEmployee) {
            // While the list is missing, a tap fetches it again, or warns when offline, and the
            // dialog waits for a later tap.
            if (assets == null || assets.list == null) {
                if (Utils.isOnline(activity)) callApi();
                else Utils.internetAlert(activity);
                return;
            }
            ArrayList<String> list = new ArrayList<>();
            // Names keep list order, so a dialog index i points at assets.list.get(i).
            for (Assets.AssetPOJO pojo : assets.list) list.add(pojo.assets_name);
            showListDialog(list);
        } else if (view == binding.llStartDate) {
            DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // Builds a padded dd/MM/yyyy string for display, adding one to the zero-based
                    // month. Day 7 with monthOfYear 10 gives "07/11/" plus the year for tvDate,
                    // and "7-11-" plus the year for jobDate below.
                    String date = dayOfMonth < 10 ? "0" + String.valueOf(dayOfMonth) : "" + String.valueOf(dayOfMonth);
                    date += "/";
                    date += monthOfYear < 9 ? "0" + String.valueOf(monthOfYear + 1) : String.valueOf(monthOfYear + 1);
                    date += "/" + String.valueOf(year);
                    jobDate = dayOfMonth+"-"+(monthOfYear+1)+"-"+year;
                    binding.tvDate.setText(Utils.ConvertDate(pickerFormat, date, displayFormat));
                }
            };
            // The picker starts on today's date rather than the date already shown.
            final Calendar c = Calendar.getInstance();
            final int year = c.get(Calendar.YEAR);
            final int month = c.get(Calendar.MONTH);
            final int day = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog dialog = new DatePickerDialog(activity, date, year, month, day);
            dialog.show();
        } else if (view == binding.llStartTime) {
            TimePickerDialog.OnTimeSetListener time = new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hour, int minute) {
                    // Overwrites the seeded "HH:mm:ss" value with "HH:mm"; hour 17 and minute 0
                    // give "17:00".
                    startTime = String.format("%02d:%02d", hour, minute);
                    binding.tvStartTime.setText(startTime);
                }
            };

            // The true argument selects 24-hour mode, matching the HH values stored above.
            new TimePickerDialog(
                    activity,
                    time,
                    Calendar.getInstance().get(Calendar.HOUR_OF_DAY),
                    Calendar.getInstance().get(Calendar.MINUTE),
                    true).show();
        } else if (view == binding.llEndTime) {
            TimePickerDialog.OnTimeSetListener time = new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hour, int minute) {
                    endTime = String.format("%02d:%02d", hour, minute);
                    binding.tvEndTime.setText(endTime);
                }
            };

            new TimePickerDialog(
                    activity,
                    time,
                    Calendar.getInstance().get(Calendar.HOUR_OF_DAY),
                    Calendar.getInstance().get(Calendar.MINUTE),
                    true).show();
        } else if (view == binding.btnView) {
            // An unpicked employee is reported first; only then are the time and date strings
            // checked for emptiness.
            if (position == -1) Utils.showAlert(activity, "Please select employee.");
            else if (startTime.length() == 0 || endTime.length() == 0 || jobDate.length() == 0)
                Utils.showAlert(activity, "Please select job date-time.");
            else saveJob();
        }
    }

    void showListDialog(ArrayList<String> list) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        // The adapter shows the names in assets.list order, so the tapped index is stored as
        // position and its name copied to the button.
        final ArrayAdapter arrayAdapter = new ArrayAdapter(activity, R.layout.list_dialog_item, list);
        alertDialog.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                position = i;
                binding.btnEmployee.setText(list.get(i));
            }
        });
        alertDialog.create().show();
    }

    private void callApi() {
        Utils.showProgress(activity);
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        // Requests this entry's selectable list for job_id, passing the value stored under
        // "USER_IMEI".
        Call<ResponseBody> call = retrofitHelper.api().employee_schedules_req_employee(storeUserData.getString("USER_IMEI"), pojo.job_id);
        retrofitHelper.callApi(call, new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                Utils.dismissProgress();
                try {
                    String str = response.body().string();
                    Log.i("TAG", "onSuccess: " + str);
                    StringReader stringReader = new StringReader(str);
                    // Gson leaves out final, transient and static fields while filling Assets;
                    // malformed JSON throws JsonSyntaxException and assets keeps its previous
                    // value.
                    Gson gson = new GsonBuilder().excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC).serializeNulls().create();
                    assets = gson.fromJson(stringReader, Assets.class);
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    Utils.showAlert(activity, "Unable to load employees. Please try again.");
                }
            }

            // On failure the progress is hidden with no alert, and since assets stays null the
            // next btnEmployee tap requests it again.
            @Override
            public void onError(int status, String error) {
                Utils.dismissProgress();
            }
        });
    }

    private void saveJob() {
        Utils.showProgress(activity);
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        // position must be a valid index into the loaded assets.list; onClick only reaches this
        // call after a pick.
        Call<ResponseBody> call = retrofitHelper.api().client_schedules_save(storeUserData.getString("USER_IMEI"), pojo.job_id, jobDate, startTime, endTime, assets.list.get(position).id);
        retrofitHelper.callApi(call, new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                Utils.dismissProgress();
                try {
                    String str = response.body().string();
                    Log.i("TAG", "onSuccess: " + str);
                    JSONObject jsonObject = new JSONObject(str);
                    // The response must contain "result" and "msg". A missing key throws
                    // JSONException, which the catch below reports to the user.
                    if (jsonObject.getBoolean("result")) {
                        // The fragment is popped before the toast is built, and the toast uses the
                        // activity context, so the message still appears afterwards.
                        activity.onBackPressed();
                    }
                    Toast.makeText(activity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                } catch (IOException | NullPointerException | JsonSyntaxException | JSONException e) {
                    e.printStackTrace();
                    Utils.showAlert(activity, "Unable to save the schedule. Please try again.");
                }
            }

            @Override
            public void onError(int status, String error) {
                // Hiding the progress first keeps it from covering the alert.
                Utils.dismissProgress();
                Utils.showAlert(activity, "Unable to save the schedule. Please try again.");
            }
        });
    }

}
