package com.branetix.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.query.Select;
import com.branetix.AppTestBase;
import com.branetix.R;
import com.branetix.database.DBClientJobs;
import com.branetix.main.AcceptedJobDetailActivity;
import com.branetix.main.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** What the offer, accepted-job and close-job tests share. */
abstract class JobTestBase extends AppTestBase {

    /** Activates the device and waits until the first sync has stored the jobs. */
    protected MainActivity activateAndSync() {
        MainActivity main = activate();
        waitUntil("sync", () -> new Select().from(DBClientJobs.class).execute().size() > 0);
        return main;
    }

    /** The message of the app's alert (android.app.AlertDialog) showing now, after pressing OK. */
    protected String ok() {
        waitUntil("an alert", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = String.valueOf(shadowOf(alert).getMessage());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return message;
    }

    /** The recycler view of the fragment shown in the main screen, once it has rows. */
    protected RecyclerView rows(MainActivity main) {
        waitUntil("the list", () -> main.findViewById(R.id.recyclerView) != null
                && !laidOut(main.findViewById(R.id.recyclerView)).isEmpty());
        return main.findViewById(R.id.recyclerView);
    }

    /**
     * Goes back to the dashboard through the drawer and waits for its answer from the server
     * (its callback needs the screen, so leaving it before would crash the app).
     */
    protected void dashboard(MainActivity main) {
        main.findViewById(R.id.btn_dashboard).performClick();
        waitUntil("the dashboard", () -> main.findViewById(R.id.timezone) != null
                && texts(main.findViewById(R.id.timezone)).contains("America/New_York"));
    }

    /** Opens the job with this order id from the dashboard's accepted jobs, All tab. */
    protected AcceptedJobDetailActivity openJob(MainActivity main, String orderId) {
        if (main.findViewById(R.id.btn_accepted) == null) {
            dashboard(main);
        }
        main.findViewById(R.id.btn_accepted).performClick();
        RecyclerView list = rows(main);
        main.findViewById(R.id.btn_all).performClick();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            laidOut(list);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (texts(row).contains(orderId)) {
                row.findViewById(R.id.main_layout).performClick();
                break;
            }
        }
        return next(AcceptedJobDetailActivity.class);
    }

    /** The shown row of the list whose texts hold text, or null. */
    protected static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Picks a row of the job's status dialog and presses its OK. */
    protected void chooseStatus(AcceptedJobDetailActivity job, int row) {
        job.findViewById(R.id.btn_job_status).performClick();
        pick(row);
        ((androidx.appcompat.app.AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The texts of a list after the next frame has laid out its new rows. */
    protected String laidOut(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return texts(list);
    }

    /** The texts of every row of a list, scrolling it as the user would. */
    protected String allRows(RecyclerView list) {
        laidOut(list);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            laidOut(list);
            out.append(texts(list.findViewHolderForAdapterPosition(i).itemView));
        }
        return out.toString();
    }

    /** A record of a top-level list of the server state, by id. */
    protected JsonObject record(String list, String id) {
        for (JsonElement e : serverState().getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Taps this row of the list dialog (androidx) showing now. */
    protected void pick(int row) {
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) latestDialog();
        ListView rows = dialog.getListView();
        rows.performItemClick(rows.getChildAt(row), row, row);
        idle();
    }

    /**
     * Answers the gallery picker that the screen has just opened with a new photo of this name
     * (a few bytes in the app's pictures folder, handed over through the app's FileProvider).
     */
    protected void pickFromGallery(Activity screen, String name) throws IOException {
        File file = new File(app().getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("photo " + name).getBytes(StandardCharsets.UTF_8));
        }
        Uri uri = FileProvider.getUriForFile(app(), "com.branetix.provider", file);
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
