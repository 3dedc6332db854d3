/*
 * Lets the user pick a start and an end date, checks that both are set, in order and that the
 * device is online, then opens the clock history directly or first fetches a client or employee
 * list and opens the schedule of the entry chosen. selectDate fills the calendars and date strings
 * that onClick checks and open forwards. open hands the new screen to MainActivity.changeFragment
 * with fresh set to false, so back returns here. onCreateView must run first, because it sets
 * binding, activity and storeUserData, which every other method uses.
 */
package com.branetix.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.branetix.R;
import com.branetix.databinding.ActivityJobDateBinding;
import com.branetix.main.MainActivity;
import com.branetix.pojo.Assets;
import com.branetix.pojo.Clients;
import com.branetix.utils.RetrofitHelper;
import com.branetix.utils.StoreUserData;
import com.branetix.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Collects a date range for the drawer entry whose id comes in the "buttonId" argument, and opens
 * its screen with "startDate" and "endDate" (dd-MM-yyyy): Clock In/Out History directly; Client
 * and Employee Schedules after a client or employee is picked from the server's list ("clientId"
 * or "empId").
 */
public class FragmentDateSelect extends Fragment implements View.OnClickListener {
    ActivityJobDateBinding binding;
    StoreUserData storeUserData;
    Activity activity;
    /**
     * Empty until picked. The calendars keep the time of day of creation, so equal days pass the
     * range check.
     */
    String startDate = "", endDate = "";
    Calendar calStart = Calendar.getInstance(), calEnd = Calendar.getInstance();
    /**
     * pickerFormat gives the strings sent on as arguments; displayFormat is used only for the text
     * shown in the two rows.
     */
    private String displayFormat = "MMM dd, yyyy", pickerFormat = "dd-MM-yyyy";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_job_date, container, false);
        activity = getActivity();
        storeUserData = new StoreUserData(activity);
        binding.llStartDate.setOnClickListener(this);
        binding.llEndDate.setOnClickListener(this);
        // All three views share onClick, and any click that is not on one of the two date rows is
        // handled as the View button.
        binding.btnView.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        // The checks run in order, so only the first missing or wrong input is reported; a start
        // later than the end by even one millisecond is refused.
        if (view == binding.llStartDate) {
            selectDate(calStart, binding.tvStartDate, true);
        } else if (view == binding.llEndDate) {
            selectDate(calEnd, binding.tvEndDate, false);
        } else if (startDate.length() == 0) {
            Utils.showAlert(activity, "Please select start date.");
        } else if (endDate.length() == 0) {
            Utils.showAlert(activity, "Please select end date.");
        } else if (calStart.getTimeInMillis() > calEnd.getTimeInMillis()) {
            Utils.showAlert(activity, getString(R.string.alert_invalid_date_range));
        } else if (!Utils.isOnline(activity)) {
            Utils.internetAlert(activity);
        } else if (getArguments().getInt("buttonId") == R.id.btn_clock_in_out_history) {
            open(new FragmentClockHistory(), "Clock History", null, null);
        } else {
            // The fragment needs the "buttonId" argument that MainActivity sets; any id other than
            // clock history or client schedules loads the employee list.
            callApi(getArguments().getInt("buttonId") == R.id.btn_client_schedules);
        }
    }

    /**
     * The picker opens on today's date.
     */
    void selectDate(final Calendar cal, final TextView tvDate, final boolean isStart) {
        Calendar today = Calendar.getInstance();
        // The picker's month is zero-based, as Calendar.set expects, so it is passed straight
        // through.
        new DatePickerDialog(activity, (datePicker, year, month, day) -> {
            cal.set(year, month, day);
            // Only the string for this row is replaced; the other date keeps its earlier value.
            if (isStart)
                startDate = new SimpleDateFormat(pickerFormat).format(cal.getTime());
            else
                endDate = new SimpleDateFormat(pickerFormat).format(cal.getTime());
            tvDate.setText(new SimpleDateFormat(displayFormat).format(cal.getTime()));
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Loads the clients (client schedule) or the employees (employee schedule) and lets the user
     * pick one.
     */
    private void callApi(final boolean clients) {
        Utils.showProgress(activity);
        RetrofitHelper helper = new RetrofitHelper();
        // The stored device id, sent with the list request.
        String imei = storeUserData.getString("USER_IMEI");
        helper.callApi(clients ? helper.api().client_schedules_client_list(imei, "true")
                : helper.api().supervisor_empolyee_list(imei, "true"), new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                Utils.dismissProgress();
                try {
                    // A null body, a read failure or text that is not valid JSON ends in the catch
                    // below, which shows the generic alert.
                    String result = response.body().string();
                    Log.i("TAG", "onSuccess: " + result);
                    // Final, transient and static fields are left out when the JSON is mapped onto
                    // the pojo classes.
                    Gson gson = new GsonBuilder()
                            .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                            .create();
                    // names and ids are filled in step, so the row index the dialog returns picks
                    // the matching id.
                    final ArrayList<String> names = new ArrayList<>(), ids = new ArrayList<>();
                    if (clients) {
                        for (Clients.ClientPOJO pojo : gson.fromJson(result, Clients.class).list) {
                            names.add(pojo.client_name);
                            ids.add(pojo.id);
                        }
                    } else {
                        for (Assets.AssetPOJO pojo : gson.fromJson(result, Assets.class).list) {
                            names.add(pojo.assets_name);
                            ids.add(pojo.id);
                        }
                    }
                    // An empty list shows an alert and opens no dialog.
                    if (names.size() == 0) {
                        Utils.showAlert(activity, "No data found.");
                        return;
                    }
                    new AlertDialog.Builder(activity)
                            .setAdapter(new ArrayAdapter<>(activity, R.layout.list_dialog_item, names), (dialog, which) -> {
                                if (clients)
                                    open(new FragmentClientSchedule(), "Client Schedule", "clientId", ids.get(which));
                                else
                                    open(new FragmentEmployeeSchedule(), "Employee Schedule", "empId", ids.get(which));
                            })
                            .create().show();
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    Utils.showAlert(activity, "Something went wrong. Please try again.");
                }
            }

            @Override
            public void onError(int code, String msg) {
                // On error only the progress is dismissed; no message is shown and the user stays
                // on this screen.
                Utils.dismissProgress();
            }
        });
    }

    private void open(Fragment fragment, String title, String idKey, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("startDate", startDate);
        bundle.putString("endDate", endDate);
        // Clock history passes a null key, so its bundle holds only the two dates.
        if (idKey != null)
            bundle.putString(idKey, id);
        ((MainActivity) activity).changeFragment(fragment, title, bundle, false);
    }
}
