/*
 * Shows the order line items of one job, loaded from the local ActiveAndroid tables by the job id
 * in the intent, and lets the user mark each item as received, returned or complete through
 * OrderLineItemAdapter. The start-route button gathers the adapter's three comma-joined id lists
 * and checks that no untouched item is left. After the user confirms, it sends the lists one
 * request at a time through callCompExpApi, which calls itself for the next non-empty list. When
 * the last list succeeds, changeStatus reloads the rows, sets the job's oli_pickup_status to 1 and
 * hides the button. The finalReceivedIds, finalReturnIds and finalCloseIds fields, and
 * shift_req_id, are shared between the dialog and that callback chain.
 */
package com.branetix.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.activeandroid.query.Select;
import com.branetix.Adapter.OrderLineItemAdapter;
import com.branetix.R;
import com.branetix.database.DBClientJobs;
import com.branetix.database.DBOrderLineItems;
import com.branetix.databinding.ActivityOrderLineItemsBinding;
import com.branetix.utils.RetrofitHelper;
import com.branetix.utils.StoreUserData;
import com.branetix.utils.Utils;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ActivityOrderLineItems extends AppCompatActivity implements View.OnClickListener, OrderLineItemAdapter.Clicklistener {

    ActivityOrderLineItemsBinding binding;
    private String jobId;
    private OrderLineItemAdapter adapter;
    /**
     * Backing list handed to the adapter; changeStatus clears and refills this same instance, so
     * the adapter keeps its reference and notifyDataSetChanged is enough.
     */
    private ArrayList<DBOrderLineItems> lst;
    private Activity activity;
    private final String TAG = getClass().getSimpleName();
    private DBClientJobs job;
    /**
     * Rows as loaded in onCreate; the remaining-items check and oliClosed read these objects, not
     * the rows changeStatus reloads into lst.
     */
    List<DBOrderLineItems> listOli = new ArrayList<>();
    /**
     * Lists waiting to be sent; callCompExpApi clears each one when its request succeeds and then
     * picks the next non-empty one.
     */
    private String finalCloseIds;
    private String finalReceivedIds;
    private String finalReturnIds;
    /**
     * Filled by the loop in onCreate, so the last loaded item's shift_request_id wins, and
     * changeStatus refreshes it from the first reloaded row; it is sent with every status request.
     */
    private String shift_req_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_line_items);

        binding.layoutToolbar.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        activity = this;
        lst = new ArrayList<>();

        jobId = getIntent().getStringExtra("jobId");
        job = new Select().from(DBClientJobs.class).where("job_id = ?", jobId).executeSingle();
        // Without a matching job row there is nothing to show, so the screen closes before the
        // list is built.
        if( job == null ){
            finish();
            return;
        }
        binding.tvJobId.setText("#"+jobId);

        String addr="";
        // Queries with the same intent extra that jobId holds.
        listOli = new Select().from(DBOrderLineItems.class).where("job_id= ?", getIntent().getStringExtra("jobId")).execute();
        for (DBOrderLineItems item : listOli){
            shift_req_id = item.shift_request_id;
            lst.add(item);
            // Only non-null addresses are read, so the last item with an address sets the label;
            // if no item has one, the label stays empty.
            if( item.store_address != null )
                addr = item.store_address.trim();
        }
        binding.btnException.setVisibility(View.GONE);
        binding.tvStoreAddress.setText(addr);
        // Reads the job row again into a local; its oli_pickup_status tells the adapter which mode
        // to draw the rows in.
        DBClientJobs job = new Select().from(DBClientJobs.class)
                .where("job_id = ?", jobId).executeSingle();

        adapter = new OrderLineItemAdapter(this, lst, job.oli_pickup_status);
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(llm);
        binding.recyclerView.setAdapter(adapter);
        adapter.setClicklistener(this);

        binding.btnStartRoute.setOnClickListener(this);
        binding.btnException.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btnStartRoute:

                // Each getter returns a comma-joined id string that may start or end with a comma;
                // the checks below strip one comma at each end, e.g. ",4,7," becomes ",4,7" and
                // then "4,7".
                String selectedIdsForReceived = adapter.getSelectedIds();
                String selectedIdsForReturned = adapter.getNaSelectedIds();
                String selectedIdsForClosed = adapter.getClosedSelectedIds();
                if (selectedIdsForReceived.endsWith(",")) {
                    selectedIdsForReceived = selectedIdsForReceived.substring(0, selectedIdsForReceived.lastIndexOf(","));
                }
                if (selectedIdsForReceived.startsWith(",")) {
                    selectedIdsForReceived = selectedIdsForReceived.replaceFirst(",", "");
                }
                if (selectedIdsForReturned.endsWith(",")) {
                    selectedIdsForReturned = selectedIdsForReturned.substring(0, selectedIdsForReturned.lastIndexOf(","));
                }
                if (selectedIdsForReturned.startsWith(",")) {
                    selectedIdsForReturned = selectedIdsForReturned.replaceFirst(",", "");
                }

                if (selectedIdsForClosed.endsWith(",")) {
                    selectedIdsForClosed = selectedIdsForClosed.substring(0, selectedIdsForClosed.lastIndexOf(","));
                }
                if (selectedIdsForClosed.startsWith(",")) {
                    selectedIdsForClosed = selectedIdsForClosed.replaceFirst(",", "");
                }

                // If all three lists are empty after trimming, nothing was chosen, so the user is
                // told and no request goes out.
                if (selectedIdsForReceived.trim().isEmpty() && selectedIdsForReturned.trim().isEmpty() && selectedIdsForClosed.trim().isEmpty()) {
                    new AlertDialog.Builder(activity)
                            .setMessage("Please either received or returned or complete each OLI")
                            .setPositiveButton(activity.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    return;
                }
                int itemsLeft = 0;
                // Counts rows whose oli_status is "0" and have none of the isNa, isPickup or
                // isClosed flags set, e.g. five rows with two untouched gives "...for 2 remaining
                // items..."; any such row blocks the save.
                for (int x = 0; x < listOli.size(); x++) {
                    DBOrderLineItems oli_model = listOli.get(x);

                    if( oli_model.oli_status.equalsIgnoreCase("0") && oli_model.isNa == false && oli_model.isPickup==false && oli_model.isClosed == false ) {
                        itemsLeft++;
                    }
                }
                // Kept in fields because the dialog's listener and the later network callbacks
                // read them after this method has returned.
                finalReceivedIds = selectedIdsForReceived;
                finalReturnIds = selectedIdsForReturned;
                finalCloseIds = selectedIdsForClosed;
                if( itemsLeft > 0 ) {
                    new AlertDialog.Builder(activity)
                            .setMessage("Please update status for "+itemsLeft+" remaining items either received, returned or complete")
                            .setPositiveButton(activity.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                }else{

                    new AlertDialog.Builder(activity).setTitle("Confirmation")
                            .setMessage("Are you sure to save WO Details?")
                            .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Only the first non-empty list is sent here, in the order
                                    // received ("10"), returned ("13"), closed ("2");
                                    // callCompExpApi sends the rest.
                                    if (!finalReceivedIds.isEmpty()) {
                                        callCompExpApi(finalReceivedIds, "", "","10");
                                    } else if (!finalReturnIds.isEmpty()) {
                                        callCompExpApi(finalReturnIds, "", "","13");
                                    } else if (!finalCloseIds.isEmpty()) {
                                        callCompExpApi(finalCloseIds, "", "","2");
                                    }
                                }
                            })
                            .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                }


                break;
        }
    }

    /**
     * Sends one id list with one status code; callers here pass an empty remark and reason. When
     * offline it shows an alert and sends nothing, so the queued lists stay as they were.
     */
    private void callCompExpApi(String oli_ids, String remark, String reason, String oliStatusId) {
        if (!Utils.isOnline(activity)) {
            Utils.internetAlert(activity);
            return;
        }
        Utils.showProgress(activity);
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        StoreUserData userData = new StoreUserData(activity);
        retrofitHelper.callApi(retrofitHelper.api().oli_status_update(userData.getString("USER_IMEI"), oli_ids, shift_req_id, oliStatusId, remark, reason), new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                Utils.dismissProgress();
                try {
                    if (response.code() == 200) {
                        String responseStr = response.body().string();
                        Log.i("TAG", "onSuccess: exception response: " + responseStr);
                        JSONObject jsonObject = new JSONObject(responseStr);
                        String responseMsg = jsonObject.getString("msg");
                        String status = jsonObject.getString("result");
                        if (status.equalsIgnoreCase("true")) {
                            // oli_ids goes straight into the IN clause, so it has to be a plain
                            // comma-separated id list like the ones built in onClick.
                            List<DBOrderLineItems> oli_list = new Select().from(DBOrderLineItems.class).where(" oli_id in (" + oli_ids + ")").execute();
                            for (DBOrderLineItems oli_model : oli_list) {
                                // A row is updated when its oli_id appears as a substring of the
                                // joined list; it takes the oli_status the server returned and is
                                // saved.
                                if (oli_ids.contains(oli_model.oli_id)) {
                                    oli_model.oli_status = jsonObject.getString("oli_status");
                                    oli_model.save();
                                }
                            }
                            // Clears the list just sent so the checks below move on; received ids
                            // are never sent again, because only the returned and closed lists are
                            // checked after this.
                            if( oliStatusId.equalsIgnoreCase("10") )
                                finalReceivedIds = "";
                            else if( oliStatusId.equalsIgnoreCase("13") )
                                finalReturnIds = "";
                            else if( oliStatusId.equalsIgnoreCase("2") )
                                finalCloseIds = "";
                            // The next list is sent from inside this callback, so requests run one
                            // after another, never in parallel.
                            if (!finalReturnIds.isEmpty()) {
                                callCompExpApi(finalReturnIds, "", "","13");
                            }else if (!finalCloseIds.isEmpty()) {
                                callCompExpApi(finalCloseIds, "", "","2");
                            } else {
                                // When nothing is left, the server message is shown and the screen
                                // closes on dismiss; changeStatus runs at once, before the alert
                                // is dismissed.
                                Utils.showAlert(activity, jsonObject.getString("msg"), (dialogInterface, i) -> {
                                    activity.finish();
                                });
                                changeStatus();
                            }
                        } else {
                            Utils.showAlert(activity, responseMsg);
                        }
                    } else {
                        Utils.serverError(activity, response.code());
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException | JSONException e) {
                    e.printStackTrace();
                    Utils.serverError(activity, response.code());
                }
            }

            @Override
            public void onError(int code, String msg) {
                // A failed request stops the chain; the lists still queued are not sent.
                Utils.dismissProgress();
                Utils.showAlert(activity, msg);
            }
        });
    }

    /**
     * Sends the pickup ids. When oli_pickup_status is 1, each listed local row gets pick_up_status
     * "1", then either changeStatus runs or, if there are na ids, callApiNAStatus continues the
     * chain.
     */
    private void callApi(String oli_ids, String naOliIds, String reason) {
        if (!Utils.isOnline(activity)) {
            Utils.internetAlert(activity);
            return;
        }

        Log.d(TAG, "selected ids "+oli_ids);
        // Split before the request so the callback can mark each id; empty pieces from stray
        // commas are skipped in the loop.
        String[] oliArr = oli_ids.split(",");

        Utils.showProgress(activity);
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        StoreUserData userData = new StoreUserData(activity);
        retrofitHelper.callApi(retrofitHelper.api().oli_pickup_status_update(userData.getString("USER_IMEI"), shift_req_id, oli_ids, reason), new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                Utils.dismissProgress();
                try {
                    if (response.code() == 200) {
                        String responseStr = response.body().string();
                        Log.i("TAG", "onSuccess: exception response: " + responseStr);
                        JSONObject jsonObject = new JSONObject(responseStr);
                        String status = jsonObject.getString("result");
                        if (status.equalsIgnoreCase("true")) {

                            if (jsonObject.getInt("oli_pickup_status") == 1) {

                                for(String item_id: oliArr){

                                    if( !item_id.isEmpty() ) {
                                        DBOrderLineItems items = new Select().from(DBOrderLineItems.class).where("oli_id= ?", item_id).executeSingle();

                                        items.pick_up_status = "1";
                                        items.save();
                                    }
                                }
                                if( naOliIds.isEmpty() ) {
                                    changeStatus();
                                }else{
                                    callApiNAStatus(naOliIds, reason);
                                }
                            } else {
                                // The alert is skipped if the activity is already closing.
                                if( !isFinishing() ) {
                                    Utils.showAlert(activity, jsonObject.getString("msg"), (dialogInterface, i) -> {

                                    });
                                }
                            }

                        }

                    } else {
                        Utils.serverError(activity, response.code());
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException | JSONException e) {
                    // Parse failures are only logged; no alert is shown and the progress is
                    // already dismissed.
                    e.printStackTrace();

                }
            }

            @Override
            public void onError(int code, String msg) {
                // Errors only hide the progress; the user gets no message.
                Utils.dismissProgress();
            }
        });
    }

    /**
     * Same flow as callApi against the NA endpoint: on oli_na_status 1 it marks each listed row
     * na_status "1" and runs changeStatus; any other result shows nothing.
     */
    private void callApiNAStatus(String oli_ids, String reason){
        if (!Utils.isOnline(activity)) {
            Utils.internetAlert(activity);
            return;
        }

        String[] oliArr = oli_ids.split(",");

        Utils.showProgress(activity);
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        StoreUserData userData = new StoreUserData(activity);
        retrofitHelper.callApi(retrofitHelper.api().oli_pickup_status_NA_update(userData.getString("USER_IMEI"), shift_req_id, oli_ids, reason), new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                Utils.dismissProgress();
                try {
                    if (response.code() == 200) {
                        String responseStr = response.body().string();
                        Log.i("TAG", "onSuccess: exception response: " + responseStr);
                        JSONObject jsonObject = new JSONObject(responseStr);
                        String status = jsonObject.getString("result");
                        if (status.equalsIgnoreCase("true")) {

                            if (jsonObject.getInt("oli_na_status") == 1) {

                                for(String item_id: oliArr){

                                    if( !item_id.isEmpty() ) {
                                        DBOrderLineItems items = new Select().from(DBOrderLineItems.class).where("oli_id= ?", item_id).executeSingle();
                                        items.na_status = "1";
                                        items.save();
                                    }
                                }
                                changeStatus();

                            }

                        }

                    } else {
                        Utils.serverError(activity, response.code());
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException | JSONException e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onError(int code, String msg) {
                Utils.dismissProgress();
            }
        });
    }

    private void changeStatus(){
        // Expects at least one row for the job, because list.get(0) below throws on an empty
        // result.
        List<DBOrderLineItems> list = new Select().from(DBOrderLineItems.class).where("job_id= ? ", jobId).execute();

        lst.clear();
        shift_req_id = list.get(0).shift_request_id;
        job.oli_pickup_status = 1;
        job.save();
        for (DBOrderLineItems item : list){
            lst.add(item);
        }

        // This is a static field on the adapter class, so it applies to every adapter instance,
        // not only this one.
        OrderLineItemAdapter.oli_pickup_status = 1;
        adapter.notifyDataSetChanged();
        binding.btnStartRoute.setVisibility(View.GONE);
    }

    @Override
    public void showDetail(DBOrderLineItems models) {
        Intent intent = new Intent(activity, OliDetailsActivity.class);
        // The tapped row travels as the "item" extra, which needs DBOrderLineItems to be
        // Serializable or Parcelable for putExtra to accept it.
        intent.putExtra("item", models);
        startActivity(intent);
    }

    @Override
    public void oliClosed() {
        // Ends up reflecting only the last item's status
        boolean isAllClosed = false;
        for( DBOrderLineItems oli_model : listOli ){

            if( oli_model.oli_status.equalsIgnoreCase("1") || oli_model.oli_status.equalsIgnoreCase("0") ){
                isAllClosed=true;
            } else {
                isAllClosed=false;
            }
        }
        Log.d(TAG, "oliClosed: "+isAllClosed);
    }
}
