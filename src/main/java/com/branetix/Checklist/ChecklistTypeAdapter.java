/*
 * Shows checklist summaries with a ticket id, a type and a due date prefixed with "Due Date: ". A
 * tap on a row's edit icon is reported to a CheckListTypeClickListener. The clicked datum travels
 * in the icon's tag, so the listener receives the row's current item at tap time, even after the
 * holder is recycled.
 */
package com.branetix.Checklist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branetix.R;

import java.util.ArrayList;

public class ChecklistTypeAdapter extends RecyclerView.Adapter<ChecklistTypeAdapter.ViewHolder> {

    private ArrayList<GetChecklistPojo.Datum> arrayList;
    private Context mContext;
    /**
     * Null until setClickListener is called; until then, taps on the edit icon are ignored.
     */
    private CheckListTypeClickListener clickListener;

    public ChecklistTypeAdapter(Context _context, ArrayList<GetChecklistPojo.Datum> array) {
        this.arrayList = array;
        this.mContext = _context;
    }

    public void setClickListener(CheckListTypeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.checklist_type_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GetChecklistPojo.Datum checklist = arrayList.get(position);
        holder.ticketId.setText(checklist.getTicketId());
        // Plain string concatenation, so a null due date shows as "Due Date: null".
        holder.dueDate.setText("Due Date: "+checklist.getDueDate());
        holder.checkListType.setText(checklist.getChecklistType());

        // The tag is set again on each bind so a recycled icon reports the current row's datum.
        holder.imgEdit.setTag(checklist);
        holder.imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetChecklistPojo.Datum checklist = (GetChecklistPojo.Datum) v.getTag();
                if (clickListener != null) {
                    // The listener field is read at tap time, so one set after binding still
                    // receives taps.
                    clickListener.onClicked(checklist);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView ticketId;
        public TextView checkListType;
        public TextView dueDate;
        public ImageView imgEdit;

        public TextView tvWo;
        public TextView tvDescription;
        public TextView tvDueDate;

        public TextView tvCol1;
        public TextView tvCol2;
        public TextView tvCol3;

        public View itemView;

        /**
         * Looks up the row's views once per inflated layout; the bind fills only the ticket id,
         * type, due date and edit icon.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ticketId = (TextView) itemView.findViewById(R.id.txtTicketId);
            checkListType = (TextView) itemView.findViewById(R.id.txtCheckListType);
            imgEdit = (ImageView) itemView.findViewById(R.id.imgedit);
            dueDate = (TextView) itemView.findViewById(R.id.txtDueDate);
            tvWo = (TextView) itemView.findViewById(R.id.txvWo);
            tvDescription = (TextView) itemView.findViewById(R.id.txvCheckListType);
            tvDueDate = (TextView) itemView.findViewById(R.id.txvDueDate);

            tvCol1 = (TextView) itemView.findViewById(R.id.txvcol1);
            tvCol2 = (TextView) itemView.findViewById(R.id.txvcol2);
            tvCol3 = (TextView) itemView.findViewById(R.id.txvcol3);

            this.itemView = itemView;
        }
    }

    /**
     * Receives the datum of the row whose edit icon was tapped.
     */
    public interface CheckListTypeClickListener {
        void onClicked(GetChecklistPojo.Datum checklist);
    }

}
