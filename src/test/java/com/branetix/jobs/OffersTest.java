/*
 * Covers offered work orders: the list behind the dashboard's offers shortcut, an offer's details
 * and its client's notes, accepting one, and rejecting one with a required reason. Each test syncs
 * first and opens an offer through openOffers and openOffer, then checks dialogs, the server's
 * stored records and what the next sync puts on the device.
 */
package com.branetix.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.query.Select;
import com.branetix.NotesActivity;
import com.branetix.R;
import com.branetix.database.DBClientJobs;
import com.branetix.main.MainActivity;
import com.branetix.main.OfferDetailsActivity;

import org.junit.Test;

/** Offered work orders, their details and notes, accept and reject. */
public class OffersTest extends JobTestBase {

    /** Opens the offers list from the dashboard's shortcut. */
    private RecyclerView openOffers(MainActivity main) {
        main.findViewById(R.id.btn_offers).performClick();
        return rows(main);
    }

    /** Opens the offer shown in this row and waits for its details (the client's name). */
    private OfferDetailsActivity openOffer(RecyclerView list, int row, String client) {
        // The click target is the row's main layout; the details fill in after the activity
        // starts, so the client's name is awaited before use.
        list.getChildAt(row).findViewById(R.id.main_layout).performClick();
        OfferDetailsActivity details = next(OfferDetailsActivity.class);
        waitUntil("the details", () -> texts(details.findViewById(R.id.tv_client_name)).contains(client));
        return details;
    }

    @Test
    public void listsThisDevicesOffersAndOpensOneWithItsNotes() {
        MainActivity main = activateAndSync();
        RecyclerView list = openOffers(main);
        // Only WO-1005 and WO-1006 are offered to this device; WO-1007 must not be listed.
        assertEquals(2, list.getAdapter().getItemCount());
        String rows = texts(list);
        assertTrue(rows, rows.contains("WO-1005") && rows.contains("WO-1006"));
        assertFalse(rows, rows.contains("WO-1007"));

        OfferDetailsActivity details = openOffer(list, 1, "Helen Okafor");
        String shown = texts(details.getWindow().getDecorView());
        assertTrue(shown, shown.contains("WO-1006") && shown.contains("3500 Wabash Avenue, Springfield, IL 62711")
                && shown.contains("Personal Care Visit") && shown.contains("5550127788") && shown.contains("Latex"));

        // The offer's notes button opens the notes screen, which shows the client's single note.
        details.findViewById(R.id.btn_notes).performClick();
        NotesActivity notes = next(NotesActivity.class);
        RecyclerView noteList = notes.findViewById(R.id.recyclerView);
        waitUntil("the notes", () -> noteList.getChildCount() == 1);
        assertTrue(texts(noteList), texts(noteList).contains("Reported dizziness last week; check blood pressure."));
    }

    @Test
    public void anAcceptedOfferComesWithTheNextSyncAmongTheAcceptedJobs() {
        MainActivity main = activateAndSync();
        OfferDetailsActivity details = openOffer(openOffers(main), 0, "Robert Castillo");
        details.findViewById(R.id.btn_accept).performClick();
        // ok() reads the confirmation; the details screen is then finishing, the server marks
        // offer 801 accepted and job 505 gets tech 1.
        assertEquals("Work order accepted successfully", ok());
        assertTrue(details.isFinishing());
        assertEquals("accepted", record("offers", "801").get("status").getAsString());
        assertEquals("1", record("jobs", "505").get("tech_id").getAsString());

        // Back on the dashboard a sync runs, after which job 505 exists locally with both client
        // names.
        dashboard(main);
        waitUntil("the next sync", () -> new Select().from(DBClientJobs.class).where("job_id = ?", "505").executeSingle() != null);
        assertEquals("Margaret Ellison, Helen Okafor", new Select().from(DBClientJobs.class)
                .where("job_id = ?", "505").<DBClientJobs>executeSingle().client_names);
        main.findViewById(R.id.btn_accepted).performClick();
        RecyclerView accepted = rows(main);
        // The accepted job is looked for under the All tab.
        main.findViewById(R.id.btn_all).performClick();
        waitUntil("the All tab", () -> allRows(accepted).contains("WO-1005"));
    }

    @Test
    public void aRejectNeedsAReasonAndTakesTheOfferOffTheList() {
        MainActivity main = activateAndSync();
        OfferDetailsActivity details = openOffer(openOffers(main), 1, "Helen Okafor");
        details.findViewById(R.id.btn_reject).performClick();
        idle();
        Dialog reasonDialog = latestDialog();
        // Confirming with an empty reason shows an alert, keeps the reason dialog open and leaves
        // offer 802 open on the server.
        reasonDialog.findViewById(R.id.btnOk).performClick();
        assertEquals(details.getString(R.string.alert_empty_reason), ok());
        assertTrue(reasonDialog.isShowing());
        assertEquals("open", record("offers", "802").get("status").getAsString());

        ((EditText) reasonDialog.findViewById(R.id.edtReason)).setText("Already booked that morning");
        // With a reason the offer is rejected and the reason is stored with it.
        reasonDialog.findViewById(R.id.btnOk).performClick();
        assertEquals("Work order rejected successfully", ok());
        assertEquals("rejected", record("offers", "802").get("status").getAsString());
        assertEquals("Already booked that morning", record("offers", "802").get("reject_reason").getAsString());

        dashboard(main);
        RecyclerView list = openOffers(main);
        // After returning to the dashboard the offers list shrinks to one row without WO-1006.
        waitUntil("the list without it", () -> list.getAdapter().getItemCount() == 1);
        assertFalse(texts(list).contains("WO-1006"));
    }
}
