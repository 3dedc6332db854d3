/*
 * Lists the checklist types, one per ticket, for a job and opens CheckListActivity for the ticket
 * that is tapped. When online, it fetches the list, parses it with Gson and binds it, then saves
 * each entry to DBTicketMaster keyed by job id and ticket id. When offline, or after a network
 * failure, it rebuilds the list from those saved rows. Loading runs once in onCreate rather than
 * on every resume.
 */
package com.branetix.Checklist;

import android.accounts.NetworkErrorException;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.query.Select;
import com.branetix.R;
import com.branetix.database.DBTicketMaster;
import com.branetix.utils.ApplicationHelper;
import com.branetix.utils.RetrofitHelper;
import com.branetix.utils.StoreUserData;
import com.branetix.utils.Utils;
import com.google.gson.Gson;

import java.io.StringReader;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckListTypeActivity extends AppCompatActivity implements View.OnClickListener {
    private static int UPDATE_DATA = 1;
    private String job_id = "";
    private RecyclerView checklistList;
    private Activity activity;
    private ChecklistTypeAdapter checklistAdapter;
    /**
     * Unlike the static flag in CheckListActivity, this is an instance field set once from the
     * intent.
     */
    private int flag = 0;
    TextView txtwono;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_checklist_list);
        checklistList = (RecyclerView) findViewById(R.id.checkListList);
        txtwono = findViewById(R.id.txtwono);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        checklistList.setLayoutManager(layoutManager);
        // The job id arrives under the "jobId" key, while each ticket id is sent on under
        // "job_id".
        job_id = getIntent().getStringExtra("jobId");
        flag = getIntent().getIntExtra("flagFromOffer", 0);
        txtwono.setVisibility(View.GONE);
        // Any value other than 1, including a missing extra, becomes 0.
        if (flag != 1) {
            flag = 0;
        }
        Log.d("Flag in chek::", flag + "");
        Log.d("JOB ID ====", job_id);
        ((TextView) findViewById(R.id.title)).setText(R.string.str_checkList);
        findViewById(R.id.backarrow).setOnClickListener(this);
        // Both views start hidden so that only the loading path decides which one shows.
        checklistList.setVisibility(View.GONE);
        findViewById(R.id.txtNoCheckList).setVisibility(View.GONE);
        if (Utils.isOnline(activity) ) {
            getChecklistList();
        } else {
            fetchfromDatabase();
        }
    }

    /**
     * Rebuilds the type list from every DBTicketMaster row saved for this job and binds it,
     * showing the list or the empty text depending on whether any rows exist.
     */
    public void fetchfromDatabase() {
        List<DBTicketMaster> listMaster = new Select().from(DBTicketMaster.class).where("job_id= ?", job_id).execute();
        ArrayList<GetChecklistPojo.Datum> arrayList = new ArrayList<>();
        for (DBTicketMaster master : listMaster) {
            GetChecklistPojo.Datum r = new GetChecklistPojo().new Datum();
            r.setTicketId(master.ticket_id);
            r.setChecklistType(master.checklist_type);
            r.setDueDate(master.due_date);
            arrayList.add(r);
        }
        checklistAdapter = new ChecklistTypeAdapter(this, arrayList);
        checklistList.setAdapter(checklistAdapter);
        checklistAdapter.setClickListener(new ChecklistTypeAdapter.CheckListTypeClickListener() {
            @Override
            public void onClicked(GetChecklistPojo.Datum data) {
                Intent intent = new Intent(activity, CheckListActivity.class);
                intent.putExtra("job_id", data.getTicketId());
                intent.putExtra("title", data.getChecklistType());
                // This listener also passes flag, under the key "flag"; the online listener passes
                // no flag.
                intent.putExtra("flag", flag);
                startActivity(intent);
            }
        });
        if (arrayList.size() > 0)
            checklistList.setVisibility(View.VISIBLE);
        else
            findViewById(R.id.txtNoCheckList).setVisibility(View.VISIBLE);
    }

    /**
     * Fetches the job's checklist types with the stored tech ids while a progress dialog is shown.
     * A good reply is bound first and cached afterwards, so a failure while caching loses only the
     * cache, not the shown list.
     */
    private void getChecklistList() {
        final StoreUserData userData = new StoreUserData(this);
        ApplicationHelper applicationHelper = new ApplicationHelper();
        final Dialog dialog = applicationHelper.showProgressDialog(this, false);
        dialog.show();
        RetrofitHelper retrofitHelper = new RetrofitHelper(RetrofitHelper.GREEN_URL);
        retrofitHelper.green_api().getWorkOrderCheckList("json", userData.getString("tech_id"), userData.getString("green_tech_id"), job_id).
                enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // The dialog is dismissed before parsing so it closes whatever happens
                        // next.
                        if (dialog != null && dialog.isShowing()) dialog.dismiss();
                        try {
                            if (response.code() == 200) {
                                String json_string = response.body().string();
                                Log.d("TAG", "onResponse: " + json_string);
                                Gson gson = new Gson();
                                // A malformed body makes Gson throw, and the outer catch then
                                // shows the empty text.
                                GetChecklistPojo pojo = gson.fromJson(new StringReader(json_string), GetChecklistPojo.class);
                                try {
                                    // A non-zero error shows the empty text and returns, with no
                                    // alert.
                                    if (pojo.getError() != 0) {
                                        findViewById(R.id.txtNoCheckList).setVisibility(View.VISIBLE);
                                        return;
                                    }
                                    // The cast needs getData to be an ArrayList, which is what
                                    // Gson builds for a List field by default.
                                    checklistAdapter = new ChecklistTypeAdapter(CheckListTypeActivity.this, (ArrayList<GetChecklistPojo.Datum>) pojo.getData());
                                    checklistList.setAdapter(checklistAdapter);
                                    checklistAdapter.setClickListener(new ChecklistTypeAdapter.CheckListTypeClickListener() {
                                        @Override
                                        public void onClicked(GetChecklistPojo.Datum data) {
                                            Intent intent = new Intent(activity, CheckListActivity.class);
                                            intent.putExtra("job_id", data.getTicketId());
                                            intent.putExtra("title", data.getChecklistType());
                                            startActivity(intent);
                                        }
                                    });

                                    try {
                                        for (GetChecklistPojo.Datum item : pojo.getData()) {
                                            // Each row is looked up by job id plus ticket id and
                                            // updated in place when found, so reloading does not
                                            // duplicate rows.
                                            DBTicketMaster ticketMaster = new Select().from(DBTicketMaster.class).where("job_id= ? AND ticket_id=?", job_id, item.getTicketId()).executeSingle();

                                            if (ticketMaster == null)
                                                ticketMaster = new DBTicketMaster();
                                            ticketMaster.checklist_type = item.getChecklistType();
                                            ticketMaster.ticket_id = item.getTicketId();
                                            ticketMaster.due_date = item.getDueDate();
                                            ticketMaster.job_id = job_id;
                                            Log.d("TAG", "onResponse: " + ticketMaster.toString());

                                            ticketMaster.save();
                                        }
                                    }catch (Exception e)
                                    {
                                        // A caching failure is only logged and the visibility step
                                        // below still runs.
                                        e.printStackTrace();
                                    }

                                    try {
                                        // Exactly one of the list or the empty text is made
                                        // visible from the entry count.
                                        if (pojo.getData().size() > 0)
                                            checklistList.setVisibility(View.VISIBLE);
                                        else
                                            findViewById(R.id.txtNoCheckList).setVisibility(View.VISIBLE);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Any failure while binding shows the empty text instead of
                                    // the list.
                                    findViewById(R.id.txtNoCheckList).setVisibility(View.VISIBLE);
                                }

                            } else {
                                // Any code other than 200 shows an alert with the code and leaves
                                // both views hidden, with no cache fallback.
                                Utils.showAlert(activity, "Response Code:" + response.code());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // An exception while reading the body, such as a null body or a parse
                            // error, shows the empty text.
                            findViewById(R.id.txtNoCheckList).setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Whatever the throwable's type, control reaches the dismiss and the cache
                        // fallback below.
                        if (!(t instanceof NetworkErrorException) && !(t instanceof SocketTimeoutException)
                                && !(t instanceof ConnectException) && !(t instanceof ParseException)
                                && !(t instanceof TimeoutException) && !(t instanceof UnknownHostException)
                                && t instanceof Exception) {
                            t.getMessage();
                        }
                        // On failure the dialog is always closed and the cached rows are shown.
                        dialog.dismiss();
                        fetchfromDatabase();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is handled; finishing returns to the previous screen.
        if (view.getId() == R.id.backarrow) {
            finish();
        }
    }
}
