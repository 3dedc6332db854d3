/*
 * Lists the signed-in user's leave requests fetched from the server and offers a button that opens
 * the add-leave screen in the host activity. onCreateView sets up the list and the button.
 * onResume runs callApi each time the fragment comes back into view, so a request added on the
 * other screen shows up on return. callApi parses the JSON body into a Leave object with Gson and
 * hands its list to LeaveAdapter, which binds each entry to a row_leave row.
 */
package com.branetix.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branetix.R;
import com.branetix.controls.CTextView;
import com.branetix.databinding.FragmentLeaveListBinding;
import com.branetix.main.MainActivity;
import com.branetix.pojo.Leave;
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

import retrofit2.Call;
import retrofit2.Response;

public class FragmentLeaveList extends Fragment {
    /**
     * Set in onCreateView and used inside the network callback, so callApi must not run before the
     * view exists; onResume always follows onCreateView.
     */
    FragmentLeaveListBinding binding;
    StoreUserData storeUserData;
    Activity activity;


    public FragmentLeaveList() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_leave_list, container, false);

        // The host activity is cached here for onResume and the callbacks. The add button casts it
        // to MainActivity, so the fragment must be hosted by that activity.
        activity = getActivity();
        storeUserData = new StoreUserData(activity);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setHasFixedSize(true);
        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) activity).changeFragment(new FragmentAddLeave(), "Add Leave", null, false);
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume, not only on creation, refreshes the list after the user
        // returns from the add screen. When offline, only an alert is shown and the old rows stay.
        if (Utils.isOnline(activity)) {
            callApi();
        } else {
            Utils.internetAlert(activity);
        }
        ((CTextView) activity.findViewById(R.id.tv_title)).setText("Leave Request");
    }

    private void callApi() {
        Utils.showProgress(activity);
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        // The server identifies the user by the value saved under the USER_IMEI key in
        // StoreUserData.
        Call<ResponseBody> call = retrofitHelper.api().employee_leave_details(storeUserData.getString("USER_IMEI"));
        retrofitHelper.callApi(call, new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                Utils.dismissProgress();
                try {
                    String s = response.body().string();
                    Log.i("TAG", "onSuccess: " + s);
                    StringReader sr = new StringReader(s);
                    // Fields marked final, transient or static are skipped when mapping JSON onto
                    // Leave; serializeNulls only affects writing JSON, not this read.
                    Gson gson = new GsonBuilder()
                            .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                            .serializeNulls()
                            .create();
                    Leave leave = gson.fromJson(sr, Leave.class);
                    // A null body or list throws NullPointerException, which is caught below. In
                    // that case, and in the empty-list case, any adapter set on an earlier resume
                    // is removed.
                    if (leave.list.size() > 0) {
                        LeaveAdapter leaveAdapter = new LeaveAdapter(leave.list);
                        binding.recyclerView.setAdapter(leaveAdapter);
                    } else {
                        binding.recyclerView.setAdapter(null);
                        Utils.showAlert(activity, "No data found.");
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    // Clearing the adapter here matches the empty-list case, so a failed reload
                    // does not leave rows from an earlier resume on screen.
                    binding.recyclerView.setAdapter(null);
                    Utils.showAlert(activity, "Unable to load leave requests.");
                }
            }

            @Override
            public void onError(int status, String msg) {
                // Only the progress indicator is dismissed; the list keeps whatever adapter it
                // had.
                Utils.dismissProgress();

            }
        });
    }

    /**
     * Read-only adapter that keeps a reference to the list it is given, so getItemCount follows
     * that list's size.
     */
    class LeaveAdapter extends RecyclerView.Adapter<LeaveAdapter.MyViewHolder> {
        private ArrayList<Leave.LeavePOJO> list;

        public LeaveAdapter(ArrayList<Leave.LeavePOJO> list) {
            this.list = list;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_leave, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            final Leave.LeavePOJO mList = list.get(position);
            // Each value is appended after a bold label and rendered as HTML. A null value shows
            // as the word null, because Java string concatenation turns null into that text.
            holder.tvDetails.setText(Html.fromHtml("<b>Note: </b>" + mList.leave_details));
            holder.tvDate.setText(Html.fromHtml("<b>Start Date: </b>" + mList.start_date + "<br/><b>End Date: </b>" + mList.end_date));
            holder.tvStatus.setText(Html.fromHtml("<b>Status: </b>" + mList.leave_status));

        }

        @Override
        public int getItemCount() {
            return list.size();
        }


        public class MyViewHolder extends RecyclerView.ViewHolder {
            CTextView tvDetails, tvDate, tvStatus;

            public MyViewHolder(View itemView) {
                super(itemView);
                tvDetails = (CTextView) itemView.findViewById(R.id.tv_leave_detail);
                tvDate = (CTextView) itemView.findViewById(R.id.tv_date);
                tvStatus = (CTextView) itemView.findViewById(R.id.tv_status);
            }
        }
    }
}
