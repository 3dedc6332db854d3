/*
 * Drives the accepted jobs screens against the test server: each test activates and syncs through
 * the base, opens the list or a job, acts on its views, dialogs and popups, and then checks what
 * is shown, the server's records and the local ActiveAndroid tables. The order numbers WO-1001,
 * WO-1002 and WO-1003 belong to the jobs 501, 502 and 503 of the server's data file. The private
 * helpers open a list tab, find the newest popup window and read one field of a server job record.
 */
package com.branetix.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.query.Select;
import com.branetix.R;
import com.branetix.database.DBClientJobs;
import com.branetix.database.DBTask;
import com.branetix.database.DBUploadTask;
import com.branetix.database.DBWOPhotos;
import com.branetix.main.AcceptedJobDetailActivity;
import com.branetix.main.ActivityOrderLineItems;
import com.branetix.main.DynamicTaskActivity;
import com.branetix.main.MainActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/** The accepted jobs, a job's detail, its status, cancel, reject, photos and tasks. */
public class AcceptedJobsTest extends JobTestBase {

    /** Opens the accepted jobs list from the dashboard and shows the tab behind this button. */
    private RecyclerView openTab(MainActivity main, int tab) {
        // The dashboard button must be clicked before the list is looked up; the tab is clicked
        // only after, and laidOut binds the rows before they are read.
        main.findViewById(R.id.btn_accepted).performClick();
        RecyclerView list = rows(main);
        main.findViewById(tab).performClick();
        laidOut(list);
        return list;
    }

    /** The list of the popup menu (androidx) that the screen shows now. */
    private ListView popupList(AcceptedJobDetailActivity job) {
        idle();
        // A popup menu is its own window in the window manager and not part of the activity's
        // decor view, so it is found through the shadow of that manager; the last view added is
        // taken as the newest popup.
        ShadowWindowManagerImpl manager = Shadow.extract(job.getSystemService(Context.WINDOW_SERVICE));
        List<View> windows = manager.getViews();
        return notNull("the popup's list", findList(windows.get(windows.size() - 1)));
    }


    /** The server record of a job, as a string value. */
    private String onServer(String jobId, String key) {
        // A key missing from the record makes get return null and the test end with an exception,
        // not a null value.
        return record("jobs", jobId).get(key).getAsString();
    }

    private String serverStatus(String jobId) {
        return onServer(jobId, "order_status_id");
    }

    /**
     * Today is expected to hold WO-1001 and WO-1002, This week only WO-1003, and WO-1004 to appear
     * in All alone.
     */
    @Test
    public void theTabsShowTheSyncedJobs() {
        MainActivity main = activateAndSync();
        RecyclerView list = openTab(main, R.id.btn_today);
        String today = allRows(list);
        assertTrue(today, today.contains("WO-1001") && today.contains("WO-1002"));
        assertFalse(today, today.contains("WO-1003") || today.contains("WO-1004"));

        main.findViewById(R.id.btn_this_week).performClick();
        String week = allRows(list);
        assertTrue(week, week.contains("WO-1003"));
        assertFalse(week, week.contains("WO-1001") || week.contains("WO-1004"));

        main.findViewById(R.id.btn_all).performClick();
        String all = allRows(list);
        for (String order : new String[]{"WO-1001", "WO-1002", "WO-1003", "WO-1004"}) {
            assertTrue(all, all.contains(order));
        }
        assertTrue(all, all.contains("Helen Okafor") && all.contains("Status: Not Started"));
    }

    @Test
    public void aJobWithStatus8IsInNoTab() {
        MainActivity main = activateAndSync();
        RecyclerView list = openTab(main, R.id.btn_all);   // Today, shown first, removes such jobs
        // The status is changed in the local table after the list was first shown; the next tab
        // clicks are expected to drop the job with status id 8 from both This week and All.
        DBClientJobs stored = new Select().from(DBClientJobs.class).where("job_id = ?", "503").executeSingle();
        stored.order_status_id = "8";
        stored.save();
        main.findViewById(R.id.btn_this_week).performClick();
        assertFalse(allRows(list).contains("WO-1003"));
        main.findViewById(R.id.btn_all).performClick();
        assertFalse(allRows(list).contains("WO-1003"));
    }

