/*
 * Lists members by name, each row with an audio call button and a video call button. Every bind
 * stores the row's MemberHelper as the tag on both buttons. The click handlers read it back and
 * pass its id and name to OnMemberClickListener, choosing onAudioClicked or onVideoClicked by the
 * button pressed. updateList swaps in a new list and redraws all rows. The listener may be set at
 * any time, and clicks are ignored while it is null.
 */
package com.branetix.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branetix.R;
import com.branetix.pojo.MemberHelper;

import java.util.ArrayList;

public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.SimpleViewHolder> {

    private OnMemberClickListener onMemberClickListener;
    /**
     * The constructor replaces this empty initial list with its argument, which is kept by
     * reference.
     */
    private ArrayList<MemberHelper> onlineMemberList = new ArrayList<>();
    private Context context;

    public MemberAdapter(Context context, ArrayList<MemberHelper> onlineMemberList) {
        this.onlineMemberList = onlineMemberList;
        this.context = context;
    }

    /**
     * Replaces the reference rather than merging, so the adapter then reflects only the new list;
     * notifyDataSetChanged rebinds every visible row.
     */
    public void updateList(ArrayList<MemberHelper> onlineMemberList) {
        this.onlineMemberList = onlineMemberList;
        notifyDataSetChanged();
    }

    public void setOnMemberClickListener(OnMemberClickListener onMemberClickListener) {
        this.onMemberClickListener = onMemberClickListener;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_member_item, null);
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        holder.textView.setText(onlineMemberList.get(position).name);
        // Tags are set again on each bind, so after recycling a click reports the member now shown
        // in this row.
        holder.videoCall.setTag(onlineMemberList.get(position));
        holder.audioCall.setTag(onlineMemberList.get(position));
        holder.audioCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The member comes from the tag at click time rather than from the captured
                // position, which can be stale once rows move.
                MemberHelper memberHelper = (MemberHelper) v.getTag();
                if (onMemberClickListener != null) {
                    onMemberClickListener.onAudioClicked(memberHelper.id, memberHelper.name);
                }
            }
        });
        holder.videoCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MemberHelper memberHelper = (MemberHelper) v.getTag();
                if (onMemberClickListener != null) {
                    onMemberClickListener.onVideoClicked(memberHelper.id, memberHelper.name);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return onlineMemberList.size();
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public ImageView videoCall, audioCall;

        public SimpleViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id_2.memberName);
            audioCall = (ImageView) view.findViewById(R.id_2.audioCall);
            videoCall = (ImageView) view.findViewById(R.id_2.videoCall);
        }

    }

    /**
     * Callers receive only the member's id and name, not the MemberHelper itself.
     */
    public interface OnMemberClickListener {
        void onAudioClicked(String id, String name);

        void onVideoClicked(String id, String name);
    }
}
