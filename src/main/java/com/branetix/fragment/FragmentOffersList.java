/*
 * Lists work orders offered to the signed-in user and opens OfferDetailsActivity for the one
 * tapped. On every resume, callApi sends the stored USER_IMEI value and the device's current UTC
 * offset to the server. It parses the JSON reply into an Offers object with Gson and hands its
 * lstOffer list to OffersAdapter. The adapter fills each row_offer row and passes the start and
 * end times through dateFormatter, which converts them from UTC to the device's zone and puts them
 * after a bold label.
 */
package com.branetix.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branetix.R;
import com.branetix.controls.CTextView;
import com.branetix.databinding.FragmentOffersListBinding;
import com.branetix.main.OfferDetailsActivity;
import com.branetix.pojo.Offers;
import com.branetix.utils.RetrofitHelper;
import com.branetix.utils.StoreUserData;
import com.branetix.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Modifier;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class FragmentOffersList extends Fragment {
    FragmentOffersListBinding binding;
    StoreUserData storeUserData;
    Activity activity;

    public FragmentOffersList() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_offers_list, container, false);
        activity = getActivity();
        storeUserData = new StoreUserData(activity);
        // Tells RecyclerView that its own size does not change when the content changes.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the offers when the user returns from the details
        // screen. When offline, only an alert is shown.
        if (Utils.isOnline(activity)) {
            callApi();
        } else {
            Utils.internetAlert(activity);
        }
        ((CTextView) activity.findViewById(R.id.tv_title)).setText(R.string.head_offered_work_orders);
    }

    /**
     * Formats the device's current offset from UTC as a sign followed by HH:mm, including daylight
     * saving when it is in effect now. For example, an offset of 19,800,000 ms gives 5 hours and
     * 330 minutes, and 330 % 60 = 30, so the result is +05:30.
     */
    public String getCurrentTimeZone() {
        long milliseconds = TimeZone.getDefault().getRawOffset();
        Calendar cal = Calendar.getInstance();
        TimeZone tz = cal.getTimeZone();
        // The current standard offset is read here. Current daylight saving is added separately
        // below.
        int timeZoneOffset = tz.getRawOffset();
        if (tz.inDaylightTime(new Date())) {
            timeZoneOffset += tz.getDSTSavings();
        }
        // Division truncates toward zero and abs drops the sign, which is added back to the string
        // below. For -12,600,000 ms, the hours value -3 becomes 3 and the minutes value -210 % 60
        // = -30 becomes 30, giving -03:30.
        int hours = Math.abs(timeZoneOffset / (60 * 60 * 1000));

        int min = Math.abs((timeZoneOffset / (60 * 1000)) % 60);
        String timeZone = String.format("%02d:%02d", hours, min);
        timeZone = timeZoneOffset >= 0 ? "+" + timeZone : "-" + timeZone;
        return timeZone;
    }

    private void callApi() {
        Utils.showProgress(activity);
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        // The offset string tells the server which time zone the caller is in.
        Call<ResponseBody> call = retrofitHelper.api().offer_job_list(storeUserData.getString("USER_IMEI"), getCurrentTimeZone());
        retrofitHelper.callApi(call, new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                Utils.dismissProgress();
                try {
                    String s = response.body().string();
                    Log.i("TAG", "onSuccess: " + s);
                    StringReader sr = new StringReader(s);
                    // Fields marked final, transient or static are skipped when reading;
                    // serializeNulls affects only writing.
                    Gson gson = new GsonBuilder()
                            .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                            .serializeNulls()
                            .create();
                    Offers offers = gson.fromJson(sr, Offers.class);
                    OffersAdapter offersAdapter = new OffersAdapter(offers.lstOffer);
                    binding.recyclerView.setAdapter(offersAdapter);
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int status, String msg) {
                // Only the progress indicator is dismissed; no message is shown and the list is
                // left as it was.
                Utils.dismissProgress();
            }
        });
    }

    /**
     * Reformats a yyyy-MM-dd HH:mm:ss string into weekday, month and day with a 12-hour time and
     * AM/PM marker. Both sides use the device's default zone and locale. It returns null if the
     * text does not parse.
     */
    public String parseDateToddMMyyyy(String time) {
        String inputPattern = "yyyy-MM-dd HH:mm:ss";
        String outputPattern = "EEEE-MMM-dd hh:mm a";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        Date date = null;
        String stringDate = null;
        try {
            date = inputFormat.parse(time);
            stringDate = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return stringDate;
    }

    // Server dates are in UTC; shown in the device's time zone after the given bold label
    private void dateFormatter(CTextView tv, String serverDate, String startDate) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm");
            inputFormat.setTimeZone(TimeZone.getTimeZone("Etc/UTC"));
            SimpleDateFormat outputFormat = new SimpleDateFormat("E, MMM dd, hh:mm a");
            Date date = null;
            String stringDate = null;

            // A null time shows only the label.
            if (serverDate == null) {
                tv.setText(Html.fromHtml(startDate));
                return;
            }
            date = inputFormat.parse(serverDate);

            stringDate = outputFormat.format(date);
            tv.setText(Html.fromHtml(startDate + stringDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps a reference to the list it was given rather than a copy.
     */
    class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.MyViewHolder> {
        private ArrayList<Offers.OfferPojo> list;

        public OffersAdapter(ArrayList<Offers.OfferPojo> list) {
            this.list = list;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_offer, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            final Offers.OfferPojo mList = list.get(position);
            // The labels come from string resources holding HTML, so each is rendered with
            // Html.fromHtml together with the value appended to it.
            holder.tvOrderId.setText(Html.fromHtml(getString(R.string.str_bold_order_id) + mList.order_id));
            holder.tvName.setText(Html.fromHtml(getString(R.string.str_bold_client_name) + mList.client_name));
            dateFormatter(holder.tvStartTime, mList.staff_sdate, getString(R.string.str_bold_start_date_time));
            dateFormatter(holder.tvEndTime, mList.staff_edate, getString(R.string.str_bold_end_date_time));
            holder.tvAddress.setText(Html.fromHtml(getString(R.string.str_job_address) + mList.address));
            // mList is final so the listener can capture it. The offer id is sent as a string
            // extra named offerId.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.startActivity(new Intent(activity, OfferDetailsActivity.class)
                            .putExtra("offerId", mList.id + ""));
                }
            });
            // Both icons are hidden on every bind, so no offer row shows them, even when the view
            // was recycled.
            if (holder.iv_indicator.getVisibility() == View.VISIBLE) {
                holder.iv_indicator.setVisibility(View.GONE);
            }
            if (holder.iv_service.getVisibility() == View.VISIBLE) {
                holder.iv_service.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            CTextView tvName, tvStartTime, tvEndTime, tvOrderId, tvAddress;
            LinearLayout layout;
            ImageView iv_indicator, iv_service;


            public MyViewHolder(View itemView) {
                super(itemView);
                tvName = (CTextView) itemView.findViewById(R.id.tv_name);
                tvStartTime = (CTextView) itemView.findViewById(R.id.tv_start_date_time);
                tvEndTime = (CTextView) itemView.findViewById(R.id.tv_end_date_time);
                tvOrderId = (CTextView) itemView.findViewById(R.id.tv_order_id);
                tvAddress = (CTextView) itemView.findViewById(R.id.tv_address);
                layout = (LinearLayout) itemView.findViewById(R.id.main_layout);
                iv_indicator = (ImageView) itemView.findViewById(R.id.iv_hasOli);
                iv_service = (ImageView) itemView.findViewById(R.id.iv_service);
                // The address row is made visible whatever the layout's default is.
                tvAddress.setVisibility(View.VISIBLE);
            }
        }
    }
}