    @Test
    public void takePhotoWithoutTheCameraPermissionAsksForIt() {
        // Every permission the photo path needs except CAMERA is granted, so the camera permission
        // is the one left to request.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AcceptedJobDetailActivity job = openJob(activateAndSync(), "WO-1001");
        job.findViewById(R.id.iv_add).performClick();
        // The first entry of the menu that iv_add opens is expected to end in a request for the
        // camera permission.
        pick(0);
        assertEquals(Manifest.permission.CAMERA,
                notNull("a permission request", shadowOf(job).getLastRequestedPermission()).requestedPermissions[0]);
    }

    @Test
    public void aJobShowsItsClientAddressLineItemsAndPhotos() {
        AcceptedJobDetailActivity job = openJob(activateAndSync(), "WO-1002");
        String shown = texts(job.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Helen Okafor") && shown.contains("3500 Wabash Avenue, Springfield, IL 62711")
                && shown.contains("WO-1002") && shown.contains("Pharmacy Delivery") && shown.contains("5550127788"));
        assertEquals(View.GONE, job.findViewById(R.id.label_files).getVisibility());
        // CALL_PHONE is granted first so each click starts a dial activity that
        // getNextStartedActivity can read.
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        int[] calls = {R.id.tv_contact_disp, R.id.iv_call_contact_disp, R.id.tv_contact_supervisor, R.id.iv_call_contact_supervisor};
        // Positions 0 and 1 (text and icon of dispatch) dial one number, positions 2 and 3 (those
        // of the supervisor) the other.
        for (int i = 0; i < calls.length; i++) {   // the dispatch and supervisor numbers
            job.findViewById(calls[i]).performClick();
            assertEquals(i < 2 ? "tel:5550104410" : "tel:5550104477", shadowOf(job).getNextStartedActivity().getDataString());
        }

        job.findViewById(R.id.btn_order_line_items).performClick();
        ActivityOrderLineItems items = next(ActivityOrderLineItems.class);
        String rows = allRows(items.findViewById(R.id.recyclerView));
        assertTrue(rows, rows.contains("Prescription refill (lisinopril 10 mg)") && rows.contains("Compression stockings, size M"));
    }

    @Test
    public void theStatusMovesForwardOnlyAndTheServerHoldsIt() {
        AcceptedJobDetailActivity job = openJob(activateAndSync(), "WO-1001");
        // Each status change shows two alerts, the question and then the result, so ok() is called
        // twice; menu index 0 (En Route) is expected to store "1" on the server, index 1 (On Site)
        // "2" and index 3 "4".
        chooseStatus(job, 0);
        assertEquals("Do you want to change status to En Route?", ok());
        assertEquals("Work order status changed to En Route", ok());
        assertEquals("1", serverStatus("501"));

        chooseStatus(job, 1);
        ok();
        ok();
        assertEquals("2", serverStatus("501"));
        assertTrue(texts(job.findViewById(R.id.tv_wostatus)).contains("On Site"));

        // Choosing En Route again after On Site must be refused with validation_reverse_dir and
        // leave the server status at "2".
        chooseStatus(job, 0);
        assertEquals(job.getString(R.string.validation_reverse_dir), ok());
        assertEquals("2", serverStatus("501"));

        chooseStatus(job, 3);
        ok();
        ok();
        assertEquals("4", serverStatus("501"));
        // The local job row must follow the server, not only the screen.
        assertEquals("4", new Select().from(DBClientJobs.class).where("job_id = ?", "501")
                .<DBClientJobs>executeSingle().order_status_id);
    }

