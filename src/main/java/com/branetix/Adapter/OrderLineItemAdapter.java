/*
 * Shows order line items in a RecyclerView and lets the user mark each row as pickup, NA or close
 * with a radio group. Each pick updates the row object and moves its oli_id between three
 * comma-terminated id strings held by the adapter, which callers read through the three getters.
 * Binding also seeds those strings from each row's stored status, so they cover only rows bound so
 * far plus the user's picks. The complete and exception buttons post a status update through
 * Retrofit. On success they save the returned status to the local ActiveAndroid row, restyle the
 * buttons through setOliStatus and notify the Clicklistener.
 */
package com.branetix.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.query.Select;
import com.branetix.R;
import com.branetix.controls.CButton;
import com.branetix.controls.CTextView;
import com.branetix.database.DBClientJobs;
import com.branetix.database.DBOrderLineItems;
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

public class OrderLineItemAdapter extends RecyclerView.Adapter<OrderLineItemAdapter.HolderOrderLine> {
    private final String TAG = getClass().getSimpleName();
    private Activity context;
    /**
     * Replaced by the caller's list in the constructor, so adapter and caller share one list
     * object; the radio listener writes edited rows back into it by index.
     */
    private ArrayList<DBOrderLineItems> list = new ArrayList<>();
    /**
     * Filled once at construction with every DBClientJobs row in the local database.
     */
    private List<DBClientJobs> lstJobs;
    /**
     * Called directly on row taps and on successful status updates, so it must be set through
     * setClicklistener before either can happen.
     */
    private Clicklistener clicklistener;
    /**
     * Created anew on each status update call to read the stored IMEI.
     */
    private StoreUserData storeUserData;
    /**
     * Comma-terminated ids of rows marked as picked up, for example "5,7,"; naIds and closeIds
     * below use the same format for NA and closed rows.
     */
    private String selectedIds = "";
    private String naIds = "";
    private String closeIds = "";
    private int[] checkboxState ;
    /**
     * Static, so each constructor call sets it for all adapters and the last one built wins.
     */
    public static int oli_pickup_status;

    /**
     * Runs a database query on the calling thread before the adapter is usable.
     */
    public OrderLineItemAdapter(Activity context, ArrayList<DBOrderLineItems> list, int oli_pickup_status) {
        this.context = context;
        this.list = list;
        lstJobs = new Select().from(DBClientJobs.class).execute();

        this.oli_pickup_status = oli_pickup_status;

    }

