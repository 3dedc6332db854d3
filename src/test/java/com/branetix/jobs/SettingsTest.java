/*
 * Drives MainActivity's settings screen by clicking and typing into its views, then checks the
 * results in two places: the server's JSON state, read through serverState(), and the app's
 * preferences, read through prefs(). Every test starts from openSettings, so the app is activated
 * and the settings screen is open before any field is touched. A save is confirmed through the
 * alert text that dismissAlert() returns, and only after that is the server's first technician
 * read. The log-out test follows the app from MainActivity through SplashActivity and
 * ActivationActivity and back to MainActivity.
 */
package com.branetix.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.activeandroid.query.Select;
import com.branetix.AppTestBase;
import com.branetix.R;
import com.branetix.database.DBClientJobs;
import com.branetix.main.ActivationActivity;
import com.branetix.main.MainActivity;
import com.branetix.main.SplashActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** The settings screen (profile, picture, local preferences, log out). */
public class SettingsTest extends AppTestBase {

    /**
     * Activates the app, clicks the settings button and calls idle(), and only then hands the
     * activity back, so callers can type into the settings fields straight away.
     */
    private MainActivity openSettings() {
        MainActivity main = activate();
        main.findViewById(R.id.btn_settings).performClick();
        idle();
        return main;
    }

    /**
     * Sets the text directly with setText, with no key events. The id must name a TextView or a
     * subclass of it, or the cast fails.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * The profile checks compare against the first entry of the server's technicians array only.
     */
    private JsonObject technician() {
        return serverState().getAsJsonArray("technicians").get(0).getAsJsonObject();
    }

    @Test
    public void savesTheEditedProfileOnTheServerAndInThePreferences() {
        MainActivity main = openSettings();
        type(main, R.id.ed_first_name, "Dan");
        type(main, R.id.ed_last_name, "Morrison");
        type(main, R.id.ed_company_code, "Harbourline North");
        type(main, R.id.ed_mobile_number, "5550140000");
        type(main, R.id.ed_email_address, "dan.morrison@harbourline.example");

        // One save sends all five edited fields together.
        main.findViewById(R.id.btn_save).performClick();

        assertEquals("Your account updated successfully.", dismissAlert());
        JsonObject tech = technician();
        assertEquals("Dan", tech.get("first_name").getAsString());
        assertEquals("Morrison", tech.get("last_name").getAsString());
        assertEquals("Harbourline North", tech.get("company_name").getAsString());
        // The field ids and the server keys differ: the mobile number is stored as sim_number, the
        // company as company_name and the email as email_id, while the preference for the company
        // is USER_COMPANY_CODE.
        assertEquals("5550140000", tech.get("sim_number").getAsString());
        assertEquals("dan.morrison@harbourline.example", tech.get("email_id").getAsString());
        assertEquals("Dan", prefs().getString("USER_FIRST_NAME"));
        assertEquals("Harbourline North", prefs().getString("USER_COMPANY_CODE"));
        assertEquals("dan.morrison@harbourline.example", prefs().getString("USER_EMAIL"));
    }

    @Test
    public void anotherSaveKeepsTheAirSwitchOn() {
        MainActivity main = openSettings();
        main.findViewById(R.id.airSwitchCompat).performClick();
        main.findViewById(R.id.btn_save).performClick();
        assertEquals("Your account updated successfully.", dismissAlert());
        main.findViewById(R.id.btn_settings).performClick();
        idle();
        main.findViewById(R.id.btn_save).performClick();
        assertEquals("Your account updated successfully.", dismissAlert());
        assertEquals("1", technician().get("off_air").getAsString());
    }

    @Test
    public void refusesAnInvalidEmailOrAnEmptyNameWithoutSending() {
        MainActivity main = openSettings();
        type(main, R.id.ed_email_address, "dan.morrison@");
        main.findViewById(R.id.btn_save).performClick();
        // The email is checked before the name. Here the first name is still valid, so the first
        // alert is the email message.
        assertEquals("Please enter valid email address.", dismissAlert());

        type(main, R.id.ed_email_address, "dan@harbourline.example");
        // A name made of spaces is rejected like an empty one.
        type(main, R.id.ed_first_name, "  ");
        main.findViewById(R.id.btn_save).performClick();
        assertEquals("Please enter first name.", dismissAlert());

        // The server and the preferences still hold the starting values, so neither rejected save
        // was sent or stored.
        assertEquals("daniel.morris@harbourline.example", technician().get("email_id").getAsString());
        assertEquals("Daniel", prefs().getString("USER_FIRST_NAME"));
    }

