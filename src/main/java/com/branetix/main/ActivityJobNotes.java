/*
 * Shows the notes history of one client, named by the client_id and title extras. onCreate reads
 * the extras and, when online, callApi fetches the list for the device id and client. It parses
 * the reply with Gson into JobHistoryNotes and hands its list to HistoryAdapter. Each row shows
 * the date, the priority and either the note text or its image, and looks up the category and sub
 * category names in the local tables. An empty list or an unreadable reply shows an alert that
 * goes back when pressed.
 */
package com.branetix.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.query.Select;
import com.bumptech.glide.Glide;
import com.branetix.R;
import com.branetix.controls.CTextView;
import com.branetix.database.DBNotesCat;
import com.branetix.database.DBSubNotesCat;
import com.branetix.databinding.ActivityJobNotesBinding;
import com.branetix.pojo.JobHistoryNotes;
import com.branetix.utils.RetrofitHelper;
import com.branetix.utils.StoreUserData;
import com.branetix.utils.Utils;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class ActivityJobNotes extends AppCompatActivity {

    Activity activity;
    ActivityJobNotesBinding binding;
    /**
     * Replaced in onCreate by the intent extras. getStringExtra returns null when an extra is
     * absent, so either value can end up null.
     */
    private String client_id = "", title = "";
    StoreUserData storeUserData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_job_notes);
        storeUserData = new StoreUserData(activity);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setHasFixedSize(true);

        client_id = getIntent().getStringExtra("client_id");
        title = getIntent().getStringExtra("title");

        binding.toolbar.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.toolbar.tvTitle.setText(title);

        Log.d("TAG", "onCreateView: " + client_id + " - " + title);

        // When offline only the internet alert shows; no retry runs and the list stays empty.
        if (Utils.isOnline(activity)) {
            callApi();
        } else {
            Utils.internetAlert(activity);
        }
    }

    /**
     * Only calls super. The list is loaded once in onCreate and is not refreshed on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Fetches the notes for the stored device id and client_id and fills the list. The progress
     * dialog is dismissed first on both success and error.
     */
    private void callApi() {
        Utils.showProgress(activity);
        RetrofitHelper rh = new RetrofitHelper();
        rh.callApi(rh.api().get_all_notes_list(storeUserData.getString("USER_IMEI"), client_id), new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                Utils.dismissProgress();
                try {
                    String str = response.body().string();
                    Log.i("TAG", "onSuccess: " + str);
                    StringReader sr = new StringReader(str);
                    // excludeFieldsWithModifiers replaces Gson's default exclusion of transient
                    // and static fields, so final fields are skipped as well. serializeNulls
                    // affects only writing JSON, not this parse.
                    JobHistoryNotes jobHistoryNotes = new GsonBuilder().excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC).serializeNulls().create().fromJson(sr, JobHistoryNotes.class);
                    // An empty body or a missing list makes this throw a NullPointerException. It
                    // is caught below, where an alert is shown that leaves the screen when closed.
                    if (jobHistoryNotes.list.size() > 0) {
                        HistoryAdapter historyAdapter = new HistoryAdapter(jobHistoryNotes.list);
                        binding.recyclerView.setAdapter(historyAdapter);
                    } else {
                        Utils.showAlert(activity, "No history found.", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Closing the alert leaves the screen through onBackPressed, since
                                // there is nothing to show.
                                activity.onBackPressed();
                            }
                        });
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    Utils.showAlert(activity, "Unable to load notes history.", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activity.onBackPressed();
                        }
                    });
                }
            }

            @Override
            public void onError(int code, String msg) {
                // An error only dismisses the progress dialog; no alert shows and the list stays
                // empty.
                Utils.dismissProgress();
            }
        });
    }

    /**
     * Shows the parsed notes in list order, one row per entry, and keeps the list it is given.
     */
    class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.MyViewHolder> {

        private ArrayList<JobHistoryNotes.HistoryNotesPOJO> list;

        public HistoryAdapter(ArrayList<JobHistoryNotes.HistoryNotesPOJO> list) {
            this.list = list;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_job_history_note, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {
            JobHistoryNotes.HistoryNotesPOJO pojo = list.get(position);
            try {
                // Each label comes from a string resource and is parsed as HTML with the value
                // appended, so the value text is read as HTML too.
                holder.tvAddDate.setText(Html.fromHtml(getString(R.string.str_bold_date_time) + Utils.getLocalDate(pojo.add_date, "MMM dd, HH:mm:ss")));
                // A null priority and the literal string "null" both display as "-". For example,
                // a reply with "Priority":"null" shows "-" rather than the word null. The
                // replacement is written back into the entry.
                if (pojo.Priority == null) {
                    pojo.Priority = "-";
                }
                if (pojo.Priority.equals("null")) {
                    pojo.Priority = "-";
                }
                holder.tvSeverity.setText(Html.fromHtml(getString(R.string.str_bold_priority) + pojo.Priority));
                holder.tvNotes.setText(Html.fromHtml(getString(R.string.str_bold_notes) + pojo.notes));
                Log.i("TAG", "onBindViewHolder:pojo.path " + pojo.path);
                // A note with a non-blank path shows its image instead of its text. A null path
                // is treated as blank.
                if (pojo.path != null && pojo.path.trim().length() > 0) {
                    Glide.with(activity).load(pojo.path).into(holder.image);
                    holder.image.setVisibility(View.VISIBLE);
                    holder.tvNotes.setVisibility(View.GONE);
                } else {
                    holder.image.setVisibility(View.GONE);
                    holder.tvNotes.setVisibility(View.VISIBLE);
                }
                // The category and sub category names come from the local tables by id. A missing
                // row is shown as "-".
                DBNotesCat dbNotesCat = new Select().from(DBNotesCat.class).where("cat_id = ?", pojo.note_category).executeSingle();

                holder.tvCategory.setText(Html.fromHtml(getString(R.string.str_bold_category) + (dbNotesCat != null ? dbNotesCat.notes_category : "-")));

                DBSubNotesCat dbSubNotesCat = new Select().from(DBSubNotesCat.class).where("sub_cat_id = ?", pojo.sub_category_id).executeSingle();

                holder.tvSubCategory.setText(Html.fromHtml(getString(R.string.str_bold_sub_category) + (dbSubNotesCat != null ? dbSubNotesCat.sub_category_name : "-")));
            } catch (Exception e) {
                // Any exception while binding is logged, and the row keeps whatever fields were
                // already set.
                Log.d("EXCEPTION IS===",e.getMessage());
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Looks up the row's views once when the row is inflated, so binding only sets their
         * content.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public CTextView tvAddDate, tvNotes, tvSeverity, tvCategory, tvSubCategory;
            ImageView image;

            public MyViewHolder(View view) {
                super(view);
                tvNotes = view.findViewById(R.id.tv_notes);
                tvAddDate = view.findViewById(R.id.tv_date);
                tvSeverity = view.findViewById(R.id.tv_serverity);
                tvCategory = view.findViewById(R.id.tv_category);
                tvSubCategory = view.findViewById(R.id.tv_sub_category);
                image = view.findViewById(R.id.image);
            }
        }
    }
}
