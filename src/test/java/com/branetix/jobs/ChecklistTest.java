/*
 * Drives the checklist screens under Robolectric: from a job or an offer to the ticket list, then
 * the item list, then the add-comment and view-comment screens, against the base class's fake
 * server. Tests tap views and feed activity results, and take screens opened in turn with next.
 * They check the server's checklist_tickets JSON, the pending local table, the alert dialogs and
 * the row texts. The ticketList field holds the ticket list shown last. It is set by openTicket or
 * by the offer test, and ticket reads it, so ticket must only follow one of them.
 */
package com.branetix.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.query.Select;
import com.branetix.Checklist.AddCommentActivity;
import com.branetix.Checklist.CheckListActivity;
import com.branetix.Checklist.CheckListTypeActivity;
import com.branetix.Checklist.ViewCommentActivity;
import com.branetix.R;
import com.branetix.database.DBCheckListDataPending;
import com.branetix.database.DBClientJobs;
import com.branetix.database.DBTicketMaster;
import com.branetix.main.AcceptedJobDetailActivity;
import com.branetix.main.MainActivity;
import com.branetix.main.OfferDetailsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

/** Checklists of a work order, from a job and from an offer. */
public class ChecklistTest extends JobTestBase {

    /**
     * The RecyclerView of the ticket list opened last; the ticket helper reads it.
     */
    private RecyclerView ticketList;

    @Test
    public void listsTheTicketsOfAJobsOrderAndOpensOnesItems() {
        // Items load asynchronously, so the wait is on the attachment's file name, which appears
        // last.
        CheckListActivity items = openTicket("T-9101");

        waitUntil("the items", () -> texts(items.findViewById(R.id.checkListList)).contains("hazard-report.pdf"));
        String shown = texts(items.findViewById(R.id.checkListList));
        assertTrue(shown, shown.contains("Smoke detectors tested\n"));
        assertTrue(shown, shown.contains("Walkways clear of trip hazards\n"));
        assertTrue(shown, shown.contains("Hazard report signed by client"));
        assertTrue(shown, shown.contains("hazard-report.pdf"));
        // Both tickets of WO-1001 are stored locally under that job.
        assertEquals(2, new Select().from(DBTicketMaster.class).where("job_id = ?", "WO-1001").execute().size());
    }

