/*
 * Fills a LinearLayout with one row per link in imageList. Each row shows its description and
 * opens the link in an external viewer when tapped. All of this happens once, in the constructor,
 * which clears the layout and inflates the rows directly without a RecyclerView; PlanetViewHolder
 * is used only to find each row's two text views. The click handler takes the link from the row's
 * tag, turns the double quotes around an href value into single quotes, and starts an ACTION_VIEW
 * intent.
 */
package com.branetix.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branetix.R;

import java.util.ArrayList;

public class OpenImage {
    LinearLayout linearLayout;
    ArrayList<String> imageList;
    ArrayList<String> file_desc_list;
    Context ctx;

    /**
     * Rows are built only here, so later changes to either list are not shown unless a new
     * OpenImage is created.
     */
    public OpenImage(ArrayList<String> imagelist, ArrayList<String> file_desc_list, LinearLayout linearLayout, Context ctx) {
        this.imageList = imagelist;
        this.file_desc_list = file_desc_list;
        this.linearLayout = linearLayout;
        this.ctx = ctx;
        addViews();
    }

    private void addViews() {
        // Clearing first means that building again over the same layout replaces the old rows
        // instead of adding to them.
        linearLayout.removeAllViews();
        for (int i = 0; i < imageList.size(); i++) {

            View view = LayoutInflater.from(linearLayout.getContext()).inflate(R.layout.file_row, null);
            PlanetViewHolder planetViewHolder = new PlanetViewHolder(view);
            String desc = "No Description";
            // An empty description list makes every row show "No Description". Otherwise
            // descriptions are matched to links by index, and an empty entry also falls back to
            // the default.
            if (file_desc_list.size() > 0) {
                if (!file_desc_list.get(i).isEmpty())
                    desc = file_desc_list.get(i).trim();
            }
            planetViewHolder.file_desc.setText(desc);
            planetViewHolder.text.setTag(imageList.get(i));
            planetViewHolder.text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String url1 = (String) v.getTag();
                        Log.d("octopus", "onClick: url1 " + url1);
                        // For example, <a href="x">y</a> becomes <a href='x'>y</a> once both
                        // replacements below have run.
                        if (url1.contains("href=\"")) {
                            url1 = url1.replace("href=\"", "href='");
                        }

                        if (url1.contains("\">")) {
                            url1 = url1.replace("\">", "'>");
                        }
                        String url = (url1).substring(0, url1.length());
                        Log.d("octopus", "onClick: " + url);
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        ctx.startActivity(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            linearLayout.addView(planetViewHolder.itemView);
        }
    }

    public class PlanetViewHolder extends RecyclerView.ViewHolder {
        protected TextView text;
        protected TextView file_desc;

        public PlanetViewHolder(final View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id_2.url_name);
            file_desc = (TextView) itemView.findViewById(R.id_2.file_desc);
        }
    }
}
