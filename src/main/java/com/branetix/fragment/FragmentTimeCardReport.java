/*
 * Lets the user pick a start and end date and fetches a time-card summary for that range. Two
 * date-picker listeners write each chosen date into its text field in displayFormat. The View
 * button checks connectivity, checks that both fields are filled and that the end is not before
 * the start, then calls callApi. callApi converts both fields to yyyy-MM-dd and sends them with
 * the stored USER_IMEI, then copies the response's totals into the report text views. The date
 * fields are the only state shared by the click handler and callApi, so both depend on that text
 * staying in displayFormat.
 */
package com.branetix.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.branetix.R;
import com.branetix.controls.CTextView;
import com.branetix.databinding.FragmentTimeCardReportBinding;
import com.branetix.utils.RetrofitHelper;
import com.branetix.utils.StoreUserData;
import com.branetix.utils.Utils;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class FragmentTimeCardReport extends Fragment implements View.OnClickListener {

    FragmentTimeCardReportBinding binding;
    StoreUserData storeUserData;
    Activity activity;

    // Format shown in the date fields
    private String displayFormat = "MMM dd, yyyy";
    // Intermediate format built from the date picker values
    private String pickerFormat = "dd/MM/yyyy";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_time_card_report, container, false);
        // The host activity is read once here, while the fragment is attached, and is reused by
        // the dialogs, alerts, toasts and title lookup that run later.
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
        // The title view belongs to the host activity's layout, not this fragment's, so the
        // activity must contain a CTextView with id tv_title. Setting it on each resume restores
        // the title whenever this fragment becomes visible again.
        CTextView tv_title=activity.findViewById(R.id.tv_title);
        tv_title.setText("Time Card Report");
    }

    @Override
    public void onClick(View v) {
        if (v == binding.llStartDate) {
            // Both pickers open on today's date rather than the date already in the field.
            // Calendar.MONTH is zero-based, as DatePickerDialog expects.
            DatePickerDialog dpd = new DatePickerDialog(activity, datePickerFromListener, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DATE));
            dpd.show();
        } else if (v == binding.llEndDate) {
            DatePickerDialog dpd = new DatePickerDialog(activity, datePickerToListener, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DATE));
            dpd.show();
        } else if (v == binding.btnView) {
            // Connectivity is checked first, so an offline device gets the internet alert even
            // when the dates are empty.
            if (!Utils.isOnline(activity)) {
                Utils.internetAlert(activity);
                return;
            }

            if (Utils.isEmpty(binding.tvStartDate)) {
                Utils.showAlert(activity,"Please select start date.");
                return;
            }
            if (Utils.isEmpty(binding.tvEndDate)) {
                Utils.showAlert(activity,"Please select end date.");
                return;
            }

            //check from and to date
            String dateString1 = binding.tvStartDate.getText().toString();
            String dateString2 = binding.tvEndDate.getText().toString();
            // Both texts are parsed with displayFormat, the format the listeners write, and
            // compared as epoch milliseconds. Equal dates give a difference of 0 and pass, so a
            // one-day range is accepted.
            SimpleDateFormat sdf = new SimpleDateFormat(displayFormat);
            Date date1, date2;
            try {
                date1 = sdf.parse(dateString1);
                date2 = sdf.parse(dateString2);
                long difference = date2.getTime() - date1.getTime();
                if (difference < 0) {
                    Utils.showAlert(getActivity(), getString(R.string.alert_invalid_date_range));
                    return;
                }
                callApi();
            } catch (ParseException e) {
                // A text that does not match displayFormat lands here. The stack trace is logged,
                // and no request or alert follows.
                e.printStackTrace();
            }
        }
    }

    private DatePickerDialog.OnDateSetListener datePickerFromListener = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {

            String day = "";
            // The day is zero-padded by string length, so day 5 becomes "05/" and day 12 stays
            // "12/".
            if (String.valueOf(selectedDay).length() < 2) {
                day = "0" + String.valueOf(selectedDay);
            } else {
                day = "" + String.valueOf(selectedDay);
            }
            day += "/";

            String month = "";
            // selectedMonth is zero-based, so indexes 0 to 8 become "01" to "09" and 9 to 11
            // become "10" to "12". For example, day 5 with month index 0 gives "05/01" here.
            if (selectedMonth < 9) {
                month += day + "0" + String.valueOf(selectedMonth + 1);
            } else {
                month += day + String.valueOf(selectedMonth + 1);
            }

            String year = month + "/" + String.valueOf(selectedYear);
            // The text is now in pickerFormat, "05/01/" plus the year in the example above. It
            // goes to Utils.ConvertDate with pickerFormat and displayFormat, and the field must
            // end up in displayFormat because the View button parses it that way.
            binding.tvStartDate.setText(Utils.ConvertDate(pickerFormat, year, displayFormat));
        }
    };

    /**
     * Built the same way as datePickerFromListener, but it writes into the end-date field.
     */
    private DatePickerDialog.OnDateSetListener datePickerToListener = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            String day = "";
            if (String.valueOf(selectedDay).length() < 2) {
                day = "0" + String.valueOf(selectedDay);
            } else {
                day = "" + String.valueOf(selectedDay);
            }
            day += "/";

            String month = "";
            if (selectedMonth < 9) {
                month += day + "0" + String.valueOf(selectedMonth + 1);
            } else {
                month += day + String.valueOf(selectedMonth + 1);
            }

            String year = month + "/" + String.valueOf(selectedYear);
            binding.tvEndDate.setText(Utils.ConvertDate(pickerFormat, year, displayFormat));
        }
    };


    private void callApi() {
        Utils.showProgress(activity);
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        // Both field texts are converted from displayFormat to yyyy-MM-dd for the request. The
        // progress dialog shown above is dismissed in both callbacks.
        retrofitHelper.callApi(retrofitHelper.api().get_time_report(storeUserData.getString("USER_IMEI"), Utils.ConvertDate(displayFormat, binding.tvStartDate.getText().toString(), "yyyy-MM-dd"), Utils.ConvertDate(displayFormat, binding.tvEndDate.getText().toString(), "yyyy-MM-dd")), new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                Utils.dismissProgress();

                try {
                    // Retrofit gives a null body() for unsuccessful responses, which raises
                    // NullPointerException here; a failed read raises IOException. Both are caught
                    // below and show the "Unable to load" toast.
                    String str = response.body().string();
                    JSONObject object;
                    Log.i("TAG", "onSuccess: " + str);
                    try {
                        object = new JSONObject(str);
                        // A result of "false" only shows the server's msg, and the report fields
                        // keep whatever they showed before.
                        if (object.getString("result").equals("false")) {
                            Toast.makeText(activity, object.getString("msg"), Toast.LENGTH_LONG).show();
                        } else {
                            // A total_time of "0" shows a toast, but the fields below are still
                            // filled with the returned values.
                            if (object.get("total_time").toString().equals("0")) {
                                Toast.makeText(activity, "No record to view", Toast.LENGTH_SHORT).show();
                            }

                            // get throws JSONException for a missing key, and that exception is
                            // only logged. Fields set before that key keep their new text, and the
                            // rest keep their old text.
                            binding.txtTotalShiftTime.setText(object.get("total_shift_time").toString());
                            binding.txtTotalOverTime.setText(object.get("total_over_time").toString());
                            binding.txtLatePer.setText(object.get("late_per").toString());
                            binding.txtAbsentPer.setText(object.get("absent_per").toString());
                            binding.txtUniqueClientCount.setText(object.get("unique_client_count").toString());
                            binding.txtTotalDistanceInMile.setText(object.get("total_distance_in_mile").toString());
                            binding.txtTotalScheduleTime.setText(object.get("total_schedule_time").toString());
                            binding.txtShiftCount.setText(object.get("shift_count").toString());
                            binding.txtLateCount.setText(object.get("late_count").toString());
                            binding.txtAbsentCount.setText(object.get("absent_count").toString());

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Unable to load the report.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(int code, String message) {
                Utils.dismissProgress();
                // Only the code and message are reported; the report views are left unchanged.
                Log.e("TAG", "onError: " + code + " " + message);
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            }
        });

    }
}
