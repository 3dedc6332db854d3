/*
 * Drives the close-a-job flow end to end in Robolectric and checks what the fake server holds
 * afterwards. Each test opens a synced job, chooses Complete and confirms it. It then fills in the
 * feedback screen and, unless the company hides it, signs on the signature screen. Started pairs
 * each screen launched for a result with the request that launched it. Results must be handed back
 * innermost first: signature to feedback, then feedback to the job, whose closing alert comes only
 * after that.
 */
package com.branetix.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.branetix.R;
import com.branetix.main.AcceptedJobDetailActivity;
import com.branetix.main.CustomerFeedbackActivity;
import com.branetix.main.MainActivity;
import com.branetix.main.SignatureActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** Closing a job with the customer's feedback and signature. */
public class CloseJobTest extends JobTestBase {

    /** A screen that an activity started for a result, and the intent it was started with. */
    private static final class Started<T extends Activity> {
        final T screen;
        /**
         * The caller's receiveResult matches this recorded intent to route the result back.
         */
        final ShadowActivity.IntentForResult request;

        Started(T screen, ShadowActivity.IntentForResult request) {
            this.screen = screen;
            this.request = request;
        }

        /** Hands the screen's result back to the activity that started it. */
        void returnTo(Activity caller) {
            // Takes the code and intent the screen set with setResult and delivers them to the
            // caller as if the screen had finished.
            shadowOf(caller).receiveResult(request.intent, shadowOf(screen).getResultCode(),
                    shadowOf(screen).getResultIntent());
        }
    }

    /**
     * Takes recorded starts from the caller one at a time until one targets type, then launches
     * that screen from the recorded intent so it sees the caller's extras.
     */
    private <T extends Activity> Started<T> startedForResult(Activity caller, Class<T> type) {
        ShadowActivity.IntentForResult request;
        do { // earlier starts (the list opening this job, the job's permission request) are recorded in the same list
            waitUntil(type.getSimpleName(), () -> shadowOf(caller).peekNextStartedActivityForResult() != null);
            request = shadowOf(caller).getNextStartedActivityForResult();
        } while (request.intent.getComponent() == null
                || !type.getName().equals(request.intent.getComponent().getClassName()));
        // Also removes this start from the application's own started-activity list, so that list
        // does not still hold it.
        shadowOf(app()).getNextStartedActivity();
        return new Started<>(launch(type, request.intent), request);
    }

    /** Chooses Complete in the status dialog and confirms it. */
    private void close(AcceptedJobDetailActivity job) {
        // Status row 2 is the one that must read Complete; the confirmation text asserted below
        // checks that.
        chooseStatus(job, 2);
        assertEquals("Do you want to change status to Complete?", ok());
    }

    private static void rate(Activity feedback, int id, float stars) {
        ((RatingBar) feedback.findViewById(id)).setRating(stars);
    }

    /** Draws a stroke on the signature pad. */
    private static void sign(View pad) {
        // One stroke: down, two moves and up, 20 ms apart, all sharing down time t, at pixel
        // positions inside the pad.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 120, 30, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 160, 50, 0));
    }

    private JsonObject job(String id) {
        return record("jobs", id);
    }

    @Test
    public void aJobClosesWithRatingsPhotosAndTheSignature() throws Exception {
        // Order WO-1001 is the server record with id 501, looked up at the end.
        AcceptedJobDetailActivity job = openJob(activateAndSync(), "WO-1001");
        close(job);
        Started<CustomerFeedbackActivity> feedback = startedForResult(job, CustomerFeedbackActivity.class);
        rate(feedback.screen, R.id.rating_service, 4f);
        rate(feedback.screen, R.id.rating_friendliness, 5f);
        rate(feedback.screen, R.id.rating_on_time, 3f);
        rate(feedback.screen, R.id.rating_overall_experience, 4f);
        ((EditText) feedback.screen.findViewById(R.id.edt_improve_services)).setText("Call ahead when running late");
        // Granted before the photo button is pressed, so its flow goes on to the gallery picker
        // that pickFromGallery answers.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        for (String photo : new String[]{"kitchen.jpg", "hallway.jpg"}) {
            feedback.screen.findViewById(R.id.btnSelectPhoto).performClick();
            // Row 1 of the source dialog leads to the gallery; the loop adds two photos in this
            // order.
            pick(1);
            pickFromGallery(feedback.screen, photo);
        }
        feedback.screen.findViewById(R.id.save_button).performClick();

