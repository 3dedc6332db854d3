/*
 * Maps the DBUploadClockStatus table through ActiveAndroid, one clock-in and clock-out record per
 * row: the two datetimes, coordinates and address at each end, a running distance and the last
 * known position. Coordinates are Strings, so distance math must parse them first; only distance
 * is numeric.
 */
package com.branetix.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "DBUploadClockStatus")
public class DBUploadClockStatus extends Model {
    @Column(name = "job_id")
    public String job_id;
    @Column(name = "client_id")
    public String client_id;
    @Column(name = "call_in_datetime")
    public String call_in_datetime;
    @Column(name = "call_out_datetime")
    public String call_out_datetime;
    @Column(name = "clockInOut_id")
    public String clockInOut_id;
    @Column(name = "in_lat")
    public String in_lat;
    @Column(name = "out_lat")
    public String out_lat;
    @Column(name = "in_long")
    public String in_long;
    @Column(name = "out_long")
    public String out_long;
    @Column(name = "in_address")
    public String in_address;
    @Column(name = "out_address")
    public String out_address;
    /**
     * Starts at 0 so a new record saves a defined value before any distance is added.
     */
    @Column(name = "distance")
    public float distance = 0;
    @Column(name = "last_long")
    public String last_long;
    @Column(name = "last_lat")
    public String last_lat;

    /**
     * Puts each field on its own line and ends with a newline, for multi-line logging; unlike the
     * other models there is no class-name prefix, and nulls print as null.
     */
    @Override
    public String toString() {
        return "job_id=" + job_id +
                "\nclient_id=" + client_id +
                "\ncall_in_datetime=" + call_in_datetime +
                "\ncall_out_datetime=" + call_out_datetime +
                "\nclockInOut_id=" + clockInOut_id +
                "\nin_lat=" + in_lat +
                "\nout_lat=" + out_lat +
                "\nin_lng=" + in_long +
                "\nout_lng=" + out_long +
                "\nin_address=" + in_address +
                "\nout_address=" + out_address +
                "\ndistance=" + distance +
                "\nlast_long=" + last_long +
                "\nlast_lat=" + last_lat + "\n";

    }
}
