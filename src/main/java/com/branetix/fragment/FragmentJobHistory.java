/*
 * Lists scheduled jobs between two dates and opens a client's notes when a row is tapped.
 * onCreateView reads the "startDate" and "endDate" arguments, which FragmentJobHistoryDateSelect
 * supplies in yyyy/MM/dd form, and calls callApi only when Utils.isOnline allows it. callApi sends
 * the stored "USER_IMEI" and both dates through RetrofitHelper. It parses the reply into
 * JobHistory with Gson and gives the list to HistoryAdapter. Each row shows a client name and two
 * date and time lines. Tapping a row starts ActivityJobNotes with that row's client id and name.
 */
package com.branetix.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.branetix.databinding.FragmentJobHistoryBinding;
import com.branetix.main.ActivityJobNotes;
import com.branetix.pojo.JobHistory;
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

public class FragmentJobHistory extends Fragment {
    /**
     * Assigned in onCreateView before any other use; the callbacks, the row clicks and the Intent
     * all depend on it.
     */
    Activity activity;
    FragmentJobHistoryBinding binding;
    StoreUserData storeUserData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_job_history, container, false);
        activity = getActivity();
        storeUserData = new StoreUserData(activity);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The RecyclerView's own size does not depend on how many rows the adapter holds, so item
        // changes skip a full relayout.
        binding.recyclerView.setHasFixedSize(true);
        // A missing arguments Bundle throws here, before the online check or the request.
        Log.i("TAG", "onCreateView: " + getArguments().getString("startDate"));
        Log.i("TAG", "onCreateView: " + getArguments().getString("endDate"));
        // Offline, no request is made and the list never gets an adapter.
        if (Utils.isOnline(activity))
            callApi();
        else
            Utils.internetAlert(activity);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        // The title is reset on every resume, including when returning from ActivityJobNotes. The
        // host's tv_title view must be a CTextView.
        super.onResume();
        ((CTextView) activity.findViewById(R.id.tv_title)).setText(R.string.str_job_history);
    }

    private void callApi() {
        // Closed again by either callback.
        Utils.showProgress(activity);
        RetrofitHelper helper = new RetrofitHelper();
        // Unlike the employee schedule request, this one takes no employee id, only the stored
        // "USER_IMEI" and the two date strings.
        helper.callApi(helper.api().get_all_scheduled_job_list
                        (storeUserData.getString("USER_IMEI")
                                , getArguments().getString("startDate"),
                                getArguments().getString("endDate")),
                new RetrofitHelper.ConnectionCallBack() {
                    @Override
                    public void onSuccess(Response<ResponseBody> response) {
                        Utils.dismissProgress();
                        try {
                            // A null body throws a NullPointerException, which the catch below
                            // reports to the user.
                            String result = response.body().string();
                            Log.i("TAG", "onSuccess: " + result);
                            StringReader sr = new StringReader(result);
                            // Listing FINAL here replaces Gson's default exclusions, so final
                            // fields of JobHistory are not filled. serializeNulls has no effect
                            // when reading.
                            Gson gson = new GsonBuilder()
                                    .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                                    .serializeNulls()
                                    .create();
                            JobHistory jobHistory = gson.fromJson(sr, JobHistory.class);
                            // A missing "list" ends in the catch, which shows an alert. An empty
                            // list shows the alert and, once dismissed, leaves the screen.
                            if (jobHistory.list.size() > 0) {
                                HistoryAdapter adapter = new HistoryAdapter(jobHistory.list);
                                binding.recyclerView.setAdapter(adapter);
                            } else {
                                Utils.showAlert(activity, "No history found.", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        activity.onBackPressed();
                                    }
                                });
                            }
                        } catch (IOException | NullPointerException | JsonSyntaxException e) {
                            e.printStackTrace();
                            // Every parse or read failure closes the screen once the alert's
                            // button is pressed, the same way an empty result does.
                            Utils.showAlert(activity, "Unable to load history. Please try again.", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    activity.onBackPressed();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        // Only the progress indicator is closed; no alert follows, and the screen
                        // stays with an empty list.
                        Utils.dismissProgress();
                    }
                });
    }

    /**
     * Keeps a reference to the parsed list; a new adapter is made for each successful response.
     */
    class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.MyViewHolder> {
        private ArrayList<JobHistory.HistoryPOJO> list;

        public HistoryAdapter(ArrayList<JobHistory.HistoryPOJO> list) {
            this.list = list;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            CTextView tvName;
            CTextView tvTime;
            View view;

            /**
             * The row's root view is stored so that onBindViewHolder can attach the tag and the
             * click handler to the whole row.
             */
            public MyViewHolder(View view) {
                super(view);
                tvName = (CTextView) view.findViewById(R.id.tv_name);
                tvTime = (CTextView) view.findViewById(R.id.tv_date);
                this.view = view;
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_job_history, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            final JobHistory.HistoryPOJO pojo = list.get(position);
            // The bold labels come from string resources. Html.fromHtml turns their markup into
            // styled text, with the field values placed right after each label.
            holder.tvName.setText(Html.fromHtml(getString(R.string.str_bold_client_name) + pojo.client_name));
            // The second line joins a date label, line1, a time label and line2 into one styled
            // string.
            holder.tvTime.setText(Html.fromHtml(getString(R.string.str_bold_date_history) +
                    pojo.line1 + getString(R.string.str_bold_time) + pojo.line2));
            // Storing the pojo as the view's tag lets the click read the row currently bound to
            // this recycled view rather than the row it was first bound to.
            holder.view.setTag(pojo);
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JobHistory.HistoryPOJO pojo = (JobHistory.HistoryPOJO) view.getTag();
                    Bundle bundle = new Bundle();
                    bundle.putString("client_id", pojo.client_id);
                    bundle.putString("title", pojo.client_name);
                    // The extras carry "client_id" and "title" (the client name) to
                    // ActivityJobNotes.
                    startActivity(new Intent(activity, ActivityJobNotes.class).putExtras(bundle));
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
