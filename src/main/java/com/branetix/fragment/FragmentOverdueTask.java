/*
 * Shows the overdue tasks the server returns for the client, date range and task type passed in
 * this fragment's arguments, which FragmentOverdueTaskDateSelect fills with dd-MM-yyyy dates and a
 * medicationType of 1 or 2. onCreateView sets up the RecyclerView and, when online, calls callApi,
 * which sends those arguments with the stored USER_IMEI and parses the JSON reply into
 * OverdueTask. A non-empty list becomes an OverdueTaskAdapter, and the adapter reads
 * medicationType from the same arguments to pick each row's text. An empty list or a failed read
 * shows an alert whose button goes back to the previous screen.
 */
package com.branetix.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branetix.R;
import com.branetix.controls.CTextView;
import com.branetix.databinding.FragmentOverdueTaskBinding;
import com.branetix.pojo.OverdueTask;
import com.branetix.utils.RetrofitHelper;
import com.branetix.utils.StoreUserData;
import com.branetix.utils.Utils;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class FragmentOverdueTask extends Fragment {
    FragmentOverdueTaskBinding binding;
    StoreUserData storeUserData;
    Activity activity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment framework attaches the root view
        // returned at the end of this method.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_overdue_task, container, false);
        // Kept in a field because the network callbacks and alert listeners use it after this
        // method returns.
        activity = getActivity();
        storeUserData = new StoreUserData(activity);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Row count changes never resize the RecyclerView itself, so layout passes can be skipped
        // when the adapter is swapped in.
        binding.recyclerView.setHasFixedSize(true);
        Log.i("TAG", "onCreateView: " + getArguments().getString("startDate"));
        Log.i("TAG", "onCreateView: " + getArguments().getString("endDate"));
        // Offline, no request is made and the list stays empty behind the alert.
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
        // The title view lives in the host activity's layout; setting it on every resume restores
        // it when this fragment returns to the front.
        CTextView tvTitle = activity.findViewById(R.id.tv_title);
        tvTitle.setText("Overdue Task");
    }

    /**
     * Kept as an inner (non-static) class so onBindViewHolder can read the enclosing fragment's
     * arguments.
     */
    class OverdueTaskAdapter extends RecyclerView.Adapter<OverdueTaskAdapter.MyViewHolder> {
        private ArrayList<OverdueTask.TaskPOJO> list;

        public OverdueTaskAdapter(ArrayList<OverdueTask.TaskPOJO> list) {
            this.list = list;
        }

        @Override
        public OverdueTaskAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_overdue_task, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(OverdueTaskAdapter.MyViewHolder holder, int position) {
            OverdueTask.TaskPOJO pojo = list.get(position);
            // medicationType 1 = missed medication, otherwise shift tasks
            if (getArguments().getInt("medicationType") == 1) {
                // Html.fromHtml turns the <b> and <br/> tags into bold labels on two lines; both
                // branches write the same name text.
                holder.tvName.setText(Html.fromHtml("<b>Client Name:</b> " + pojo.client_name + "<br/>" + "<b>Employee Name:</b> " + pojo.assets_name));
                holder.tvTime.setText(Html.fromHtml("<b>Date & Time:</b> " + pojo.medicationtime + "<br/>" + "<b>Medication Name:</b> " + pojo.medicationname));
            } else {
                holder.tvName.setText(Html.fromHtml("<b>Client Name:</b> " + pojo.client_name + "<br/>" + "<b>Employee Name:</b> " + pojo.assets_name));
                // Shift tasks show only display_date_time; the medication fields are not read
                // here.
                holder.tvTime.setText(Html.fromHtml("<b>Shift Date Time:</b> " + pojo.display_date_time));
            }

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            /**
             * Cached once per holder so binding does not repeat findViewById for tv_name and
             * tv_date.
             */
            CTextView tvTime, tvName;

            public MyViewHolder(View view) {
                super(view);
                tvName = view.findViewById(R.id.tv_name);
                tvTime = view.findViewById(R.id.tv_date);
            }
        }
    }

    private void callApi() {
        Utils.showProgress(activity);
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        Log.d("TAG", "callApi: " + storeUserData.getString("USER_IMEI") + "," + getArguments().getString("startDate") + "," + getArguments().getString("endDate") + "," + getArguments().getInt("medicationType"));
        // Bundle.getInt returns 0 when medicationType is absent, and that 0 is sent as is.
        Call<ResponseBody> call = retrofitHelper.api().overdue_task(storeUserData.getString("USER_IMEI"), getArguments().getString("clientId"), getArguments().getString("startDate"), getArguments().getString("endDate"), getArguments().getInt("medicationType"));
        retrofitHelper.callApi(call, new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                // Dismissed before parsing so the progress indicator closes on every branch below,
                // including the catch.
                Utils.dismissProgress();
                try {
                    // A null body throws NullPointerException here, which the catch turns into the
                    // failure alert.
                    String res = response.body().string();
                    Log.i("TAG", "onSuccess: " + res);
                    StringReader stringReader = new StringReader(res);
                    // Gson skips final, transient and static fields when filling OverdueTask;
                    // serializeNulls affects only writing JSON, not this read.
                    OverdueTask overdueTask = new GsonBuilder().excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                            .serializeNulls().create().fromJson(stringReader, OverdueTask.class);

                    // A null list also ends in the catch, which shows an alert.
                    if (overdueTask.list.size() > 0) {
                        // The adapter keeps the parsed list itself, so rows reflect exactly this
                        // response.
                        OverdueTaskAdapter adapter = new OverdueTaskAdapter(overdueTask.list);
                        binding.recyclerView.setAdapter(adapter);
                    } else {
                        Utils.showAlert(activity, "No task found.", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Going back returns the user to the date and employee selection
                                // screen.
                                activity.onBackPressed();
                            }
                        });
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    Utils.showAlert(activity, "Unable to load overdue tasks.", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            activity.onBackPressed();
                        }
                    });
                }
            }

            @Override
            public void onError(int code, String response) {
                // Only the progress indicator is closed; no alert is shown and the list stays
                // empty.
                Utils.dismissProgress();
            }
        });
    }
}