    @NonNull
    @Override
    public HolderOrderLine onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent for correct layout params but not attached, since
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_orderlie_temp, viewGroup, false);
        return new HolderOrderLine(view);
    }

    @Override
    //Function to display footer in Recycler view
    public int getItemViewType(int position) {
        // Only a position equal to the list size gets type 1; every other position gets the
        // default type 0.
        if (position == list.size())
            return 1;
        return super.getItemViewType(position);
    }

    public void setClicklistener(Clicklistener clicklistener) {
        this.clicklistener = clicklistener;
    }

    @Override
    public void onBindViewHolder(@NonNull final HolderOrderLine holder, final int position) {
        final DBOrderLineItems data = list.get(position);
        Log.d(TAG, "position= " + position + "   isPickupEnabled = " + oli_pickup_status + data);
        // The tag is read back by the row click listener to find the row that was tapped.
        if (data != null)
            holder.linearLayout.setTag(data);
        holder.btnException.setVisibility(View.GONE);
        // A null name leaves whatever text a recycled view showed before.
        if (data.product_name != null)
            holder.productName.setText(data.product_name.trim());

        if (data.store_name != null)
            holder.storeName.setText(data.store_name.trim());


        // The old listener is removed first so the reset and setChecked calls below do not fire
        // the previous row's listener and overwrite that row's flags and id strings.
        holder.radioGroup.setOnCheckedChangeListener(null);
        holder.radioGroup.check(R.id.defaultrb);

        // The radio buttons mirror the user's pick on this row when there is one, else the stored
        // status: "10" is pickup, "13" is NA and "2" is close.
        boolean picked = data.isPickup || data.isNa || data.isClosed;
        // For example, a row with no pick and oli_status "13" shows NA checked; once the user
        // picks pickup, isPickup is true and pickup is shown instead.
        holder.chekboxPickup.setChecked(picked ? data.isPickup : "10".equalsIgnoreCase(data.oli_status));
        holder.checkBoxNa.setChecked(picked ? data.isNa : "13".equalsIgnoreCase(data.oli_status));
        holder.checkBoxClose.setChecked(picked ? data.isClosed : "2".equalsIgnoreCase(data.oli_status));

        // The id strings are seeded from each bound row's stored status: "10" goes to picked-up
        // ids, "13" to NA ids and "2" to closed ids. Each id is followed by a comma, so ids 5 and
        // 7 give "5,7,". An id is appended only when the row has no pick of its own and the id is
        // not already present.
        if (!picked) {
            // The hasId checks keep an id from being appended again when the row is rebound on
            // scroll.
            if ("10".equalsIgnoreCase(data.oli_status) && !hasId(selectedIds, data.oli_id))
                selectedIds += data.oli_id + ",";
            else if ("13".equalsIgnoreCase(data.oli_status) && !hasId(naIds, data.oli_id))
                naIds += data.oli_id + ",";
            else if ("2".equalsIgnoreCase(data.oli_status) && !hasId(closeIds, data.oli_id))
                closeIds += data.oli_id + ",";
        }

        // Both branches hide the complete and exception buttons.
        if (oli_pickup_status == 1) {
            holder.btnComplete.setVisibility(View.GONE);
            holder.btnException.setVisibility(View.GONE);
        } else {
            holder.btnComplete.setVisibility(View.GONE);
            holder.btnException.setVisibility(View.GONE);
        }
        // The bound position is stored on the group so the listener, replaced at every bind,
        // writes back to the index this row was bound at.
        holder.radioGroup.setTag(position);
        holder.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int checkedPosition = (int) group.getTag();
                int pickedId = group.getCheckedRadioButtonId();
                Log.d(TAG, "checkbox tag: " + checkedPosition + data);
                // Pickup sets pick_up_status "1" and na_status "0", adds the id to selectedIds and
                // removes it from the NA and close strings, so the id sits in one string at a
                // time.
                if (pickedId == R.id.pickup_status) {
                    data.pick_up_status = "1";
                    data.na_status = "0";
                    data.isPickup = true;
                    data.isNa = false;
                    data.isClosed = false;
                    if (!hasId(selectedIds, data.oli_id))
                        selectedIds += data.oli_id + ",";
                    if (hasId(naIds, data.oli_id)) {
                        naIds = withoutId(naIds, data.oli_id);
                    }

                    if(hasId(closeIds, data.oli_id)) {
                        closeIds = withoutId(closeIds, data.oli_id);
                    }
                } else if (pickedId == R.id.checkbox_na) {
                    data.pick_up_status = "0";
                    data.na_status = "1";
                    data.isNa = true;
                    data.isPickup = false;
                    data.isClosed = false;
                    if (hasId(selectedIds, data.oli_id)) {
                        selectedIds = withoutId(selectedIds, data.oli_id);
                    }
                    if(hasId(closeIds, data.oli_id)) {
                        closeIds = withoutId(closeIds, data.oli_id);
                    }
                    if (!hasId(naIds, data.oli_id)) {
                        naIds += data.oli_id + ",";
                    }
                } else if (pickedId == R.id.checkbox_close) {
                    data.pick_up_status = "0";
                    data.na_status = "0";
                    data.isClosed = true;
                    data.isNa = false;
                    data.isPickup = false;
                    if (hasId(selectedIds, data.oli_id)) {
                        selectedIds = withoutId(selectedIds, data.oli_id);
                    }
                    if (!hasId(closeIds, data.oli_id)) {
                        closeIds += data.oli_id + ",";
                        if (hasId(naIds, data.oli_id))
                            naIds = withoutId(naIds, data.oli_id);
                    }

                } else {
                    data.isPickup = false;
                    data.isNa = false;
                }

                // The same row object is stored back at its bound index.
                list.set(checkedPosition, data);
            }
        });


        // Button tags are set only for rows with a status, and callCompExpApi reads its row from
        // that tag.
        if (data.oli_status != null) {
            holder.btnException.setTag(data);
            holder.btnComplete.setTag(data);

            Log.d(TAG, "Position:  " + position + " buttons enabled ?? oli status =========" + data.oli_status);
            setOliStatus(holder, data.oli_status);
        }


        // A tap passes the row tagged at bind time to showDetail, and a missing tag is only
        // logged.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DBOrderLineItems data = (DBOrderLineItems) v.getTag();
                if (data != null) {
                    clicklistener.showDetail(data);
                } else {
                    Log.d(TAG, "data not set=========");
                }
            }

        });


        // Opens a reason dialog; an empty reason shows an alert and keeps the dialog open, while a
        // non-empty one closes it and sends status "3" with the trimmed reason.
        holder.btnException.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {


                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
                LayoutInflater inflater = context.getLayoutInflater();
                final View dialogView = inflater.inflate(R.layout.custom_reject_dialog, null);
                builder.setView(dialogView);

                // create alert dialog and show it
                final android.app.AlertDialog alertDialog = builder.create();
                alertDialog.show();


                final EditText editText = dialogView.findViewById(R.id.edtReason);


                // The OK handler is attached after show() because the button lives in the inflated
                // custom view.
                dialogView.findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v1) {
                        String reason = editText.getText().toString().trim();
                        if (Utils.isEmpty(editText)) {
                            Utils.showAlert(context, context.getResources().getString(R.string.alert_empty_reason));
                        } else {
                            Log.d("TAG", "onClick: Reason to reject: " + reason);
                            alertDialog.dismiss();
                            callCompExpApi(reason, v, holder,"3");

                        }

                    }
                });
            }

        });

        // Complete sends status "2" with an empty reason.
        holder.btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                    callCompExpApi("", v, holder,"2");

            }

        });




    }
    /**
     * Stops with an internet alert when offline. Otherwise it shows progress, takes the row from
     * the button's tag and loads the matching database row by oli_id. It then posts the stored
     * "USER_IMEI", oli_id, shift_request_id, status, reason and an empty last argument.
     */
    private void callCompExpApi(String reason,View v,HolderOrderLine holder,String status) {
        if (!Utils.isOnline(context)) {
            Utils.internetAlert(context);
            return;
        }

        Utils.showProgress(context);
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        storeUserData = new StoreUserData(context);
        DBOrderLineItems data = (DBOrderLineItems) v.getTag();
        // The returned status is written to this database row, not to the row object held in the
        // list.
        final DBOrderLineItems mData = new Select().from(DBOrderLineItems.class).where("oli_id= ?", data.oli_id).executeSingle();
        retrofitHelper.callApi(retrofitHelper.api().oli_status_update(storeUserData.getString("USER_IMEI"), data.oli_id, data.shift_request_id, status, reason, ""), new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                Utils.dismissProgress();
                try {
                    // Any code other than 200 goes to Utils.serverError with that code.
                    if (response.code() == 200) {
                        String str = response.body().string();
                        Log.i("TAG", "onSuccess: exception response: " + str);
                        JSONObject obj = new JSONObject(str);

                        // The server message is shown whatever the result; only a "result" of
                        // "true" goes on to update the status.
                        Utils.showAlert(context, obj.getString("msg"), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        if (!obj.getString("result").equalsIgnoreCase("true")) {
                            return;
                        }

                        mData.oli_status = obj.getString("oli_status");


                        //Update OLI status in local db and UI
                        setOliStatus(holder, obj.getString("oli_status"));
                        // Saved after the buttons are restyled, then the listener is told through
                        // oliClosed.
                        mData.save();

                        clicklistener.oliClosed();

                    } else {
                        Utils.serverError(context, response.code());
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException | JSONException e) {
                    e.printStackTrace();
                    Utils.serverError(context, response.code());
                }


            }

            @Override
            public void onError(int failureCode, String message) {
                // On failure, the progress dialog is dismissed and the failure message is shown.
                Utils.dismissProgress();
                Utils.showAlert(context, message);
            }
        });
    }
    /**
     * Styles the two buttons by status. "1" enables both on the gradient background. "2" disables
     * both and gives complete a green fill with black text. "3" disables both and gives exception
     * a red fill with white text. Null or any other value leaves a recycled row's previous styling
     * in place.
     */
    private void setOliStatus(HolderOrderLine holder, String oli_status) {
        int selectedColor = R.drawable.gradient, non_availbiltyColor = R.drawable.red_fill_round_border, confirmColor = R.drawable.green_fill_round_border;
        int confirmtext = R.color.black;


        int sdk = Build.VERSION.SDK_INT;
        if (oli_status != null) {
            Log.d(TAG, "**** set wo details **** " + oli_status);

            switch (oli_status) {

                case "1":
                    holder.btnComplete.setEnabled(true);
                    holder.btnException.setEnabled(true);
                    holder.btnComplete.setTextColor(context.getResources().getColor(R.color.white));
                    // setBackground exists only from API 16, so older devices use
                    // setBackgroundDrawable.
                    if (sdk < 16) {
                        holder.btnComplete.setBackgroundDrawable(context.getResources().getDrawable(selectedColor));
                        holder.btnException.setBackgroundDrawable(context.getResources().getDrawable(selectedColor));
                    } else {
                        holder.btnComplete.setBackground(context.getResources().getDrawable(selectedColor));
                        holder.btnException.setBackground(context.getResources().getDrawable(selectedColor));
                    }
                    break;
                case "2":
                    holder.btnComplete.setEnabled(false);
                    holder.btnException.setEnabled(false);
                    if (sdk < 16) {
                        holder.btnComplete.setBackgroundDrawable(context.getResources().getDrawable(confirmColor));
                    } else {
                        holder.btnComplete.setBackground(context.getResources().getDrawable(confirmColor));
                    }
                    holder.btnComplete.setTextColor(context.getResources().getColor(confirmtext));
                    break;
                case "3":
                    holder.btnComplete.setEnabled(false);
                    holder.btnException.setEnabled(false);
                    holder.btnException.setTextColor(context.getResources().getColor(R.color.white));
                    if (sdk < 16) {
                        holder.btnException.setBackgroundDrawable(context.getResources().getDrawable(non_availbiltyColor));
                    } else {
                        holder.btnException.setBackground(context.getResources().getDrawable(non_availbiltyColor));
                    }
                    break;
            }
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up each row's views once so binding does not search the layout again.
     */
    public class HolderOrderLine extends RecyclerView.ViewHolder {
        CTextView productName, storeName;
        private RadioButton checkBoxNa;
        private RadioButton chekboxPickup, checkBoxClose;
        private CButton btnComplete, btnException;
        private LinearLayout linearLayout;
        private RadioGroup radioGroup;


        public HolderOrderLine(View itemView) {
            super(itemView);
            productName = itemView.findViewById(R.id.tv_product_name);
            storeName = itemView.findViewById(R.id.tv_store_name);
            btnComplete = itemView.findViewById(R.id.btn_complete);
            btnException = itemView.findViewById(R.id.btn_exception);
            linearLayout = itemView.findViewById(R.id.linItem);
            checkBoxNa = itemView.findViewById(R.id.checkbox_na);
            chekboxPickup = itemView.findViewById(R.id.pickup_status);
            checkBoxClose = itemView.findViewById(R.id.checkbox_close);
            this.radioGroup = itemView.findViewById(R.id.radiogrp);

        }
    }

    /**
     * Implemented by the host to open a row's details and to react after a status update succeeds.
     */
    public interface Clicklistener {
        void showDetail(DBOrderLineItems data);

        void oliClosed();
    }

    /**
     * Collapses doubled commas and stores the result back, for example "5,,7," becomes "5,7,".
     */
    public String getSelectedIds() {
        if (selectedIds.contains(",,"))
            selectedIds = selectedIds.replace(",,", ",");

        Log.d(TAG, "final oli ids === " + selectedIds);
        return selectedIds;
    }

    public String getNaSelectedIds() {
        if (naIds.contains(",,"))
            naIds = naIds.replace(",,", ",");

        Log.d(TAG, "final NA oli ids === " + naIds);

        return naIds;
    }

    public String getClosedSelectedIds() {
        if(closeIds.contains(",,"))
            closeIds = closeIds.replace(",,",",");

        Log.d(TAG,"final closed oli ids === " + closeIds);
        return closeIds;
    }

    /** Ids are matched whole, with their commas: "58" is not in "158,". */
    private static boolean hasId(String ids, String id) {
        // The leading comma lets the first id match too: ids "5,7," and id "7" give ",5,7,", which
        // contains ",7,".
        return ("," + ids).contains("," + id + ",");
    }

    /** Drops every copy of the id: "158,58," minus "58" becomes "158,". */
    private static String withoutId(String ids, String id) {
        // The lookahead keeps the comma after the dropped id: "5,7," minus "5" becomes ",7," and
        // then "7," after substring(1).
        return ("," + ids).replaceAll("," + id + "(?=,)", "").substring(1);
    }
}
