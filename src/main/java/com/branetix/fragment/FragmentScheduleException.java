/*
 * Shows the schedule exceptions for one employee and date range, requested when the view is
 * created if the device is online, using the startDate, endDate and empId fragment arguments. The
 * JSON reply is parsed into a ScheduleException, and its list feeds the inner adapter. If that
 * list is empty, an alert calls onBackPressed when confirmed. A popup on the activity's iv_option
 * icon re-sorts the same list by client name or shift start and rebuilds the adapter. Each row can
 * open a contact dialog that places a phone call, or open FragmentAssignException with its item
 * when that item is editable.
 */
package com.branetix.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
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
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branetix.R;
import com.branetix.controls.CTextView;
import com.branetix.databinding.FragmentScheduleExceptionBinding;
import com.branetix.main.MainActivity;
import com.branetix.pojo.ScheduleException;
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

public class FragmentScheduleException extends Fragment {
    Activity activity;
    FragmentScheduleExceptionBinding binding;
    StoreUserData storeUserData;
    ExceptionAdapter adapter;
    /**
     * Holds the last parsed server reply. It stays null until callApi succeeds, which is why the
     * sort menu checks it before sorting.
     */
    ScheduleException scheduleException;

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_schedule_exception, container, false);
        activity = getActivity();
        storeUserData = new StoreUserData(activity);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setHasFixedSize(true);

        // Without a connection no request is made, so the list stays empty and scheduleException
        // stays null, which makes the sort menu do nothing.
        if (Utils.isOnline(activity)) {
            callApi();
        } else {
            Utils.internetAlert(activity);
        }

        // The option icon lives in the activity layout rather than this fragment's view, so this
        // call replaces any click listener another fragment set on the same view.
        activity.findViewById(R.id.iv_option).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final PopupMenu popupMenu = new PopupMenu(activity, activity.findViewById(R.id.iv_option));
                popupMenu.getMenuInflater().inflate(R.menu.sort_by_exception, popupMenu.getMenu());

                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Sorting before the reply arrives, or after a failed parse, does nothing,
                        // yet still returns true so the click counts as handled.
                        if (scheduleException == null || scheduleException.list == null) {
                            return true;
                        }
                        switch (item.getItemId()) {
                            case R.id.client_name:
                                // Sorts in place, so the list held by scheduleException is
                                // reordered as well, and a later sort starts from this order. Case
                                // is ignored, so "alpha" comes before "Beta".
                                Collections.sort(scheduleException.list, new Comparator<ScheduleException.ExceptionPOJO>() {
                                    @Override
                                    public int compare(ScheduleException.ExceptionPOJO t, ScheduleException.ExceptionPOJO t1) {
                                        return t.client_name.compareToIgnoreCase(t1.client_name);
                                    }
                                });

                                // A new adapter wraps the same, now sorted, list instead of
                                // notifying the old adapter of the change.
                                adapter = new ExceptionAdapter(scheduleException.list);
                                binding.recyclerView.setAdapter(adapter);
                                break;
                            case R.id.date_time:
                                // Sorts ascending by shift start, with the same in-place effect as
                                // the client-name sort.
                                Collections.sort(scheduleException.list, new Comparator<ScheduleException.ExceptionPOJO>() {
                                    @Override
                                    public int compare(ScheduleException.ExceptionPOJO t, ScheduleException.ExceptionPOJO t1) {
                                        return t.shift_start_datetime.compareTo(t1.shift_start_datetime);
                                    }
                                });

                                adapter = new ExceptionAdapter(scheduleException.list);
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

    @Override
    public void onResume() {
        super.onResume();
        ((CTextView) activity.findViewById(R.id.tv_title)).setText("Schedule Exception");
        activity.findViewById(R.id.iv_option).setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        activity.findViewById(R.id.iv_option).setVisibility(View.GONE);
    }

    private void callApi() {
        Utils.showProgress(activity);
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        // The dates and employee id come from the arguments FragmentScheduleExceptionDateSelect
        // puts in its bundle. getArguments() must be non-null here, because it is read before the
        // request is sent.
        retrofitHelper.callApi(retrofitHelper.api().show_exceptions_details(
                storeUserData.getString("USER_IMEI"),
                getArguments().getString("startDate"),
                getArguments().getString("endDate"),
                getArguments().getString("empId"), "date_time"), new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                // Dismissed first, so the spinner closes on every success path, including a parse
                // failure.
                Utils.dismissProgress();

                try {
                    String result = response.body().string();
                    Log.i("TAG", "onSuccess: " + result);

                    StringReader stringReader = new StringReader(result);
                    // Final, transient and static fields are skipped when mapping JSON.
                    // serializeNulls only affects writing JSON, so it has no effect on this parse.
                    Gson gson = new GsonBuilder()
                            .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                            .serializeNulls()
                            .create();
                    scheduleException = gson.fromJson(stringReader, ScheduleException.class);

                    // A JSON null body leaves scheduleException null, and the NullPointerException
                    // this throws is caught below.
                    adapter = new ExceptionAdapter(scheduleException.list);
                    binding.recyclerView.setAdapter(adapter);

                    // The adapter is set before this check, so an empty list shows an empty
                    // RecyclerView behind the alert.
                    if (scheduleException.list.size() == 0) {
                        Utils.showAlert(activity, "No exception found.", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                activity.onBackPressed();
                            }
                        });
                    }

                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    Utils.showAlert(activity, "Unable to load schedule exceptions.");
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Every error code gives the same alert, and the list stays empty.
                Utils.dismissProgress();
                Utils.showAlert(activity, "Unable to load schedule exceptions.");
            }
        });
    }

    /**
     * Keeps a reference to the list it is given, not a copy, so sorting the fragment's list
     * changes what this adapter shows.
     */
    class ExceptionAdapter extends RecyclerView.Adapter<ExceptionAdapter.MyViewHolder> {
        private ArrayList<ScheduleException.ExceptionPOJO> list;

        ExceptionAdapter(ArrayList<ScheduleException.ExceptionPOJO> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_schedule_exception, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
            final ScheduleException.ExceptionPOJO pojo = list.get(position);

            // fromHtml bolds the labels, and the server values are inserted as they are, so any
            // markup in them is interpreted as HTML too.
            holder.tvClientName.setText(Html.fromHtml("<b>Client Name: </b>" + pojo.client_name));
            holder.tvDate.setText(Html.fromHtml("<b>Date Time : </b>" + pojo.display_date_time));
            // The reason category is followed by display_date_time on a second line.
            holder.tvReasonCategory.setText(pojo.reason_category + "\n" + pojo.display_date_time);
            holder.tvEmployee.setText(Html.fromHtml("<b>Employee Name: </b>" + pojo.assets_name));

            // Listeners are set again on every bind, replacing those of the item this recycled
            // holder showed before, so each click uses the current row's pojo.
            holder.tvEmployee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final View dialogView = View.inflate(activity, R.layout.dialog_employee_contact, null);
                    final Dialog dialog = new AlertDialog.Builder(activity).setView(dialogView).create();
                    // Requested before show() so the dialog appears without a title bar.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialogView.findViewById(R.id.call).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A missing or blank number does nothing and leaves the dialog open.
                            // Otherwise the dialog closes first, even if the call is then skipped.
                            if (pojo.phone_no != null && pojo.phone_no.trim().length() > 0) {
                                dialog.dismiss();
                                Intent CallInt = new Intent(Intent.ACTION_CALL);
                                CallInt.setData(Uri.parse("tel:" + pojo.phone_no));

                                // ACTION_CALL needs the CALL_PHONE runtime permission. Without it
                                // the method returns silently, and no permission request is made
                                // here.
                                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }

                                startActivity(CallInt);
                            }
                        }
                    });

                    dialog.show();
                }
            });

            holder.user.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Bundle bundle = new Bundle();
                    // putSerializable only accepts a Serializable, so ExceptionPOJO must implement
                    // it for this to compile.
                    bundle.putSerializable("pojo", pojo);

                    ((MainActivity) activity).changeFragment(
                            new FragmentAssignException(),
                            "Assign Exception",
                            bundle,
                            false);
                }
            });

            // An is_edit of 0 hides the edit icon but keeps its space in the row. Any other value
            // shows it. Both branches are needed because holders are recycled and would otherwise
            // keep the last visibility.
            if (pojo.is_edit==0)
                holder.user.setVisibility(View.INVISIBLE);
            else
                holder.user.setVisibility(View.VISIBLE);

        }

        @Override
        public int getItemCount() {
            // RecyclerView calls this during layout, so the list must be non-null by then.
            return list.size();
        }

        /**
         * Looks up the row views once per inflated row, so binding does not repeat findViewById.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public CTextView tvClientName;
            CTextView tvDate, tvEmployee, tvReasonCategory;
            ImageView user;

            public MyViewHolder(View itemView) {
                super(itemView);
                tvClientName = itemView.findViewById(R.id.tv_client_name);
                tvDate = itemView.findViewById(R.id.tv_date_time);
                tvEmployee = itemView.findViewById(R.id.tv_emp_name);
                tvReasonCategory = itemView.findViewById(R.id.tv_reason_category);
                user = itemView.findViewById(R.id.iv_user);
            }
        }
    }
}
