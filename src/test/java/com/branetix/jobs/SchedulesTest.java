/*
 * Drives the drawer's scheduling screens against the test server: job history, client and employee
 * schedules with sorting, shift edits and an SMS link, schedule exceptions reassigned to another
 * employee, overdue medication and tasks, and the date screens' refusals. Screens follow one
 * order: pick dates and usually an employee or client, press view, wait for the server's answer,
 * then read the rows. Results are checked in row text, toasts, dialogs and the server's records
 * found by serverRecord; the expected records give Daniel Morris tech id 1 and Priya Raman 2.
 */
package com.branetix.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.query.Select;
import com.branetix.R;
import com.branetix.database.DBClientJobs;
import com.branetix.main.ActivityJobNotes;
import com.branetix.main.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job history, client and employee schedules, exceptions, overdue tasks. */
public class SchedulesTest extends DrawerTestBase {

    /**
     * Linear search of a server list by its string id; returns null when nothing matches, so a
     * caller chaining get() would then throw.
     */
    private JsonObject serverRecord(String list, String id) {
        for (JsonElement e : serverState().getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The rows' texts, in order, one row a line. */
    private static String rowTexts(RecyclerView list) {
        // Only laid-out children are read; a row's own line breaks become spaces, so each result
        // line is one row and the regexes below match row by row.
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.append(texts(list.getChildAt(i)).replace('\n', ' ')).append('\n');
        }
        return out.toString();
    }


    /** Picks a date range and the client or employee on the date screen of a schedules entry. */
    private RecyclerView openSchedule(MainActivity main, int from, int to, String who) {
        // Dates are offsets in days from today; the person is picked from the list shown once the
        // server answers.
        pickDate(main.findViewById(R.id.ll_start_date), from);
        pickDate(main.findViewById(R.id.ll_end_date), to);
        main.findViewById(R.id.btn_view).performClick();
        waitForAnswer();
        pickFromList(who);
        return rowsOf(main);
    }

    @Test
    public void jobHistoryForARangeOpensAClientsNotes() {
        MainActivity main = openDrawerEntry(R.id.btn_job_history);
        pickDate(main.findViewById(R.id.ll_start_date), -3);
        pickDate(main.findViewById(R.id.ll_end_date), 9);
        main.findViewById(R.id.btn_view).performClick();
        RecyclerView list = rowsOf(main);
        // Six rows from three days back to nine ahead, the first Helen Okafor's.
        assertEquals(6, list.getAdapter().getItemCount());   // the two past shifts and 501-504
        String rows = rowTexts(list);
        assertTrue(rows, rows.split("\n")[0].contains("Helen Okafor"));

        list.getChildAt(0).performClick();
        ActivityJobNotes notes = next(ActivityJobNotes.class);
        // The row opens that client's notes, passing client_id 203 and showing her name as title.
        assertEquals("203", notes.getIntent().getStringExtra("client_id"));
        assertEquals("Helen Okafor", texts(notes.findViewById(R.id.tv_title)).trim());
    }

    @Test
    public void clientScheduleIsSortedAndAShiftGetsNewTimesAndEmployee() {
        MainActivity main = openDrawerEntry(R.id.btn_client_schedules);
        RecyclerView list = openSchedule(main, -1, 10, "Margaret Ellison");
        String rows = rowTexts(list);
        // (?s) lets .* cross lines, so this checks the three rows' employees in order: Daniel,
        // Priya, Daniel.
        assertTrue(rows, rows.matches("(?s)Employee Name: Daniel Morris.*\nEmployee Name: Priya Raman.*\nEmployee Name: Daniel Morris.*"));

        main.findViewById(R.id.iv_option).performClick();
        idle();
        ListView sortBy = findList(shadowOf(app()).getLatestPopupWindow().getContentView());
        // Sorting by employee name moves both of Daniel's rows ahead of Priya's.
        sortBy.performItemClick(sortBy.getChildAt(1), 1, 1);   // Employee Name
        idle();
        rows = rowTexts(list);
        assertTrue(rows, rows.matches("(?s)Employee Name: Daniel.*\nEmployee Name: Daniel.*\nEmployee Name: Priya Raman.*"));

        list.getChildAt(2).findViewById(R.id.iv_edit).performClick();   // 562, Priya's
        idle();
        waitForAnswer();
        // The edit screen loads from the server first; new times 10:00 to 12:30 and Daniel are
        // then saved, and the toast signals the save.
        pickTime(main.findViewById(R.id.ll_start_time), 10, 0);
        pickTime(main.findViewById(R.id.ll_end_time), 12, 30);
        main.findViewById(R.id.btn_employee).performClick();
        pickFromList("Daniel Morris");
        main.findViewById(R.id.btn_view).performClick();
        waitUntil("the save", () -> "Shift updated successfully.".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject job = serverRecord("jobs", "562");
        // Daniel's tech id is 1; only the time part of the stored date times is checked.
        assertEquals("1", job.get("tech_id").getAsString());
        assertTrue(job.get("fromdatetime").getAsString().endsWith(" 10:00:00"));
        assertTrue(job.get("todatetime").getAsString().endsWith(" 12:30:00"));
        rows = rowTexts(rowsOf(main));   // back on the client's schedule, reloaded
        assertTrue(rows, rows.contains("10:00 - 12:30"));
    }

    @Test
    public void smsToAClientSchedulesEmployeeOpensTheMessagingApp() {
        MainActivity main = openDrawerEntry(R.id.btn_client_schedules);
        RecyclerView list = openSchedule(main, -1, 10, "Margaret Ellison");
        list.getChildAt(0).findViewById(R.id.tv_emp_name).performClick();   // Daniel Morris
        idle();
        // Tapping the employee's name opens a dialog whose SMS entry starts an sms: intent for
        // that employee's number.
        dialog().findViewById(R.id.sms).performClick();
        assertEquals("sms:5550142233", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void employeeScheduleShowsTheShiftsAndOneIsMoved() {
        MainActivity main = openDrawerEntry(R.id.btn_employee_schedules);
        RecyclerView list = openSchedule(main, 0, 10, "Priya Raman");
        String rows = rowTexts(list);
        assertTrue(rows, rows.matches("(?s)Client Name: Robert Castillo.*\nClient Name: Margaret Ellison.*"));
        // Job 561 falls on Priya's leave day, so its status icon is the purple drawable.
        ImageView onLeave = list.getChildAt(0).findViewById(R.id.iv_status);   // 561, on Priya's leave day
        assertEquals(R.drawable.purple, shadowOf(onLeave.getDrawable()).getCreatedFromResId());

        list.getChildAt(1).findViewById(R.id.iv_edit).performClick();   // 562
        idle();
        waitForAnswer();
        pickTime(main.findViewById(R.id.ll_start_time), 15, 0);
        pickTime(main.findViewById(R.id.ll_end_time), 17, 0);
        main.findViewById(R.id.btn_employee).performClick();
        pickFromList("Priya Raman");
        main.findViewById(R.id.btn_view).performClick();
        waitUntil("the save", () -> "Shift updated successfully.".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject job = serverRecord("jobs", "562");
        // Keeping Priya while moving the shift to 15:00 leaves tech id 2 and changes only the
        // times.
        assertEquals("2", job.get("tech_id").getAsString());
        assertTrue(job.get("fromdatetime").getAsString().endsWith(" 15:00:00"));
        rows = rowTexts(rowsOf(main));   // back on Priya's schedule, reloaded
        assertTrue(rows, rows.contains("15:00 - 17:00"));
    }

    @Test
    public void scheduleExceptionIsAssignedToAFreeEmployee() {
        MainActivity main = openDrawerEntry(R.id.btn_schedule_exceptions);
        waitForAnswer();
        main.findViewById(R.id.btn_employee).performClick();
        pickFromList("Priya Raman");
        pickDate(main.findViewById(R.id.ll_start_date), 0);
        pickDate(main.findViewById(R.id.ll_end_date), 3);
        main.findViewById(R.id.btn_view).performClick();
        RecyclerView list = rowsOf(main);
        String rows = rowTexts(list);
        // The exception lists Robert Castillo's shift with the reason Employee on leave.
        assertTrue(rows, rows.contains("Robert Castillo") && rows.contains("Employee on leave"));

        list.getChildAt(0).findViewById(R.id.iv_user).performClick();
        idle();
        waitForAnswer();
        main.findViewById(R.id.btn_employee).performClick();
        pickFromList("Daniel Morris");   // Priya holds the shift, so only Daniel is offered
        main.findViewById(R.id.btn_view).performClick();
        waitForAnswer();
        // The assignment confirms by dialog; the server moves job 561 to tech 1 and records
        // exception 1 as assigned to 1.
        assertEquals("Shift assigned to Daniel Morris.", ok());

        assertEquals("1", serverRecord("jobs", "561").get("tech_id").getAsString());
        assertEquals("1", serverRecord("schedule_exceptions", "1").get("assigned_to").getAsString());
        assertTrue(rowTexts(rowsOf(main)).contains("Robert Castillo"));   // back on the exceptions
        main.findViewById(R.id.btn_dashboard).performClick();   // the next sync brings the shift
        waitUntil("the shift on the device", () ->
                new Select().from(DBClientJobs.class).where("job_id = ?", "561").executeSingle() != null);
    }

    @Test
    public void overdueMedicationAndTasksOfAClient() {
        MainActivity main = openDrawerEntry(R.id.btn_overdue_tasks);
        waitForAnswer();
        main.findViewById(R.id.btn_employee).performClick();
        pickFromList("Walter Brennan");
        pickDate(main.findViewById(R.id.ll_start_date), -3);
        pickDate(main.findViewById(R.id.ll_end_date), 0);
        // With the missed medication option the rows list medications with the employee who missed
        // them.
        main.findViewById(R.id.rb_missed_medication).performClick();
        main.findViewById(R.id.btn_view).performClick();
        String rows = rowTexts(rowsOf(main));
        assertTrue(rows, rows.contains("Employee Name: Priya Raman") && rows.contains("Medication Name: Amlodipine 5 mg"));

        // Reopening the overdue entry shows its form again; viewed without the medication option
        // it lists one task row.
        main.findViewById(R.id.btn_overdue_tasks).performClick();
        idle();
        waitForAnswer();
        main.findViewById(R.id.btn_employee).performClick();
        pickFromList("Walter Brennan");
        pickDate(main.findViewById(R.id.ll_start_date), -3);
        pickDate(main.findViewById(R.id.ll_end_date), 0);
        main.findViewById(R.id.btn_view).performClick();
        RecyclerView list = rowsOf(main);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(rowTexts(list).contains("Shift Date Time:"));
    }

    /** The date screens' checks, in the order the code makes them, and a shift saved ending before it starts. */
    @Test
    public void missingOrReversedChoicesAreRefused() {
        MainActivity main = openDrawerEntry(R.id.btn_client_schedules);
        // Checks run in order: start date, end date, then the range; a start three days ahead and
        // an end one day ahead is an invalid range.
        main.findViewById(R.id.btn_view).performClick();
        assertEquals("Please select start date.", dismissAlert());
        pickDate(main.findViewById(R.id.ll_start_date), 3);
        main.findViewById(R.id.btn_view).performClick();
        assertEquals("Please select end date.", dismissAlert());
        pickDate(main.findViewById(R.id.ll_end_date), 1);
        main.findViewById(R.id.btn_view).performClick();
        assertEquals(main.getString(R.string.alert_invalid_date_range), dismissAlert());

        main.findViewById(R.id.btn_schedule_exceptions).performClick();
        idle();
        waitForAnswer();
        main.findViewById(R.id.btn_view).performClick();
        // The exceptions screen demands an employee before anything else.
        assertEquals("Please select employee.", dismissAlert());

        main.findViewById(R.id.btn_employee_schedules).performClick();
        idle();
        pickDate(main.findViewById(R.id.ll_start_date), 20);
        pickDate(main.findViewById(R.id.ll_end_date), 25);
        main.findViewById(R.id.btn_view).performClick();
        waitForAnswer();
        pickFromList("Priya Raman");
        // Twenty to twenty-five days ahead Priya has no shifts, so the app alerts and stays on the
        // date screen.
        assertEquals("No history found.", ok());   // no shifts then: back on the date screen
        assertEquals("Employee Schedules", texts(main.findViewById(R.id.tv_title)).trim());
        RecyclerView list = openSchedule(main, 0, 10, "Priya Raman");
        list.getChildAt(1).findViewById(R.id.iv_edit).performClick();
        idle();
        waitForAnswer();
        // Saving an edit without an employee is refused first; then an end of 15:00 before a start
        // of 16:00 is refused by toast.
        main.findViewById(R.id.btn_view).performClick();
        assertEquals("Please select employee.", dismissAlert());
        pickTime(main.findViewById(R.id.ll_start_time), 16, 0);
        pickTime(main.findViewById(R.id.ll_end_time), 15, 0);
        main.findViewById(R.id.btn_employee).performClick();
        pickFromList("Priya Raman");
        main.findViewById(R.id.btn_view).performClick();
        waitUntil("the refusal", () -> "End time should be after start time.".equals(ShadowToast.getTextOfLatestToast()));
        // The start time row still exists, so the edit screen stays open, and job 562 keeps its
        // start of 14:00.
        assertNotNull(main.findViewById(R.id.ll_start_time));   // still editing
        assertTrue(serverRecord("jobs", "562").get("fromdatetime").getAsString().endsWith(" 14:00:00"));
    }
}
