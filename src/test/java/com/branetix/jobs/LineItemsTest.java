/*
 * Drives the order line items screen of job WO-1002 through the app, then checks the results in
 * the local ActiveAndroid tables and in the test server's state. Each test first calls
 * openLineItems, which fills the shared olis and list fields that the row lookups use. localStatus
 * reads an item's status from the device database, and serverItem finds the same item among the
 * server's jobs. Statuses are chosen per row and saved either with Start Route or with a row's own
 * Complete and Exception buttons. The photo tests go on to the item's detail screen and feed
 * gallery results back through pickFromGallery.
 */
package com.branetix.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.query.Select;
import com.branetix.R;
import com.branetix.database.DBClientJobs;
import com.branetix.database.DBOLIPics;
import com.branetix.database.DBOrderLineItems;
import com.branetix.main.ActivityOrderLineItems;
import com.branetix.main.OliDetailsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** A job's order line items (received, returned, complete, exception, photos). */
@Config(qualifiers = "w411dp-h1600dp")   // all three rows on screen at once
public class LineItemsTest extends JobTestBase {

    /**
     * Set by openLineItems and null until a test calls it, so every test starts with that call.
     */
    private ActivityOrderLineItems olis;
    private RecyclerView list;

    /** Opens job WO-1002 and its line items screen with its three rows. */
    private void openLineItems() {
        // Activates the device, syncs the jobs, opens WO-1002 and taps its line items button.
        openJob(activateAndSync(), "WO-1002").findViewById(R.id.btn_order_line_items).performClick();
        olis = next(ActivityOrderLineItems.class);
        list = olis.findViewById(R.id.recyclerView);
        // The rows bind asynchronously, so the test waits for all three before looking any of them
        // up by its text.
        waitUntil("the line items", () -> list.getChildCount() == 3);
    }

    private static String localStatus(String oliId) {
        // Matches the oli_id column exactly, so the renamed item "900" and item "9001" stay apart.
        DBOrderLineItems item = new Select().from(DBOrderLineItems.class).where("oli_id = ?", oliId).executeSingle();
        return item.oli_status;
    }

