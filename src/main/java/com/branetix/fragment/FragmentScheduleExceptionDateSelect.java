/*
 * Collects an employee and a start and end date, then opens FragmentScheduleException with them as
 * arguments. When the view is created and the device is online, it requests the supervisor's
 * employee list and keeps the parsed Assets for the employee picker. Each date picker stores the
 * chosen day twice: in a Calendar used for the range check, and as a dd-MM-yyyy string used as the
 * argument. Its label shows the day as MMM dd, yyyy. The View button checks the employee, both
 * dates and that the start is not after the end before switching fragments.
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
import android.widget.ArrayAdapter;
import android.widget.DatePicker;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.branetix.R;
import com.branetix.databinding.FragmentScheduleExceptionDateSelectBinding;
import com.branetix.main.MainActivity;
import com.branetix.pojo.Assets;
import com.branetix.utils.RetrofitHelper;
import com.branetix.utils.StoreUserData;
import com.branetix.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class FragmentScheduleExceptionDateSelect extends Fragment {
    Activity activity;
    FragmentScheduleExceptionDateSelectBinding binding;
    StoreUserData storeUserData;
    /**
     * Empty strings mean no date has been picked yet, which the View button tests by length.
     */
    String startDate = "", endDate = "";
    Assets assets;
    /**
     * Index into assets.list of the chosen employee. It stays -1 until a name is picked in the
     * dialog.
     */
    int position = -1;
    /**
     * Both calendars start at the current time, and the pickers change only year, month and day,
     * so the time of day stays from creation. calStart is created just before calEnd, so picking
     * the same day for both still passes the start <= end check.
     */
    Calendar calStart = Calendar.getInstance();
    Calendar calEnd = Calendar.getInstance();
    /**
     * Reassigned on each use to switch between the display and request patterns below.
     */
    private SimpleDateFormat dateFormat;
    private String displayFormat = "MMM dd, yyyy";
    private String pickerFormat = "dd-MM-yyyy";

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_schedule_exception_date_select, container, false);
        activity = getActivity();
        storeUserData = new StoreUserData(activity);

        binding.llStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateFormat = new SimpleDateFormat(displayFormat);
                // The picker always opens on today, not on the date chosen before.
                Calendar calendar = Calendar.getInstance();

                new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // DatePicker's month is zero-based like Calendar.MONTH, so it is set
                        // directly.
                        calStart.set(Calendar.YEAR, year);
                        calStart.set(Calendar.MONTH, month);
                        calStart.set(Calendar.DAY_OF_MONTH, day);

                        // For example, the 5th with month index 2 gives a request string starting
                        // 05-03- and, in an English locale, a label starting Mar 05.
                        dateFormat = new SimpleDateFormat(pickerFormat);
                        startDate = dateFormat.format(calStart.getTime());

                        dateFormat = new SimpleDateFormat(displayFormat);
                        binding.tvStartDate.setText(dateFormat.format(calStart.getTime()));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        binding.llEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateFormat = new SimpleDateFormat(displayFormat);
                Calendar calendar = Calendar.getInstance();

                new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        calEnd.set(Calendar.YEAR, year);
                        calEnd.set(Calendar.MONTH, month);
                        calEnd.set(Calendar.DAY_OF_MONTH, day);

                        // Same two formats as the start date: dd-MM-yyyy for the argument, MMM dd,
                        // yyyy for the label.
                        dateFormat = new SimpleDateFormat(pickerFormat);
                        endDate = dateFormat.format(calEnd.getTime());

                        dateFormat = new SimpleDateFormat(displayFormat);
                        binding.tvEndDate.setText(dateFormat.format(calEnd.getTime()));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        binding.btnEmployee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> list = new ArrayList<>();

                // The names are rebuilt from assets on each click in assets.list order, so a
                // dialog index maps straight back to that list.
                if (assets != null && assets.list != null && assets.list.size() > 0) {
                    for (Assets.AssetPOJO pojo : assets.list)
                        list.add(pojo.assets_name);

                    showListDialog(list);
                } else {
                    // Shown when the employee request has not succeeded yet, failed, or returned
                    // no employees.
                    Utils.showAlert(activity, "No data found.");
                }
            }
        });

        binding.btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in this order and stop at the first failure. Equal times pass the
                // range check.
                if (position == -1)
                    Utils.showAlert(activity, "Please select employee.");
                else if (startDate.length() == 0)
                    Utils.showAlert(activity, "Please select start date.");
                else if (endDate.length() == 0)
                    Utils.showAlert(activity, "Please select end date.");
                else if (calStart.getTimeInMillis() <= calEnd.getTimeInMillis()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("startDate", startDate);
                    bundle.putString("endDate", endDate);
                    // position is a valid index here because the dialog list was built from
                    // assets.list in the same order.
                    bundle.putString("empId", assets.list.get(position).id);

                    ((MainActivity) activity).changeFragment(
                            new FragmentScheduleException(),
                            "Schedule Exception",
                            bundle,
                            false);
                } else {
                    Utils.showAlert(activity, "End date should be greater than start date.");
                }
            }
        });

        if (Utils.isOnline(activity)) {
            callApi();
        } else {
            Utils.internetAlert(activity);
        }

        return binding.getRoot();
    }

    void showListDialog( final ArrayList<String> list) {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(activity, R.layout.list_dialog_item, list);
        dialog.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Only the index is kept, and the employee id is read from assets.list when View
                // is pressed.
                position = i;
                binding.btnEmployee.setText(list.get(i));
            }
        });
        dialog.create().show();
    }

    private void callApi() {
        Utils.showProgress(activity);
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        retrofitHelper.callApi(retrofitHelper.api().supervisor_empolyee_list(
                storeUserData.getString("USER_IMEI"), "true"), new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                Utils.dismissProgress();

                try {
                    String result = response.body().string();
                    Log.i("TAG", "onSuccess: " + result);

                    StringReader stringReader = new StringReader(result);
                    Gson gson = new GsonBuilder()
                            .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                            .serializeNulls()
                            .create();
                    // On success assets is replaced. On failure it keeps its earlier value,
                    // usually null, and the employee button then reports no data.
                    assets = gson.fromJson(stringReader, Assets.class);

                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    Utils.showAlert(activity, "Unable to load employee list.");
                }
            }

            @Override
            public void onError(int code, String msg) {
                // An error only closes the spinner and shows no alert, so the failure surfaces
                // when the employee button reports no data.
                Utils.dismissProgress();
            }
        });
    }
}
