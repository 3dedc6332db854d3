/*
 * Exercises the notes screens against the test server: adding text and photo notes to a job,
 * downloading an office photo note, refusing notes without a category or subcategory, the paged,
 * sortable and searchable client notes feed, and a client's notes history reached from job
 * history. Tests change the server's JSON state under its lock before the app syncs, then check
 * local DBNotes rows, download manager requests and the rows shown. notesForUpload reads pending
 * notes, pickFromPopup and pickDate drive popup menus and date pickers, and addVisitNotes seeds
 * twelve notes whose ages and authors fix the expected sort orders.
 */
package com.branetix.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.query.Select;
import com.branetix.R;
import com.branetix.database.DBClientJobs;
import com.branetix.database.DBNotes;
import com.branetix.main.ActivityJobNotes;
import com.branetix.main.MainActivity;
import com.branetix.main.NotesActivity;
import com.branetix.receiver.ConnectionReceiver;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDownloadManager;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.imageio.ImageIO;

/** Job notes, the client notes feed and a client's notes history. */
public class NotesTest extends JobTestBase {

    /**
     * Only rows still flagged needToUpload, ordered by Id so the first saved note comes first; a
     * refused send must leave this empty.
     */
    private static List<DBNotes> notesForUpload() {
        return new Select().from(DBNotes.class).where("needToUpload = ?", true).orderBy("Id").execute();
    }

    /** Picks the menu entry with this position from the popup menu showing now. */
    private void pickFromPopup(int position) {
        // Idling first lets the tap that opened the popup finish showing it; the item at that
        // position must already be laid out, as getChildAt returns null for a missing child.
        idle();
        ListView items = findList(shadowOf(app()).getLatestPopupWindow().getContentView());
        items.performItemClick(items.getChildAt(position), position, position);
        idle();
    }

    @Test
    public void addsATextNoteAndAPhotoNoteToAJobWithCategoryAndSubcategory() throws Exception {
        openJob(activateAndSync(), "WO-1002").findViewById(R.id.btn_notes).performClick();
        NotesActivity notes = next(NotesActivity.class);
        notes.findViewById(R.id.btn_cat).performClick();
        pickFromPopup(1);                                    // Health
        notes.findViewById(R.id.btn_sub_cat).performClick();
        pickFromPopup(0);                                    // Health concern
        // The subcategory button shows the chosen label, proving the second pick applied.
        assertTrue(texts(notes.findViewById(R.id.btn_sub_cat)).contains("Health concern"));

        // A send with an empty message is refused with an alert and stores nothing.
        notes.findViewById(R.id.btn_send).performClick();
        assertEquals("Please enter notes.", dismissAlert());
        assertEquals(0, notesForUpload().size());

        ((EditText) notes.findViewById(R.id.ed_message)).setText("Swollen ankles; advised to rest.");
        notes.findViewById(R.id.btn_send).performClick();
        assertEquals("Your remarks have been sent", dismissAlert());

        // A real 64 by 48 JPEG is written to the app's external pictures folder so the URI handed
        // back below points at a file with content.
        File picture = new File(app().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "ankle.jpg");
        picture.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        notes.findViewById(R.id.btn_attachment).performClick();
        AlertDialog source = (AlertDialog) dialog();
        source.getListView().performItemClick(null, 1, 1);  // GALLERY
        // The positive button confirms the gallery source; idle lets the screen start its picker
        // for a result.
        source.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The picker intent is peeked, not consumed, and answered with a URI from the app's file
        // provider for the written picture.
        Intent picker = shadowOf(notes).peekNextStartedActivityForResult().intent;
        shadowOf(notes).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(FileProvider.getUriForFile(app(), "com.branetix.provider", picture)));
        assertEquals("Your remarks have been sent", dismissAlert());

