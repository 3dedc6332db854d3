/*
 * Collects an employee, a start and end date and a task type, then opens FragmentOverdueTask with
 * them as arguments. onCreateView wires the click handlers and, when online, starts callApi, which
 * fills clients from the server. The employee button lists the non-null client names, and
 * showListDialog maps the tapped row back to its index in clients.list, stored in position. Each
 * date picker writes a dd-MM-yyyy string for the request, shows a MMM dd, yyyy label and keeps a
 * Calendar for comparing the two dates. The view button checks employee, start date, end date and
 * their order in that sequence before building the bundle.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.branetix.R;
import com.branetix.controls.CTextView;
import com.branetix.databinding.FragmentOverdueTaskDateSelectBinding;
import com.branetix.main.MainActivity;
import com.branetix.pojo.Clients;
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

import retrofit2.Call;
import retrofit2.Response;

public class FragmentOverdueTaskDateSelect extends Fragment {
    FragmentOverdueTaskDateSelectBinding binding;
    StoreUserData storeUserData;
    Activity activity;
    /**
     * Null until callApi succeeds; the employee and view handlers depend on it.
     */
    Clients clients;
    /**
     * An empty string means that date has not been picked yet.
     */
    String startDate = "", endDate = "";
    /**
     * -1 means no employee chosen; otherwise an index into clients.list, not into the dialog's
     * rows.
     */
    int position = -1;
    /**
     * Both start at the moment of creation and only their year, month and day are overwritten, so
     * their time of day stays as created. calStart is created first, so picking the same day for
     * both gives calStart millis no greater than calEnd's, and that range passes the order check.
     */
    Calendar calStart = Calendar.getInstance(), calEnd = Calendar.getInstance();
    /**
     * A pick of the 7th of March is sent as 07-03 followed by the year and shown as Mar 07
     * followed by the year.
     */
    private String displayFormat = "MMM dd, yyyy", pickerFormat = "dd-MM-yyyy";
    private SimpleDateFormat dateFormat;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_overdue_task_date_select, container, false);
        activity = getActivity();
        storeUserData = new StoreUserData(activity);
        binding.llStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateFormat = new SimpleDateFormat(displayFormat);
                // The picker always opens on today's date, not on the previously chosen one.
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        calStart.set(Calendar.YEAR, year);
                        // DatePicker months are zero-based like Calendar.MONTH, so the value is
                        // stored unchanged.
                        calStart.set(Calendar.MONTH, monthOfYear);
                        calStart.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // The same formatter field is switched between the request format and the
                        // display format, so each call must set the format it needs first.
                        dateFormat = new SimpleDateFormat(pickerFormat);
                        startDate = dateFormat.format(calStart.getTime());
                        dateFormat = new SimpleDateFormat(displayFormat);
                        binding.tvStartDate.setText(dateFormat.format(calStart.getTime()));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });
        binding.llEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateFormat = new SimpleDateFormat(displayFormat);
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // Mirrors the start-date handler but writes calEnd, endDate and tvEndDate.
                        calEnd.set(Calendar.YEAR, year);
                        calEnd.set(Calendar.MONTH, monthOfYear);
                        calEnd.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        dateFormat = new SimpleDateFormat(pickerFormat);
                        endDate = dateFormat.format(calEnd.getTime());
                        dateFormat = new SimpleDateFormat(displayFormat);
                        binding.tvEndDate.setText(dateFormat.format(calEnd.getTime()));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });
        binding.btnEmployee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> list = new ArrayList<>();
                // Covers a client list that is still loading, failed to load or came back empty.
                if (clients == null || clients.list == null || clients.list.size() <= 0) {
                    Utils.showAlert(activity, "No Data found.");
                    return;
                }
                for (Clients.ClientPOJO clientPOJO : clients.list) {
                    // Null entries are skipped, so dialog rows can be fewer than clients.list
                    // entries, which is why showListDialog remaps the tapped row.
                    if (clientPOJO != null) {
                        list.add(clientPOJO.client_name);
                    }
                }
                showListDialog(list);
            }
        });
        binding.btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in this order and only the first failing one is reported.
                if (position == -1) {
                    Utils.showAlert(activity, "Please select employee.");
                } else if (startDate.length() == 0) {
                    Utils.showAlert(activity, "Please select start date.");
                } else if (endDate.length() == 0) {
                    Utils.showAlert(activity, "Please select end date.");
                } else if (calStart.getTimeInMillis() > calEnd.getTimeInMillis()) {
                    Utils.showAlert(activity, "End date should be greater than start date.");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("startDate", startDate);
                    bundle.putString("endDate", endDate);
                    // Uses the stored index into clients.list; clients is non-null here because
                    // position is only set after the list loaded.
                    bundle.putString("clientId", clients.list.get(position).id);
                    // 1 when the missed-medication option is checked, otherwise 2;
                    // FragmentOverdueTask shows medication rows only for 1.
                    bundle.putInt("medicationType", binding.rbMissedMedication.isChecked() ? 1 : 2);

                    ((MainActivity) activity).changeFragment(new FragmentOverdueTask(), "Overdue Task", bundle, false);
                }
            }
        });
        // The request runs once per view creation, so clients may still be null when the user
        // first taps the employee button.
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
        CTextView tvTitle = activity.findViewById(R.id.tv_title);
        tvTitle.setText("Overdue Task");
    }

    /**
     * The tapped row is mapped to its index in clients.list, which becomes position.
     */
    void showListDialog(ArrayList<String> list) {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(activity);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(
                activity, R.layout.list_dialog_item, list);
        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // row counts only non-null entries, matching the dialog order. With clients.list
                // [A, null, B] and which 1, i 0 gives row 0, i 1 is skipped and i 2 gives row 1,
                // so position becomes 2.
                int row = -1;
                for (int i = 0; i < clients.list.size(); i++) {
                    if (clients.list.get(i) != null && ++row == which) {
                        position = i;
                        break;
                    }
                }
                // The button shows the chosen name so the user can see the current selection.
                binding.btnEmployee.setText(list.get(which));
            }
        });
        AlertDialog alertDialog = builderSingle.create();
        alertDialog.show();
    }

    private void callApi() {
        Utils.showProgress(activity);
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        // Fetches the client list keyed by the stored USER_IMEI; callApi in FragmentOverdueTask
        // later sends the chosen client's id.
        Call<ResponseBody> call = retrofitHelper.api().client_schedules_client_list(storeUserData.getString("USER_IMEI"), "true");
        retrofitHelper.callApi(call, new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                Utils.dismissProgress();
                try {
                    String res = response.body().string();
                    Log.i("TAG", "onSuccess: " + res);
                    StringReader stringReader = new StringReader(res);
                    Gson gson = new GsonBuilder().excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                            .serializeNulls().create();
                    // On success clients is replaced; if parsing throws, it keeps its earlier
                    // value, which is null on the first load.
                    clients = gson.fromJson(stringReader, Clients.class);
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    Utils.showAlert(activity, "Unable to load client list.");
                }
            }

            @Override
            public void onError(int code, String response) {
                // Only the progress indicator is closed, so clients stays unset and the employee
                // button reports that no data was found.
                Utils.dismissProgress();
            }
        });
    }

}
