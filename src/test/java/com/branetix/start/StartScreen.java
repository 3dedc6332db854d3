/*
 * Walks a new device through activation, using the code the test server issued for its USER_IMEI,
 * and on to the dashboard, recording each screen with show. Show prints the texts of the window's
 * decor view and draws that view into a PNG under target/screens. The NATIVE graphics mode makes
 * Robolectric draw real pixels, so the saved pictures show the screens.
 */
package com.branetix.start;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.branetix.AppTestBase;
import com.branetix.R;
import com.branetix.main.ActivationActivity;
import com.branetix.main.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Run by {@link StartApp}: opens the app as a technician would on a new device. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen extends AppTestBase {

    @Test
    public void start() throws IOException {
        ActivationActivity activation = openActivation();
        show("activation", activation);
        String code = server.activationCode(prefs().getString("USER_IMEI"));
        System.out.println("Typing the activation code " + code);
        ((TextView) activation.findViewById(R.id.ed_activation_code)).setText(code);
        activation.findViewById(R.id.btn_activate).performClick();
        System.out.println("Alert: " + dismissAlert());
        MainActivity main = next(MainActivity.class);
        // The dashboard fills in later, so the dashboard picture is taken only once the pending
        // count has text.
        waitUntil("the dashboard", () -> ((TextView) main.findViewById(R.id.txt_job_inprogress)).length() > 0);
        show("dashboard", main);
    }

    /** Prints the texts of the activity's screen and saves a picture of it as target/screens/NAME.png. */
    public static void show(String name, Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        System.out.println("---- " + name + " screen ----\n" + texts(root));
        // Android's Bitmap.createBitmap rejects a width or height of 0, so a view that has not
        // been laid out still gets a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens on first use.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getAbsolutePath());
    }
}
