/*
 * Covers the app's start: activation accepts only the code the test server issued for USER_IMEI
 * and opens the dashboard. The dashboard's pending count and timezone must match the server's JSON
 * state. Syncing fills the local ActiveAndroid tables, a later sync brings only the jobs changed
 * on the server, and a confirmed full re-sync replaces local rows.
 */
package com.branetix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.activeandroid.query.Select;
import com.branetix.AppTestBase;
import com.branetix.R;
import com.branetix.database.DBClientJobs;
import com.branetix.database.DBClients;
import com.branetix.database.DBWorkOrderStatus;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The app's start, activation and dashboard. */
public class StartTest extends AppTestBase {

    @Test
    public void activatesWithTheIssuedCodeOnlyAndOpensTheDashboard() {
        ActivationActivity activation = openActivation();
        TextView code = activation.findViewById(R.id.ed_activation_code);

        activation.findViewById(R.id.btn_activate).performClick();
        assertEquals("Please enter activation code.", dismissAlert());

        // Picks a code that cannot match the issued one: "111111" if the server issued "000000",
        // otherwise "000000".
        code.setText("000000".equals(server.activationCode(prefs().getString("USER_IMEI"))) ? "111111" : "000000");
        activation.findViewById(R.id.btn_activate).performClick();
        dismissAlert();
        assertFalse(prefs().getBoolean("IS_ACTIVE"));

        code.setText(server.activationCode(prefs().getString("USER_IMEI")));
        activation.findViewById(R.id.btn_activate).performClick();
        dismissAlert();
        MainActivity main = next(MainActivity.class);
        assertTrue(prefs().getBoolean("IS_ACTIVE"));
        TextView title = main.findViewById(R.id.tv_title);
        assertEquals(main.getString(R.string.title_dashboard), title.getText().toString());
    }

    @Test
    public void dashboardShowsThePendingJobsAndTimezoneTheServerHolds() {
        MainActivity main = activate();
        TextView pending = main.findViewById(R.id.txt_job_inprogress);
        // The dashboard fills in later, so the test waits for the pending count to appear.
        waitUntil("the dashboard", () -> pending.length() > 0);
        JsonObject state = serverState();
        // The server maps each device's USER_IMEI to a tech_id.
        String tech = state.getAsJsonObject("devices").getAsJsonObject(prefs().getString("USER_IMEI"))
                .get("tech_id").getAsString();
        int open = 0;
        for (JsonElement e : state.getAsJsonArray("jobs")) {
            JsonObject job = e.getAsJsonObject();
            String status = job.get("order_status_id").getAsString();
            // Counts this technician's jobs whose status is neither "3" nor "5". For example,
            // statuses 1, 3, 5 and 2 give a count of 2.
            if (job.get("tech_id").getAsString().equals(tech) && !status.equals("3") && !status.equals("5")) {
                open++;
            }
        }
        assertEquals(String.valueOf(open), pending.getText().toString());
        TextView zone = main.findViewById(R.id.timezone);
        // Only the end of the text is compared, so something may come before the timezone name.
        assertTrue(zone.getText().toString().endsWith(
                state.getAsJsonObject("company").get("timezone").getAsString()));
    }

    @Test
    public void firstSyncFillsTablesLaterSyncBringsChangesAndFullResyncReplaces() {
        MainActivity main = activate();
        // Job 504 arriving marks the first sync as done. The server's four jobs then give four
        // rows.
        waitUntil("the first sync", () -> job("504") != null);
        assertEquals(4, new Select().from(DBClientJobs.class).execute().size());
        assertTrue(new Select().from(DBClients.class).execute().size() > 0);
        assertTrue(new Select().from(DBWorkOrderStatus.class).execute().size() > 0);

        // a local mark on a job the server does not change survives a later sync
        DBClientJobs untouched = job("502");
        // A change made only on the device.
        untouched.order_type = "local mark";
        untouched.save();
        // Holds the server object's lock while editing its state, so the edit does not interleave
        // with code that locks the same object.
        synchronized (server) {
            for (JsonElement e : server.state().getAsJsonArray("jobs")) {
                JsonObject job = e.getAsJsonObject();
                if (job.get("id").getAsString().equals("501")) {
                    job.addProperty("order_type", "Changed at the office");
                    // Sets the modified time 5 seconds ahead, so it is later than the time of the
                    // first sync.
                    job.addProperty("_modified", System.currentTimeMillis() + 5000);
                }
            }
        }
        main.findViewById(R.id.btn_dashboard).performClick();
        waitUntil("the later sync", () -> "Changed at the office".equals(job("501").order_type));
        // Job 502 keeps the local mark, so the later sync rewrote only the job that changed on the
        // server.
        assertEquals("local mark", job("502").order_type);

        main.findViewById(R.id.btn_sync).performClick();
        AlertDialog confirm = (AlertDialog) dialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The full re-sync overwrites the local mark.
        waitUntil("the full re-sync", () -> !"local mark".equals(job("502").order_type));
        // Still four rows, so the re-sync replaced rows rather than adding copies.
        assertEquals(4, new Select().from(DBClientJobs.class).execute().size());
    }

    private static DBClientJobs job(String id) {
        return new Select().from(DBClientJobs.class).where("job_id = ?", id).executeSingle();
    }
}
