/*
 * Lists a client's tasks that fall inside one job's time window, and lets a clocked-in user mark
 * each pending task as completed or as an exception. The client and job come from the launching
 * intent's "clientId" and "jobId" extras. onResume reloads and filters the tasks and gives them to
 * DynamicTaskAdapter. Each row's buttons check the clock-in values in StoreUserData: Complete
 * saves the status change directly, while Ignore opens RejectDialog to collect a category and a
 * reason first. Both paths save the task and add a DBUploadTask row with the new status.
 */
package com.branetix.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.query.Select;
import com.branetix.R;
import com.branetix.controls.CButton;
import com.branetix.controls.CEditText;
import com.branetix.controls.CTextView;
import com.branetix.database.DBClientJobs;
import com.branetix.database.DBTask;
import com.branetix.database.DBTaskRejectCat;
import com.branetix.database.DBUploadTask;
import com.branetix.databinding.ActivityDynamicTaskBinding;
import com.branetix.utils.StoreUserData;
import com.branetix.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DynamicTaskActivity extends AppCompatActivity {

    ActivityDynamicTaskBinding binding;
    Activity activity;
    /**
     * Reassigned from the database on every onResume, then filtered in place; the adapter built
     * afterwards holds this same list object.
     */
    List<DBTask> lstTask = new ArrayList<>();
    StoreUserData storeUserData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dynamic_task);
        activity = this;
        // Holds the IS_CLOCKED_IN and CURRENT_JOB_ID values that the row buttons check before
        // allowing any status change.
        storeUserData = new StoreUserData(activity);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setHasFixedSize(true);

        binding.layoutToolbar.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate re-queries the tasks every time the screen comes
        // back to the foreground, such as after returning from NotesActivity.
        lstTask = new Select().from(DBTask.class).where("client_id = ?", getIntent().getStringExtra("clientId")).execute();
        List<DBTask> tempLsTask = new ArrayList<>();
        DBClientJobs dbClientJobs = new Select().from(DBClientJobs.class).where("job_id = ?", getIntent().getStringExtra("jobId")).executeSingle();
        // Keep only the tasks that fall inside the job's time window
        if (lstTask != null && lstTask.size() > 0) {
            for (int i = 0; i < lstTask.size(); i++) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date jobStartDate = dateFormat.parse(dbClientJobs.fromdatetime);
                    Date jobEndtDate = dateFormat.parse(dbClientJobs.todatetime);
                    Date dbDate = dateFormat.parse(lstTask.get(i).datetime);
                    // Both bounds are inclusive, so a task timed exactly at the job's start or end is
                    // kept. With a 09:00:00–11:00:00 job, a 09:00:00 task and an 11:00:00 task are
                    // both kept.
                    if (dbDate.getTime() >= jobStartDate.getTime() && dbDate.getTime() <= jobEndtDate.getTime()) {
                        tempLsTask.add(lstTask.get(i));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        // The filtered tasks replace the query result in place, and a new adapter is built each
        // time. When the client has no tasks, an empty adapter is set here.
        if (lstTask != null && lstTask.size() > 0) {
            // For example, five tasks for the client with two inside the window leave a two-item
            // list.
            lstTask.clear();
            lstTask.addAll(tempLsTask);
            Log.i("TAG", "onCreate: " + lstTask.size());
            binding.recyclerView.setAdapter(new DynamicTaskAdapter(lstTask));
        } else {
            Log.i("TAG", "onCreate: medication null");
            binding.recyclerView.setAdapter(new DynamicTaskAdapter(tempLsTask));
        }
    }

    /**
     * Binds DBTask rows into the row_task layout, keeping the list reference it is given rather
     * than a copy made here.
     */
    class DynamicTaskAdapter extends RecyclerView.Adapter<DynamicTaskAdapter.MyViewHolder> {
        private List<DBTask> list;

        public DynamicTaskAdapter(List<DBTask> list) {
            this.list = list;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            CTextView tvTitle, tvCategory, tvSubCat, tvHoDrAddress, tvDateTime, tvDuration, tvStatus;
            CButton btnComplete, btnIgnore, btnNotes;
            LinearLayout layout;

            public MyViewHolder(View view) {
                super(view);

                tvTitle = (CTextView) view.findViewById(R.id.tv_title);
                tvCategory = (CTextView) view.findViewById(R.id.tv_category);
                tvSubCat = (CTextView) view.findViewById(R.id.tv_sub_cat);
                tvHoDrAddress = (CTextView) view.findViewById(R.id.tv_h_dr_addres);
                tvDateTime = (CTextView) view.findViewById(R.id.tv_date_time);
                tvDuration = (CTextView) view.findViewById(R.id.tv_duration);
                tvStatus = (CTextView) view.findViewById(R.id.tv_status);
                btnComplete = (CButton) view.findViewById(R.id.btn_complete);
                btnIgnore = (CButton) view.findViewById(R.id.btn_ignore);
                btnNotes = (CButton) view.findViewById(R.id.btn_notes);
                layout = (LinearLayout) view.findViewById(R.id.main_layout);

            }

        }


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_task, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {
            // Declared final so the click listeners below capture the task at this position and
            // act on it later.
            final DBTask pojo = list.get(position);
            holder.tvTitle.setText(Html.fromHtml("<b>Title:</b> " + pojo.task_title));
            holder.tvCategory.setText(Html.fromHtml("<b>Category:</b> " + pojo.cat_name));
            holder.tvSubCat.setText(Html.fromHtml("<b>Sub category:</b> " + pojo.sub_cat_name));
            // The "-" placeholder is written onto the model object, so a later save() of this task
            // from Complete or the reject dialog stores "-" as well.
            if (pojo.hr_dr_address == null)
                pojo.hr_dr_address = "-";
            holder.tvHoDrAddress.setText(Html.fromHtml("<b>Hospital or Doctor Address:</b> " + pojo.hr_dr_address));
            holder.tvDateTime.setText(Html.fromHtml("<b>Date Time:</b> " + Utils.ConvertDate("yyyy-MM-dd HH:mm:ss", pojo.datetime, "MMM dd, yyyy HH:mm")));
            holder.tvDuration.setText(Html.fromHtml("<b>Duration:</b> " + pojo.duration + " min."));
            // Status codes map as 0 to Pending and 1 to Completed; any other value, including the
            // 2 written by RejectDialog, shows as Exception.
            holder.tvStatus.setText(Html.fromHtml("<b>Status:</b> " + ((pojo.task_status == 0) ? "Pending" : ((pojo.task_status == 1) ? "Completed" : "Exception"))));

            // Both branches set every button's visibility because holders are recycled; without
            // the else branch, a finished task could keep buttons left over from a pending row.
            if (pojo.task_status == 0) {
                holder.btnComplete.setVisibility(View.VISIBLE);
                holder.btnIgnore.setVisibility(View.VISIBLE);
                holder.btnNotes.setVisibility(View.VISIBLE);
            } else {
                holder.btnComplete.setVisibility(View.GONE);
                holder.btnIgnore.setVisibility(View.GONE);
                holder.btnNotes.setVisibility(View.GONE);
            }

            // Listeners are reassigned on every bind, so a recycled holder always acts on the task
            // it currently shows.
            holder.btnComplete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Completing requires being clocked in and clocked in to this particular job,
                    // meaning CURRENT_JOB_ID must equal this screen's jobId extra.
                    if (storeUserData.getBoolean("IS_CLOCKED_IN") && storeUserData.getString("CURRENT_JOB_ID").equals(getIntent().getStringExtra("jobId"))) {
                        pojo.task_status = 1;
                        pojo.save();

                        // Besides the task's own status, the change is recorded as a separate
                        // DBUploadTask row with the task id, status 1 and the current date.
                        DBUploadTask dbUploadTask = new DBUploadTask();
                        dbUploadTask.task_id = pojo.task_id;
                        dbUploadTask.status = 1;
                        dbUploadTask.date = Utils.getCurrentOfflineDate();
                        dbUploadTask.save();

                        // The row is updated in place instead of rebuilding the adapter; the
                        // status text is recomputed from the model and now reads Completed.
                        holder.btnComplete.setVisibility(View.GONE);
                        holder.btnIgnore.setVisibility(View.GONE);
                        holder.btnNotes.setVisibility(View.GONE);
                        holder.tvStatus.setText(Html.fromHtml("<b>Status:</b> " + ((pojo.task_status == 0) ? "Pending" : ((pojo.task_status == 1) ? "Completed" : "Exception"))));
                    } else {
                        Utils.showAlert(activity, "Please do clock in for this job to complete the task.");
                    }

                }
            });
            holder.btnIgnore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (storeUserData.getBoolean("IS_CLOCKED_IN") && storeUserData.getString("CURRENT_JOB_ID").equals(getIntent().getStringExtra("jobId"))) {
                        // The dialog gets the holder as well as the task so it can hide this row's
                        // buttons and refresh its status after saving.
                        RejectDialog dialog = new RejectDialog(activity, pojo, holder);
                        dialog.show();
                    } else {
                        Utils.showAlert(activity, "Please clock in for this job to exception the task.");
                    }

                }
            });
            holder.btnNotes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Notes only need the user to be clocked in, not clocked in to this job,
                    // unlike Complete and Ignore.
                    if (!storeUserData.getBoolean("IS_CLOCKED_IN")) {
                        Utils.showAlert(activity, "Please clock in to add the notes.");
                        return;
                    }
                    startActivity(new Intent(activity, NotesActivity.class).putExtra("taskIds", "" + pojo.task_id)
                            .putExtra("clientId", "" + getIntent().getStringExtra("clientId"))
                            .putExtra("jobId", "" + getIntent().getStringExtra("jobId"))
                    );
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    /**
     * Collects a reject category from a popup menu and a free-text reason. Only after both are
     * given does it set the task to status 2 and save a matching DBUploadTask.
     */
    class RejectDialog extends Dialog implements View.OnClickListener {

        DBTask pojo;
        DynamicTaskAdapter.MyViewHolder holder;
        CButton btnOk, btnCancel, btnReason;
        CEditText edText;
        /**
         * Menu item id of the chosen category, which is the category's cat_id; it stays 0 until a
         * menu item is clicked.
         */
        int catId;

        public RejectDialog(Context context, DBTask pojo, DynamicTaskAdapter.MyViewHolder holder) {
            super(context);
            this.pojo = pojo;
            this.holder = holder;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setTitle("Reject Medicine");
            setContentView(R.layout.reject_medicine_dialog);

            btnOk = (CButton) findViewById(R.id.btn_ok);
            btnCancel = (CButton) findViewById(R.id.btn_cancel);
            btnReason = (CButton) findViewById(R.id.btn_reason);
            edText = (CEditText) findViewById(R.id.ed_text);
            btnOk.setOnClickListener(this);
            btnCancel.setOnClickListener(this);
            btnReason.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view == btnOk) {
                // The reason button is checked first, then the text field, and nothing is saved
                // until both pass, so a failed check leaves the dialog open.
                if (Utils.isEmpty(btnReason)) {
                    Utils.showAlert(activity, "Please select reason category.");
                } else if (Utils.isEmpty(edText)) {
                    Utils.showAlert(activity, "Please select reason.");
                } else {
                    // Status 2 is what the adapter displays as Exception.
                    pojo.task_status = 2;
                    pojo.save();

                    DBUploadTask dbUploadTask = new DBUploadTask();
                    dbUploadTask.task_id = pojo.task_id;
                    dbUploadTask.status = 2;
                    dbUploadTask.date = Utils.getCurrentOfflineDate();
                    // Unlike the completion record, this one also carries the chosen category id
                    // and the typed reason.
                    dbUploadTask.reject_catgy_id = catId;
                    dbUploadTask.reject_text = edText.getText().toString();
                    dbUploadTask.save();

                    holder.btnComplete.setVisibility(View.GONE);
                    holder.btnIgnore.setVisibility(View.GONE);
                    holder.btnNotes.setVisibility(View.GONE);
                    holder.tvStatus.setText(Html.fromHtml("<b>Status:</b> " + ((pojo.task_status == 0) ? "Pending" : ((pojo.task_status == 1) ? "Completed" : "Exception"))));
                    // Dismissed only after the save and row update; Cancel closes the dialog
                    // without changing anything.
                    dismiss();
                }
            } else if (view == btnCancel) {
                dismiss();
            } else if (view == btnReason) {
                // A new menu is built on every tap from all DBTaskRejectCat rows, so the
                // categories reflect whatever is stored at that moment.
                PopupMenu popupMenu = new PopupMenu(activity, view);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        Log.i("TAG", "onMenuItemClick: " + menuItem.getItemId());
                        Log.i("TAG", "onMenuItemClick: " + menuItem.getTitle());
                        // Because each item's id was set from the category's cat_id, the id can be
                        // used directly as the category; for example, cat_id "7" gives item id 7,
                        // so catId becomes 7.
                        catId = menuItem.getItemId();
                        btnReason.setText(menuItem.getTitle());
                        return true;
                    }
                });
                int i = 0;
                // The loop variable pojo hides the dialog's task field inside this loop only.
                for (DBTaskRejectCat pojo : new Select().from(DBTaskRejectCat.class).<DBTaskRejectCat>execute()) {
                    Log.i("TAG", "onClick: " + pojo.reject_category);
                    // Integer.parseInt throws NumberFormatException if a cat_id is not numeric.
                    // The running counter i sets each item's order, so items appear in query
                    // order.
                    popupMenu.getMenu().add(1, Integer.parseInt(pojo.cat_id), i, pojo.reject_category);
                    i++;
                }
                popupMenu.show();
            }
        }
    }
}
