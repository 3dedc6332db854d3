/*
 * Shows the locally stored client jobs in a list with three tabs: today, the coming week and all.
 * Each tab click re-reads every DBClientJobs row and deletes some rows, with their DBClients
 * record in some cases. It then filters the rest by status and date window, sorts them by start
 * time and installs a fresh JobsAdapter. onResume registers a local broadcast receiver and selects
 * the Today tab. The receiver re-runs whichever tab isToaday or isAll marks. The adapter looks up
 * each job's client to fill its row, and opens AcceptedJobDetailActivity when the row is tapped.
 */
package com.branetix.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.query.Select;
import com.branetix.R;
import com.branetix.controls.CTextView;
import com.branetix.database.DBClientJobs;
import com.branetix.database.DBClients;
import com.branetix.databinding.FragmentAcceptedJobListBinding;
import com.branetix.main.AcceptedJobDetailActivity;
import com.branetix.utils.StoreUserData;
import com.branetix.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Acts as the click listener for its own three tab buttons, so onClick tells the tabs apart by
 * comparing the clicked view with each binding field.
 */
public class FragmentJobList extends Fragment implements View.OnClickListener
{

	/**
	 * Set in onCreateView and used afterwards as the Context for broadcasts, drawables, colours
	 * and starting the detail screen; it is null before onCreateView runs.
	 */
	Activity activity;
	FragmentAcceptedJobListBinding binding;
	StoreUserData storeUserData;
	/**
	 * Record which tab was last selected so the broadcast receiver can repeat it; when both are
	 * false the week tab is active and the receiver does nothing.
	 */
	boolean isToaday=false,isAll=false;
	String jobStatus;

    /**
     * Snapshot of the whole job table, replaced by every tab click and again at the end of
     * onResume.
     */
    private List<DBClientJobs> lstJobs;

