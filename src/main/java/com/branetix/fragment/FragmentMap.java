/*
 * Places map markers for today's client jobs, read from the local ActiveAndroid database. onCreate
 * scans every stored job and keeps those whose start time falls on the current day, collecting
 * each kept job's client into clientsList and its order line items into oliList. onCreateView asks
 * the child map fragment for the map, and onMapReady turns both lists into markers: the
 * customer_blue icon for clients and store_green for stores, each placed from stored coordinates
 * or a geocoded address. Once the map has loaded, the camera is fitted around every point that was
 * added. The lists must be filled before the map is ready, and the lifecycle ensures this because
 * onCreate runs before onCreateView.
 */
package com.branetix.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.activeandroid.query.Select;
import com.branetix.R;
import com.branetix.controls.CTextView;
import com.branetix.database.DBClientJobs;
import com.branetix.database.DBClients;
import com.branetix.database.DBOrderLineItems;
import com.branetix.utils.Utils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Shows today's client jobs and their order line item stores on a map.
 * Use the {@link FragmentMap#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FragmentMap extends Fragment implements OnMapReadyCallback {
    private final String TAG = this.getClass().getSimpleName();
    private GoogleMap mMap;
    private Activity activity;
    /**
     * Filled once in onCreate and read in onMapReady. It may hold null entries when a job's client
     * row is not found.
     */
    private ArrayList<DBClients> clientsList = new ArrayList<>();
    private ArrayList<DBOrderLineItems> oliList = new ArrayList<>();

    public FragmentMap() {
    }

    public static FragmentMap newInstance(String param1, String param2) {
        FragmentMap fragment = new FragmentMap();
        Bundle args = new Bundle();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When offline, both lists stay empty and the map later shows no markers.
        if (!Utils.isOnline(getActivity())) {
            Utils.internetAlert(getActivity());
            return;
        }
        try {

            // These are the bounds of the current day in the device's time zone: startDt is
            // 00:00:00.000 today and endDt is 23:59:59 today.
            Calendar startDt = Calendar.getInstance();
            startDt.set(Calendar.HOUR_OF_DAY, 00);
            startDt.set(Calendar.MINUTE, 00);
            startDt.set(Calendar.SECOND, 00);
            startDt.set(Calendar.MILLISECOND, 0);
            Calendar endDt = Calendar.getInstance();
            endDt.set(Calendar.HOUR_OF_DAY, 23);
            endDt.set(Calendar.MINUTE, 59);
            endDt.set(Calendar.SECOND, 59);

            // All jobs are loaded and then filtered in memory rather than with a database where
            // clause.
            List<DBClientJobs> listFromDb = new Select().from(DBClientJobs.class).execute();

            for (DBClientJobs dbClientJobs : listFromDb) {

                // A job is kept when its fromdatetime, parsed by Utils.getDate, lies between the
                // two bounds inclusive. A null parse result throws NullPointerException here,
                // which is caught below.
                if (Utils.getDate(dbClientJobs.fromdatetime).getTime() >= startDt.getTimeInMillis()
                        && Utils.getDate(dbClientJobs.fromdatetime).getTime() <= endDt.getTimeInMillis()) {
                    // This also requires the parsed day of month to equal today's, using the
                    // Date.getDate accessor.
                    if (Utils.getDate(dbClientJobs.fromdatetime).getDate() == endDt.getTime().getDate()) {
                        // executeSingle gives at most one client row per job, and null is added
                        // when none matches; onMapReady skips those nulls. A client shared by
                        // several of today's jobs is added once per job, so it gets one marker per
                        // job.
                        DBClients clients = new Select().from(DBClients.class).where("client_id = ?", dbClientJobs.client_id).executeSingle();
                        clientsList.add(clients);
                        // Every line item tied to this job is appended, so stores for all of
                        // today's jobs end up in one list.
                        List<DBOrderLineItems> oli = new Select().from(DBOrderLineItems.class).where("job_id = ?", dbClientJobs.job_id).execute();
                        if (oli != null && oli.size() > 0) {
                            Log.d(TAG, "Oli list size == " + oli.size());
                            for (DBOrderLineItems item : oli) {
                                oliList.add(item);
                                Log.d(TAG, "Oli item= " + item.toString());
                            }
                        }

                    }
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            Log.i("TAG", "onCreate: returned due to exception");
            return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_map, container, false);
        // Stored for the title update in onResume and for geocoding in onMapReady.
        activity = getActivity();
        // The map is a child fragment with id map in fragment_map. getMapAsync calls onMapReady on
        // this fragment once the map is available.
        WorkaroundMapFragment mapFragment = (WorkaroundMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(FragmentMap.this);
        mapFragment.setListener(new WorkaroundMapFragment.OnTouchListener() {
            @Override
            public void onTouch() {

            }
        });
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((CTextView) activity.findViewById(R.id.tv_title)).setText("Live Map");
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.getUiSettings().setMapToolbarEnabled(false);
        // Collects every plotted position so the camera can later be fitted around all markers. It
        // is final so the load callback can reach it.
        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Any exception here, such as an unparsable coordinate, ends marker creation for all
        // remaining entries. The camera callback below is still registered.
        try {
            for (DBClients client : clientsList) {
                LatLng latLng = null;
                BitmapDescriptor defaultMarker = BitmapDescriptorFactory.fromResource(R.drawable.customer_blue);
                if (client != null) {
                    // Coordinates are stored as strings, and the literal text null marks a missing
                    // value. Such clients are placed by geocoding their address instead, and are
                    // left off the map if geocoding gives no position.
                    if (!client.client_longitude.equalsIgnoreCase("null") && !client.client_latitude.equalsIgnoreCase("null")) {
                        latLng = new LatLng(Double.parseDouble(client.client_latitude), Double.parseDouble(client.client_longitude));
                        builder.include(latLng);
                    } else {
                        latLng = Utils.getLocationFromAddress(activity, client.address);
                        if (latLng != null) {
                            builder.include(latLng);
                        }
                    }
                    if (latLng != null) {
                        createMarker(latLng.latitude, latLng.longitude, client.client_name, client.address, defaultMarker);
                    }
                }

            }
            // Store markers follow the same rule, except that a Java null coordinate is also
            // treated as missing, so it falls through to geocoding rather than throwing.
            for (DBOrderLineItems oli : oliList) {
                LatLng latLng1 = null;
                BitmapDescriptor defaultMarker1 = BitmapDescriptorFactory.fromResource(R.drawable.store_green);
                if (oli.store_latitude == null || oli.store_longitude == null
                        || oli.store_latitude.equalsIgnoreCase("null")
                        || oli.store_longitude.equalsIgnoreCase("null")) {
                    // No stored coordinates, fall back to geocoding the address
                    latLng1 = Utils.getLocationFromAddress(activity, oli.store_address);
                    if (latLng1 != null) {
                        createMarker(latLng1.latitude, latLng1.longitude, oli.store_name, oli.store_address, defaultMarker1);
                        builder.include(latLng1);
                    }

                } else {
                    latLng1 = new LatLng(Double.parseDouble(oli.store_latitude), Double.parseDouble(oli.store_longitude));
                    createMarker(Double.parseDouble(oli.store_latitude), Double.parseDouble(oli.store_longitude), oli.store_name, oli.store_address, defaultMarker1);
                    builder.include(latLng1);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        // The camera moves only after the map has finished loading, when its size is known for a
        // bounds update. The 100 is padding in pixels around the bounds. If no point was included,
        // build throws IllegalStateException, which is caught, and the camera stays where it was.
        mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                try {
                    mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });


    }

    /**
     * Adds one marker centred on the point, with the name as its title and the address as its
     * snippet. It needs mMap, so it can only be called from onMapReady onward.
     */
    protected Marker createMarker(double latitude, double longitude, String title, String snippet, BitmapDescriptor iconResID) {
        return mMap.addMarker(new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .anchor(0.5f, 0.5f)
                .title(title)
                .snippet(snippet)
                .icon(iconResID));
    }


}
