/*
 * ActiveAndroid table DBClientJobs, one row per client job, holding schedule text, order
 * identifiers, line-item pickup state, signature and contact details. Fields tagged @Column are
 * persisted; startTime is not, so it lives only on the in-memory object and reads 0 on every row
 * loaded from the database.
 */
package com.branetix.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "DBClientJobs")
public class DBClientJobs extends Model {

    @Column(name = "job_id")
    public String job_id;

    @Column(name = "client_id")
    public String client_id;

    /**
     * Start and end times are stored as text, so ordering or comparing jobs by time needs parsing
     * first.
     */
    @Column(name = "fromdatetime")
    public String fromdatetime;

    @Column(name = "todatetime")
    public String todatetime;

    @Column(name = "client_names")
    public String client_names;

    /**
     * Both flags start false on a new instance and stay so until set and saved.
     */
    @Column(name = "is_ot_done")
    public boolean is_ot_done = false;

    @Column(name = "is_clocked_in")
    public boolean is_clocked_in = false;

    @Column(name = "client_contact_no2")
    public String client_contact_no2;

    @Column(name = "order_type")
    public String order_type;

    @Column(name = "order_id")
    public String order_id;

    @Column(name = "order_status_id")
    public String order_status_id;

    /**
     * has_oli and oli_pickup_status are primitives, so a row that never set them reads false and
     * 0.
     */
    @Column(name = "has_oli")
    public boolean has_oli;

    @Column(name = "oli_pickup_status")
    public int oli_pickup_status;

    @Column(name = "signature")
    public String signature;

    @Column(name = "contact_dispatch")
    public String contact_dispatch;

    @Column(name = "contact_supervisor")
    public String contact_supervisor;


    /**
     * Stored as a long column, unlike the text from/to times above.
     */
    @Column(name = "visibleTime")
    public long visibleTime;

    @Column(name = "note_priority")
    public String note_priority;


    public long startTime;

    @Override
    public String toString() {
        // Covers every field, including the unsaved startTime, but leaves out note_priority.
        return "DBClientJobs{" +
                "job_id='" + job_id + '\'' +
                ", client_id='" + client_id + '\'' +
                ", fromdatetime='" + fromdatetime + '\'' +
                ", todatetime='" + todatetime + '\'' +
                ", client_names='" + client_names + '\'' +
                ", is_ot_done=" + is_ot_done +
                ", is_clocked_in=" + is_clocked_in +
                ", client_contact_no2='" + client_contact_no2 + '\'' +
                ", order_type='" + order_type + '\'' +
                ", order_id='" + order_id + '\'' +
                ", order_status_id='" + order_status_id + '\'' +
                ", has_oli=" + has_oli +
                ", oli_pickup_status=" + oli_pickup_status +
                ", signature='" + signature + '\'' +
                ", contact_dispatch='" + contact_dispatch + '\'' +
                ", contact_supervisor='" + contact_supervisor + '\'' +
                ", visibleTime=" + visibleTime +
                ", startTime=" + startTime +
                '}';
    }
}