    @Test
    public void aCancelKeepsItsHoldReasonAndTheLineItemReason() {
        AcceptedJobDetailActivity job = openJob(activateAndSync(), "WO-1002");
        // Menu index 4 is Cancel, which is expected to store status "5" once its dialog is
        // completed.
        chooseStatus(job, 4);
        assertEquals("Do you want to change status to Cancel?", ok());
        // The alert chain ends in a custom dialog; waiting for edtNote tells it apart from the
        // alerts shown before it.
        waitUntil("the cancel dialog", () -> latestDialog().findViewById(R.id.edtNote) != null);
        Dialog cancel = latestDialog();
        assertEquals(View.VISIBLE, cancel.findViewById(R.id.layOliReasonCode).getVisibility());
        // An empty note must be refused with alert_empty_note and leave the server status at "0".
        cancel.findViewById(R.id.btnOk).performClick();
        assertEquals(job.getString(R.string.alert_empty_note), ok());
        assertEquals("0", serverStatus("502"));

        ((Spinner) cancel.findViewById(R.id.spinner_order_status)).setSelection(1);
        ((Spinner) cancel.findViewById(R.id.spinner_oli_status)).setSelection(1);
        ((EditText) cancel.findViewById(R.id.edtNote)).setText("Client is in hospital");
        // Both spinners at position 1 are expected to store reason id "2" in cancel_reason_id and
        // oli_cancel_reason_id.
        cancel.findViewById(R.id.btnOk).performClick();
        assertEquals("Work order status changed to Cancel", ok());
        assertTrue(job.isFinishing());
        assertEquals("5", serverStatus("502"));
        assertEquals("2", onServer("502", "cancel_reason_id"));
        assertEquals("2", onServer("502", "oli_cancel_reason_id"));
        assertEquals("Client is in hospital", onServer("502", "cancel_note"));
        assertEquals("5", new Select().from(DBClientJobs.class).where("job_id = ?", "502")
                .<DBClientJobs>executeSingle().order_status_id);
    }

    @Test
    public void aRejectedJobLeavesThePhoneAndTheTechnician() {
        AcceptedJobDetailActivity job = openJob(activateAndSync(), "WO-1001");
        job.findViewById(R.id.iv_reject_job).performClick();
        waitUntil("the reject dialog", () -> latestDialog().findViewById(R.id.btn_reason) != null);
        Dialog reject = latestDialog();
        // Pressing OK before a category is picked must be refused with an alert.
        reject.findViewById(R.id.btn_ok).performClick();
        assertEquals("Please select reason category.", ok());

        reject.findViewById(R.id.btn_reason).performClick();
        ListView reasons = popupList(job);
        assertEquals("Too far away", reasons.getAdapter().getItem(1).toString());
        // Row 1 of the reason popup, "Too far away", is expected to be stored as
        // reject_category_id "2".
        reasons.performItemClick(null, 1, 1);
        assertEquals("Too far away", texts(reject.findViewById(R.id.btn_reason)).trim());
        ((EditText) reject.findViewById(R.id.ed_text)).setText("Car is in the garage");
        reject.findViewById(R.id.btn_ok).performClick();
        assertEquals("Work order rejected successfully", ok());
        assertTrue(job.isFinishing());

        // The rejected job and its tasks leave the local tables, and the server clears tech_id.
        assertNull(new Select().from(DBClientJobs.class).where("job_id = ?", "501").executeSingle());
        assertTrue(new Select().from(DBTask.class).where("job_id = ?", 501).execute().isEmpty());
        assertEquals("", onServer("501", "tech_id"));
        assertEquals("2", onServer("501", "reject_category_id"));
        assertEquals("Car is in the garage", onServer("501", "reject_reason"));
    }

