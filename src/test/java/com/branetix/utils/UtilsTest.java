package com.branetix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private TimeZone savedZone;

    @Before
    public void setUp() {
        savedZone = TimeZone.getDefault();
        // A zone with a half-hour offset shows any missing or doubled UTC shift.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(savedZone);
    }

    @Test
    public void serverTimeIsStoredLocallyAndParsesBackToTheSameInstant() {
        // 2024-01-01 00:00:00 UTC
        long instant = 1704067200000L;
        String stored = Utils.getLocalDate("2024-01-01 00:00:00");
        assertEquals("2024-01-01 05:30:00", stored);
        assertEquals(instant, Utils.getDate(stored).getTime());
        assertEquals("Jan 01, 05:30:00", Utils.getLocalDate("2024-01-01 00:00:00", "MMM dd, HH:mm:ss"));
        // Text that is not a server time is kept as it is.
        assertEquals("", Utils.getLocalDate(""));
    }

    @Test
    public void offlineTimesAreUtcSoGetLocalDateShowsThemInLocalTime() {
        String utcNow = Utils.getCurrentOfflineDate();
        long local = Utils.getDate(Utils.getLocalDate(utcNow)).getTime();
        long stamped = Utils.getDate(Utils.getCurrentDate()).getTime();
        assertTrue(Math.abs(stamped - local) < 5000);
    }

    @Test
    public void getDateReadsOfferTimesAsUtcAndRejectsOtherText() {
        assertEquals(1704067200000L, Utils.getDate("01.01.2024 00:00").getTime());
        assertNull(Utils.getDate("not a date"));
        assertNull(Utils.getDate(null));
    }

    @Test
    public void convertDateReformatsScheduleAndPickerDates() {
        assertEquals("14:30:00", Utils.ConvertDate("MMM dd yyyy HH:mm:ss", "Mar 05 2024 14:30:00", "HH:mm:ss"));
        assertEquals("05-03-2024 ", Utils.ConvertDate("MMM dd yyyy HH:mm:ss", "Mar 05 2024 14:30:00", "dd-MM-yyyy "));
        assertEquals("2024-03-05", Utils.ConvertDate("MMM dd, yyyy", Utils.ConvertDate("dd/MM/yyyy", "05/03/2024", "MMM dd, yyyy"), "yyyy-MM-dd"));
        assertEquals("", Utils.ConvertDate("dd/MM/yyyy", "", "MMM dd, yyyy"));
    }

    @Test
    public void isEmptyIgnoresWhiteSpaceAndEmailIsChecked() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        view.setText("   ");
        assertTrue(Utils.isEmpty(view));
        assertFalse(Utils.isValidEmail(view));
        view.setText(" tech@example.com ");
        assertFalse(Utils.isEmpty(view));
        assertTrue(Utils.isValidEmail(view));
        view.setText("tech@example");
        assertFalse(Utils.isValidEmail(view));
    }

    @Test
    public void checklistStatusLabelsAndCodesMapBothWays() {
        String[] labels = {"Not Complete", "Complete", "N/A"};
        for (int code = 0; code < labels.length; code++) {
            assertEquals(labels[code], Utils.getCheckListStatus(code));
            assertEquals(code, Utils.getCheckListStatus(labels[code]));
        }
        assertEquals("Not Complete", Utils.getCheckListStatus(7));
        assertEquals(0, Utils.getCheckListStatus("anything"));
    }

    @Test
    public void storeUserDataReadsDoublesFromStringsAndClearDataWipesAll() {
        Application app = RuntimeEnvironment.getApplication();
        StoreUserData data = new StoreUserData(app);
        assertEquals(0, data.getDouble("CURRENT_LATITUTE"), 0);
        data.setString("CURRENT_LATITUTE", "" + 23.0225);
        data.setBoolean("IS_ACTIVE", true);
        data.setString("USER_IMEI", "abc");

        StoreUserData again = new StoreUserData(app);
        assertEquals(23.0225, again.getDouble("CURRENT_LATITUTE"), 0);
        assertTrue(again.getBoolean("IS_ACTIVE"));

        again.clearData(app);
        assertEquals("", data.getString("USER_IMEI"));
        assertFalse(data.getBoolean("IS_ACTIVE"));
        assertEquals(0, data.getDouble("CURRENT_LATITUTE"), 0);
    }
}
