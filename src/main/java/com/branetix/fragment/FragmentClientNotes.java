/*
 * Shows a paged, searchable and sortable list of client notes in a RecyclerView, loaded from the
 * server through RetrofitHelper. The search button and the sort popup reset page to 1 and call
 * callApi, which replaces the list. Scrolling near the end makes the adapter's scroll listener
 * call onLoadMore, which appends a null placeholder row, advances page and calls callApi, which
 * appends the next page. On success or failure the request ends with setLoaded, and loadFailed
 * rolls page back. The fragment and adapter share lst, page, totalPages and the adapter's
 * isLoading flag.
 */
package com.branetix.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.branetix.R;
import com.branetix.controls.CTextView;
import com.branetix.databinding.FragmentClientNotesBinding;
import com.branetix.pojo.ClientNotes;
import com.branetix.utils.RetrofitHelper;
import com.branetix.utils.StoreUserData;
import com.branetix.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class FragmentClientNotes extends Fragment {
    Activity activity;
    FragmentClientNotesBinding binding;
    StoreUserData storeUserData;
    NotesAdapter adapter;
    /**
     * page is the last page requested and starts at 1; totalPages is replaced by total_pages from
     * each successful response, and further pages are fetched only while page < totalPages.
     */
    int page = 1, totalPages = 1;
    /**
     * Empty until a sort menu item is picked; the chosen key is sent unchanged with every later
     * request.
     */
    String sort = "";

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_client_notes, container, false);
        activity = getActivity();
        storeUserData = new StoreUserData(activity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setHasFixedSize(true);
        // The adapter constructor reads the RecyclerView's layout manager to attach its scroll
        // listener, so the layout manager must be set before this line.
        adapter = new NotesAdapter(lst);
        binding.recyclerView.setAdapter(adapter);
        //Implement Loadmore on recycler view
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onLoadMore() {
                // Example: page 2 of 3 adds the placeholder, sets page to 3 and fetches. When page
                // equals totalPages nothing is requested, but the scroll listener still sets
                // isLoading, so no further call arrives until a later request ends with setLoaded.
                if (page < totalPages) {
                    // A null entry is the loading row, because getItemViewType maps null to
                    // VIEW_TYPE_LOADING.
                    lst.add(null);
                    // The insert notification is posted to run after the current onScrolled
                    // callback instead of changing the adapter inside it.
                    new Handler().post(new Runnable() {
                        @SuppressLint("NotifyDataSetChanged")
                        @Override
                        public void run() {
                            adapter.notifyItemInserted(lst.size() - 1);
                        }
                    });
                    // page must be advanced before callApi, because callApi reads page when it
                    // builds the request.
                    page++;
                    callApi();
                }
            }
        });
        // A new search restarts at page 1, so the success branch clears lst before adding the
        // results.
        binding.btnSearch.setOnClickListener(view -> {
            page = 1;
            callApi();
        });
        // With no connection only an alert is shown and the list stays empty until a search or
        // sort request succeeds.
        if (Utils.isOnline(activity)) {
            callApi();
        } else {
            Utils.internetAlert(activity);
        }
        // iv_option belongs to the host activity, not to this layout; onResume shows it and
        // onPause hides it.
        activity.findViewById(R.id.iv_option).setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(activity, activity.findViewById(R.id.iv_option));
            MenuInflater inflater1 = popup.getMenuInflater();
            inflater1.inflate(R.menu.sort_by_notes, popup.getMenu());
            popup.setOnMenuItemClickListener(item -> {
                // An item id not listed here leaves sort unchanged, but the list is still reloaded
                // below.
                switch (item.getItemId()) {
                    case R.id.action_dateTime:
                        sort = "date";
                        break;
                    case R.id.employee_name:
                        sort = "employeename";
                        break;
                    case R.id.client_name:
                        sort = "client_name";
                        break;
                    case R.id.severity:
                        sort = "serverty";
                        break;
                }
                // When offline the new sort key is kept but nothing is reloaded; it is applied
                // with the next request.
                if (Utils.isOnline(activity)) {
                    page = 1;
                    callApi();
                }


                return true;
            });
            popup.show();
        });
        return binding.getRoot();
    }

    private void callApi() {
        // The search text is read on every request, so load-more pages use whatever is in the
        // field at that moment.
        String note = binding.edSearch.getText().toString();
        // Progress is shown for load-more requests too, and it is dismissed in both callbacks.
        Utils.showProgress(activity);
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        // The request carries the stored USER_IMEI value, the page, the sort key and the search
        // text.
        retrofitHelper.callApi(retrofitHelper.api().get_notes(storeUserData.getString("USER_IMEI"), page, sort, note), new RetrofitHelper.ConnectionCallBack() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(Response<ResponseBody> body) {
                Utils.dismissProgress();
                try {
                    // A null body throws NullPointerException here, which the catch below turns
                    // into loadFailed.
                    String string = body.body().string();
                    Log.i("TAG", "onSuccess: " + string);
                    Reader targetReader = new StringReader(string);
                    // Fields of ClientNotes that are final, transient or static are left out of
                    // the mapping.
                    final Gson gson = new GsonBuilder().excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC).serializeNulls().create();
                    ClientNotes clientNotes = gson.fromJson(targetReader, ClientNotes.class);
                    totalPages = clientNotes.total_pages;
                    // A later page assumes the last entry is the placeholder that onLoadMore
                    // appended.
                    if (page == 1)
                        lst.clear();
                    else {
                        lst.remove(lst.size() - 1);
                        // After the removal, the size equals the placeholder's old index: 20 notes
                        // plus a placeholder is 21 entries, index 20 is removed, and item 20 is
                        // reported.
                        adapter.notifyItemRemoved(lst.size());
                    }
                    // A missing list throws NullPointerException, which is handled like a parse
                    // error.
                    lst.addAll(clientNotes.list);
                    Log.i("TAG", "onResponse: page = " + page + "-\n total - " + totalPages + "\n" + lst.size());
                    // setLoaded comes last, so the scroll listener can trigger the next page.
                    adapter.notifyDataSetChanged();
                    adapter.setLoaded();
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    loadFailed();
                }
            }

            @Override
            public void onError(int message, String response) {
                Utils.dismissProgress();
                loadFailed();
            }
        });
    }

    private void loadFailed() {
        // Only load-more requests roll back. If page 3 fails, page returns to 2, so the next
        // scroll asks for page 3 again, and the placeholder row is removed if it is still last.
        if (page > 1) {
            page--;
            if (!lst.isEmpty() && lst.get(lst.size() - 1) == null) {
                lst.remove(lst.size() - 1);
                adapter.notifyItemRemoved(lst.size());
            }
        }
        // isLoading is always cleared, so a later scroll can trigger loading again.
        adapter.setLoaded();
    }

    /**
     * The adapter holds this same list, so every change here is what the RecyclerView shows; null
     * entries are loading placeholders.
     */
    ArrayList<ClientNotes.NotesPOJO> lst = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        ((CTextView) activity.findViewById(R.id.tv_title)).setText("Client Notes");
        activity.findViewById(R.id.iv_option).setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the sort button so it does not show on screens that follow this fragment.
        activity.findViewById(R.id.iv_option).setVisibility(View.GONE);
    }

    /**
     * Renders two row types: note rows for non-null entries and a spinner row for null
     * placeholders.
     */
    class NotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int VIEW_TYPE_ITEM = 0;
        private final int VIEW_TYPE_LOADING = 1;
        private OnLoadMoreListener mOnLoadMoreListener;
        private boolean isLoading;
        private ArrayList<ClientNotes.NotesPOJO> list;

        /**
         * Loading starts when the last visible position is within 5 of the item count. Example:
         * with 20 items and position 15 visible, 20 <= 15 + 5 triggers it.
         */
        private int visibleThreshold = 5;
        private int lastVisibleItem, totalItemCount;

        public NotesAdapter(ArrayList<ClientNotes.NotesPOJO> associateList) {
            this.list = associateList;
            Log.i("TAG", "NotesAdapter: " + list.size());
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) binding.recyclerView
                    .getLayoutManager();
            binding.recyclerView
                    .addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);

                            totalItemCount = linearLayoutManager.getItemCount();
                            lastVisibleItem = linearLayoutManager
                                    .findLastVisibleItemPosition();
                            // isLoading is set after the listener is called, whether or not the
                            // listener started a request, and only setLoaded clears it.
                            if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                                if (mOnLoadMoreListener != null) {
                                    mOnLoadMoreListener.onLoadMore();
                                }
                                isLoading = true;
                            }
                        }
                    });
        }

        public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
            this.mOnLoadMoreListener = onLoadMoreListener;
        }

        public void setLoaded() {
            isLoading = false;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            public CTextView tvClientName, tvAssetName, tvNotesCategory, tvSubCat, tvSeverity, tvDateTime, tvNotes;

            ImageView image;

            public MyViewHolder(View view) {
                super(view);
                tvClientName = view.findViewById(R.id.tv_client_name);
                tvAssetName = view.findViewById(R.id.tv_asset_name);
                tvNotes = view.findViewById(R.id.tv_notes);
                tvNotesCategory = view.findViewById(R.id.tv_notes_cat);
                tvSubCat = view.findViewById(R.id.tv_sub_cat);
                tvSeverity = view.findViewById(R.id.tv_severity);
                tvDateTime = view.findViewById(R.id.tv_date_time);
                image = view.findViewById(R.id.image);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MyViewHolder) {
                // normal view holder
                MyViewHolder myViewHolder = (MyViewHolder) holder;
                ClientNotes.NotesPOJO notesPOJO = list.get(position);
                Log.i("TAG", "onBindViewHolder: " + position);
                if (list.size() == 0)
                    myViewHolder.tvAssetName.setText("No Update Notes Found");
                else {
                    try {
                        // Each field is joined into an HTML string behind a bold label, so a null
                        // field shows as the text null.
                        myViewHolder.tvAssetName.setText(Html.fromHtml("<b>Employee Name:</b> " + notesPOJO.assets_name));
                        myViewHolder.tvClientName.setText(Html.fromHtml("<b>Client Name:</b> " + notesPOJO.client_name));
                        myViewHolder.tvNotes.setText(Html.fromHtml("<b>Notes:</b> " + notesPOJO.notes));
                        myViewHolder.tvNotesCategory.setText(Html.fromHtml("<b>Notes Category:</b> " + notesPOJO.notes_category));
                        myViewHolder.tvSubCat.setText(Html.fromHtml("<b>Sub Category Name:</b> " + notesPOJO.sub_category_name));
                        String severity = "";
                        // Codes "1", "2" and "3" map to Medium, High and Critical; any other value
                        // is shown as it is.
                        switch (notesPOJO.severity) {
                            case "1":
                                severity = "Medium";
                                break;
                            case "2":
                                severity = "High";
                                break;
                            case "3":
                                severity = "Critical";
                                break;
                            default:
                                severity = notesPOJO.severity;
                        }
                        myViewHolder.tvSeverity.setText(Html.fromHtml("<b>Severity:</b> " + severity));
                        myViewHolder.tvDateTime.setText(Html.fromHtml("<b>Date Time:</b> " + notesPOJO.add_date));
                        // The image is shown only for a non-empty path. Otherwise it is hidden, so
                        // a recycled row does not keep the previous note's visibility.
                        if (list.get(position).path != null && list.get(position).path.length() > 0) {
                            myViewHolder.image.setVisibility(View.VISIBLE);
                            Glide.with(activity).load(list.get(position).path).into(myViewHolder.image);
                        } else {
                            myViewHolder.image.setVisibility(View.GONE);
                        }
                        // The notes line is hidden for empty notes and shown again otherwise,
                        // because holders are reused.
                        if (list.get(position).notes.length() == 0) {
                            myViewHolder.tvNotes.setVisibility(View.GONE);
                        } else {
                            myViewHolder.tvNotes.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception ad) {
                        ad.printStackTrace();
                    }
                }
            } else if (holder instanceof LoadingViewHolder) {
                LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
                // The placeholder row only shows a spinner, and it carries no data.
                loadingViewHolder.progressBar.setIndeterminate(true);
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public int getItemViewType(int position) {
            // null marks the placeholder added by onLoadMore.
            return list.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Note rows and loading rows inflate different layouts, which match the holder types
            // that onBindViewHolder checks.
            if (viewType == VIEW_TYPE_ITEM) {
                View itemView = LayoutInflater.from(activity).inflate(R.layout.row_client_notes,
                        parent, false);

                return new MyViewHolder(itemView);
            } else if (viewType == VIEW_TYPE_LOADING) {
                View view = LayoutInflater.from(activity)
                        .inflate(R.layout.layout_loading_item, parent, false);

                return new FragmentClientNotes.NotesAdapter.LoadingViewHolder(view);
            }
            return null;
        }

        private class LoadingViewHolder extends RecyclerView.ViewHolder {
            public ProgressBar progressBar;

            public LoadingViewHolder(View view) {
                super(view);
                progressBar = view.findViewById(R.id.progressBar);
            }
        }
    }

    /**
     * Called by the adapter's scroll listener when the user nears the end of the list.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
