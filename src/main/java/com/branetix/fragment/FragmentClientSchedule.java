/*
 * Loads one client's scheduled shifts for a date range from the server and lists them. The user
 * can re-sort the list, open a row for editing, or call or text the assigned employee.
 * onCreateView sets up the list and, when online, starts callApi, whose callback parses the JSON
 * into the schedule field and installs a ScheduleAdapter over its list. The sort icon belongs to
 * the host activity: this fragment attaches a popup to it in onCreateView, shows it in onResume
 * and hides it in onPause. The fragment expects arguments holding startDate, endDate and clientId.
 */
package com.branetix.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branetix.R;
import com.branetix.controls.CTextView;
import com.branetix.databinding.FragmentClientScheduleBinding;
import com.branetix.main.MainActivity;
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
import java.util.Collections;
import java.util.Comparator;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class FragmentClientSchedule extends Fragment {

    /**
     * Host activity, captured in onCreateView and used for views, dialogs, stored data and the
     * sort icon; it is null before that call.
     */
    Activity activity;
    FragmentClientScheduleBinding binding;
    StoreUserData storeUserData;
    /**
     * Replaced by a new instance after each load and each sort; every instance wraps
     * schedule.list.
     */
    ScheduleAdapter adapter;
    /**
     * Last parsed server response, null until a request succeeds; the sort menu checks it before
     * touching its list.
     */
    ClientSchedule schedule;
    /*0 - Yellow Flag
        1 - Green Flag
        2 - Red Flag
        3 - Sky Blue Flag */

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_client_schedule, container, false);
        activity = getActivity();
        storeUserData = new StoreUserData(activity);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setHasFixedSize(true);
        if (Utils.isOnline(activity)) {
            callApi();
        } else {
            Utils.internetAlert(activity);
        }

        // The options icon is part of the activity layout rather than this fragment's view, so the
        // listener is attached again each time this view is created.
        activity.findViewById(R.id.iv_option).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popupMenu = new PopupMenu(activity, activity.findViewById(R.id.iv_option));
                //Inflating the Popup using xml file
                popupMenu.getMenuInflater().inflate(R.menu.sort_by, popupMenu.getMenu());

                //registering popup with OnMenuItemClickListener
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        // Returning true marks the click as handled even when nothing is loaded
                        // yet, so a tap before the response arrives does nothing.
                        if (schedule == null || schedule.list == null) {
                            return true;
                        }
                        switch (item.getItemId()) {
                            case R.id.date_time:
                                // Sorts the shared list in place. ConvertDate turns each value
                                // into a fixed-width string of digits, so plain string order
                                // matches time order.
                                Collections.sort(schedule.list, new Comparator<ClientSchedule.SchedulePOJO>() {
                                    @Override
                                    public int compare(ClientSchedule.SchedulePOJO s1, ClientSchedule.SchedulePOJO s2) {
                                        // The values are "MMM dd yyyy HH:mm:ss" (as the edit
                                        // screen reads them), so they are compared year first.
                                        return Utils.ConvertDate("MMM dd yyyy HH:mm:ss", s1.shift_start_datetime, "yyyyMMddHHmmss").compareTo(Utils.ConvertDate("MMM dd yyyy HH:mm:ss", s2.shift_start_datetime, "yyyyMMddHHmmss"));
                                    }
                                });
                                // A fresh adapter is set instead of notifying the old one; both
                                // wrap the same, now reordered, list.
                                adapter = new ScheduleAdapter(schedule.list);
                                binding.recyclerView.setAdapter(adapter);
                                break;
                            case R.id.employee_name:
                                Collections.sort(schedule.list, new Comparator<ClientSchedule.SchedulePOJO>() {
                                    @Override
                                    public int compare(ClientSchedule.SchedulePOJO s1, ClientSchedule.SchedulePOJO s2) {
                                        // Case-insensitive, so "alpha" sorts before "Beta"; plain
                                        // compareTo would put "Beta" first because uppercase
                                        // letters come before lowercase ones.
                                        return s1.assets_name.compareToIgnoreCase(s2.assets_name);
                                    }
                                });
                                adapter = new ScheduleAdapter(schedule.list);
                                binding.recyclerView.setAdapter(adapter);
                                break;
                        }
                        return true;
                    }
                });
                popupMenu.show();
            }
        });
        return binding.getRoot();
    }



    /**
     * Sets the shared title and shows the sort icon only while this screen is in front; onPause
     * hides the icon again.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((CTextView) activity.findViewById(R.id.tv_title)).setText("Client Schedule");
        activity.findViewById(R.id.iv_option).setVisibility(View.VISIBLE);

    }

    @Override
    public void onPause() {
        super.onPause();
        activity.findViewById(R.id.iv_option).setVisibility(View.GONE);
    }

    /**
     * Sends the device id stored under USER_IMEI together with the three fragment arguments. This
     * runs from onCreateView outside any try block, so getArguments() must not be null here.
     */
    private void callApi() {
        Utils.showProgress(activity);
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        retrofitHelper.callApi(retrofitHelper.api().client_schedules_job_details(
                storeUserData.getString("USER_IMEI"),
                getArguments().getString("startDate"),
                getArguments().getString("endDate"),
                getArguments().getString("clientId")
        ), new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                // The progress dialog opened at the start of callApi is closed first on both the
                // success path and the error path.
                Utils.dismissProgress();
                try {
                    String res = response.body().string();
                    Log.i("TAG", "onSuccess: " + res);
                    StringReader stringReader = new StringReader(res);
                    // Fields marked final, transient or static are skipped while parsing, so only
                    // plain instance fields of ClientSchedule are filled.
                    Gson gson = new GsonBuilder().excludeFieldsWithModifiers(
                            Modifier.FINAL,
                            Modifier.TRANSIENT,
                            Modifier.STATIC
                    ).serializeNulls().create();
                    // Gson returns null for an empty body, and body() may itself be null. Either
                    // case throws NullPointerException on the next line, and the catch shows the
                    // same alert as a network error.
                    schedule = gson.fromJson(stringReader, ClientSchedule.class);
                    adapter = new ScheduleAdapter(schedule.list);
                    binding.recyclerView.setAdapter(adapter);

                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    Utils.showAlert(activity, "Unable to load the schedule.");
                }
            }

            @Override
            public void onError(int statusCode, String message) {
                Utils.dismissProgress();
                Utils.showAlert(activity, "Unable to load the schedule.");
            }
        });
    }

    /**
     * Inner (non-static) class, so its click handlers can reach the fragment's activity field and
     * the fragment's startActivity.
     */
    class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.MyViewHolder> {

        /**
         * Held by reference, not copied: it is the same list the sort menu reorders.
         */
        private ArrayList<ClientSchedule.SchedulePOJO> list;

        public ScheduleAdapter(ArrayList<ClientSchedule.SchedulePOJO> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_client_schedule, parent, false);
            return new MyViewHolder(itemView);
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public CTextView tvEmpName, tvShiftDate;
            public ImageView ivStatus, ivEdit;

            /**
             * Looks up the row's views once per holder, so binding does not repeat findViewById
             * for every row.
             */
            public MyViewHolder(View view) {
                super(view);
                tvEmpName = (CTextView) view.findViewById(R.id.tv_emp_name);
                tvShiftDate = (CTextView) view.findViewById(R.id.tv_start_date);
                ivStatus = (ImageView) view.findViewById(R.id.iv_status);
                ivEdit = (ImageView) view.findViewById(R.id.iv_edit);
            }
        }


        @Override
        public void onBindViewHolder(@NonNull final ScheduleAdapter.MyViewHolder holder, int position) {

            // Declared final so the click listeners created below can capture this row's item.
            final ClientSchedule.SchedulePOJO pojo = list.get(position);

            holder.tvEmpName.setText(Html.fromHtml("<b>Employee Name:</b> " + pojo.assets_name));
            holder.tvShiftDate.setText(Html.fromHtml("<b>Date & Time:</b> " + pojo.display_date_time));
            // Passes the row item as a Serializable under key "pojo" to the edit screen through
            // MainActivity; the cast needs the host activity to be a MainActivity.
            holder.ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("pojo", pojo);
                    ((MainActivity) activity).changeFragment(new FragmentEditClientScheduleShiftTiming(), "Edit Timings", bundle, false);
                }
            });
            // Tapping the name opens a contact dialog with Call and SMS buttons. Both buttons do
            // nothing when sim_number is null or blank.
            holder.tvEmpName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    View viewDialog = View.inflate(activity, R.layout.dialog_employee_contact, null);
                    final Dialog dialog = new AlertDialog.Builder(activity)
                            .setView(viewDialog)
                            .create();
                    // Requested before show(), because window features must be set before the
                    // dialog's content is laid out.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    viewDialog.findViewById(R.id.call).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Log.d("TAG", "onClick: " + pojo.sim_number);
                            if (pojo.sim_number != null && pojo.sim_number.trim().length() > 0) {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + pojo.sim_number));
                                // ACTION_CALL dials at once and needs CALL_PHONE at run time.
                                // Without that permission the user sees an alert and the dialog
                                // stays open, since no permission request is made here.
                                if (ActivityCompat.checkSelfPermission(activity,
                                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    Utils.showAlert(activity, "Please grant permission for call");
                                    return;
                                }
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        }
                    });
                    viewDialog.findViewById(R.id.sms).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (pojo.sim_number != null && pojo.sim_number.trim().length() > 0) {
                                Intent i = new Intent(Intent.ACTION_VIEW,
                                        Uri.fromParts("sms", pojo.sim_number.trim(), null));
                                // Opening the messaging app needs no SEND_SMS permission.
                                startActivity(i);
                                dialog.dismiss();
                            }
                        }
                    });
                    dialog.show();
                }
            });

            // Default icon: emp_selected for status "0", otherwise emp_unselected. The chain below
            // replaces it for a null id and for ids "0" to "3", so it remains only when no branch
            // matches.
            holder.ivStatus.setImageResource("0".equals(pojo.job_status_id) ? R.drawable.emp_selected : R.drawable.emp_unselected);

            if (pojo.job_status_id == null) {
                holder.ivStatus.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.orange));
            } else if (pojo.job_status_id.equals("0")) {
                holder.ivStatus.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.yellow));
            } else if (pojo.job_status_id.equals("1")) {
                holder.ivStatus.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.green));
            } else if (pojo.job_status_id.equals("2")) {
                holder.ivStatus.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.red));
            } else if (pojo.job_status_id.equals("3")) {
                holder.ivStatus.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.sky_blue));
            } else if (pojo.leave_status.equals("1") || pojo.job_status_id.equals("4")) {
                holder.ivStatus.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.purple));
            }

            // INVISIBLE keeps the icon's space, so rows line up whether or not they can be edited.
            if (pojo.is_edit == 0) {
                holder.ivEdit.setVisibility(View.INVISIBLE);
            } else {
                holder.ivEdit.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

}
