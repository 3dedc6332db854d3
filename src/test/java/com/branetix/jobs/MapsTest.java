/*
 * Drives the dashboard's live map, an accepted job's screen, an offer's details and a line item's
 * details under Robolectric, reading the markers and camera each screen placed on its map and the
 * maps URL it launches. fix() simulates a GPS reading at the position FIX encodes as the start
 * address. map() waits for a screen's map, and markers() turns it into comparable text. route()
 * installs a maps activity and returns the data of the intent the screen starts. allowLocation
 * grants location permissions before every test.
 */
package com.branetix.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branetix.R;
import com.branetix.fragment.FragmentMap;
import com.branetix.fragment.WorkaroundMapFragment;
import com.branetix.main.AcceptedJobDetailActivity;
import com.branetix.main.ActivityOrderLineItems;
import com.branetix.main.MainActivity;
import com.branetix.main.OfferDetailsActivity;
import com.branetix.main.OliDetailsActivity;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;

/** The maps of the live map, a job, an offer and a line item; navigation from the current fix. */
public class MapsTest extends JobTestBase {

    /**
     * The start address the route URLs are expected to carry; it matches the latitude and
     * longitude fix() simulates, so a route test must call fix() before asking for directions.
     */
    private static final String FIX = "saddr=39.7,-89.6";

