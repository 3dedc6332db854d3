/*
 * Binds a list of checklist results into rows, one row per result. Each row shows the item's
 * label, its 1-based position and its status, and the status is green only when Utils maps it to
 * "Complete". When a result has data entries, the row also previews the last entry: an image by
 * extension, otherwise a document link, plus the entry's comment. Taps on an attachment open its
 * location with an ACTION_VIEW intent, but only when the device is online and the location is not
 * judged local. The two note icons pass the bound result to a CheckListClickListener, and a static
 * Global flag decides whether those icons show.
 */
package com.branetix.Checklist;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.branetix.Global;
import com.branetix.R;
import com.branetix.utils.Utils;

import java.util.ArrayList;

/**
 * RecyclerView reuses holders, so every bind must set each view's visibility, text, tag and
 * listener again, or values from a previous row stay on screen.
 */
public class ChecklistAdapter extends RecyclerView.Adapter<ChecklistAdapter.ViewHolder> {

    /**
     * Held by reference, so the caller's list and this adapter share the same items and size;
     * after changing it, the caller must notify the adapter.
     */
    private ArrayList<ChecklistItemPojo.Result> arrayList;
    private Context mContext;
    /**
     * Null until setClickListener is called; until then, taps on the note icons do nothing.
     */
    private CheckListClickListener clickListener;
    private int flag;

    /**
     * With this constructor, flag stays at zero and no listener is set.
     */
    public ChecklistAdapter(Context _context, ArrayList<ChecklistItemPojo.Result> array) {
        this.arrayList = array;
        this.mContext = _context;
    }

    public ChecklistAdapter(Context _context, ArrayList<ChecklistItemPojo.Result> array,int flag) {
        this.arrayList = array;
        this.mContext = _context;
        this.flag = flag;
    }

