/*
 * Shows a list of local image file paths as thumbnails, each with a remove button. Glide loads
 * each path as a File into the row image. The remove button carries the path as its tag, so a
 * click reports that path to the registered onRemovePhotoListener. The adapter does not drop the
 * photo itself; the listener decides, for example by calling removeItem, which changes the shared
 * list and refreshes every row.
 */
package com.branetix.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.branetix.R;

import java.io.File;
import java.util.ArrayList;

public class CustomerFeedAdapter extends RecyclerView.Adapter {

    private Activity activity;
    /**
     * Held by reference: the caller's list and the one returned by getItems are the same object,
     * so changes made outside show up on the next refresh.
     */
    private ArrayList<String> list;

    public void setRemovePhotoListener(onRemovePhotoListener removePhotoListener) {
        this.removePhotoListener = removePhotoListener;
    }

    private onRemovePhotoListener removePhotoListener;

    public CustomerFeedAdapter(Activity activity, ArrayList<String> list) {
        this.activity = activity;
        this.list = list;
    }

    public void addItem(String path) {
        list.add(path);
        notifyDataSetChanged();
    }

    /**
     * Removes only the first entry equal to path. A path that is absent leaves the list unchanged
     * but still refreshes every row.
     */
    public void removeItem(String path) {
        list.remove(path);
        notifyDataSetChanged();
    }

    public ArrayList<String> getItems() {
        return list;
    }

    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.row_customer_feed, parent, false);
        return new CustomerFeedHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final CustomerFeedHolder holder1 = (CustomerFeedHolder) holder;
        String path = list.get(position);
        Glide.with(activity).load(new File(path)).into(holder1.img);
        // The tag is rewritten on every bind, so a recycled row reports the path it shows now
        // rather than the one it was first bound to.
        holder1.img_remove.setTag(path);
        holder1.img_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = v.getTag().toString();
                // With no listener registered, the click does nothing.
                if (removePhotoListener != null)
                    removePhotoListener.onRemoveClicked(path);
            }
        });

    }

    private class CustomerFeedHolder extends RecyclerView.ViewHolder {
        private ImageView img, img_remove;

        public CustomerFeedHolder(View view) {
            super(view);
            img_remove = view.findViewById(R.id_2.img_remove);
            img = view.findViewById(R.id_2.img);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface onRemovePhotoListener {
        void onRemoveClicked(String path);
    }
}