    @Test
    public void twoPhotosWithDescriptionsAreSavedToTheServer() throws Exception {
        MainActivity main = activateAndSync();
        AcceptedJobDetailActivity job = openJob(main, "WO-1001");
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Each photo is added through the second entry of the add menu and then taken from the
        // gallery, giving one attach row per photo.
        for (String photo : new String[]{"porch.jpg", "stairs.jpg"}) {
            job.findViewById(R.id.iv_add).performClick();
            pick(1);
            pickFromGallery(job, photo);
        }
        LinearLayout attached = job.findViewById(R.id.linAttach);
        assertEquals(2, attached.getChildCount());
        ((EditText) attached.getChildAt(0).findViewById(R.id.edtDesc)).setText("Loose step at the porch");
        job.findViewById(R.id.btn_save).performClick();
        // With one of the two descriptions empty, saving must stop at alert_empty_desc without
        // uploading.
        assertEquals(job.getString(R.string.alert_empty_desc), ok());

        ((EditText) attached.getChildAt(1).findViewById(R.id.edtDesc)).setText("Handrail missing on the stairs");
        job.findViewById(R.id.btn_save).performClick();
        // The attach rows are cleared once the upload is done, which is what the wait relies on.
        waitUntil("the upload", () -> attached.getChildCount() == 0);
        assertEquals("Image uploaded successfully", ShadowToast.getTextOfLatestToast());
        String files = texts(job.findViewById(R.id.recyclerView));
        assertTrue(files, files.contains("Loose step at the porch") && files.contains("Handrail missing on the stairs"));

        // The server keeps the images in the order they were attached, so index 1 holds the stairs
        // photo's description.
        JsonArray kept = serverState().getAsJsonArray("wo_images");
        assertEquals(2, kept.size());
        assertEquals("501", kept.get(0).getAsJsonObject().get("job_id").getAsString());
        assertEquals("Handrail missing on the stairs", kept.get(1).getAsJsonObject().get("img_desc").getAsString());
        assertEquals(2, new Select().from(DBWOPhotos.class).where("job_id = ?", "501").execute().size());
    }

    @Test
    public void aTaskTimedAtTheJobsStartIsListed() {
        AcceptedJobDetailActivity job = openJob(activateAndSync(), "WO-1001");
        DBTask task = new Select().from(DBTask.class).where("task_id = ?", "402").executeSingle();
        // Setting the task's datetime to the job's fromdatetime makes the task list expected to
        // include it.
        task.datetime = new Select().from(DBClientJobs.class).where("job_id = ?", "501").<DBClientJobs>executeSingle().fromdatetime;
        task.save();
        job.findViewById(R.id.btn_tasks).performClick();
        String rows = allRows(next(DynamicTaskActivity.class).findViewById(R.id.recyclerView));
        assertTrue(rows, rows.contains("Prepare lunch"));
    }

    @Test
    public void aTaskCanNotBeCompletedWithoutAClockInToThisJob() {
        AcceptedJobDetailActivity job = openJob(activateAndSync(), "WO-1001");
        job.findViewById(R.id.btn_tasks).performClick();
        DynamicTaskActivity tasks = next(DynamicTaskActivity.class);
        RecyclerView list = tasks.findViewById(R.id.recyclerView);
        String rows = allRows(list);
        assertTrue(rows, rows.contains("Check blood pressure") && rows.contains("Prepare lunch"));

        // Scrolling to row 0 and laying the list out makes sure its view holder exists; otherwise
        // findViewHolderForAdapterPosition could return null.
        list.scrollToPosition(0);
        laidOut(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_complete).performClick();
        // Without a clock-in to this job, completing must be refused, task_status must stay 0 and
        // no DBUploadTask row may be queued.
        assertEquals("Please do clock in for this job to complete the task.", ok());
        assertEquals(0, new Select().from(DBTask.class).where("task_id = ?", "401").<DBTask>executeSingle().task_status);
        assertTrue(new Select().from(DBUploadTask.class).execute().isEmpty());
    }
}
