/*
 * Shows the checklist items of one job, reloading them from the server each time the screen
 * resumes. When the device is offline, the request fails or the reply cannot be handled, it falls
 * back to the local ActiveAndroid tables instead. A good reply is parsed by hand from JSON, and
 * its items and their data entries are written to the master and data tables. Entries still held
 * in the pending table are then appended before the list is bound to ChecklistAdapter. The job id
 * read in onCreate keys every query, and tapping an item opens AddCommentActivity or
 * ViewCommentActivity with the item and the job id.
 */
package com.branetix.Checklist;

import android.accounts.NetworkErrorException;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.branetix.R;
import com.branetix.database.DBCheckListData;
import com.branetix.database.DBCheckListDataPending;
import com.branetix.database.DBCheckListMaster;
import com.branetix.utils.ApplicationHelper;
import com.branetix.utils.RetrofitHelper;
import com.branetix.utils.StoreUserData;
import com.branetix.utils.Utils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeoutException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener, so the back arrow is handled in onClick below.
 */
public class CheckListActivity extends AppCompatActivity implements View.OnClickListener {
    private static int UPDATE_DATA=1;
    private String job_id="";
    private RecyclerView checklistList;
    private Activity activity;
    private ChecklistAdapter checklistAdapter;
    TextView txtwono;
    /**
     * Static, so one value is shared by every instance of this activity and is overwritten in each
     * onCreate; only the online path passes it to the adapter.
     */
    private static int flag = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity=this;
        setContentView(R.layout.activity_checklist_list);
        checklistList = (RecyclerView) findViewById(R.id.checkListList);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        checklistList.setLayoutManager(layoutManager);
        txtwono = findViewById(R.id.txtwono);

        // Any value other than 1, including a missing extra that reads as the default 0, resets
        // flag to 0, so a value left by an earlier instance does not carry over.
        int flagTemp = getIntent().getIntExtra("flagFromOffer", 0);
        if(flagTemp == 1) {
            flag = flagTemp;
        } else {
            flag = 0;
        }
        // getStringExtra gives null when the extra is absent, and that null is then used as the
        // query argument and as the header text.
        job_id=getIntent().getStringExtra("job_id");

        ((TextView)findViewById(R.id.title)).setText(R.string.checklist_list);
        findViewById(R.id.backarrow).setOnClickListener(this);

