/*
 * ActiveAndroid table DBOrderLineItems, one row per order line item on a job, with product, store
 * location and pickup, NA and exception status. Columns are persisted through Model; the three
 * boolean flags are not, so they read false on every loaded row. Serializable lets instances pass
 * through Java serialization.
 */
package com.branetix.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "DBOrderLineItems")
public class DBOrderLineItems extends Model implements Serializable {

    @Column(name = "oli_id")
    public String oli_id;

    @Column(name = "job_id")
    public String job_id;

    @Column(name = "product_name")
    public String product_name;

    @Column(name = "store_name")
    public String store_name;

    @Column(name = "store_address")
    public String store_address;

    /**
     * pick_up_status, na_status, status and oli_status are separate text columns.
     */
    @Column(name = "pick_up_status")
    public String pick_up_status;

    @Column(name = "na_status")
    public String na_status;

    /**
     * Store coordinates are strings and need parsing before any distance math.
     */
    @Column(name = "store_latitude")
    public String store_latitude;

    @Column(name = "store_longitude")
    public String store_longitude;

    @Column(name = "shift_request_id")
    public String shift_request_id;

    @Column(name = "status")
    public String status;

    @Column(name = "oli_status")
    public String oli_status;

    @Column(name = "oli_exception_text")
    public String oli_exception_text;

    @Column(name = "oli_delivery_method")
    public String oli_delivery_method;

    public boolean isPickup;
    public boolean isNa;
    public boolean isClosed;

    @Override
    public String toString() {
        // Prints the stored columns except oli_delivery_method; the in-memory flags are left out.
        return "DBOrderLineItems{" +
                "oli_id='" + oli_id + '\'' +
                ", job_id='" + job_id + '\'' +
                ", product_name='" + product_name + '\'' +
                ", store_name='" + store_name + '\'' +
                ", store_address='" + store_address + '\'' +
                ", pick_up_status='" + pick_up_status + '\'' +
                ", na_status='" + na_status + '\'' +
                ", store_latitude='" + store_latitude + '\'' +
                ", store_longitude='" + store_longitude + '\'' +
                ", shift_request_id='" + shift_request_id + '\'' +
                ", status='" + status + '\'' +
                ", oli_status='" + oli_status + '\'' +
                ", oli_exception_text='" + oli_exception_text + '\'' +
                '}';
    }
}