    @Test
    public void setsStatusCommentPictureAndDocumentAndKeepsItPendingOffline() throws Exception {
        // Storage and camera permissions are granted first, so the picture and document pickers
        // can open.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        CheckListActivity items = openTicket("T-9101");

        // a picture through the gallery and the editor, with "submit another"
        AddCommentActivity add = addNote(items, "Smoke detectors tested");
        // Picking "Complete" shows up on the server as checklist_status 1.
        pickStatus(add, "Complete");
        ((TextView) add.findViewById(R.id.edtComment)).setText("All three detectors beep");
        // A blank 64 by 48 JPEG written with ImageIO into the app's external files directory
        // serves as the gallery picture.
        File picture = new File(app().getExternalFilesDir(null), "detector.jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        // The attach button opens a chooser; "Gallery" launches a picker, whose result is supplied
        // as this file's URI.
        add.findViewById(R.id.btnReTake).performClick();
        chooseItem("Gallery");
        Intent gallery = shadowOf(app()).getNextStartedActivity();
        shadowOf(add).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // After the picture, the app launches the photo editor. It is built and set up, and its
        // result code and intent are handed back.
        Intent editing = shadowOf(app()).getNextStartedActivity();
        ActivityController<?> editor = Robolectric.buildActivity(
                ly.img.android.pesdk.ui.activity.PhotoEditorActivity.class, editing).setup();
        shadowOf(add).receiveResult(editing, shadowOf(editor.get()).getResultCode(), shadowOf(editor.get()).getResultIntent());
        // "Submit another" keeps this screen open, so the same screen then attaches the document.
        add.findViewById(R.id.btnSubmitAnother).performClick();
        assertEquals("Checklist updated successfully", dismissMessage());

        // then a document
        File pdf = new File(app().getExternalFilesDir(null), "detector-test.pdf");
        // A small text file with a PDF header, written in ISO-8859-1 so its content can be read
        // back and compared byte for byte.
        Files.write(pdf.toPath(), "%PDF-1.4 test sheet".getBytes(StandardCharsets.ISO_8859_1));
        add.findViewById(R.id.btnReTake).performClick();
        chooseItem("Document");
        Intent picker = shadowOf(app()).getNextStartedActivity();
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        // The document name appears asynchronously in txtDoc after the picker result.
        waitUntil("the document", () -> ((TextView) add.findViewById(R.id.txtDoc)).getText().length() > 0);
        ((TextView) add.findViewById(R.id.edtComment)).setText("Test sheet signed");
        add.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Checklist updated successfully", dismissMessage());
        // The plain submit button closes the screen after its message.
        assertTrue(add.isFinishing());

        // Two entries now sit on item "C-101": the photo first and the document second.
        JsonObject item = serverItem("T-9101", "C-101");
        assertEquals(1, item.get("checklist_status").getAsInt());
        JsonArray data = item.getAsJsonArray("data");
        assertEquals(2, data.size());
        JsonObject photo = data.get(0).getAsJsonObject();
        assertEquals("All three detectors beep", photo.get("comment").getAsString());
        assertTrue(photo.get("attachment_location").getAsString().endsWith("/detector.jpg"));
        // The uploaded bytes must equal the copy in the cache's "compressed" directory, so the
        // compressed image is sent rather than the original. "_file" is where the fake server
        // saved the upload.
        File compressed = new File(new File(add.getCacheDir(), "compressed"), "detector.jpg");
        assertArrayEquals(Files.readAllBytes(compressed.toPath()),
                Files.readAllBytes(new File(photo.get("_file").getAsString()).toPath()));
        JsonObject doc = data.get(1).getAsJsonObject();
        assertEquals("Test sheet signed", doc.get("comment").getAsString());
        assertEquals("%PDF-1.4 test sheet", Files.readString(new File(doc.get("_file").getAsString()).toPath(), StandardCharsets.ISO_8859_1));

        // offline: kept as pending, and the list shows it
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // The network was just shown as disconnected, so this submission must be kept locally.
        AddCommentActivity offline = addNote(items, "Walkways clear of trip hazards");
        pickStatus(offline, "N/A");
        ((TextView) offline.findViewById(R.id.edtComment)).setText("Client moved out of the flat");
        offline.findViewById(R.id.btnReTake).performClick();
        chooseItem("Document");
        // Supplies the document picker's result, reusing the PDF uploaded above.
        shadowOf(offline).receiveResult(shadowOf(app()).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(pdf)));
        waitUntil("the document", () -> ((TextView) offline.findViewById(R.id.txtDoc)).getText().length() > 0);
        offline.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Data store locally once internet is available its uploaded on server.", dismissMessage());

        // One pending row, with "N/A" stored as status "2". The server's "C-102" still holds only
        // its two original entries.
        List<DBCheckListDataPending> pending = new Select().from(DBCheckListDataPending.class).execute();
        assertEquals(1, pending.size());
        assertEquals("2", pending.get(0).checkListStatus);
        assertEquals(2, serverItem("T-9101", "C-102").getAsJsonArray("data").size());
        // Pausing and resuming the list reloads it, and the pending entry then shows in its row.
        refresh(items);
        String shown = texts(row(items, "Walkways clear of trip hazards"));
        assertTrue(shown, shown.contains("N/A\n"));
        assertTrue(shown, shown.contains("Client moved out of the flat"));
        assertTrue(shown, shown.contains("detector-test.pdf"));
    }

    @Test
    public void refusesANoteWithoutThePictureOrCommentTheItemAsksFor() {
        CheckListActivity items = openTicket("T-9101");
        // Item "C-101" asks for a picture, so a comment alone is refused.
        AddCommentActivity add = addNote(items, "Smoke detectors tested");
        ((TextView) add.findViewById(R.id.edtComment)).setText("Checked");
        add.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please select an image.", dismissAlert());
        add.findViewById(R.id.backarrow).performClick();

        // Uses ticketList, set by openTicket above, to open the second ticket.
        items = ticket("T-9102");
        add = addNote(items, "Medication list matches pharmacy record");
        add.findViewById(R.id.btnSubmit).performClick();
        // Item "C-201" asks for a comment, so an empty submission is refused.
        assertEquals("Please enter a comment.", dismissAlert());
        // Neither refused note reached the server.
        assertEquals(0, serverItem("T-9101", "C-101").getAsJsonArray("data").size());
        assertEquals(0, serverItem("T-9102", "C-201").getAsJsonArray("data").size());
    }