	@Override
	public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned root view itself.
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_accepted_job_list, container, false);
		activity=getActivity();
		storeUserData=new StoreUserData(activity);
		binding.recyclerView.setHasFixedSize(true);
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));

		// All three tabs route to onClick, which rebuilds the list for the chosen tab.
		binding.btnToday.setOnClickListener(this);
		binding.btnThisWeek.setOnClickListener(this);
		binding.btnAll.setOnClickListener(this);


        return binding.getRoot();
	}

	@Override
	public void onPause () {
		super.onPause();
		// Pairs with the registration in onResume, so auto clock-out broadcasts reach this
		// fragment only while it is resumed.
		LocalBroadcastManager.getInstance(activity).unregisterReceiver(mMessageReceiver);
		super.onPause();
	}

	@Override
	public void onResume () {
		super.onResume();
		
		// Only intents with the action "custom_event_auto_clock_out" sent through
		// LocalBroadcastManager reach mMessageReceiver.
		LocalBroadcastManager.getInstance(activity).registerReceiver(mMessageReceiver, new IntentFilter("custom_event_auto_clock_out"));

		// performClick calls onClick synchronously, so every resume shows the Today tab and resets
		// the tab flags, whichever tab was open before.
		binding.btnToday.performClick();

		// The title view belongs to the host activity's layout, not to this fragment's binding.
		CTextView tv=activity.findViewById(R.id.tv_title);
		tv.setText(R.string.head_accepted_work_order);

          // Re-reads the table after the Today pass; the adapter keeps its own filtered list, so
          // this does not change what is shown.
          lstJobs = new Select().from(DBClientJobs.class).execute();

    }

	/**
	 * LocalBroadcastManager delivers on the main thread, so touching the binding and running
	 * onClick here stays on the UI thread.
	 */
	private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Refresh the currently selected tab
			if(isToaday)binding.btnToday.performClick();
			if(isAll)binding.btnAll.performClick();
		}
	};



	@Override
	public void onClick (View v) {

		if(v==binding.btnToday){

			isToaday=true;
			isAll=false;


			// start is today at 00:00:00.000 in the device time zone.
			Calendar start = Calendar.getInstance();
			start.set(Calendar.HOUR_OF_DAY, 0);
			start.set(Calendar.MINUTE, 0);
			start.set(Calendar.SECOND, 0);
			start.set(Calendar.MILLISECOND, 0);

			// end is today at 23:59:59; its milliseconds stay at the current clock value.
			Calendar end = Calendar.getInstance();
			end.set(Calendar.HOUR_OF_DAY, 23);
			end.set(Calendar.MINUTE, 59);
			end.set(Calendar.SECOND, 59);

            lstJobs = new Select().from(DBClientJobs.class).execute();
            List<DBClientJobs> lstJobList = new ArrayList<>();
            Utils.appendLog("Accepted Job Today st:"+start.getTimeInMillis()+", en:"+end.getTimeInMillis());
            for (DBClientJobs job :
                    lstJobs) {
                // Jobs with status 3 or 5 are deleted with their client once visibleTime has
                // passed. Before then they fall through to the date check below.
                if ((job.order_status_id.equalsIgnoreCase("3") || job.order_status_id.equalsIgnoreCase("5")) && job.visibleTime <= System.currentTimeMillis())
                {
                    job.delete();
                    DBClients cl= new Select().from(DBClients.class).where("client_id = ?",job.client_id).executeSingle();
                    if (cl != null) cl.delete();
                    Utils.appendLog("job.visibleTime <= System.currentTimeMillis() job deleted");

                }
                else {
                    // On the Today tab, status 4, 6, 8 and 9 jobs are deleted together with their
                    // client, whatever their times are.
                    if(job.order_status_id.equalsIgnoreCase("4") || job.order_status_id.equalsIgnoreCase("8") || job.order_status_id.equalsIgnoreCase("6") || job.order_status_id.equalsIgnoreCase("9"))
                    {

                        Utils.appendLog("No time condition => job deleted");
                        DBClients cl= new Select().from(DBClients.class).where("client_id = ?",job.client_id).executeSingle();
                        if (cl != null) cl.delete();
                        job.delete();

                    }
                    else {
                        SimpleDateFormat sdfdate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Utils.appendLog("Accepted Job :" + job.fromdatetime + ", end:" + sdfdate.format(end.getTime()));
                        // Only the start time is tested against today's window. A job starting
                        // today at 08:30 is kept, while one starting yesterday at 23:00 and
                        // running into today is dropped.
                        if (Utils.getDate(job.fromdatetime).getTime() >= start.getTimeInMillis() &&
                                Utils.getDate(job.fromdatetime).getTime() <= end.getTimeInMillis() &&
                                !job.order_status_id.equalsIgnoreCase("4") &&
                                !job.order_status_id.equalsIgnoreCase("6") && !job.order_status_id.equalsIgnoreCase("8") && !job.order_status_id.equalsIgnoreCase("9")
                        ) {
                            // startTime is the sort key used by the comparator below.
                            job.startTime = Utils.getDate(job.fromdatetime).getTime();
                            Utils.appendLog("jobId:" + job.job_id + ", from:" + Utils.getDate(job.fromdatetime).getTime() + " to:" + Utils.getDate(job.todatetime).getTime());
                            Utils.appendLog(job.toString());
                            lstJobList.add(job);
                        }
                    }

                }
            }

			// Sorts in ascending start order; Long.compare avoids the overflow that subtracting
			// two longs could cause.
			Collections.sort(lstJobList, new Comparator<DBClientJobs>() {
				@Override
				public int compare (DBClientJobs o1, DBClientJobs o2) {
					return Long.compare(o1.startTime, o2.startTime);
				}
			});

			// A new adapter per click replaces the old list wholesale instead of notifying
			// changes.
			binding.recyclerView.setAdapter(new JobsAdapter(lstJobList));

            // The selected tab gets the tab_bg drawable, and the other two are reset to plain
            // colorPrimary.
            binding.btnToday.setBackgroundDrawable(ContextCompat.getDrawable(activity,R.drawable.tab_bg));
            binding.btnThisWeek.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorPrimary));
            binding.btnAll.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorPrimary));


        }
		else if(v==binding.btnThisWeek){

            // start is tomorrow at 00:00:00, with milliseconds kept from the current time.
            Calendar start = Calendar.getInstance();
            start.add(Calendar.DAY_OF_YEAR, 1);
            start.set(Calendar.HOUR_OF_DAY, 0);
            start.set(Calendar.MINUTE, 0);
            start.set(Calendar.SECOND, 0);


			isToaday=false;
			isAll=false;

			// first is today at 00:00:00. last is seven days later at 23:59:59, so on a Monday the
			// window ends next Monday at 23:59:59.
			Calendar first = Calendar.getInstance();
			first.set(Calendar.HOUR_OF_DAY, 0);
			first.set(Calendar.MINUTE, 0);
			first.set(Calendar.SECOND, 0);

            Calendar last = (Calendar) first.clone();
            last.add(Calendar.DAY_OF_YEAR, 7);
            last.set(Calendar.HOUR_OF_DAY, 23);
            last.set(Calendar.MINUTE, 59);
            last.set(Calendar.SECOND, 59);


            // end is today at 23:59:59, the bound a job's start must reach to count as after
            // today.
            Calendar end = Calendar.getInstance();
            end.set(Calendar.HOUR_OF_DAY,  23);
            end.set(Calendar.MINUTE, 59);
            end.set(Calendar.SECOND, 59);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            Log.d("TAG", "onClick: First:- " +dateFormat.format(first.getTimeInMillis()));
            Log.d("TAG", "onClick: Last:- " +dateFormat.format(last.getTimeInMillis()));
            Log.d("TAG", "onClick: End:- " +dateFormat.format(end.getTimeInMillis()));
            Log.d("TAG", "onClick: Start:- " +dateFormat.format(start.getTimeInMillis()));

            lstJobs = new Select().from(DBClientJobs.class).execute();
            List<DBClientJobs> lstJobList = new ArrayList<>();

            for (DBClientJobs job :
                    lstJobs) {
                // The expiry rule for status 3 and 5 jobs matches the Today tab.
                if ((job.order_status_id.equalsIgnoreCase("3") || job.order_status_id.equalsIgnoreCase("5")) && job.visibleTime <= System.currentTimeMillis() ){
                    job.delete();
                    DBClients cl= new Select().from(DBClients.class).where("client_id = ?",job.client_id).executeSingle();
                    if (cl != null) cl.delete();
                    Utils.appendLog("job.visibleTime <= System.currentTimeMillis() job deleted");
                }
                else {
                    // Here only status 4 is deleted, and its client row is kept. Status 6, 8 and 9
                    // jobs stay in the table but are filtered out below.
                    if(job.order_status_id.equalsIgnoreCase("4"))
                    {
                        job.delete();
                        Utils.appendLog("No time condition => job deleted");
                    }
                    else {
                        // The job must end strictly between first and last, and start no earlier
                        // than end. Viewed on a Monday, a Wednesday 09:00 to 11:00 job passes. A
                        // Monday 09:00 job fails its start check, and one ending next Tuesday
                        // fails the last bound.
                        if (Utils.getDate(job.todatetime).getTime() > first.getTimeInMillis() && Utils.getDate(job.todatetime).getTime() < last.getTimeInMillis() &&
                                Utils.getDate(job.fromdatetime).getTime() >= end.getTimeInMillis() && Utils.getDate(job.todatetime).getTime() > start.getTimeInMillis()
                                && !job.order_status_id.equalsIgnoreCase("6") && !job.order_status_id.equalsIgnoreCase("8") && !job.order_status_id.equalsIgnoreCase("9")) {
                            job.startTime = Utils.getDate(job.fromdatetime).getTime();
                            lstJobList.add(job);
                        }
                    }
                }

            }


            Collections.sort(lstJobList, new Comparator<DBClientJobs>() {
                @Override
                public int compare (DBClientJobs o1, DBClientJobs o2) {
                    return Long.compare(o1.startTime, o2.startTime);
                }
            });

            binding.recyclerView.setAdapter(new JobsAdapter(lstJobList));

            binding.btnThisWeek.setBackgroundDrawable(ContextCompat.getDrawable(activity,R.drawable.tab_bg));
            binding.btnToday.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorPrimary));
            binding.btnAll.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorPrimary));
        }
		else if(v==binding.btnAll){
			Calendar first = Calendar.getInstance();
			first.set(Calendar.HOUR_OF_DAY, 0);
			first.set(Calendar.MINUTE, 0);
			first.set(Calendar.SECOND, 0);

			Calendar end = Calendar.getInstance();
			end.set(Calendar.HOUR_OF_DAY,  0);
			end.set(Calendar.MINUTE, 0);
			end.set(Calendar.SECOND, 59);

			isToaday=false;
			isAll=true;

            lstJobs = new Select().from(DBClientJobs.class).execute();
            List<DBClientJobs> lstJobList = new ArrayList<>();
            for (DBClientJobs job:lstJobs) {
                // The same expiry deletion as the other tabs, with the client removed before the
                // job row.
                if ((job.order_status_id.equalsIgnoreCase("3") || job.order_status_id.equalsIgnoreCase("5")) && job.visibleTime <= System.currentTimeMillis()) {
                    DBClients cl = new Select().from(DBClients.class).where("client_id = ?", job.client_id).executeSingle();
                    if (cl != null) cl.delete();
                    Utils.appendLog("job.visibleTime <= System.currentTimeMillis() job deleted");
                    job.delete();

                } else {
                    // Status 4 jobs are deleted without their client, as on the week tab.
                    if (job.order_status_id.equalsIgnoreCase("4")) {
                        job.delete();
                        Utils.appendLog("No time condition => job deleted");
                    } else {

                        // There is no date limit, so past jobs and status 3 or 5 jobs whose
                        // visibleTime is still ahead are all listed; only 6, 8 and 9 are hidden.
                        if (!job.order_status_id.equalsIgnoreCase("6") && !job.order_status_id.equalsIgnoreCase("8") && !job.order_status_id.equalsIgnoreCase("9")) {
                            job.startTime = Utils.getDate(job.fromdatetime).getTime();
                            lstJobList.add(job);
                        }
                    }
                }
            }
            Collections.sort(lstJobList, new Comparator<DBClientJobs>() {
                @Override
                public int compare(DBClientJobs o1, DBClientJobs o2) {
                    return Long.compare(o1.startTime, o2.startTime);
                }
            });
            binding.recyclerView.setAdapter(new JobsAdapter(lstJobList));

            binding.btnAll.setBackgroundDrawable(ContextCompat.getDrawable(activity,R.drawable.tab_bg));
            binding.btnToday.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorPrimary));
            binding.btnThisWeek.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorPrimary));
		}
	}


	/**
	 * Parses dd-MM-yyyy HH:mm:ss text and shows it as day-name, month, day and 24-hour time after
	 * heading. On a ParseException the stack trace is printed and tv is left unchanged.
	 */
	private void dateFormatterold(CTextView tv,String dateSpace,String heading){
		try {
			Log.i("dateeee1",""+dateSpace);
			SimpleDateFormat dfrom = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
			SimpleDateFormat df = new SimpleDateFormat("E, MMM dd, HH:mm");
			Calendar datestart = Calendar.getInstance();
			datestart.setTime(dfrom.parse(dateSpace));
			String fromDate = df.format(datestart.getTime());
			tv.
					setText(Html.fromHtml(heading+fromDate));
			Log.i("dateeee2",""+fromDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}
    /**
     * Parses yyyy-MM-dd HH:mm:ss and formats it in the default locale with a 12-hour clock, so
     * 14:05 shows as 02:05 PM. heading is joined before Html.fromHtml, so it may carry markup; on
     * a parse failure tv keeps its old text.
     */
    private void dateFormatter(CTextView tv, String dateSpace, String heading){
        try {
            Log.i("dateeee1",""+dateSpace);
            SimpleDateFormat dfrom = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat df = new SimpleDateFormat("E, MMM dd, hh:mm a");

            String fromDate = df.format(dfrom.parse(dateSpace));
            tv.setText(Html.fromHtml(heading+fromDate));
            Log.i("dateeee2",""+fromDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

	/**
	 * Maps codes 0 to 5, compared case-insensitively, to labels; any other code, including 6, 8
	 * and 9, returns "Not Started". A null status throws NullPointerException.
	 */
	public String jobstatus(String status) {
			String statusText = "Not Started";
			if (status.equalsIgnoreCase("0")) {
				statusText = "Not Started";
			} else if (status.equalsIgnoreCase("1")) {
				statusText = "En Route";
			} else if (status.equalsIgnoreCase("2")) {
				statusText = "On Site";
			} else if (status.equalsIgnoreCase("3")) {
				statusText = "Closed";
			} else if (status.equalsIgnoreCase("4")) {
				statusText = "Hold";
			} else if (status.equalsIgnoreCase("5")) {
				statusText = "Cancelled";
			}
			return statusText;
	}

	/**
	 * Holds the list it is given and reads it by position; it is replaced whole on each tab click.
	 */
	class JobsAdapter extends RecyclerView.Adapter<JobsAdapter.MyViewHolder> {

		private List<DBClientJobs> list;
		public JobsAdapter(List<DBClientJobs> lstJobs) {
			list = lstJobs;
		}

		@Override
		public MyViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
			View itemView = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.row_offer, parent, false);

			return new MyViewHolder(itemView);
		}

		@Override
		public void onBindViewHolder(MyViewHolder holder, int position) {
			final DBClientJobs pojo = list.get(position);

			// Each bind runs one client lookup query on the main thread.
			DBClients cl=new Select().from(DBClients.class).where("client_id = ?",pojo.client_id).executeSingle();
			if (cl!=null){
				// Each label comes from a string resource followed by the value, rendered through
				// Html.fromHtml.
				holder.tvName.setText(Html.fromHtml(getString(R.string.str_bold_client_name)+cl.client_name));
				holder.tvOrderId.setText(Html.fromHtml(getString(R.string.str_bold_order_id)+pojo.order_id));
				holder.tvAddress.setText(Html.fromHtml(getString(R.string.str_job_address)+cl.address));
				holder.tv_status.setText(Html.fromHtml(getString(R.string.str_status)+jobstatus(pojo.order_status_id)));

				Date startDate = Utils.getDate(pojo.fromdatetime);
				Date endDate = Utils.getDate(pojo.todatetime);
				holder.iv_service.setVisibility(View.VISIBLE);
				// Both branches set visibility because holders are recycled and could otherwise
				// keep the previous job's state.
				if(pojo.has_oli) {
					holder.iv_indicator.setVisibility(View.VISIBLE);
				}
				else {
					holder.iv_indicator.setVisibility(View.GONE);
				}
                // Status 3 or 5 rows show the orderStatus icon tinted order_closed, switched to
                // order_cancel for status 5; other rows hide the icon.
                if( pojo.order_status_id.equalsIgnoreCase("3") ||  pojo.order_status_id.equalsIgnoreCase("5")){
                    holder.orderStatus.setVisibility(View.VISIBLE);

                    ColorStateList csl = AppCompatResources.getColorStateList(activity, R.color.order_closed);
                    if ( pojo.order_status_id.equalsIgnoreCase("5")){
                        csl = AppCompatResources.getColorStateList(activity, R.color.order_cancel);
                    }
                    holder.orderStatus.setImageTintList(csl);
                }
                else
                    holder.orderStatus.setVisibility(View.GONE);

				String sDate = "";
				if (startDate.getDate()==endDate.getDate()) {
					SimpleDateFormat sdMonth = new SimpleDateFormat("EEEE,  MMM dd");
					sDate = sdMonth.format(startDate);
				} else {
					SimpleDateFormat sdMonth = new SimpleDateFormat("EEEE,  MMM dd");
					SimpleDateFormat monthEnd = new SimpleDateFormat("MMM dd");
					sDate = sdMonth.format(startDate) + " ";
					String eDate = " " + monthEnd.format(endDate);
				}

				SimpleDateFormat sdMonth = new SimpleDateFormat("HH:mm");
				String sTime = sdMonth.format(startDate);
				String eTime = sdMonth.format(endDate);

				// Start and end text come from dateFormatter with the raw fromdatetime and
				// todatetime strings.
				dateFormatter(holder.tvTime,pojo.fromdatetime,getString(R.string.str_bold_start_date_time));
				dateFormatter(holder.tvEndTime,pojo.todatetime,getString(R.string.str_bold_end_date_time));


                // For status 3 or 5 rows past their visibleTime, a tap deletes the job and opens
                // nothing; the row stays until the list is rebuilt. Other taps open the detail
                // screen, with isDisable true for status 3 or 5.
                holder.layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean isDisable=false;
                        if ( pojo.order_status_id.equalsIgnoreCase("3") || pojo.order_status_id.equalsIgnoreCase("5")){
                            if(pojo.visibleTime <= System.currentTimeMillis()){
                                pojo.delete();
                                return;
                            }
                            isDisable=true;
                        }
                        Log.d("pojo job id==",pojo.order_id);
                        activity.startActivity(new Intent(activity, AcceptedJobDetailActivity.class).putExtra("jobId", ""+pojo.job_id).putExtra("isDisable",isDisable));
                    }
                });
            }
			else {
				// With no client row, the text fields are cleared and the click listener removed
				// so a recycled holder does not show or open a previous job.
				Log.i("TAG", "onBindViewHolder: client got null");
				holder.tvName.setText("");
				holder.tvOrderId.setText("");
				holder.tvAddress.setText("");
				holder.tv_status.setText("");
				holder.tvTime.setText("");
				holder.tvEndTime.setText("");
				holder.layout.setOnClickListener(null);
			}



		}

		@Override
		public int getItemCount() {
			return list.size();
		}

		/**
		 * Caches the row_offer views once per holder so binding does not repeat the lookups.
		 */
		public class MyViewHolder extends RecyclerView.ViewHolder {
			CTextView tv_status, tvTime,tvEndTime,tvName, tvAddress,tvNames,tvOrderId;
			LinearLayout layout;
			ImageView iv_indicator,iv_service,orderStatus;
			public MyViewHolder(View view) {
				super(view);
				tvName = view.findViewById(R.id.tv_name);
				tvAddress = view.findViewById(R.id.tv_address);
				tv_status = view.findViewById(R.id.tv_status);
				tvTime = view.findViewById(R.id.tv_start_date_time);
				tvEndTime = view.findViewById(R.id.tv_end_date_time);
				tvOrderId = view.findViewById(R.id.tv_order_id);
				layout=view.findViewById(R.id.main_layout);
				iv_indicator=view.findViewById(R.id.iv_hasOli);
				iv_service=view.findViewById(R.id.iv_service);
				orderStatus=view.findViewById(R.id.orderStatus);
				// Address and status are forced visible whatever the layout's default is.
				tvAddress.setVisibility(View.VISIBLE);
				tv_status.setVisibility(View.VISIBLE);
			}
		}
	}

}
