package com.branetix.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.query.Select;
import com.branetix.AppTestBase;
import com.branetix.R;
import com.branetix.database.DBClientJobs;
import com.branetix.main.MainActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** Tests of the drawer's supervisor screens: date pickers, pick lists and server lists. */
public abstract class DrawerTestBase extends AppTestBase {

    /** Activates, waits for the first sync and opens this drawer entry. */
    protected MainActivity openDrawerEntry(int buttonId) {
        MainActivity main = activate();
        waitUntil("sync", () -> new Select().from(DBClientJobs.class).execute().size() > 0);
        main.findViewById(buttonId).performClick();
        idle();
        return main;
    }

    /** Clicks the date row and sets its picker to today + days. */
    protected void pickDate(View row, int days) {
        row.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Clicks the time row and sets its picker to hour:minute. */
    protected void pickTime(View row, int hour, int minute) {
        row.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Waits until the progress dialog showing now is gone (the server answered). */
    protected void waitForAnswer() {
        Dialog progress = ShadowDialog.getLatestDialog();
        waitUntil("the server's answer", () -> progress == null || !progress.isShowing());
    }

    /** The message of the alert showing now, after pressing its OK. */
    protected String ok() {
        android.app.AlertDialog alert = (android.app.AlertDialog) dialog();
        String message = String.valueOf(shadowOf(alert).getMessage());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return message;
    }

    /** Taps the entry with this text in the pick list showing now. */
    protected void pickFromList(String text) {
        ListView list = ((AlertDialog) dialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no " + text + " in the list");
    }

    /** The content area's list once the server's rows are in it. */
    protected RecyclerView rowsOf(MainActivity main) {
        idle();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        waitUntil("the rows", () -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }
}
