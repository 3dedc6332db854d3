/*
 * Lets the user change the date, start time, end time and chosen employee of one client schedule
 * entry, then sends the change to the server. onCreateView reads the SchedulePOJO from the "pojo"
 * argument, fills the three text fields and the jobDate, startTime and endTime strings from its
 * shift start and end values, and starts callApi for its job_id. onClick routes each tap: the
 * pickers overwrite the strings, the list dialog sets position, and the save button checks both
 * before saveJob posts them. saveJob reads assets.list at position, so callApi must have filled
 * assets first.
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
import com.branetix.databinding.FragmentEditClientShiftTimingsBinding;
import com.branetix.pojo.Assets;
import com.branetix.pojo.ClientSchedule;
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

public class FragmentEditClientScheduleShiftTiming extends Fragment implements View.OnClickListener {

    /**
     * Set in onCreateView and used as the context for every dialog, toast and progress call,
     * including those made from network callbacks.
     */
    Activity activity;
    FragmentEditClientShiftTimingsBinding binding;
    /**
     * Entry being edited; its job_id keys both requests, and its shift strings are parsed with the
     * "MMM dd yyyy HH:mm:ss" pattern below.
     */
    ClientSchedule.SchedulePOJO pojo;
    StoreUserData storeUserData;
    /**
     * Values sent by saveJob. They start from the stored shift with seconds included, and the
     * pickers replace them with "HH:mm" times and an unpadded "d-M-yyyy" date.
     */
    String startTime, endTime,jobDate;
    /**
     * Parsed result of callApi; it stays null until that call succeeds, and while it is null the
     * employee button fetches again instead of opening a list.
     */
    Assets assets;
    /**
     * Index into assets.list picked in showListDialog; -1 means nothing is picked yet, which the
     * save button rejects.
     */
    int position = -1;
    /**
     * Both patterns serve only to turn the picker's padded dd/MM/yyyy string into the text shown
     * in tvDate.
     */
    private String displayFormat = "MMM dd, yyyy";
    private String pickerFormat = "dd/MM/yyyy";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_client_shift_timings, container, false);
        storeUserData = new StoreUserData(activity);

        // The arguments must hold a Serializable under "pojo"; without it this line or the reads
        // below throw.
        pojo = (ClientSchedule.SchedulePOJO) getArguments().getSerializable("pojo");

        binding.btnEmployee.setOnClickListener(this);
        binding.btnView.setOnClickListener(this);
        binding.llStartDate.setOnClickListener(this);
        binding.llStartTime.setOnClickListener(this);
        binding.llEndTime.setOnClickListener(this);

        // Shows the stored shift times, so a start value ending in 14:30:00 is shown as
        // "14:30:00".
        binding.tvStartTime.setText(Utils.ConvertDate("MMM dd yyyy HH:mm:ss",pojo.shift_start_datetime,"HH:mm:ss"));
        binding.tvEndTime.setText(Utils.ConvertDate("MMM dd yyyy HH:mm:ss",pojo.shift_end_datetime,"HH:mm:ss"));
        binding.tvDate.setText(Utils.ConvertDate("MMM dd yyyy HH:mm:ss",pojo.shift_start_datetime,"MMM dd yyyy"));

        // This pattern ends with a space, so the first jobDate carries a trailing blank that a
        // date chosen in the picker does not.
        jobDate = Utils.ConvertDate("MMM dd yyyy HH:mm:ss",pojo.shift_start_datetime,"dd-MM-yyyy ");
        startTime = Utils.ConvertDate("MMM dd yyyy HH:mm:ss",pojo.shift_start_datetime,"HH:mm:ss");
        endTime = Utils.ConvertDate("MMM dd yyyy HH:mm:ss",pojo.shift_end_datetime,"HH:mm:ss");

        // The list is fetched as soon as the view exists so the employee dialog can open without
        // waiting; offline, only an alert is shown and a tap on btnEmployee tries again later.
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
        // Expects the host activity to hold a CTextView with id tv_title and sets its text on each
        // resume.
        CTextView tvTitle = (CTextView) activity.findViewById(R.id.tv_title);
        tvTitle.setText("Edit Timings");
    }

    @Override
    public void onClick(View view) {
        if (view == binding.btnEmployee) {
            // Until the list has loaded, a tap only fetches it again or warns when offline; the
            // dialog opens on a later tap.
            if (assets == null || assets.list == null) {
                if (Utils.isOnline(activity)) callApi();
                else Utils.internetAlert(activity);
                return;
            }
            ArrayList<String> list = new ArrayList<>();
            // Names are added in list order, so dialog index i matches assets.list.get(i).
            for (Assets.AssetPOJO pojo : assets.list) list.add(pojo.assets_name);
            showListDialog(list);
        } else if (view == binding.llStartDate) {
            DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // Builds a padded dd/MM/yyyy string for display; monthOfYear counts from zero,
                    // so 2 becomes "03". For day 5 and monthOfYear 2, the display string is
                    // "05/03/" plus the year, while jobDate below becomes "5-3-" plus the year.
                    String date = dayOfMonth < 10 ? "0" + String.valueOf(dayOfMonth) : "" + String.valueOf(dayOfMonth);
                    date += "/";
                    date += monthOfYear < 9 ? "0" + String.valueOf(monthOfYear + 1) : String.valueOf(monthOfYear + 1);
                    date += "/" + String.valueOf(year);
                    jobDate = dayOfMonth+"-"+(monthOfYear+1)+"-"+year;
                    binding.tvDate.setText(Utils.ConvertDate(pickerFormat, date, displayFormat));
                }
            };
            // The dialog opens on today's date, not on the date already shown.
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
                    // Replaces the seeded "HH:mm:ss" value with an "HH:mm" one; hour 9 and minute
                    // 5 give "09:05".
                    startTime = String.format("%02d:%02d", hour, minute);
                    binding.tvStartTime.setText(startTime);
                }
            };

            // The final true opens the picker in 24-hour mode, matching the HH values stored
            // above.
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
            // Checks run in this order, so a missing employee is reported before any empty time or
            // date.
            if (position == -1) Utils.showAlert(activity, "Please select employee.");
            else if (startTime.length() == 0 || endTime.length() == 0 || jobDate.length() == 0)
                Utils.showAlert(activity, "Please select job date-time.");
            else saveJob();
        }
    }

    void showListDialog(ArrayList<String> list) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        // Items match assets.list one to one, so the tapped index is stored straight into position
        // and its name shown on the button.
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
        // Requests the list for this entry's job_id, passing the value stored under "USER_IMEI".
        Call<ResponseBody> call = retrofitHelper.api().client_schedules_req_emp(storeUserData.getString("USER_IMEI"), pojo.job_id);
        retrofitHelper.callApi(call, new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                Utils.dismissProgress();
                try {
                    String str = response.body().string();
                    Log.i("TAG", "onSuccess: " + str);
                    StringReader stringReader = new StringReader(str);
                    // Gson skips final, transient and static fields of Assets while filling it; a
                    // body that is not valid JSON throws JsonSyntaxException and leaves assets as
                    // it was.
                    Gson gson = new GsonBuilder().excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC).serializeNulls().create();
                    assets = gson.fromJson(stringReader, Assets.class);
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    Utils.showAlert(activity, "Unable to load employees. Please try again.");
                }
            }

            // A failed request only hides the progress; assets stays null, so the next tap on
            // btnEmployee requests it again.
            @Override
            public void onError(int status, String error) {
                Utils.dismissProgress();
            }
        });
    }

    private void saveJob() {
        Utils.showProgress(activity);
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        // Reads assets.list at position, so this runs only after an employee was picked from a
        // loaded list, as onClick requires.
        Call<ResponseBody> call = retrofitHelper.api().client_schedules_save(storeUserData.getString("USER_IMEI"), pojo.job_id, jobDate, startTime, endTime, assets.list.get(position).id);
        retrofitHelper.callApi(call, new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                Utils.dismissProgress();
                try {
                    String str = response.body().string();
                    Log.i("TAG", "onSuccess: " + str);
                    JSONObject jsonObject = new JSONObject(str);
                    // The response must carry a boolean "result" and a string "msg". A missing key
                    // throws JSONException, which is reported to the user by the catch below.
                    if (jsonObject.getBoolean("result")) {
                        // The screen is popped before the toast is built, and the toast uses the
                        // activity context, so the message still shows after leaving.
                        activity.onBackPressed();
                    }
                    Toast.makeText(activity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                } catch (IOException | NullPointerException | JsonSyntaxException | JSONException e) {
                    e.printStackTrace();
                    Utils.showAlert(activity, "Unable to confirm that the schedule was saved. Please check and try again.");
                }
            }

            @Override
            public void onError(int status, String error) {
                // The progress is hidden first so the alert is not left behind it.
                Utils.dismissProgress();
                Utils.showAlert(activity, "Unable to save the schedule. Please try again.");
            }
        });
    }

}
