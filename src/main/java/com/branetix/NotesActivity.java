/*
 * Shows a screen of notes passed in through the intent extra "arrayNotes", a list of JSON object
 * strings. onCreate binds the layout and makes the toolbar back button finish the screen. It then
 * either attaches HistoryAdapter or, when the list is empty, shows the no-notes text.
 * HistoryAdapter parses each string when its row is bound and shows the priority, the add date,
 * and either the note text or, when a path is present, an image in its place.
 */
package com.branetix;

import android.content.Intent;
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

import com.bumptech.glide.Glide;
import com.branetix.controls.CTextView;
import com.branetix.databinding.ActivityOfferNotesBinding;
import com.branetix.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

public class NotesActivity extends AppCompatActivity {
    private String title = "";
    ActivityOfferNotesBinding binding;
    ArrayList<String> arrayNotes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_offer_notes);


        Intent jobAlert = getIntent();
        arrayNotes = new ArrayList<>();

        // Each entry should be a JSON object string with the keys notes, note_category,
        // sub_category_id, Priority, add_date, path and id, all of which HistoryAdapter reads.
        arrayNotes = jobAlert.getStringArrayListExtra("arrayNotes");
        Log.d("Array is", String.valueOf(arrayNotes));

        binding.toolbar.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });
        binding.toolbar.tvTitle.setText("Notes");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);

        // Only a non-empty list gets an adapter. With zero notes the recycler view stays empty and
        // the placeholder text is shown instead.
        if (arrayNotes.size() > 0) {
            HistoryAdapter mAdapter = new HistoryAdapter(arrayNotes);
            binding.recyclerView.setAdapter(mAdapter);
            binding.txtNoNotes.setVisibility(View.GONE);
        } else {

            binding.txtNoNotes.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Parses date as day-month-year with 24-hour time and rewrites it as weekday name, short
     * month, day and 12-hour time with AM/PM. The result follows textBuild and is rendered as
     * HTML. If parsing fails, only the stack trace is printed and tvDate keeps its old text.
     */
    private void dateFormatter(CTextView tvDate, String date, String textBuild) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            SimpleDateFormat SDF = new SimpleDateFormat("EEEE, MMM dd, hh:mm a");
            Calendar cal = Calendar.getInstance();
            cal.setTime(sdf.parse(date));
            String dataStr = SDF.format(cal.getTime());
            String val = textBuild;
            tvDate.setText(Html.fromHtml(val + dataStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.MyViewHolder> {


        private ArrayList<String> list;

        public HistoryAdapter(ArrayList<String> arrayList) {
            this.list = arrayList;

        }


        @Override
        public HistoryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_job_history_note, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(HistoryAdapter.MyViewHolder holder, int position) {
            // The row's JSON string is parsed again on every bind; nothing is cached between
            // binds.
            String pojo = list.get(position);
            try {
                // getString throws JSONException for any absent key. The outer catch then logs it
                // and skips the rest of this bind, clearing this row's views instead.
                JSONObject jsonObject = new JSONObject(pojo);
                String notes = jsonObject.getString("notes");
                String note_category = jsonObject.getString("note_category");
                String sub_category_id = jsonObject.getString("sub_category_id");
                String severity = jsonObject.getString("Priority");
                String addDate = jsonObject.getString("add_date");
                String path = jsonObject.getString("path");
                String id = jsonObject.getString("id");
                // Category and sub-category are read only to be logged here.
                Log.d("Category is==", note_category);
                Log.d("subcategory is==", sub_category_id);
                // Android's JSONObject.getString turns a JSON null into the text "null", which is
                // shown as "-"; any other value passes through unchanged.
                switch (severity) {
                    case "null":
                        severity = "-";
                        break;
                }

                // The string resource is placed before the value and the whole is parsed as HTML,
                // so markup inside the note data is rendered too.
                holder.tvSeverity.setText(Html.fromHtml(getString(R.string.str_bold_priority) + severity));
                holder.tvNotes.setText(Html.fromHtml(getString(R.string.str_bold_notes) + notes));
                holder.tvAddDate.setText(Html.fromHtml(getString(R.string.str_bold_date_time) + Utils.getLocalDate(addDate, "MMM dd, HH:mm:ss")));

                Log.i("TAG", "onBindViewHolder:pojo.path " + path);

                // A non-blank path shows the image in place of the note text. The else branch sets
                // both views explicitly, because a recycled row may still be in the other state.
                if (path.trim().length() > 0) {
                    Glide.with(NotesActivity.this).load(path).into(holder.image);
                    holder.image.setVisibility(View.VISIBLE);
                    holder.tvNotes.setVisibility(View.GONE);
                } else {
                    holder.image.setVisibility(View.GONE);
                    holder.tvNotes.setVisibility(View.VISIBLE);

                }
            } catch (Exception e) {
                Log.d("Error is==", e.toString());
                // The image is cleared as well as hidden, so a recycled row does not keep the
                // previous note's picture.
                holder.image.setImageDrawable(null);
                holder.image.setVisibility(View.GONE);
                holder.tvSeverity.setText("");
                holder.tvNotes.setText("");
                holder.tvNotes.setVisibility(View.VISIBLE);
                holder.tvAddDate.setText("");
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            CTextView tvNotes, tvSeverity, tvCategory, tvSubCategory, tvAddDate;
            ImageView image;

            public MyViewHolder(View view) {
                super(view);

                tvNotes = view.findViewById(R.id_2.tv_notes);
                tvAddDate = view.findViewById(R.id_2.tv_date);
                tvSeverity = view.findViewById(R.id_2.tv_serverity);
                tvCategory = view.findViewById(R.id_2.tv_category);
                tvSubCategory = view.findViewById(R.id_2.tv_sub_category);
                image = view.findViewById(R.id_2.image);


            }
        }
    }
}
