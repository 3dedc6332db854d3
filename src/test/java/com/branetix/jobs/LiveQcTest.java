package com.branetix.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branetix.AppTestBase;
import com.branetix.R;
import com.branetix.main.LiveQcActivityWEBRTC;
import com.branetix.main.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Issue 14: live QC calls to the help desk and between technicians. */
public class LiveQcTest extends AppTestBase {

    @Before
    public void grantCameraAndMicrophone() {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @Test
    public void callsTheHelpDeskWithVideoAndWithAudioOnly() {
        MainActivity main = activate();
        waitUntil("the dashboard", () -> prefs().getString("tech_id").length() > 0);

        LiveQcActivityWEBRTC video = callHelpDesk(main, R.id.videoCall);
        assertEquals("Connected", ((TextView) video.findViewById(R.id.tvSubscribeStatus)).getText().toString());
        JsonObject session = last("qc_sessions");
        assertEquals("started", session.get("status").getAsString());
        assertEquals("0", session.get("isAudio").getAsString());
        assertEquals("31", session.get("user_id").getAsString());
        hangUp(video);
        assertEquals("stopped", last("qc_sessions").get("status").getAsString());

        LiveQcActivityWEBRTC audio = callHelpDesk(main, R.id.audioCall);
        assertEquals(View.VISIBLE, audio.findViewById(R.id.logo).getVisibility());
        assertEquals("1", last("qc_sessions").get("isAudio").getAsString());
        hangUp(audio);
        assertEquals("stopped", last("qc_sessions").get("status").getAsString());
    }

    /** Dashboard call button, "Help desk", the one online web user's video or audio button. */
    private LiveQcActivityWEBRTC callHelpDesk(MainActivity main, int button) {
        main.findViewById(R.id.btn_neptune_calling).performClick();
        dialog().findViewById(R.id.btnHelpDesk).performClick();
        waitUntil("the online web users", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.technician_list) != null);
        View row = row(ShadowDialog.getLatestDialog(), 0);
        assertEquals("Olivia Grant (Help desk)", ((TextView) row.findViewById(R.id.memberName)).getText().toString());
        row.findViewById(button).performClick();
        LiveQcActivityWEBRTC call = next(LiveQcActivityWEBRTC.class);
        TextView status = call.findViewById(R.id.tvPublisherStatus);
        waitUntil("the session to start", () -> "Connected".contentEquals(status.getText()));
        return call;
    }

    private void hangUp(LiveQcActivityWEBRTC call) {
        call.findViewById(R.id.stopLiveQC).performClick();
        assertEquals("Live session end successfully", dismissAlert());
        assertTrue(call.isFinishing());
    }

    /** A row of the dialog's list, laid out as the screen would. */
    private static View row(Dialog dialog, int position) {
        RecyclerView list = dialog.findViewById(R.id.technician_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    private JsonObject last(String list) {
        JsonElement last = null;
        for (JsonElement e : serverState().getAsJsonArray(list)) {
            last = e;
        }
        return last.getAsJsonObject();
    }
}
