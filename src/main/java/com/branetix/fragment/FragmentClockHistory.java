/*
 * Fetches the device's clock-in and clock-out records for a date range and shows each one as a row
 * with client, times, total and addresses. onCreateView sets up the list and, when online, calls
 * callApi. callApi logs the request and the raw response through Utils.appendLog, then parses the
 * JSON into ClockHistory. It either installs a HistoryAdapter or, for an empty list, shows an
 * alert that leaves the screen once confirmed. The startDate and endDate fragment arguments must
 * be present.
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
import com.branetix.databinding.FragmentClockHistoryBinding;
import com.branetix.pojo.ClockHistory;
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

public class FragmentClockHistory extends Fragment {

    /**
     * Host activity, captured in onCreateView; callbacks use it for alerts and for leaving the
     * screen.
     */
    Activity activity;
    FragmentClockHistoryBinding binding;
    StoreUserData storeUserData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_clock_history, container, false);
        activity = getActivity();
        storeUserData = new StoreUserData(activity);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setHasFixedSize(true);
        // Both dates are read again in callApi; a fragment created without arguments fails here
        // with NullPointerException.
        Log.i("TAG", "onCreateView: " + getArguments().getString("startDate"));
        Log.i("TAG", "onCreateView: " + getArguments().getString("endDate"));
        if (Utils.isOnline(activity)) {
            callApi();
        } else {
            Utils.internetAlert(activity);
        }

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        // Runs on every return to this screen, so the shared title is set again each time.
        super.onResume();
        ((CTextView) activity.findViewById(R.id.tv_title)).setText("Clock History");
    }

    private void callApi() {
        Utils.showProgress(activity);
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        // Records the request parameters before sending; the raw response is recorded the same way
        // on success.
        Utils.appendLog("call_in_out_history() -> " +
                "imei=" + storeUserData.getString("USER_IMEI") +
                ", s_date=" + getArguments().getString("startDate") +
                ", e_date=" + getArguments().getString("endDate"));

        retrofitHelper.callApi(retrofitHelper.api().call_in_out_history(
                storeUserData.getString("USER_IMEI"),
                getArguments().getString("startDate"),
                getArguments().getString("endDate")
        ), new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                Utils.dismissProgress();
                try {
                    String res = response.body().string();
                    Log.i("TAG", "onSuccess: " + res);
                    Utils.appendLog("call_in_out_history ()->" + res);
                    StringReader stringReader = new StringReader(res);
                    // Fields marked final, transient or static are skipped while parsing, so only
                    // plain instance fields of ClockHistory are filled.
                    Gson gson = new GsonBuilder().excludeFieldsWithModifiers(
                            Modifier.FINAL,
                            Modifier.TRANSIENT,
                            Modifier.STATIC
                    ).serializeNulls().create();
                    ClockHistory clockHistory = gson.fromJson(stringReader, ClockHistory.class);
                    // A null list throws and is caught below, where an alert is shown. An empty list
                    // shows "No history found." and confirming it leaves the screen.
                    if (clockHistory.list.size() > 0) {
                        HistoryAdapter historyAdapter = new HistoryAdapter(clockHistory.list);
                        binding.recyclerView.setAdapter(historyAdapter);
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
                    Utils.showAlert(activity, "Unable to load history.");
                }
            }

            @Override
            public void onError(int statusCode, String message) {
                // Only the progress dialog is closed here; no message is shown and the list stays
                // empty.
                Utils.dismissProgress();
            }
        });
    }

    /**
     * Binds one row_clock_history row per record in the list it was given, which it holds by
     * reference.
     */
    class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.MyViewHolder> {

        private ArrayList<ClockHistory.HistoryPOJO> list;

        public HistoryAdapter(ArrayList<ClockHistory.HistoryPOJO> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_clock_history, parent, false);
            return new MyViewHolder(itemView);
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            CTextView tvClientName, tvInTime, tvOutTime, tvTotalTime, tvInAddress, tvOutAddress;

            public MyViewHolder(View view) {
                super(view);
                tvClientName = (CTextView) view.findViewById(R.id.tv_client_name);
                tvInTime = (CTextView) view.findViewById(R.id.tv_in_time);
                tvOutTime = (CTextView) view.findViewById(R.id.tv_out_time);
                tvTotalTime = (CTextView) view.findViewById(R.id.tv_total_time);
                tvInAddress = (CTextView) view.findViewById(R.id.tv_in_address);
                tvOutAddress = (CTextView) view.findViewById(R.id.tv_out_address);
            }
        }


        @Override
        public void onBindViewHolder(@NonNull HistoryAdapter.MyViewHolder holder, int position) {

            ClockHistory.HistoryPOJO pojo = list.get(position);

            // Each value follows a bold label parsed from HTML; a null field is joined as the text
            // "null".
            holder.tvClientName.setText(Html.fromHtml("<b>Client Name: </b>" + pojo.client_name));
            holder.tvInTime.setText(Html.fromHtml("<b>In Time: </b>" + pojo.in_time));
            holder.tvOutTime.setText(Html.fromHtml("<b>Out Time: </b>" + pojo.out_time));
            holder.tvTotalTime.setText(Html.fromHtml("<b>Total Time: </b>" + pojo.total_time));
            // Addresses are shown as plain text, with no label and no HTML parsing.
            holder.tvInAddress.setText(pojo.in_address);
            holder.tvOutAddress.setText(pojo.out_address);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

}