        // Both notes carry the job, client, category, subcategory and severity chosen above; only
        // the text note lacks a file_path, and the photo note's path holds a non-empty copy.
        List<DBNotes> stored = notesForUpload();
        assertEquals(2, stored.size());
        for (DBNotes note : stored) {
            assertEquals("502", note.job_id);
            assertEquals("203", note.client_id);
            assertEquals("2", note.note_category);
            assertEquals("3", note.sub_category_id);
            assertEquals("3", note.severity);
        }
        assertEquals("Swollen ankles; advised to rest.", stored.get(0).notes);
        assertNull(stored.get(0).file_path);
        assertNotNull(stored.get(1).file_path);
        assertTrue(new File(stored.get(1).file_path).length() > 0);
        // The saved text note is listed on the same screen right after sending.
        RecyclerView shown = notes.findViewById(R.id.recyclerView);
        assertTrue(texts(shown), texts(shown).contains("Swollen ankles; advised to rest."));
    }

    /** The office's photo note is fetched to the file_path it records; the job's notes show it once it is there. */
    @Test
    public void anOfficePhotoNoteIsDownloadedToItsFileAndShown() throws Exception {
        // Server state is shared with the server's thread, so it is changed under the server's
        // lock; the second client note gets a download path on this server.
        synchronized (server) {
            server.state().getAsJsonArray("client_notes").get(1).getAsJsonObject()
                    .addProperty("path", server.baseUrl() + "notes/bruise.jpg");
        }
        MainActivity main = activateAndSync();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE));
        // Pass 0 checks the request from the dashboard's sync; pass 1 fires the connection
        // receiver with dataUpload set and waits for a second request, so the request index
        // matches the pass.
        for (int sync = 0; sync < 2; sync++) {   // the dashboard's sync, then the connection receiver's
            if (sync == 1) {
                new ConnectionReceiver().onReceive(app(), new Intent().putExtra("dataUpload", true));
                waitUntil("its download", () -> downloads.getRequestCount() == 2);
            }
            // Client 203's note is reread each pass, and its file_path as a file URI must be the
            // download's destination.
            DBNotes note = new Select().from(DBNotes.class).where("client_id = ?", "203").executeSingle();
            assertEquals(Uri.fromFile(new File(note.file_path)), shadowOf(downloads.getRequest(sync)).getDestination());
            assertEquals(server.baseUrl() + "notes/bruise.jpg", shadowOf(downloads.getRequest(sync)).getUri().toString());
        }
        // Parent folders are created first so the image write does not fail on a missing
        // directory.
        File file = new File(new Select().from(DBNotes.class).where("client_id = ?", "203").<DBNotes>executeSingle().file_path);
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file);   // the download

        openJob(main, "WO-1002").findViewById(R.id.btn_notes).performClick();
        RecyclerView shown = next(NotesActivity.class).findViewById(R.id.recyclerView);
        waitUntil("the notes", () -> shown.getChildCount() > 0);
        // The office note is found by its author line; its image view is expected visible now that
        // a file exists at its path.
        View row = rowWith(shown, "Field Engineer Name: Office");
        assertEquals(View.VISIBLE, row.findViewById(R.id.image).getVisibility());
    }

    @Test
    public void refusesANoteInACategoryWithoutSubcategories() {
        synchronized (server) {
            // A third category with no subcategories, added before the sync so the app loads it.
            JsonObject billing = new JsonObject();
            billing.addProperty("id", "3");
            billing.addProperty("notes_category", "Billing");
            billing.addProperty("company_id", "1");
            server.state().getAsJsonArray("notes_categories").add(billing);
        }
        openJob(activateAndSync(), "WO-1002").findViewById(R.id.btn_notes).performClick();
        NotesActivity notes = next(NotesActivity.class);
        notes.findViewById(R.id.btn_cat).performClick();
        pickFromPopup(2);                                    // Billing, after General
        ((EditText) notes.findViewById(R.id.ed_message)).setText("Invoice address changed.");
        notes.findViewById(R.id.btn_send).performClick();
        // The subcategory check refuses the note even though the message is filled.
        assertEquals("Please select sub category.", dismissAlert());
        assertEquals(0, notesForUpload().size());
    }

    @Test
    public void refusesANoteWhenTheCompanyHasNoNoteCategories() {
        synchronized (server) {
            // Replacing notes_categories with an empty array leaves the category menu with no
            // entries.
            server.state().add("notes_categories", new JsonArray());
        }
        openJob(activateAndSync(), "WO-1002").findViewById(R.id.btn_notes).performClick();
        NotesActivity notes = next(NotesActivity.class);
        ((EditText) notes.findViewById(R.id.ed_message)).setText("Gate was locked.");
        notes.findViewById(R.id.btn_send).performClick();
        // Sending text and adding an attachment are both refused with the same message while no
        // category is chosen.
        assertEquals("Please select category.", dismissAlert());
        notes.findViewById(R.id.btn_attachment).performClick();
        assertEquals("Please select category.", dismissAlert());
        assertEquals(0, notesForUpload().size());
    }

    @Test
    public void feedListsTheServersNotesPagesSortsAndSearches() {
        // Seeded before activation so the first sync fetches them.
        addVisitNotes();
        MainActivity main = activate();
        // activate alone does not wait, so the test polls until the sync has stored jobs.
        waitUntil("sync", () -> new Select().from(DBClientJobs.class).execute().size() > 0);
        main.findViewById(R.id.btn_view_client_notes).performClick();
        idle();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // The feed loads pages of ten; scrolling to the tenth row loads the next page, bringing
        // the total to 14.
        waitUntil("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // Newest first: Visit log 12 is one hour old, every other seeded note about five days.
        assertTrue(texts(list.getChildAt(0)), texts(list.getChildAt(0)).contains("Visit log 12"));
        list.scrollToPosition(9);
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 14);
        list.scrollToPosition(0);
        idle();
        assertTrue(texts(list), texts(list).contains("Severity: High") && texts(list).contains("Client Name: Helen Okafor"));

        // Expected first rows per sort entry: the newest note by date, Aaron Blake's by employee
        // name, Helen Okafor's by client name, and the note seeded with severity 3 by severity.
        String[] firstBySort = {"Visit log 12", "Visit log 3", "Reported dizziness", "Visit log 5"};
        for (int key = 0; key < 4; key++) {                  // Date, Employee Name, Client Name, Severity
            main.findViewById(R.id.iv_option).performClick();
            pickFromPopup(key);
            String expected = firstBySort[key];
            // Each sort reloads the first page, so the count returns to ten before the first row
            // is checked.
            waitUntil("sorted by menu entry " + key, () -> list.getAdapter().getItemCount() == 10
                    && list.getChildCount() > 0 && texts(list.getChildAt(0)).contains(expected));
        }

        ((EditText) main.findViewById(R.id.ed_search)).setText("dizziness");
        main.findViewById(R.id.btn_search).performClick();
        // Searching for dizziness narrows the feed to the one matching note.
        waitUntil("the search", () -> list.getAdapter().getItemCount() == 1);
        assertTrue(texts(list), texts(list).contains("Reported dizziness last week"));
    }

    @Test
    public void clientNotesHistoryFromJobHistoryListsThatClientsNotes() {
        MainActivity main = activate();
        waitUntil("sync", () -> new Select().from(DBClientJobs.class).execute().size() > 0);
        main.findViewById(R.id.btn_job_history).performClick();
        idle();
        // History from yesterday to tomorrow, so today's jobs fall inside it.
        pickDate(main, R.id.ll_start_date, -1);
        pickDate(main, R.id.ll_end_date, 1);
        main.findViewById(R.id.btn_view).performClick();
        idle();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        View[] row = new View[1];
        waitUntil("the history", () -> (row[0] = rowWith(list, "Helen Okafor")) != null);
        row[0].performClick();

        ActivityJobNotes history = next(ActivityJobNotes.class);
        RecyclerView notes = history.findViewById(R.id.recyclerView);
        waitUntil("the notes", () -> notes.getAdapter() != null && notes.getChildCount() > 0);
        // Only Helen Okafor's own note is listed, with its category, subcategory and severity
        // shown as text.
        assertEquals(1, notes.getAdapter().getItemCount());
        String shown = texts(notes);
        assertTrue(shown, shown.contains("Reported dizziness last week; check blood pressure.")
                && shown.contains("Health") && shown.contains("Health concern") && shown.contains("High"));
    }

    /** Opens the date picker of this row and sets today plus days. */
    private void pickDate(MainActivity main, int row, int days) {
        main.findViewById(row).performClick();
        DatePickerDialog picker = (DatePickerDialog) dialog();
        Calendar day = Calendar.getInstance();
        // Calendar months are zero-based, the same numbering updateDate expects, so the fields
        // pass across unchanged; the positive button then applies the date.
        day.add(Calendar.DAY_OF_YEAR, days);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Twelve more notes for Robert Castillo (client 202), older than a day except "Visit log 12";
     * "Visit log 3" is by Aaron Blake and "Visit log 5" is critical.
     */
    private void addVisitNotes() {
        // add_date is written in UTC with this pattern.
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        long now = System.currentTimeMillis();
        synchronized (server) {
            JsonArray all = server.state().getAsJsonArray("client_notes");
            for (int i = 1; i <= 12; i++) {
                JsonObject note = new JsonObject();
                // Ids 701 to 712, all for client 202 in category 1 and subcategory 1.
                note.addProperty("id", String.valueOf(700 + i));
                note.addProperty("client_id", "202");
                note.addProperty("notes", "Visit log " + i);
                note.addProperty("severity", i == 5 ? "3" : "1");
                note.addProperty("note_category", "1");
                note.addProperty("sub_category_id", "1");
                note.addProperty("assets_name", i == 3 ? "Aaron Blake" : "Daniel Morris");
                // Age sets the date order: note 12 is one hour old, the rest five days less i
                // minutes, so a higher i is newer; for i = 1 that is 432000000 - 60000 = 431940000
                // ms.
                long age = i == 12 ? 3600_000L : (5 * 86400_000L - i * 60_000L);
                note.addProperty("add_date", utc.format(new Date(now - age)));
                note.addProperty("staff_id", "1");
                note.addProperty("path", "");
                note.addProperty("Priority", "Normal");
                all.add(note);
            }
        }
    }

}