        // Saving the feedback starts the signature screen for a result.
        Started<SignatureActivity> signature = startedForResult(feedback.screen, SignatureActivity.class);
        sign(signature.screen.findViewById(R.id.signature_pad));
        signature.screen.findViewById(R.id.btn_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(signature.screen).getResultCode());
        // Signature first, so the feedback screen can set its own result before that result goes
        // to the job.
        signature.returnTo(feedback.screen);
        feedback.returnTo(job);
        assertEquals("Work order status changed to Complete", ok());
        assertTrue(job.isFinishing());

        JsonObject closed = job("501");
        // Status id 3 is the stored Complete; ratings come back as float strings, 4f giving "4.0".
        assertEquals("3", closed.get("order_status_id").getAsString());
        assertEquals("4.0", closed.get("service_rating").getAsString());
        assertEquals("5.0", closed.get("staff_friendliness_rating").getAsString());
        assertEquals("3.0", closed.get("on_time_rating").getAsString());
        assertEquals("4.0", closed.get("overall_experience_rating").getAsString());
        assertEquals("Call ahead when running late", closed.get("improve_our_service").getAsString());
        List<String> photos = new ArrayList<>();
        for (JsonElement e : closed.getAsJsonArray("photos")) {
            photos.add(e.getAsString());
        }
        List<String> kept = new ArrayList<>();
        for (JsonElement e : serverState().getAsJsonArray("qc_images")) {
            kept.add(e.getAsJsonObject().get("file_name").getAsString());
        }
        assertEquals(2, photos.size());
        // The job's photo names equal the uploaded qc_images names, in the same order.
        assertEquals(kept, photos);
        String sign = closed.get("signature").getAsString();
        boolean signatureKept = false;
        for (JsonElement e : serverState().getAsJsonArray("files")) {
            // Stays true once any stored file path ends with "/" plus the signature name.
            signatureKept |= e.getAsJsonObject().get("path").getAsString().endsWith("/" + sign);
        }
        // On failure the message is the signature name.
        assertTrue(sign, sign.endsWith(".png") && signatureKept);
    }

    @Test
    public void openLineItemsStopTheCloseAndAHiddenSignatureStepIsSkipped() {
        synchronized (server) {
            // Set before activation, so the first sync carries the hidden-signature setting.
            server.state().getAsJsonObject("company").addProperty("hide_signature", "1");
        }
        MainActivity main = activateAndSync();
        AcceptedJobDetailActivity withItems = openJob(main, "WO-1002");
        close(withItems);
        // WO-1002 has open line items, so the close is refused with this message and its record
        // (id 502) keeps status "0".
        assertEquals(withItems.getString(R.string.validate_pickup_na_checked), ok());
        assertEquals("0", job("502").get("order_status_id").getAsString());

        AcceptedJobDetailActivity job = openJob(main, "WO-1003");
        close(job);
        Started<CustomerFeedbackActivity> feedback = startedForResult(job, CustomerFeedbackActivity.class);
        rate(feedback.screen, R.id.rating_service, 5f);
        feedback.screen.findViewById(R.id.save_button).performClick();
        // With the signature hidden, saving ends the feedback screen with RESULT_FIRST_USER and
        // starts no signature screen.
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(feedback.screen).getResultCode());
        feedback.returnTo(job);
        assertEquals("Work order status changed to Complete", ok());

        JsonObject closed = job("503");
        assertEquals("3", closed.get("order_status_id").getAsString());
        assertEquals("5.0", closed.get("service_rating").getAsString());
        // No signature and no photos were given, so the record holds an empty string and an empty
        // array.
        assertEquals("", closed.get("signature").getAsString());
        assertEquals(new JsonArray(), closed.getAsJsonArray("photos"));
    }
}
