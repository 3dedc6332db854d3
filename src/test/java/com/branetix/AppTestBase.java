package com.branetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.branetix.main.ActivationActivity;
import com.branetix.main.MainActivity;
import com.branetix.main.SplashActivity;
import com.branetix.server.StandInServer;
import com.branetix.utils.StoreUserData;
import com.branetix.utils.Utils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Base of the job tests: each test gets a fresh stand-in server (always on the same port, since
 * the app reads the server address once) loaded from the default data file, and drives the app
 * from SplashActivity as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    private static int port;
    protected StandInServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        File data = new File(System.getProperty("server.data", "stubs/server/data.json"));
        server = StandInServer.start(port, data);
        port = server.port();
        System.setProperty("server.url", server.baseUrl());
        System.setProperty("green.url", server.baseUrl());
        // FileProvider keeps each authority's folders in a static cache, which would outlive the
        // folders Robolectric makes for each test.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void stopServer() {
        for (ActivityController<?> controller : controllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        // The app keeps one progress dialog in a static field; one left by a request still
        // running (closing screens send some) must not reach the next test's windows.
        Utils.dismissProgress();
        server.stop();
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected StoreUserData prefs() {
        return new StoreUserData(app());
    }

    /** The state tree of the server, read under its lock. */
    protected JsonObject serverState() {
        synchronized (server) {
            return server.state().deepCopy();
        }
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive on other threads). */
    protected void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Waits for the activity that the app starts next, checks its class, and starts it. */
    protected <T extends Activity> T next(Class<T> type) {
        final Intent[] started = new Intent[1];
        waitUntil("an activity to start", () ->
                (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return launch(type, started[0]);
    }

    /** The dialog last shown, once one shows (the app's progress spinner, a plain Dialog, is not one). */
    protected Dialog dialog() {
        waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().getClass() != Dialog.class);
        return ShadowDialog.getLatestDialog();
    }

    /** The message of the alert showing now, which is then dismissed. */
    protected String dismissAlert() {
        Dialog dialog = dialog();
        String message = dialog instanceof AlertDialog
                ? String.valueOf(shadowOf((AlertDialog) dialog).getMessage()) : "";
        dialog.dismiss();
        idle();
        return message;
    }

    /** Opens the app on an unactivated device: Splash hands over to the activation screen. */
    protected ActivationActivity openActivation() {
        launch(SplashActivity.class, new Intent(app(), SplashActivity.class));
        ActivationActivity activation = next(ActivationActivity.class);
        String imei = prefs().getString("USER_IMEI");
        waitUntil("the server to issue a code", () -> server.activationCode(imei) != null);
        return activation;
    }

    /** Activates this device with the code the server issued and returns the main screen. */
    protected MainActivity activate() {
        ActivationActivity activation = openActivation();
        String code = server.activationCode(prefs().getString("USER_IMEI"));
        TextView field = activation.findViewById(R.id.ed_activation_code);
        field.setText(code);
        activation.findViewById(R.id.btn_activate).performClick();
        dismissAlert();
        MainActivity main = next(MainActivity.class);
        // the dashboard's answer needs the dashboard still shown (as a user waits for it)
        TextView pending = main.findViewById(R.id.txt_job_inprogress);
        waitUntil("the dashboard", () -> pending.length() > 0);
        return main;
    }

    /** Every text shown in the view tree, joined by new lines. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The first list view in a view tree (a popup's or a dialog's rows), or null. */
    protected static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static <T> T notNull(String what, T value) {
        assertNotNull(what, value);
        return value;
    }
}