    @Test
    public void changesTheProfilePictureFromTheGallery() throws Exception {
        // Both permissions are granted up front, so taking the picture options is not stopped by a
        // permission request.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = openSettings();
        File picture = new File(app().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "portrait.jpg");
        picture.getParentFile().mkdirs();
        // Writes a real 64x48 JPEG, so the upload carries decodable bytes and the server records a
        // size above zero.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", picture);

        main.findViewById(R.id.btnReTake).performClick();
        AlertDialog options = (AlertDialog) dialog();
        options.getListView().performItemClick(null, 1, 1);   // Gallery
        idle();
        // No real picker runs. The test takes the intent the app started and returns a result
        // whose data is the file's Uri, as a picker would.
        Intent picker = shadowOf(main).peekNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
        main.findViewById(R.id.btn_save).performClick();

        assertEquals("Your account updated successfully.", dismissAlert());
        String url = technician().get("assets_image_path").getAsString();
        // The uploaded picture gets a URL under the server's uploads/profile/ path, and the same
        // URL is kept in the TECH_PROFILE preference.
        assertTrue(url, url.startsWith(server.baseUrl() + "uploads/profile/"));
        assertEquals(url, prefs().getString("TECH_PROFILE"));
        JsonObject file = serverState().getAsJsonArray("files").get(0).getAsJsonObject();
        // The server saw the picture under the form field tech_image.
        assertEquals("tech_image", file.get("field").getAsString());
        assertTrue(file.get("size").getAsInt() > 0);
    }

    @Test
    public void switchesShowMapAndNetworkMode() {
        MainActivity main = openSettings();
        // The current value is read first, so the test checks for a flip rather than a fixed
        // value. The checkbox changes the preference without any save.
        boolean showMap = prefs().getBoolean("SHOW_MAP");
        main.findViewById(R.id.cb_show_map).performClick();
        assertEquals(!showMap, prefs().getBoolean("SHOW_MAP"));

        main.findViewById(R.id.btn_network).performClick();
        idle();
        // The network button opens a popup window, and findList finds the ListView inside its
        // content. Item 1 is the Wi-Fi-only choice and is stored as NETWORK_MODE 1.
        ListView items = findList(shadowOf(app()).getLatestPopupWindow().getContentView());
        items.performItemClick(items.getChildAt(1), 1, 1);   // Wifi only
        idle();
        assertEquals(1, prefs().getInt("NETWORK_MODE"));
        // the same text as the next visit shows
        assertEquals(main.getString(R.string.str_wifi_only), ((TextView) main.findViewById(R.id.btn_network)).getText().toString());
    }

    @Test
    public void logOutWipesLocalDataAndNeedsANewActivationCode() {
        // A device keeps its Android id, so it comes back under the same id after the log out.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        MainActivity main = openSettings();
        // Waits until jobs have been synced, so the zero count after log-out shows that rows were
        // deleted, not that none had arrived.
        waitUntil("sync", () -> new Select().from(DBClientJobs.class).execute().size() > 0);
        // The code issued before log-out is kept so it can be tried again afterwards.
        String oldCode = server.activationCode(prefs().getString("USER_IMEI"));

        main.findViewById(R.id.btn_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Log-out restarts at the splash screen, which leads on to activation.
        next(SplashActivity.class);
        ActivationActivity activation = next(ActivationActivity.class);
        assertFalse(prefs().getBoolean("IS_ACTIVE"));
        assertEquals(0, new Select().from(DBClientJobs.class).execute().size());
        String imei = prefs().getString("USER_IMEI");
        // USER_IMEI comes back as the Android id set at the start of the test.
        assertEquals("a1b2c3d4e5f60718", imei);
        // Waits until the server has issued a code for this id that differs from the old one.
        waitUntil("a new code", () -> server.activationCode(imei) != null && !server.activationCode(imei).equals(oldCode));

        type(activation, R.id.ed_activation_code, oldCode);
        activation.findViewById(R.id.btn_activate).performClick();
        dismissAlert();
        // The old code no longer activates the device.
        assertFalse(prefs().getBoolean("IS_ACTIVE"));

        type(activation, R.id.ed_activation_code, server.activationCode(imei));
        activation.findViewById(R.id.btn_activate).performClick();
        dismissAlert();
        next(MainActivity.class);
        assertTrue(prefs().getBoolean("IS_ACTIVE"));
        // After the new activation the first name is back in the preferences, with the value the
        // server holds.
        assertEquals("Daniel", prefs().getString("USER_FIRST_NAME"));
    }

}
