package com.branetix.utils;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
