package com.branetix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.branetix.AppTestBase;
import com.branetix.R;

import org.junit.Test;

/** Issue 4: the app's start, activation and dashboard. */
public class StartTest extends AppTestBase {

    @Test
    public void activatesWithTheIssuedCodeOnlyAndOpensTheDashboard() {
        ActivationActivity activation = openActivation();
        TextView code = activation.findViewById(R.id.ed_activation_code);

        activation.findViewById(R.id.btn_activate).performClick();
        assertEquals("Please enter activation code.", dismissAlert());

        code.setText("000000".equals(server.activationCode(prefs().getString("USER_IMEI"))) ? "111111" : "000000");
        activation.findViewById(R.id.btn_activate).performClick();
        dismissAlert();
        assertFalse(prefs().getBoolean("IS_ACTIVE"));

        code.setText(server.activationCode(prefs().getString("USER_IMEI")));
        activation.findViewById(R.id.btn_activate).performClick();
        dismissAlert();
        MainActivity main = next(MainActivity.class);
        assertTrue(prefs().getBoolean("IS_ACTIVE"));
        TextView title = main.findViewById(R.id.tv_title);
        assertEquals(main.getString(R.string.title_dashboard), title.getText().toString());
    }
}
