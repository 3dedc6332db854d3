/*
 * Lists the data entries of one checklist item, one row per entry, each showing the entry's
 * comment and attachment. Two constructor flags hide the attachment area and the comment area for
 * every row. An attachment whose extension is png, jpg or jpeg is previewed with Glide, and any
 * other attachment shows its file name as a tappable link. A tap opens the location with
 * ACTION_VIEW when the device is online and the location is not judged local; offline, it shows an
 * alert instead.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.branetix.R;
import com.branetix.utils.Utils;

import java.util.ArrayList;

public class ChecklistDataAdapter extends RecyclerView.Adapter<ChecklistDataAdapter.ViewHolder> {

	private ArrayList<ChecklistItemPojo.Data> arrayList;
	private Context mContext;
	/**
	 * Set once in the constructor and applied to every row for the adapter's lifetime.
	 */
	private boolean isHideAttachment = false, isHideComment = false;


	public ChecklistDataAdapter(Context _context, ArrayList<ChecklistItemPojo.Data> array, boolean isHideAttachment, boolean isHideComment) {
		this.arrayList = array;
		this.mContext = _context;
		this.isHideAttachment = isHideAttachment;
		this.isHideComment = isHideComment;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.checklist_data_list_item, parent, false);
		return new ViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {

		ChecklistItemPojo.Data result = arrayList.get(position);
		holder.comment.setText(result.getComment());
		// The raw location is also written to this text view; the image branch hides it in favour
		// of the preview.
		holder.attachment.setText(result.getAttachment_location());

		Log.i("URL FILE 1", "-" + result.getLabel());
		Log.i("URL FILE 2", "-" + result.getAttachment_location());
		Log.i("URL FILE 3", "-" + result.getComment());
		// The extension is the text after the last dot. A location without a dot yields the whole
		// string, which falls to the document branch.
		String ext = result.getAttachment_location().substring(result.getAttachment_location().lastIndexOf(".") + 1);
		Log.i("URL FILE 4", "-" + ext);
		// Path segments that mark an attachment stored on the device
		final String[] filePath = new String[]
				{"data",
						"storage",
						"emulated"};

		// A substring match anywhere in a location that is not an http or https address. When it
		// is true, tapping the attachment opens nothing.
		String scheme = Uri.parse(result.getAttachment_location()).getScheme();
		final boolean islocal = !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
				&& stringContainsItemFromList(result.getAttachment_location(), filePath);

		Log.i("URL FILE 5", "-" + islocal);

		// Hiding covers both the image area and layDoc, so neither form of attachment shows.
		if (isHideAttachment) {
			holder.attachmentView.setVisibility(View.GONE);
			holder.layDoc.setVisibility(View.GONE);
		} else {

			if (ext.equalsIgnoreCase("png") ||
					ext.equalsIgnoreCase("jpeg") ||
					ext.equalsIgnoreCase("jpg")) {

				holder.layDoc.setVisibility(View.GONE);
				holder.attachmentView.setVisibility(View.VISIBLE);

				// The preview's click handler reads this tag through v.getParent(), so the
				// preview's direct parent must be this view.
				holder.attachmentView.setTag(result.getAttachment_location());
				holder.attachment.setVisibility(View.GONE);
				holder.preview.setVisibility(View.VISIBLE);
				Glide.with(mContext).load(result.getAttachment_location()).asBitmap().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(holder.preview);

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
			} else {
				holder.layDoc.setVisibility(View.VISIBLE);
				holder.attachmentView.setVisibility(View.GONE);

				// Keeps the text after the last slash; for example, "x/y/spec.pdf" shows
				// "spec.pdf".
				String file_name = result.getAttachment_location().substring(result.getAttachment_location().lastIndexOf("/") + 1);
				holder.txtDocument.setText(file_name);

				holder.txtDocument.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						if (Utils.isOnline(mContext)) {

							if (!islocal) {

								// Reads the entry captured for this bind, not a view tag.
								String url = result.getAttachment_location();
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

		}
		// Only visibility changes here; the comment text was set above even when it is hidden.
		if (isHideComment) {
			holder.commentView.setVisibility(View.GONE);
		} else {
			holder.commentView.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public int getItemCount() {
		return arrayList.size();
	}

	/**
	 * Substring test: returns true as soon as any item appears anywhere in inputStr, and false for
	 * an empty items array.
	 */
	public static boolean stringContainsItemFromList(String inputStr, String[] items) {
		for (int i = 0; i < items.length; i++) {
			if (inputStr.contains(items[i])) {
				return true;
			}
		}
		return false;
	}

	public class ViewHolder extends RecyclerView.ViewHolder {


		public TextView comment;
		public TextView attachment;

		public TextView txtTaskDescription;
		public TextView txvTaskDescription;

		public View commentView;
		public View attachmentView;
		public View taskView;

		private ImageView preview;
		public View layDoc;
		public TextView txtDocument;

		public ViewHolder(View v) {
			super(v);
			comment = (TextView) v.findViewById(R.id.txtComment);
			attachment = (TextView) v.findViewById(R.id.txtImage);
			commentView = v.findViewById(R.id.layComment);
			attachmentView = v.findViewById(R.id.layAttachment);
			taskView = v.findViewById(R.id.layTaskDesc);
			preview = (ImageView) v.findViewById(R.id.preview);
			layDoc = v.findViewById(R.id.layDoc);
			txtDocument = (TextView) v.findViewById(R.id.txtDocument);
			// Both attachment forms start hidden; the bind shows one unless attachments are
			// hidden.
			layDoc.setVisibility(View.GONE);
			attachmentView.setVisibility(View.GONE);
		}
	}
}