        txtwono.setText(job_id);
    }

    /**
     * Masks the night bits out of the configuration's uiMode and compares them with the "night
     * yes" value, so both "night no" and an undefined night mode give false.
     */
    public boolean isDarkTheme(Activity activity) {
        return ((activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both the list and the empty text are hidden first because each loading path only makes
        // one of them visible; without this, a view left visible by an earlier resume could show
        // next to the new result.
        checklistList.setVisibility(View.GONE);
        findViewById(R.id.txtNoCheckList).setVisibility(View.GONE);
        // This runs on every resume, so coming back from the comment screens reloads the list from
        // the server or the cache.
        if(Utils.isOnline(activity))
        {
            getChecklistList();
        }
        else
        {
            fetchfromDatabase();
        }


    }
    /**
     * Caches the server items for this job, then merges the locally pending entries into each
     * item's data and binds the result. The master row is looked up by ticket and checklist id and
     * updated in place when found, so repeated loads do not add duplicate master rows.
     */
    private void loadOfflinePending(ArrayList<ChecklistItemPojo.Result> items){
        try {
            for (ChecklistItemPojo.Result item : items) {
                DBCheckListMaster checkListMaster = new Select().from(DBCheckListMaster.class).where("ticket_id = ? AND checklist_id= ?", job_id,item.getChecklistId()).executeSingle();
                if (checkListMaster == null)
                    checkListMaster = new DBCheckListMaster();
                checkListMaster.checklist_id = item.getChecklistId();
                checkListMaster.ticket_id = job_id;
                checkListMaster.checklist = item.getChecklist();
                // Status and the three field flags are stored as strings by concatenation;
                // fetchfromDatabase parses checklist_status back with Integer.parseInt, so it must
                // stay numeric, as an int such as 1 stored as "1" does.
                checkListMaster.checklist_status = item.getChecklistStatus() + "";
                checkListMaster.show_attachment_field = item.getShowAttachmentField() + "";
                checkListMaster.show_comment_field = item.getShowCommentField() + "";
                checkListMaster.show_status_field = item.getShowStatusField() + "";
                Log.d("TAG", "onResponse: " + checkListMaster.toString());
                checkListMaster.save();
                // When an item carries no data list, its cached data rows are left as they were.
                if (item.getData() != null) {
                    // The delete matches ticket_id plus checklist_id, so another ticket's rows
                    // with the same checklist id stay.
                    new Delete().from(DBCheckListData.class).where("ticket_id = ? AND checklist_id= ?", job_id, item.getChecklistId()).execute();
                    for (ChecklistItemPojo.Data data : item.getData()) {
                        // Old rows were deleted above, so every entry gets its own row
                        DBCheckListData checkListData = new DBCheckListData();
                        checkListData.attachment_location = data.getAttachment_location();
                        checkListData.comment = data.getComment();
                        checkListData.label = data.getLabel();
                        checkListData.checklist_id = item.getChecklistId();
                        checkListData.ticket_id = job_id;
                        Log.d("TAG", "onResponse: " + checkListData.toString());
                        checkListData.save();

                    }

                }
            }
        }
        catch (Exception e)
        {
            // A failure while caching is only logged, so the merge and the display below still run
            // with the server items.
            e.printStackTrace();
        }

        for (ChecklistItemPojo.Result item : items) {

            // Pending rows are matched on both ticket and checklist, like the cached data rows.
            List<DBCheckListDataPending> datalist = new Select().from(DBCheckListDataPending.class).where("ticket_id= ? AND checklist_id= ?", job_id, item.getChecklistId()).execute();
            if (datalist != null && datalist.size() >= 0) {
                // Pending entries are appended to the list the item already holds, so getData must
                // return an ArrayList; items built in getChecklistList always carry one, empty
                // when the reply has no "data".
                ArrayList<ChecklistItemPojo.Data> dataArrayList = (ArrayList<ChecklistItemPojo.Data>) item.getData();

                for (DBCheckListDataPending pendingData : datalist) {
                    ChecklistItemPojo.Data d = new ChecklistItemPojo().new Data();
                    d.setLabel(pendingData.label);
                    d.setComment(pendingData.comment);
                    d.setAttachment_location(pendingData.attachment_location);
                    // Only pending entries get a status here; entries parsed from the server in
                    // getChecklistList are given none.
                    d.checkListStatus=pendingData.checkListStatus;
                    dataArrayList.add(d);

                }
                // The last entry's status, when set, overrides the item's own status, and since
                // pending entries are appended after server ones, a pending status wins. For
                // example, server status 0 with entries [server entry without status, pending
                // entry "2"] gives status 2; if the last entry has no status, the server value
                // stays.
                if (item.getData() != null && item.getData().size() > 0) {
                    ChecklistItemPojo.Data data = item.getData().get(item.getData().size() - 1);
                    if (data.checkListStatus != null) {
                        item.setChecklistStatus(Integer.parseInt(data.checkListStatus));
                    }
            }

            item.setData(dataArrayList);
        }
    }
        // The online path binds with the static flag, and the comment screens get "#" plus the job
        // id as their title.
        try {
            checklistAdapter = new ChecklistAdapter(this, items,flag);
            checklistList.setAdapter(checklistAdapter);
            checklistAdapter.setClickListener(new ChecklistAdapter.CheckListClickListener() {
                @Override
                public void onNoteClicked(ChecklistItemPojo.Result data) {
                    Intent intent = new Intent(activity,AddCommentActivity.class);
                    intent.putExtra("checklist",data);
                    intent.putExtra("jobId",job_id);
                    intent.putExtra("title","#"+job_id);
                    startActivity(intent);
                }

                @Override
                public void onDataListClick(ChecklistItemPojo.Result data) {
                    Intent intent = new Intent(activity,ViewCommentActivity.class);
                    intent.putExtra("checklist",data);
                    intent.putExtra("jobId",job_id);
                    intent.putExtra("title","#"+job_id);
                    startActivity(intent);
                }
            });
            // Exactly one of the list or the empty text is made visible.
            if (items.size() > 0)
                checklistList.setVisibility(View.VISIBLE);
            else
                findViewById(R.id.txtNoCheckList).setVisibility(View.VISIBLE);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }



    }
    /**
     * Requests this job's checklist items with the stored tech ids, showing a progress dialog
     * until a response or a failure arrives. The reply's "result" object maps ticket ids to arrays
     * of items, and each is parsed into Result and Data objects; getString and getInt throw on any
     * missing key, which sends control to the cache fallback.
     */
    private void getChecklistList() {
        final StoreUserData userData=new StoreUserData(activity);
        ApplicationHelper applicationHelper=new ApplicationHelper();
        final Dialog dialog = applicationHelper.showProgressDialog(this, false);
        dialog.show();
        RetrofitHelper retrofitHelper = new RetrofitHelper(RetrofitHelper.GREEN_URL);
        retrofitHelper.green_api().get_checklist_items("json", userData.getString("tech_id"), userData.getString("green_tech_id"), job_id).
                enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The dialog is dismissed before parsing so it closes even when parsing throws.
                if (dialog!=null && dialog.isShowing()) dialog.dismiss();
                try {
                    // Any code other than 200 shows an alert with the code and leaves both views
                    // hidden, with no fall back to the cache.
                    if (response.code() == 200) {
                        String json_string=response.body().string();
                        Log.d("TAG", "onResponse: "+json_string);
                        JSONObject jsonObject = new JSONObject(json_string);
                        ChecklistItemPojo pojo = new ChecklistItemPojo();
                        pojo.setError(jsonObject.getInt("error"));
                        pojo.setMessage(jsonObject.getString("message"));
                        JSONObject result = jsonObject.getJSONObject("result");
                        Iterator<String> jobIds = result.keys();
                        ArrayList<ChecklistItemPojo.TicketData> ticketDataArrayList = new ArrayList<>();
                        while (jobIds.hasNext()) {
                            ChecklistItemPojo.TicketData ticketData = new ChecklistItemPojo().new TicketData();
                            String jobid = jobIds.next();
                            JSONArray array = result.getJSONArray(jobid);
                            ticketData.setTicketId(jobid);
                            ArrayList<ChecklistItemPojo.Result> arrayList = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.getJSONObject(i);
                                ChecklistItemPojo.Result r = new ChecklistItemPojo().new Result();
                                r.setShowStatusField(object.getString("show_status_field"));
                                r.setShowAttachmentField(object.getString("show_attachment_field"));
                                r.setShowCommentField(object.getString("show_comment_field"));
                                r.setChecklistStatus(object.getInt("checklist_status"));
                                r.setChecklist(object.getString("checklist"));
                                r.setChecklistId(object.getString("checklist_id"));
                                // When "data" is absent an empty list is stored instead, so
                                // loadOfflinePending can append pending entries to it.
                                if (object.has("data")) {
                                    JSONArray data = object.getJSONArray("data");
                                    ArrayList<ChecklistItemPojo.Data> dataArrayList = new ArrayList<>();
                                    for (int j = 0; j < data.length(); j++) {
                                        JSONObject o2 = data.getJSONObject(j);
                                        ChecklistItemPojo.Data data1 = new ChecklistItemPojo().new Data();
                                        data1.setAttachment_location(o2.getString("attachment_location"));
                                        data1.setComment(o2.getString("comment"));
                                        data1.setLabel(o2.getString("label"));
                                        dataArrayList.add(data1);
                                    }
                                    r.setData(dataArrayList);
                                } else {
                                    r.setData(new ArrayList<ChecklistItemPojo.Data>());
                                }
                                arrayList.add(r);
                            }
                            ticketData.setData(arrayList);
                            ticketDataArrayList.add(ticketData);
                        }
                        pojo.setTicketData(ticketDataArrayList);
                        // An error value of 0 means success; any other value shows the whole raw
                        // reply in an alert.
                        if (pojo.getError() == 0) {
                            // Only the first ticket's items are used. An empty "result" makes
                            // get(0) throw, which is caught below and falls back to the cached
                            // data.
                            ArrayList<ChecklistItemPojo.Result> items = (ArrayList<ChecklistItemPojo.Result>) pojo.getTicketData().get(0).getData();
                            loadOfflinePending(items);
                        } else {
                            Utils.showAlert(activity, json_string);
                        }
                    } else {
                        Utils.showAlert(activity, "Response Code:" + response.code());
                    }
                } catch (Exception e) {
                    // Any exception from reading, parsing or caching the reply falls back to the
                    // cached rows.
                    e.printStackTrace();
                    fetchfromDatabase();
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
                // On failure the dialog is always closed and the cached data is shown instead.
                dialog.dismiss();
                fetchfromDatabase();
            }
        });
    }

    /**
     * Rebuilds this job's items from the master table and each item's cached data rows, then
     * applies the same last-entry status rule as loadOfflinePending. Pending-table entries are not
     * read here, and a non-numeric stored status would make Integer.parseInt throw.
     */
    public void fetchfromDatabase(){
        List<DBCheckListMaster> listMaster = new Select().from(DBCheckListMaster.class).where("ticket_id= ?", job_id).execute();
        ArrayList<ChecklistItemPojo.Result> arrayList = new ArrayList<>();
        for(DBCheckListMaster master: listMaster){
            ChecklistItemPojo.Result r = new ChecklistItemPojo().new Result();
            r.setChecklist(master.checklist);
            r.setChecklistId(master.checklist_id);
            r.setChecklistStatus(Integer.parseInt(master.checklist_status));
            r.setShowAttachmentField(master.show_attachment_field);
            r.setShowCommentField(master.show_comment_field);
            r.setShowStatusField(master.show_status_field);
            // Data rows are looked up by ticket_id plus checklist_id, matching how they were
            // deleted and saved.
            List<DBCheckListData> dbCheckListData = new Select().from(DBCheckListData.class).where("ticket_id = ? AND checklist_id= ?", job_id, master.checklist_id).execute();
            ArrayList<ChecklistItemPojo.Data> dataArrayList = new ArrayList<>();
            for(DBCheckListData data: dbCheckListData ) {
                ChecklistItemPojo.Data d2 = new ChecklistItemPojo().new Data();
                d2.setAttachment_location(data.attachment_location);
                d2.setComment(data.comment);
                d2.setLabel(data.label);
                d2.checkListStatus = data.checkListStatus;
                dataArrayList.add(d2);
             }
            r.setData(dataArrayList);
            if (r.getData() != null && r.getData().size() > 0) {
                ChecklistItemPojo.Data data = r.getData().get(r.getData().size() - 1);
                if (data.checkListStatus != null) {
                    r.setChecklistStatus(Integer.parseInt(data.checkListStatus));
                }
            }

            arrayList.add(r);
        }
        // The two-argument adapter constructor is used here, so the flag is not passed.
        checklistAdapter=new ChecklistAdapter(this,arrayList);
        checklistList.setAdapter(checklistAdapter);
        checklistAdapter.setClickListener(new ChecklistAdapter.CheckListClickListener() {
            @Override
            public void onNoteClicked(ChecklistItemPojo.Result data) {
                Intent intent = new Intent(activity,AddCommentActivity.class);
                intent.putExtra("checklist",data);
                intent.putExtra("jobId",job_id);
                // The title given to the comment screens is the incoming "title" extra, not "#"
                // plus the job id as in the online path.
                intent.putExtra("title",getIntent().getStringExtra("title"));
                startActivity(intent);
            }

            @Override
            public void onDataListClick(ChecklistItemPojo.Result data) {
                Intent intent = new Intent(activity,ViewCommentActivity.class);
                intent.putExtra("checklist",data);
                intent.putExtra("jobId",job_id);
                intent.putExtra("title",getIntent().getStringExtra("title"));
                startActivity(intent);
            }
        });
        // As in the online path, exactly one of the list or the empty text becomes visible.
        if (arrayList.size() > 0)
            checklistList.setVisibility(View.VISIBLE);
        else
        findViewById(R.id.txtNoCheckList).setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is handled; finishing returns to the previous screen.
        if (view.getId()==R.id.backarrow)
        {
            finish();
        }
    }
}
