/*
 * ActiveAndroid table DBClients with one row per client: contact data, location, emergency contact
 * and care notes, each stored in its own column.
 */
package com.branetix.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "DBClients")
public class DBClients extends Model {

    @Column(name = "client_id")
    public String client_id;

    @Column(name = "client_name")
    public String client_name;

    @Column(name = "contact_no")
    public String contact_no;

    @Column(name = "client_type")
    public String client_type;

    /**
     * Coordinates are stored as strings and must be parsed to numbers before any distance math.
     */
    @Column(name = "client_latitude")
    public String client_latitude;

    @Column(name = "client_longitude")
    public String client_longitude;

    @Column(name = "address")
    public String address;

    @Column(name = "emergency_name")
    public String emergency_name;

    @Column(name = "emergency_phone")
    public String emergency_phone;

    @Column(name = "emergency_address")
    public String emergency_address;

    /**
     * Special notes, allergies and medication notes are separate free-text columns.
     */
    @Column(name = "special_notes")
    public String special_notes;

    @Column(name = "allergies")
    public String allergies;

    @Column(name = "medication_notes")
    public String medication_notes;

    @Column(name = "emergency_relationship")
    public String emergency_relationship;

    @Column(name = "tsr_group_members")
    public String tsr_group_members;

    /**
     * geo_time and geo_dis are longs that read 0 for a row that never set them.
     */
    @Column(name = "geo_time")
    public long geo_time;

    @Column(name = "geo_dis")
    public long geo_dis;
}
