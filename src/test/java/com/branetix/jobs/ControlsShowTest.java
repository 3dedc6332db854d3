package com.branetix.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.branetix.R;
import com.branetix.main.AcceptedJobDetailActivity;
import com.branetix.main.MainActivity;
import com.branetix.main.OfferDetailsActivity;
import com.branetix.start.StartScreen;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.time.Duration;

/**
 * The action controls of an offer, a job and the settings show, each at a size a finger
 * can tap; the pictures (target/screens/) show their words.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h2800dp") // tall enough for each picture to hold the whole screen
public class ControlsShowTest extends JobTestBase {

    @Test
    public void theDetailAndSettingsControlsShowAtATappableSize() throws IOException {
        MainActivity main = activateAndSync();
        main.findViewById(R.id.btn_offers).performClick();
        rows(main).getChildAt(1).findViewById(R.id.main_layout).performClick();
        OfferDetailsActivity offer = next(OfferDetailsActivity.class);
        waitUntil("the details", () -> texts(offer.findViewById(R.id.tv_client_name)).contains("Helen Okafor"));
        shown(offer, "offer_details", R.id.btn_accept, R.id.btn_reject, R.id.btn_order_line_items, R.id.btn_tasks,
                R.id.btn_job_status, R.id.btn_notes, R.id.btn_checkList, R.id.btn_live_qc, R.id.iv_call, R.id.iv_call2);

        AcceptedJobDetailActivity job = openJob(main, "WO-1001");
        shown(job, "job_details", R.id.btn_order_line_items, R.id.btn_tasks, R.id.btn_job_status, R.id.btn_notes,
                R.id.btn_checkList, R.id.btn_live_qc, R.id.iv_call, R.id.iv_call2, R.id.iv_call_contact_disp,
                R.id.iv_call_contact_supervisor, R.id.iv_add);

        main.findViewById(R.id.btn_settings).performClick();
        shown(main, "settings", R.id.btnReTake, R.id.cb_show_map, R.id.airSwitchCompat);
    }

    /** Saves a picture of the screen and checks each control: shown, 48 dp or more each way, its word if it has text. */
    private void shown(Activity screen, String name, int... ids) throws IOException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        StartScreen.show(name, screen);
        float finger = 48 * screen.getResources().getDisplayMetrics().density;
        for (int id : ids) {
            View control = screen.findViewById(id);
            String what = name + ": " + screen.getResources().getResourceEntryName(id) + " "
                    + control.getWidth() + "x" + control.getHeight();
            assertTrue(what, control.isShown() && control.getWidth() >= finger && control.getHeight() >= finger);
            assertTrue(what, !(control instanceof TextView) || ((TextView) control).length() > 0);
        }
    }
}
