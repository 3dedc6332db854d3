/*
 * Provides a form for applying for leave. Tapping either date row opens a date picker, and the add
 * button validates the form and submits the leave details with both dates. Each picked date is
 * kept twice: as a "yyyy/MM/dd" string sent to the server, and as start-of-day millis used only to
 * check that the start is not after the end. On a response, the server's msg is shown, and when
 * result is true, dismissing that alert navigates back.
 */
package com.branetix.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.branetix.R;
import com.branetix.controls.CTextView;
import com.branetix.databinding.FragmentAddLeaveBinding;
import com.branetix.utils.RetrofitHelper;
import com.branetix.utils.StoreUserData;
import com.branetix.utils.Utils;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.Calendar;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class FragmentAddLeave extends Fragment implements View.OnClickListener {

    Activity activity;
    FragmentAddLeaveBinding binding;
    StoreUserData storeUserData;

    /**
     * These stay empty until a date is picked; onClick uses the empty string to detect an unpicked
     * date.
     */
    String startDate = "", endDate = "";
    /**
     * These stay 0 until a date is picked and are compared only for the range check.
     */
    long start = 0, end = 0;

    /**
     * Format shown to the user in the date rows.
     */
    private String displayFormat = "MMM dd, yyyy";
    /**
     * Format of the strings built in selectDate and sent to the server.
     */
    private String pickerFormat = "yyyy/MM/dd";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // One listener serves all three clickable views, and onClick tells them apart by identity.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_leave, container, false);
        activity = getActivity();
        storeUserData = new StoreUserData(activity);
        binding.llStartDate.setOnClickListener(this);
        binding.llEndDate.setOnClickListener(this);
        binding.btnAdd.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This assumes the host activity's layout contains a CTextView with id tv_title.
        CTextView tvTitle = activity.findViewById(R.id.tv_title);
        tvTitle.setText("Add Leave");
    }

    @Override
    public void onClick(View view) {
        if (view == binding.llStartDate) {
            selectDate(activity, binding.tvStartDate, true);
        } else if (view == binding.llEndDate) {
            selectDate(activity, binding.tvEndDate, false);
        } else if (Utils.isEmpty(binding.edLeaveDetails)) {
            Utils.showAlert(activity, "Please enter leave details.");
        } else if (startDate.length() == 0) {
            Utils.showAlert(activity, "Please select start date.");
        } else if (endDate.length() == 0) {
            Utils.showAlert(activity, "Please select end date.");
        } else if (start > end) {
            Utils.showAlert(activity, getActivity().getString(R.string.alert_invalid_date_range));
        } else if (!Utils.isOnline(activity)) {
            Utils.internetAlert(activity);
        } else {
            callApi();
        }
    }

    /**
     * Sends the stored IMEI, the detail text and both "yyyy/MM/dd" strings. The progress shown
     * here is dismissed in both callbacks.
     */
    private void callApi() {
        Utils.showProgress(activity);
        RetrofitHelper helper = new RetrofitHelper();
        Call<ResponseBody> call = helper.api().leave_application_insert(
                storeUserData.getString("USER_IMEI"),
                binding.edLeaveDetails.getText().toString(),
                startDate,
                endDate
        );
        helper.callApi(call, new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                Utils.dismissProgress();
                try {
                    String strResponse = response.body().string();
                    Log.i("TAG", "onSuccess: " + strResponse);
                    JSONObject jsonObject = new JSONObject(strResponse);
                    // The server's msg is always shown. Navigation waits until the user dismisses
                    // the alert.
                    Utils.showAlert(activity, jsonObject.getString("msg"),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        // getBoolean accepts both a JSON true and the string
                                        // "true".
                                        if (jsonObject.getBoolean("result")) {
                                            activity.onBackPressed();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                    );

                } catch (IOException | NullPointerException | JsonSyntaxException | JSONException e) {
                    e.printStackTrace();
                    // A missing body or unparsable JSON gives a generic retry alert instead of the
                    // server message.
                    Utils.showAlert(activity, "Something went wrong. Please try again.");
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                Utils.dismissProgress();
            }
        });
    }

    /**
     * Opens a picker whose earliest selectable day is two days from now, and the picker starts on
     * that day. A picked date updates either the start pair or the end pair, depending on isStart.
     */
    public void selectDate(Activity activity, final TextView btnDate, final boolean isStart) {
        final Calendar c = Calendar.getInstance();
        // Moving two days ahead gives both the initial selection and the minimum date.
        c.add(Calendar.DAY_OF_YEAR, 2);

        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {

                // The month from the picker is 0-based, so 1 is added and both parts are
                // zero-padded; month index 2 and day 5 give "yyyy/03/05".
                String selectedDate = "" + String.valueOf(year) + "/" + String.format("%02d", (monthOfYear + 1)) + "/" +
                        String.format("%02d", (dayOfMonth));

                if (isStart) {
                    startDate = selectedDate;
                    // All fields are cleared before year, month and day are set, so the millis
                    // fall at the start of the day.
                    Calendar calendar = Calendar.getInstance();
                    calendar.clear();
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, monthOfYear);
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    start = calendar.getTimeInMillis();
                } else {
                    endDate = selectedDate;
                    // End millis are built the same way as start millis, so the two compare as
                    // whole days.
                    Calendar calendar = Calendar.getInstance();
                    calendar.clear();
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, monthOfYear);
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    end = calendar.getTimeInMillis();
                }

                // The row shows the same date converted from the picker format to "MMM dd, yyyy".
                btnDate.setText(Utils.ConvertDate(pickerFormat, selectedDate, displayFormat));

            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        // The minimum carries the current time of day, but the picker compares by day, so the day
        // two days ahead stays selectable.
        datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
        datePickerDialog.show();


    }
}