    /**
     * The click handlers read this field at tap time, so a listener set after rows are bound still
     * receives taps.
     */
    public void setClickListener(CheckListClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.checklist_list_expand_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ChecklistItemPojo.Result checklist = arrayList.get(position);

        holder.label.setText(checklist.getChecklist());
        // The result travels in the icon's tag, so the click handler gets the row's current item
        // instead of a position that may have changed.
        holder.imgAddNotes.setTag(checklist);

        Log.d("Flag in adapter::",""+Global.flagFromOffer);

        Log.d("offline status",""+checklist.getChecklistStatus());



        // Global.flagFromOffer is static state read at bind time. Changing it affects only rows
        // bound afterwards, and a value of 1 hides both note icons.
        if(Global.flagFromOffer == 1){
            holder.imgAddNotes.setVisibility(View.GONE);
            holder.imgViewNotes.setVisibility(View.GONE);
        }else {
            holder.imgAddNotes.setVisibility(View.VISIBLE);
            holder.imgViewNotes.setVisibility(View.VISIBLE);
        }
            // The text written is position + 1, so the row at position 0 shows "1".
            for (int j = 0; j <= arrayList.size() ; j++) {
                holder.txtTaskNo.setText((position+1)+"");
            }



        // Only the exact string "Complete" turns the status green; any other mapped value,
        // including a different casing, is shown in black.
        if (Utils.getCheckListStatus(checklist.getChecklistStatus()).equals("Complete")) {
            holder.txtStatus.setTextColor(mContext.getResources().getColor(R.color.green));
            holder.txtStatus.setText(Utils.getCheckListStatus(checklist.getChecklistStatus()));
        } else {
            holder.txtStatus.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.txtStatus.setText(Utils.getCheckListStatus(checklist.getChecklistStatus()));
        }

        // Both sections are hidden first so a recycled holder drops the previous row's attachment
        // and comment; the branches below show them again as needed.
        holder.layAttachment.setVisibility(View.GONE);
        holder.layComment.setVisibility(View.GONE);

        // Only the last data entry drives the row. For example, with three entries the row uses
        // the one at index 2.
        if (checklist.getData() != null && checklist.getData().size() > 0) {
            final ChecklistItemPojo.Data checkListData = checklist.getData().get(checklist.getData().size() - 1);
            Log.i("URL FILE 1", "-" + checkListData.getAttachment_location());

            // The extension is the text after the last dot. If there is no dot, lastIndexOf
            // returns -1 and the whole location becomes ext, which fails the image test and falls
            // to the document branch.
            String ext = checkListData.getAttachment_location().substring(checkListData.getAttachment_location().lastIndexOf(".") + 1);
            Log.i("URL FILE 2", "-" + ext);

            // Path segments that mark an attachment stored on the device
            final String[] filePath = new String[]
                    {"data",
                            "storage",
                            "emulated"};

            // A substring test anywhere in a location that is not an http or https address. When
            // it is true, tapping the attachment opens nothing.
            String scheme = Uri.parse(checkListData.getAttachment_location()).getScheme();
            final boolean islocal = !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                    && stringContainsItemFromList(checkListData.getAttachment_location(), filePath);

            Log.i("URL FILE 3", "-" + islocal);

            // The comparison ignores case, so "PNG" counts as an image while "gif" goes to the
            // document branch.
            if (ext.equalsIgnoreCase("png") ||
                    ext.equalsIgnoreCase("jpeg") ||
                    ext.equalsIgnoreCase("jpg")) {

                // Only the value "1" shows an image. Any other value leaves both layAttachment and
                // layDoc hidden, so the image entry shows nothing.
                holder.layDoc.setVisibility(View.GONE);

                if (checklist.getShowAttachmentField().equals("1")) {
                    holder.layAttachment.setVisibility(View.VISIBLE);

                    // One of three preview branches, chosen by a substring of the location. All
                    // three load the image with Glide as a bitmap, using the launcher icon as both
                    // placeholder and error image.
                    if (checkListData.getAttachment_location().contains("files.example")) {

                        Glide.with(mContext).load(checkListData.getAttachment_location()).asBitmap().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(holder.preview);
                        // The click handler reads this tag through v.getParent(), so it relies on
                        // the preview's direct parent being the view tagged here.
                        holder.layAttachment.setTag(checkListData.getAttachment_location());
                        holder.preview.setVisibility(View.VISIBLE);
                        holder.txtLatestImage.setVisibility(View.GONE);
                        holder.preview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Connectivity is checked at tap time, not at bind time.
                                if (Utils.isOnline(mContext)) {

                                    // For a local location the tap does nothing and shows no
                                    // message.
                                    if (!islocal){
                                        String url = ((View)v.getParent()).getTag().toString();
                                        Intent i = new Intent(Intent.ACTION_VIEW);
                                        i.setData(Uri.parse(url));
                                        mContext.startActivity(i);
                                    }

                                } else {
                                    Utils.showAlert(mContext, "Please check your internet connection and try later");
                                }
                            }
                        });


                    }else if(checkListData.getAttachment_location().contains("/com.example.fieldapp/")){

                        // Locations containing the app package path get a preview, and any click
                        // handler from a previous bind is cleared in this branch.
                        holder.preview.setOnClickListener(null);
                        Glide.with(mContext).load(checkListData.getAttachment_location()).asBitmap().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(holder.preview);
                        holder.layAttachment.setTag(checkListData.getAttachment_location());
                        holder.preview.setVisibility(View.VISIBLE);
                        holder.txtLatestImage.setVisibility(View.GONE);
                    }

                    else {

                        // Fallback for any other location, with the same tap behaviour as the
                        // first branch.
                        Glide.with(mContext).load(checkListData.getAttachment_location()).asBitmap().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(holder.preview);
                        holder.layAttachment.setTag(checkListData.getAttachment_location());
                        holder.preview.setVisibility(View.VISIBLE);
                        holder.txtLatestImage.setVisibility(View.GONE);
                        // The text is set, but txtLatestImage stays hidden in every image branch.
                        holder.txtLatestImage.setText(checkListData.getAttachment_location());

                        holder.preview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (Utils.isOnline(mContext)) {

                                    if (!islocal) {
                                        String url = ((View) v.getParent()).getTag().toString();
                                        Intent i = new Intent(Intent.ACTION_VIEW);
                                        i.setData(Uri.parse(url));
                                        mContext.startActivity(i);
                                    }

                                } else {
                                    Utils.showAlert(mContext, "Please check your internet connection and try later");
                                }


                            }
                        });
                    }
                    holder.txtLatestImage.setText(checkListData.getAttachment_location());
                }


            } else {
                // This branch does not check the attachment field flag, so a non-image entry shows
                // its document link either way.
                holder.layDoc.setVisibility(View.VISIBLE);
                holder.layAttachment.setVisibility(View.GONE);


                // The file name is the text after the last slash, so "a/b/report.pdf" shows
                // "report.pdf". A location with no slash is shown whole.
                String file_name = checkListData.getAttachment_location().substring(checkListData.getAttachment_location().lastIndexOf("/") + 1);
                holder.txtLatestDocument.setText(file_name);

                holder.txtLatestDocument.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (Utils.isOnline(mContext)) {

                            if (!islocal) {

                                // The location comes from the captured entry rather than from a
                                // view tag, so this handler does not depend on the layout's parent
                                // structure.
                                String url = checkListData.getAttachment_location();
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(url));
                                mContext.startActivity(i);

                            }

                        } else {
                            Utils.showAlert(mContext, "Please check your internet connection and try later");
                        }

                    }
                });
            }

            // Only the value "1" shows the comment, and it is the comment of the latest entry.
            if (checklist.getShowCommentField().equals("1")) {
                holder.layComment.setVisibility(View.VISIBLE);
                holder.txtLatestComment.setText(checkListData.getComment());
            }
        }

        // The tag is set again on each bind so a recycled icon reports the current row's result.
        holder.imgViewNotes.setTag(checklist);
        holder.imgViewNotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChecklistItemPojo.Result result = (ChecklistItemPojo.Result) v.getTag();
                if (clickListener != null) {
                    clickListener.onDataListClick(result);
                }
            }
        });

        holder.imgAddNotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChecklistItemPojo.Result result = (ChecklistItemPojo.Result) v.getTag();
                if (clickListener != null) {
                    clickListener.onNoteClicked(result);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Caches the row's view lookups once per inflated view so binding does not search the layout
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView label;
        public TextView txtStatus;
        public TextView txtLatestComment;
        public TextView txtLatestImage;
        public View layComment;
        public View layAttachment;
        LinearLayout layDoc;
        public TextView txtLatestDocument;

        public TextView txtTaskNo;
        public TextView txvTaskNo;

        public ImageView preview;
        public ImageView imgAddNotes;
        public ImageView imgViewNotes;

        public View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.txtLabel);
            txtStatus = (TextView) itemView.findViewById(R.id.txtStatus);
            txtStatus = (TextView) itemView.findViewById(R.id.txtStatus);
            txtLatestComment = (TextView) itemView.findViewById(R.id.txtLatestComment);
            txtLatestImage = (TextView) itemView.findViewById(R.id.txtLatestImage);
            txvTaskNo = (TextView) itemView.findViewById(R.id.txvTaskNo);
            txtTaskNo = (TextView) itemView.findViewById(R.id.txtTaskNo);
            imgAddNotes = (ImageView) itemView.findViewById(R.id.imgAddNotes);
            imgViewNotes = (ImageView) itemView.findViewById(R.id.imgViewNotes);
            preview = (ImageView) itemView.findViewById(R.id.preview);
            layComment = itemView.findViewById(R.id.layComment);
            layAttachment = itemView.findViewById(R.id.layAttachment);
            layDoc = (LinearLayout) itemView.findViewById(R.id.layDoc);
            txtLatestDocument = (TextView) itemView.findViewById(R.id.txtLatestDocument);


            this.itemView = itemView;

            // Both attachment forms start hidden; onBindViewHolder shows the one that fits the
            // entry.
            layDoc.setVisibility(View.GONE);
            layAttachment.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the tapped row's result: onNoteClicked from the add-notes icon, onDataListClick
     * from the view-notes icon.
     */
    public interface CheckListClickListener {
        void onNoteClicked(ChecklistItemPojo.Result checklist);

        void onDataListClick(ChecklistItemPojo.Result checklist);
    }


    /**
     * Returns true at the first item found anywhere in inputStr as a substring, so "metadata"
     * matches "data". An empty items array returns false.
     */
    public static boolean stringContainsItemFromList(String inputStr, String[] items) {
        for (int i = 0; i < items.length; i++) {
            if (inputStr.contains(items[i])) {
                return true;
            }
        }
        return false;
    }

}