    @Before
    public void allowLocation() {
        // Runs before every test, so screens that check for fine or coarse location find both
        // granted and may read the simulated fix.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** A GPS fix through the platform location manager. */
    private void fix() {
        // The GPS provider name and a current timestamp make this look like a fresh reading;
        // simulateLocation hands it to the shadow location manager, and idle() lets main-looper
        // listeners receive it.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(39.7);
        location.setLongitude(-89.6);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        idle();
    }

    /** The map of the R.id.map fragment, once the screen's own onMapReady and onMapLoaded ran. */
    private GoogleMap map(FragmentManager fragments) {
        // A one-element array lets the callback lambda store the map, since a lambda cannot assign
        // a local variable; waitUntil then polls until the callback has run.
        GoogleMap[] map = new GoogleMap[1];
        ((WorkaroundMapFragment) fragments.findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        waitUntil("the map", () -> map[0] != null);
        // Draining the main looper after the map arrives lets the screen's own map callbacks
        // finish placing markers and moving the camera before the caller reads them.
        idle();
        return map[0];
    }

    /**
     * Lists each marker as title, latitude and longitude, one line each in the map's order;
     * doubles print without trailing zeros, so -89.6440 appears here as -89.644 while the route
     * URLs keep four decimals.
     */
    private static String markers(GoogleMap map) {
        StringBuilder out = new StringBuilder();
        for (Marker marker : map.getMarkers()) {
            out.append(marker.getTitle()).append(" ").append(marker.getPosition().latitude).append(",")
                    .append(marker.getPosition().longitude).append("\n");
        }
        return out.toString();
    }

    /** A maps app on the device, so the screens' route intent resolves; returns the URL it was handed. */
    private String route(Activity screen, Runnable ask) {
        // Registers an activity for the maps package with a VIEW, DEFAULT, http filter so an http
        // maps URL resolves to it; without a target the screen's route intent would not start.
        ComponentName maps = new ComponentName("com.google.android.apps.maps", "com.google.android.apps.maps.Maps");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(maps);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(maps, filter);
        // The action must run after registration; getNextStartedActivity then takes the intent the
        // screen started, so two route calls in one test each read their own launch.
        ask.run();
        idle();
        return shadowOf(screen).getNextStartedActivity().getDataString();
    }

    /** Taps this row of the job's client-or-store choice. */
    private void destination(int row) {
        ((AlertDialog) latestDialog()).getListView().performItemClick(null, row, row);
    }

    @Test
    public void theLiveMapMarksTodaysClientsAndStoresAndFitsTheCameraToThem() {
        MainActivity main = activateAndSync();
        main.findViewById(R.id.btn_live_map).performClick();
        idle();
        // The live map replaces the main content with FragmentMap, and its map fragment lives in
        // that fragment's child fragment manager, not the activity's.
        FragmentMap live = (FragmentMap) main.getSupportFragmentManager().findFragmentById(R.id.content_main);
        assertEquals("Live Map", texts(main.findViewById(R.id.tv_title)).trim());
        GoogleMap map = map(live.getChildFragmentManager());
        // Markers are compared in the map's order, repeats included, so the pharmacy appears twice
        // in the expected text.
        assertEquals("Margaret Ellison 39.7817,-89.6501\nHelen Okafor 39.7744,-89.6998\n"
                + "Main Street Pharmacy 39.8003,-89.644\nWestside Medical Supply 39.7705,-89.6802\n"
                + "Main Street Pharmacy 39.8003,-89.644\n", markers(map));
        // The fitted bounds are the extremes of all markers: southwest takes the smallest latitude
        // 39.7705 and smallest longitude -89.6998, northeast the largest latitude 39.8003 and
        // largest longitude -89.644, drawn from different places.
        LatLngBounds fitted = map.getCamera().bounds;
        assertEquals(39.7705, fitted.southwest.latitude, 0);
        assertEquals(-89.6998, fitted.southwest.longitude, 0);
        assertEquals(39.8003, fitted.northeast.latitude, 0);
        assertEquals(-89.644, fitted.northeast.longitude, 0);
    }

    @Test
    public void aJobMarksItsClientAndStoresAndRoutesFromTheFixToEither() {
        AcceptedJobDetailActivity job = openJob(activateAndSync(), "WO-1002");
        // The fix is simulated before the map and the routes, since each URL below starts at FIX.
        fix();
        GoogleMap map = map(job.getSupportFragmentManager());
        assertEquals("Helen Okafor 39.7744,-89.6998\nMain Street Pharmacy 39.8003,-89.644\n"
                + "Westside Medical Supply 39.7705,-89.6802\nMain Street Pharmacy 39.8003,-89.644\n", markers(map));
        // Only the north edge is checked; it is the pharmacy's latitude, the largest of the four
        // markers.
        assertEquals(39.8003, map.getCamera().bounds.northeast.latitude, 0);

        String toClient = route(job, () -> {
            job.findViewById(R.id.btn_show).performClick();
            // Row 0 of the destination choice routes to the client.
            destination(0);
        });
        assertEquals("http://maps.google.com/maps?" + FIX + "&daddr=39.7744,-89.6998", toClient);
        String toStores = route(job, () -> {
            job.findViewById(R.id.btn_show).performClick();
            destination(1);
        });
        // Row 1 routes to the stores, one daddr per store in marker order; the repeated pharmacy
        // marker does not add a third.
        assertEquals("http://maps.google.com/maps?" + FIX + "&daddr=39.8003,-89.6440&daddr=39.7705,-89.6802", toStores);
    }

    @Test
    public void anOfferMarksItsClientAndRoutesFromTheFixToIt() {
        MainActivity main = activateAndSync();
        fix();
        main.findViewById(R.id.btn_offers).performClick();
        rows(main).getChildAt(0).findViewById(R.id.main_layout).performClick();
        // The offer details open as a new activity; the map is read only after the client name
        // shows, so the screen's data has loaded.
        OfferDetailsActivity offer = next(OfferDetailsActivity.class);
        waitUntil("the details", () -> texts(offer.findViewById(R.id.tv_client_name)).contains("Robert Castillo"));
        GoogleMap map = map(offer.getSupportFragmentManager());
        assertEquals("Robert Castillo 39.762,-89.7096\n", markers(map));
        // A single marker gets a camera centred on it at zoom 18 rather than fitted bounds, so
        // target and zoom are checked instead.
        CameraUpdate camera = map.getCamera();
        assertEquals(39.762, camera.target.latitude, 0);
        assertEquals(18, camera.zoom, 0);

        String url = route(offer, () -> offer.findViewById(R.id.btn_show).performClick());
        assertEquals("http://maps.google.com/maps?" + FIX + "&daddr=39.7620,-89.7096", url);
    }

    @Test
    public void aLineItemMarksItsStore() {
        // From job WO-1002 to its order line items, then into the Westside row's details.
        openJob(activateAndSync(), "WO-1002").findViewById(R.id.btn_order_line_items).performClick();
        ActivityOrderLineItems items = next(ActivityOrderLineItems.class);
        RecyclerView list = items.findViewById(R.id.recyclerView);
        waitUntil("the line items", () -> rowWith(list, "Westside") != null);
        rowWith(list, "Westside").findViewById(R.id.linItem).performClick();
        GoogleMap map = map(next(OliDetailsActivity.class).getSupportFragmentManager());
        assertEquals("Westside Medical Supply 39.7705,-89.6802\n", markers(map));
        // As with an offer, one marker means the camera targets it; 39.7705 is the Westside
        // store's latitude.
        assertEquals(39.7705, map.getCamera().target.latitude, 0);
    }
}