    @Test
    public void viewsAnItemsCommentsAndOpensItsAttachments() {
        CheckListActivity items = openTicket("T-9101");
        row(items, "Walkways clear of trip hazards").findViewById(R.id.imgViewNotes).performClick();
        ViewCommentActivity view = next(ViewCommentActivity.class);
        RecyclerView list = view.findViewById(R.id.checkListDataList);
        // Lets the comment list lay out its rows before they are counted.
        idle();

        // Newest comment first; the older one shows a picture preview.
        assertEquals(2, list.getChildCount());
        String newest = texts(list.getChildAt(0));
        assertTrue(newest, newest.contains("Hazard report signed by client\n"));
        assertTrue(newest, newest.contains("hazard-report.pdf"));
        assertTrue(texts(list.getChildAt(1)).contains("Hallway rug taped down"));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.preview).getVisibility());
        // The document link opens ACTION_VIEW on a local path under files/checklist, followed by
        // the ticket id, the item id and the entry.
        list.getChildAt(0).findViewById(R.id.txtDocument).performClick();
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertTrue(opened.getDataString(), opened.getDataString().endsWith("/files/checklist/T-9101/C-102/2/hazard-report.pdf"));
    }

    @Test
    public void opensARemoteAttachmentWhoseAddressHoldsAWordOfTheLocalPaths() {
        // Changes the second item's second entry so that its attachment path ends with a different
        // file name under the same local-looking directories.
        synchronized (server) {
            JsonObject ticket = server.state().getAsJsonArray("checklist_tickets").get(0).getAsJsonObject();
            ticket.getAsJsonArray("items").get(1).getAsJsonObject().getAsJsonArray("data").get(1).getAsJsonObject()
                    .addProperty("attachment_location", "files/checklist/T-9101/C-102/2/hazard-data.pdf");
        }
        CheckListActivity items = openTicket("T-9101");
        // Both the row's latest-document link and the comment list must open the changed address.
        row(items, "Walkways clear of trip hazards").findViewById(R.id.txtLatestDocument).performClick();
        assertTrue(String.valueOf(viewed()).endsWith("/hazard-data.pdf"));

        row(items, "Walkways clear of trip hazards").findViewById(R.id.imgViewNotes).performClick();
        RecyclerView list = next(ViewCommentActivity.class).findViewById(R.id.checkListDataList);
        idle();
        list.getChildAt(0).findViewById(R.id.txtDocument).performClick();
        assertTrue(String.valueOf(viewed()).endsWith("/hazard-data.pdf"));
    }

    @Test
    public void offlineATicketKeepsItsOwnCommentsWhenAnotherTicketSharesItsChecklistId() {
        synchronized (server) {
            // The second ticket's first item is given "C-102", the same checklist id as an item of
            // "T-9101".
            JsonObject ticket = server.state().getAsJsonArray("checklist_tickets").get(1).getAsJsonObject();
            ticket.getAsJsonArray("items").get(0).getAsJsonObject().addProperty("checklist_id", "C-102");
        }
        // Both tickets are opened online first, so each one stores its items before the network
        // goes away.
        openTicket("T-9101").finish();
        ticket("T-9102").finish();
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));

        // Offline, "T-9101"'s row must still show its own comment rather than that of the other
        // ticket with the same id.
        String shown = texts(row(ticket("T-9101"), "Walkways clear of trip hazards"));
        assertTrue(shown, shown.contains("Hazard report signed by client"));
    }

    @Test
    public void anOffersChecklistIsReadOnly() {
        MainActivity main = activate();
        waitUntil("sync", () -> new Select().from(DBClientJobs.class).execute().size() > 0);
        main.findViewById(R.id.btn_offers).performClick();
        // A one-element array lets the wait's lambda keep the row it found. The null check on the
        // list comes first, so rowWith only runs once the list exists.
        View[] offerRow = new View[1];
        waitUntil("the offers", () -> main.findViewById(R.id.recyclerView) != null
                && (offerRow[0] = rowWith(main.findViewById(R.id.recyclerView), "WO-1005")) != null);
        offerRow[0].findViewById(R.id.main_layout).performClick();
        OfferDetailsActivity offer = next(OfferDetailsActivity.class);
        waitUntil("the details", () -> texts(offer.getWindow().getDecorView()).contains("Companion Visit"));
        offer.findViewById(R.id.btn_checkList).performClick();
        CheckListTypeActivity tickets = next(CheckListTypeActivity.class);
        ticketList = tickets.findViewById(R.id.checkListList);
        // The offer has a single ticket, and ticketList is set just above, so ticket can open it.
        waitUntil("the tickets", () -> ticketList.getChildCount() == 1);
        CheckListActivity items = ticket("T-9103");

        View row = row(items, "Client wellbeing check");
        // Neither the add-notes button nor the view-notes button is shown for an offer's items.
        assertEquals(View.GONE, row.findViewById(R.id.imgAddNotes).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.imgViewNotes).getVisibility());
    }

    // ------------------------------------------------------------------ helpers

    /** From the app's start: the job's checklist button, then the ticket's row. */
    private CheckListActivity openTicket(String ticketId) {
        // Activates, syncs and opens WO-1001, then waits for both of its tickets before tapping
        // the requested one.
        AcceptedJobDetailActivity job = openJob(activateAndSync(), "WO-1001");
        job.findViewById(R.id.btn_checkList).performClick();
        CheckListTypeActivity tickets = next(CheckListTypeActivity.class);
        ticketList = tickets.findViewById(R.id.checkListList);
        waitUntil("the tickets", () -> ticketList.getChildCount() == 2);
        String shown = texts(ticketList);
        assertTrue(shown, shown.contains("Home Safety Inspection") && shown.contains("Medication Review"));
        return ticket(ticketId);
    }

    /** The address of the next file the app opens to view (other started screens passed over), or null. */
    private String viewed() {
        // Consumes the started activities in order, skipping any that are not ACTION_VIEW, and
        // stops at the first view intent.
        for (Intent started; (started = shadowOf(app()).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_VIEW.equals(started.getAction())) {
                return started.getDataString();
            }
        }
        return null;
    }

    /** Taps a row of the ticket list opened last. */
    private CheckListActivity ticket(String ticketId) {
        // Taps the edit icon of the first row whose text contains the ticket id.
        childWith(ticketList, ticketId).findViewById(R.id.imgedit).performClick();
        return next(CheckListActivity.class);
    }

    private View row(CheckListActivity items, String label) {
        RecyclerView list = items.findViewById(R.id.checkListList);
        // Waits until the item list is visible and has rows, since it is filled asynchronously.
        waitUntil("the items", () -> list.getVisibility() == View.VISIBLE && list.getChildCount() > 0);
        return childWith(list, label);
    }

    /**
     * Scans only the rows currently laid out, so an off-screen row is not found; the error lists
     * what was shown.
     */
    private static View childWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text + " in\n" + texts(list));
    }

    private AddCommentActivity addNote(CheckListActivity items, String label) {
        row(items, label).findViewById(R.id.imgAddNotes).performClick();
        return next(AddCommentActivity.class);
    }

    /**
     * Opens the status chooser, picks the entry, and checks that the label now shows it.
     */
    private void pickStatus(AddCommentActivity add, String status) {
        add.findViewById(R.id.txtStatus).performClick();
        chooseItem(status);
        assertEquals(status, ((TextView) add.findViewById(R.id.txtStatus)).getText().toString());
    }

    /** Taps the entry with this text in the list dialog showing now. */
    private void chooseItem(String text) {
        // Compares each adapter item through String.valueOf. It clicks the item's own view with
        // its position as both position and id, then idles so the click's effects run.
        dialog();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no " + text + " in the list");
    }

    /** The message of the androidx alert showing now, which is then dismissed. */
    private String dismissMessage() {
        // Waits for a showing androidx AlertDialog that has a message view, because dialogs of
        // other kinds or without a message do not qualify.
        waitUntil("an alert", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
        alert.dismiss();
        idle();
        return message;
    }

    /** What the user sees on coming back to the list: the screen resumes and reloads. */
    private void refresh(Activity activity) {
        // Pausing and then resuming through the instrumentation makes the screen run its resume
        // reload, as when the user comes back.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        idle();
    }

    /**
     * Finds the ticket by "id", then its item by "checklist_id". It throws an AssertionError when
     * there is no match, and the message names only the item.
     */
    private JsonObject serverItem(String ticketId, String checklistId) {
        for (JsonElement t : serverState().getAsJsonArray("checklist_tickets")) {
            if (t.getAsJsonObject().get("id").getAsString().equals(ticketId)) {
                for (JsonElement i : t.getAsJsonObject().getAsJsonArray("items")) {
                    if (i.getAsJsonObject().get("checklist_id").getAsString().equals(checklistId)) {
                        return i.getAsJsonObject();
                    }
                }
            }
        }
        throw new AssertionError("no item " + checklistId);
    }
}