    /**
     * Walks every job's order_line_items in the server's current state and returns the first item
     * whose oli_id equals the given one exactly, so "900" never matches "9001"; returns null when
     * no job holds it.
     */
    private JsonObject serverItem(String oliId) {
        for (JsonElement job : serverState().getAsJsonArray("jobs")) {
            for (JsonElement item : job.getAsJsonObject().getAsJsonArray("order_line_items")) {
                if (item.getAsJsonObject().get("oli_id").getAsString().equals(oliId)) {
                    return item.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The message of the appcompat dialog showing now. */
    private static String appCompatMessage(Dialog dialog) {
        // The appcompat alert puts its message text in the platform's android.R.id.message view.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void marksTheLineItemsReceivedReturnedAndCompleteAndSavesThem() {
        // The edit is made under the server's lock and before openLineItems syncs, so the app
        // downloads the second job's second item already renamed.
        synchronized (server) {   // the stockings become item 900, whose id is inside 9001's
            server.state().getAsJsonArray("jobs").get(1).getAsJsonObject().getAsJsonArray("order_line_items")
                    .get(1).getAsJsonObject().addProperty("oli_id", "900");
        }
        openLineItems();
        olis.findViewById(R.id.btnStartRoute).performClick();
        // With no row marked yet, Start Route is refused with an alert instead of a confirmation.
        Dialog refused = dialog();
        assertEquals("Please either received or returned or complete each OLI", appCompatMessage(refused));
        refused.dismiss();

        // One choice per row: received on lisinopril, the not-available box on the stockings and
        // the close box on the test strips.
        rowWith(list, "lisinopril").findViewById(R.id.pickup_status).performClick();
        rowWith(list, "Compression stockings").findViewById(R.id.checkbox_na).performClick();
        rowWith(list, "glucose test strips").findViewById(R.id.checkbox_close).performClick();
        // With every row marked, Start Route asks for confirmation, and its positive button sends
        // the three updates.
        olis.findViewById(R.id.btnStartRoute).performClick();
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Waits on 9003 only; the checks that follow take the other two updates as saved by then.
        waitUntil("the three updates", () -> "2".equals(localStatus("9003")));
        assertEquals("Line items completed", dismissAlert());
        // Traced from the choices above: received gives status 10, not available gives 13 and
        // close gives 2, locally and on the server alike.
        assertEquals("10", localStatus("9001"));
        assertEquals("13", localStatus("900"));
        DBClientJobs job = new Select().from(DBClientJobs.class).where("job_id = ?", "502").executeSingle();
        // Marking the items also sets the job's own oli_pickup_status to 1 and hides Start Route.
        assertEquals(1, job.oli_pickup_status);
        assertEquals(View.GONE, olis.findViewById(R.id.btnStartRoute).getVisibility());
        assertEquals("10", serverItem("9001").get("oli_status").getAsString());
        assertEquals("1", serverItem("9001").get("Items_pickup_status").getAsString());
        assertEquals("13", serverItem("900").get("oli_status").getAsString());
        assertEquals("1", serverItem("900").get("Items_NA_status").getAsString());
        assertEquals("2", serverItem("9003").get("oli_status").getAsString());
    }

    @Test
    public void keepsTheChosenStatusesWhenTheRowsAreBoundAgain() {
        openLineItems();
        rowWith(list, "lisinopril").findViewById(R.id.pickup_status).performClick();
        rowWith(list, "Compression stockings").findViewById(R.id.checkbox_na).performClick();
        list.getAdapter().notifyDataSetChanged();   // as when the rows scroll away and back
        // Lays the list out again so it rebinds its rows before they are looked up a second time.
        laidOut(list);
        assertTrue(((RadioButton) rowWith(list, "lisinopril").findViewById(R.id.pickup_status)).isChecked());
        assertTrue(((RadioButton) rowWith(list, "Compression stockings").findViewById(R.id.checkbox_na)).isChecked());
    }

    /** The rows' Complete and Exception buttons are hidden by the app; their listeners are driven directly. */
    @Test
    public void exceptsOneLineItemWithAReasonAndCompletesAnother() {
        openLineItems();
        View first = rowWith(list, "lisinopril");
        // performClick runs the click listener even on a GONE view, which is how the hidden button
        // is driven here.
        assertEquals(View.GONE, first.findViewById(R.id.btn_exception).getVisibility());

        first.findViewById(R.id.btn_exception).performClick();
        Dialog reason = dialog();
        // Confirming an empty reason only raises an alert; the server item keeps status 1.
        reason.findViewById(R.id.btnOk).performClick();
        assertEquals(olis.getString(R.string.alert_empty_reason), dismissAlert());
        assertEquals("1", serverItem("9001").get("oli_status").getAsString());

        ((EditText) reason.findViewById(R.id.edtReason)).setText("Pharmacy is out of stock");
        reason.findViewById(R.id.btnOk).performClick();
        waitUntil("the exception", () -> "3".equals(localStatus("9001")));
        assertEquals("Exception saved for the line item", dismissAlert());

        // Completing a row saves status 2 for that item alone; 9003 stays at 1 on the server.
        rowWith(list, "Compression stockings").findViewById(R.id.btn_complete).performClick();
        waitUntil("the completion", () -> "2".equals(localStatus("9002")));
        assertEquals("Line items completed", dismissAlert());

        assertEquals("3", serverItem("9001").get("oli_status").getAsString());
        assertEquals("Pharmacy is out of stock", serverItem("9001").get("oli_exception_text").getAsString());
        assertEquals("2", serverItem("9002").get("oli_status").getAsString());
        assertEquals("1", serverItem("9003").get("oli_status").getAsString());
    }

    @Test
    public void opensALineItemAndAddsTwoPhotosWithDescriptions() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        openLineItems();
        rowWith(list, "lisinopril").findViewById(R.id.linItem).performClick();
        OliDetailsActivity detail = next(OliDetailsActivity.class);
        // Gathers every text on the detail screen into one string so the item name, address and
        // pickup type are checked together; the string also serves as the failure message.
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Prescription refill (lisinopril 10 mg)")
                && shown.contains("118 Main Street, Springfield, IL 62701") && shown.contains("Pickup"));

        pickFromGallery(detail, "shelf.jpg");
        pickFromGallery(detail, "receipt.jpg");
        // Each accepted pick adds one row to linAttach, so two picks give two rows.
        LinearLayout rows = detail.findViewById(R.id.linAttach);
        assertEquals(2, rows.getChildCount());
        ((EditText) rows.getChildAt(0).findViewById(R.id.edtDesc)).setText("Item on the pharmacy shelf");
        detail.findViewById(R.id.btn_save).performClick();
        // Save is refused while the second row's description is still empty.
        assertEquals(detail.getString(R.string.alert_empty_desc), dismissAlert());
        ((EditText) rows.getChildAt(1).findViewById(R.id.edtDesc)).setText("Signed receipt");
        detail.findViewById(R.id.btn_save).performClick();

        // Two DBOLIPics rows mark both uploads done; the pending attachment rows are then cleared
        // and the saved photos listed with their descriptions.
        waitUntil("the upload", () -> new Select().from(DBOLIPics.class).execute().size() == 2);
        assertEquals(0, rows.getChildCount());
        String files = texts(detail.findViewById(R.id.recyclerView));
        assertTrue(files, files.contains("Item on the pharmacy shelf") && files.contains("Signed receipt"));
        JsonArray images = serverState().getAsJsonArray("oli_images");
        assertEquals(2, images.size());
        // Both uploads are tied to item 9001 and job 502, and each carries a non-empty file.
        for (int i = 0; i < 2; i++) {
            JsonObject image = images.get(i).getAsJsonObject();
            assertEquals("9001", image.get("oli_id").getAsString());
            assertEquals("502", image.get("shift_request_id").getAsString());
            assertTrue(image.get("size").getAsInt() > 0);
        }
        // The server keeps the images in the order of the attachment rows.
        assertEquals("Item on the pharmacy shelf", images.get(0).getAsJsonObject().get("img_desc").getAsString());
        assertEquals("Signed receipt", images.get(1).getAsJsonObject().get("img_desc").getAsString());
    }

    @Test
    public void keepsSaveShownWhenASecondPickIsCancelled() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        openLineItems();
        rowWith(list, "lisinopril").findViewById(R.id.linItem).performClick();
        OliDetailsActivity detail = next(OliDetailsActivity.class);
        pickFromGallery(detail, "shelf.jpg");
        // A second Add photo, choosing the gallery again as pickFromGallery does.
        detail.findViewById(R.id.addPic).performClick();
        ((AlertDialog) dialog()).getListView().performItemClick(null, 1, 1);
        idle();
        // The gallery answers RESULT_CANCELED with no data.
        shadowOf(detail).receiveResult(shadowOf(detail).peekNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        idle();
        // The first picture is still pending, so the cancelled second pick must leave Save
        // visible.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_save).getVisibility());
    }

    /** Add photo, "Choose From Gallery", and the gallery answers with a new picture. */
    private void pickFromGallery(OliDetailsActivity detail, String name) throws Exception {
        // The picture sits in the app's external pictures folder and reaches the screen as a
        // FileProvider content URI, as a gallery answer would.
        File picture = new File(app().getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        // The folder may not exist yet in a fresh test run; mkdirs does nothing when it already
        // does.
        picture.getParentFile().mkdirs();
        // A blank 64 by 48 RGB image written as JPEG gives a small, non-empty file, which the size
        // check on the uploaded images relies on.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        detail.findViewById(R.id.addPic).performClick();
        ((AlertDialog) dialog()).getListView().performItemClick(null, 1, 1);
        // Lets the dialog choice start the picker before its intent is peeked.
        idle();
        // Peeking leaves the started intent in the queue; receiveResult needs that intent to route
        // the answer to its request.
        Intent picker = shadowOf(detail).peekNextStartedActivityForResult().intent;
        // Answers RESULT_OK with the picture's content URI as the data, then idles so the screen
        // adds the attachment row.
        shadowOf(detail).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(FileProvider.getUriForFile(app(), "com.branetix.provider", picture)));
        idle();
    }
}
