/*
 * Shows one employee's schedule over a date range. onCreateView sets up the list, reads the
 * "startDate" and "endDate" arguments, and calls callApi only when Utils.isOnline allows it.
 * callApi sends the stored "USER_IMEI" with the "empId", "startDate" and "endDate" arguments
 * through RetrofitHelper and parses the reply with Gson into EmployeeSchedule. Its list feeds the
 * inner EmployeeScheduleAdapter, which draws a client name, a start date, a status icon and an
 * edit button for each row. Pressing edit hands that row's SchedulePOJO to
 * FragmentEditEmployeeScheduleShiftTiming through MainActivity.changeFragment.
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
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branetix.R;
import com.branetix.controls.CTextView;
import com.branetix.databinding.FragmentJobHistoryBinding;
import com.branetix.main.MainActivity;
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

import okhttp3.ResponseBody;

import retrofit2.Response;

public class FragmentEmployeeSchedule extends Fragment {
    /**
     * Set once in onCreateView and then read by the network callbacks, the adapter's drawable
     * lookups and the edit click.
     */
    Activity activity;
    FragmentJobHistoryBinding binding;
    StoreUserData storeUserData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_job_history, container, false);
        activity = getActivity();
        // StoreUserData is built from activity, so activity must be assigned on the line before
        // this one.
        storeUserData = new StoreUserData(activity);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Tells RecyclerView that changes to the adapter's contents do not change the
        // RecyclerView's own size, which lets it skip a full relayout on updates.
        binding.recyclerView.setHasFixedSize(true);
        // Arguments must be present: these logs and callApi read the same Bundle, so a fragment
        // created without one throws here before any request is made.
        Log.i("TAG", "onCreateView: " + getArguments().getString("startDate"));
        Log.i("TAG", "onCreateView: " + getArguments().getString("endDate"));
        // When offline, no request is sent and no adapter is ever set, so the list stays blank
        // behind the alert.
        if (Utils.isOnline(activity))
            callApi();
        else
            Utils.internetAlert(activity);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        // Running in onResume rewrites the shared title each time this fragment comes back to the
        // front, such as after returning from the edit screen; the host layout's tv_title must be
        // a CTextView or the cast fails.
        super.onResume();
        ((CTextView) activity.findViewById(R.id.tv_title)).setText("Employee Schedule");
    }

    private void callApi() {
        // Both onSuccess and onError dismiss this progress indicator before doing anything else.
        Utils.showProgress(activity);
        RetrofitHelper helper = new RetrofitHelper();
        // Argument order for the call is the stored "USER_IMEI", then the employee id, the start
        // date and the end date.
        helper.callApi(helper.api().employee_schedules_job_details
                        (storeUserData.getString("USER_IMEI"),
                                getArguments().getString("empId"),
                                getArguments().getString("startDate"),
                                getArguments().getString("endDate")),
                new RetrofitHelper.ConnectionCallBack() {
                    @Override
                    public void onSuccess(Response<ResponseBody> response) {
                        Utils.dismissProgress();
                        try {
                            // The body can be read only once, so it is copied to a string that is
                            // both logged and parsed.
                            String result = response.body().string();
                            Log.i("TAG", "onSuccess: " + result);
                            StringReader sr = new StringReader(result);
                            // This modifier list replaces Gson's default exclusions, so final
                            // fields are skipped as well as transient and static ones.
                            // serializeNulls affects only writing JSON, not this fromJson call.
                            Gson gson = new GsonBuilder()
                                    .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                                    .serializeNulls()
                                    .create();
                            EmployeeSchedule jobHistory = gson.fromJson(sr, EmployeeSchedule.class);
                            // A response without "list" leaves it null, and that lands in the
                            // catch, which shows an error alert. An empty list shows the alert instead.
                            if (jobHistory.list.size() > 0) {
                                EmployeeScheduleAdapter adapter = new EmployeeScheduleAdapter(jobHistory.list);
                                binding.recyclerView.setAdapter(adapter);
                            } else {
                                // The alert's button runs onBackPressed, so an empty result closes
                                // this screen after the user acknowledges it.
                                Utils.showAlert(activity, "No history found.", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        activity.onBackPressed();
                                    }
                                });
                            }
                        } catch (IOException | NullPointerException | JsonSyntaxException e) {
                            // Unlike the empty-list case, this alert has no button handler, so the
                            // screen stays open with no adapter.
                            e.printStackTrace();
                            Utils.showAlert(activity, "Unable to load the schedule.");
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        // The spinner is closed and an error alert is shown.
                        Utils.dismissProgress();
                        Utils.showAlert(activity, "Unable to load the schedule.");
                    }
                });
    }

    /**
     * Holds the parsed list by reference; a new adapter is made for each successful response, and
     * the list is not changed afterwards.
     */
    class EmployeeScheduleAdapter extends RecyclerView.Adapter<EmployeeScheduleAdapter.MyViewHolder> {
        private ArrayList<EmployeeSchedule.SchedulePOJO> list;

        public EmployeeScheduleAdapter(ArrayList<EmployeeSchedule.SchedulePOJO> list) {
            this.list = list;
        }

        /**
         * Looks up the row views once per inflated row, so binding does not repeat the
         * findViewById calls.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView ivEdit;
            public ImageView image;
            CTextView tvName;
            CTextView tvTime;

            public MyViewHolder(View view) {
                super(view);
                tvName = (CTextView) view.findViewById(R.id.tv_emp_name);
                tvTime = (CTextView) view.findViewById(R.id.tv_start_date);
                ivEdit = (ImageView) view.findViewById(R.id.iv_edit);
                image = (ImageView) view.findViewById(R.id.iv_status);
            }
        }

        @Override
        public EmployeeScheduleAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_employee_schedule, parent, false);
            return new EmployeeScheduleAdapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(EmployeeScheduleAdapter.MyViewHolder holder, final int position) {
            // position is always in the range 0 to getItemCount() - 1, so the list lookup stays
            // within bounds.
            final EmployeeSchedule.SchedulePOJO pojo = list.get(position);
            holder.tvName.setText(Html.fromHtml("<b>Client Name:</b> " + pojo.client_name));
            holder.tvTime.setText(Html.fromHtml("<b>Start Date:</b> " + pojo.display_date_time));
            // Visibility and icon are set on every bind because a recycled holder keeps whatever
            // the previous row left there.
            holder.image.setVisibility(View.VISIBLE);
            // Status colours: null is orange, "0" sky blue, "1" green, "2" red, "4" (leave day)
            // purple. Any other value shows the layout's emp_unselected.
            if (pojo.job_status_id == null) {
                holder.image.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.orange));
            } else {
                if (pojo.job_status_id.equals("0")) {
                    holder.image.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.sky_blue));
                } else if (pojo.job_status_id.equals("1")) {
                    holder.image.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.green));
                } else if (pojo.job_status_id.equals("2")) {
                    holder.image.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.red));
                } else if (pojo.job_status_id.equals("4")) {
                    holder.image.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.purple));
                } else {
                    holder.image.setImageResource(R.drawable.emp_unselected);
                }
            }
            holder.ivEdit.setTag(position);
            // A fresh listener is attached on each bind and captures this row's pojo, so a
            // recycled holder opens the row it now shows. putSerializable needs SchedulePOJO to be
            // Serializable.
            holder.ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("pojo", pojo);
                    ((MainActivity) activity).changeFragment(new FragmentEditEmployeeScheduleShiftTiming(), "Edit Timings", bundle, false);
                }
            });
            // INVISIBLE rather than GONE keeps the button's space, so rows line up whether or not
            // they can be edited. Both branches are needed because holders are reused.
            if (pojo.is_edit == 0)
                holder.ivEdit.setVisibility(View.INVISIBLE);
            else
                holder.ivEdit.setVisibility(View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            // Throws if list is null, but onSuccess only builds the adapter after list.size() has
            // already succeeded.
            return list.size();
        }
    }
}
