/*
 * Drives the drawer's leave-request and time-card screens against the fake server. Each test opens
 * its entry with openDrawerEntry. It then fills the form through the date pickers and reads the
 * alert answers. The result is checked both in the server state and in the rows the screen lists
 * afterwards.
 */
package com.branetix.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branetix.R;
import com.branetix.main.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Leave requests, the time card and clock history (the live map: MapsTest). */
public class LeaveTimeTest extends DrawerTestBase {

    /**
     * Current text of a TextView on the main screen, as a String.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void appliedLeaveShowsInTheLeaveList() {
        // The server starts with a leave named Family wedding.
        MainActivity main = openDrawerEntry(R.id.btn_leave_request);
        assertTrue(texts(rowsOf(main)).contains("Family wedding"));

        // The first press opens the add form; the second press, after filling it in, submits it.
        main.findViewById(R.id.btn_add).performClick();
        idle();
        ((EditText) main.findViewById(R.id.ed_leave_details)).setText("Dental surgery");
        // Start is five days from today and end six, a two-day range.
        pickDate(main.findViewById(R.id.ll_start_date), 5);
        pickDate(main.findViewById(R.id.ll_end_date), 6);
        main.findViewById(R.id.btn_add).performClick();
        waitForAnswer();
        assertEquals("Leave applied successfully.", ok());   // OK goes back to the leave list

        JsonObject leave = null;
        // Keeps the last match; if none matches, leave stays null and the next line fails.
        for (JsonElement e : serverState().getAsJsonArray("leaves")) {
            if (e.getAsJsonObject().get("leave_details").getAsString().equals("Dental surgery")) {
                leave = e.getAsJsonObject();
            }
        }
        assertEquals("Pending", leave.get("leave_status").getAsString());
        // The new leave waits for approval and is stored against tech id 1.
        assertEquals("1", leave.get("tech_id").getAsString());

        String rows = texts(rowsOf(main));
        assertTrue(rows, rows.contains("Note: Dental surgery") && rows.contains("Status: Pending"));
    }

    /** The add-leave checks in the order the code makes them; nothing reaches the server. */
    @Test
    public void leaveWithoutDetailsOrWithAnEmptyOrReversedRangeIsRefused() {
        MainActivity main = openDrawerEntry(R.id.btn_leave_request);
        main.findViewById(R.id.btn_add).performClick();
        idle();
        // Pressed with the form empty, so the first check, the details, is the one that answers.
        main.findViewById(R.id.btn_add).performClick();
        assertEquals("Please enter leave details.", dismissAlert());
        ((EditText) main.findViewById(R.id.ed_leave_details)).setText("Holiday");
        main.findViewById(R.id.btn_add).performClick();
        assertEquals("Please select start date.", dismissAlert());
        pickDate(main.findViewById(R.id.ll_start_date), 5);
        main.findViewById(R.id.btn_add).performClick();
        assertEquals("Please select end date.", dismissAlert());
        // End three days out against a start five days out gives a reversed range.
        pickDate(main.findViewById(R.id.ll_end_date), 3);
        main.findViewById(R.id.btn_add).performClick();
        assertEquals(main.getString(R.string.alert_invalid_date_range), dismissAlert());
        // Each refusal stopped before the server, which still holds its starting 2 leaves.
        assertEquals(2, serverState().getAsJsonArray("leaves").size());
    }

    @Test
    public void oneDayLeaveIsAppliedWithTheEndPickedFirst() {
        MainActivity main = openDrawerEntry(R.id.btn_leave_request);
        main.findViewById(R.id.btn_add).performClick();
        idle();
        ((EditText) main.findViewById(R.id.ed_leave_details)).setText("Eye test");
        // Start and end are the same day, picked end first, and the range is accepted.
        pickDate(main.findViewById(R.id.ll_end_date), 4);
        pickDate(main.findViewById(R.id.ll_start_date), 4);
        main.findViewById(R.id.btn_add).performClick();
        waitForAnswer();
        assertEquals("Leave applied successfully.", ok());
    }

    @Test
    public void timeCardAndClockHistoryForARange() {
        MainActivity main = openDrawerEntry(R.id.btn_time_card_report);
        // The range runs from three days ago to yesterday.
        pickDate(main.findViewById(R.id.ll_start_date), -3);
        pickDate(main.findViewById(R.id.ll_end_date), -1);
        main.findViewById(R.id.btn_view).performClick();
        // Waiting for two shifts shows the report has arrived; the other totals are read after it.
        waitUntil("the report", () -> text(main, R.id.txt_shift_count).equals("2"));
        assertEquals("04:25", text(main, R.id.txt_total_shift_time));
        assertEquals("04:00", text(main, R.id.txt_total_schedule_time));
        // Overtime is 04:25 shift time minus 04:00 scheduled time.
        assertEquals("00:25", text(main, R.id.txt_total_over_time));
        assertEquals("1", text(main, R.id.txt_late_count));
        // One late shift out of two is 50.00 percent.
        assertEquals("50.00", text(main, R.id.txt_late_per));
        assertEquals("0", text(main, R.id.txt_absent_count));
        assertEquals("2", text(main, R.id.txt_unique_client_count));
        assertEquals("4.54", text(main, R.id.txt_total_distance_in_mile));

        main.findViewById(R.id.btn_clock_in_out_history).performClick();
        idle();
        // The clock history screen has its own date rows, so the range is picked again.
        pickDate(main.findViewById(R.id.ll_start_date), -3);
        pickDate(main.findViewById(R.id.ll_end_date), -1);
        main.findViewById(R.id.btn_view).performClick();
        RecyclerView list = rowsOf(main);
        assertEquals(2, list.getAdapter().getItemCount());
        String rows = texts(list);
        // The two rows' totals, 02:20 and 02:05, add up to the 04:25 shift time above.
        assertTrue(rows, rows.indexOf("Client Name: Helen Okafor") < rows.indexOf("Client Name: Robert Castillo")
                && rows.contains("Total Time: 02:20") && rows.contains("Total Time: 02:05"));
    }
}
