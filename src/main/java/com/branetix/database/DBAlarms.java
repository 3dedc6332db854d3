/*
 * ActiveAndroid row for one scheduled alarm in table DBAlarms; each @Column field is one column,
 * and Model supplies saving and loading.
 */
package com.branetix.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.util.Date;

@Table(name = "DBAlarms")
public class DBAlarms extends Model {

    @Column(name = "type")
    public String type;

    @Column(name = "alarm_id")
    public String alarm_id;

    /**
     * Flag kept as text, not a boolean, so checks on it compare strings; new instances start as
     * "false".
     */
    @Column(name = "is_set")
    public String is_set = "false";

    @Override
    public String toString() {
        // Multi-line debug text; alarm_time is read as epoch milliseconds, so an unset 0 prints
        // the epoch start. alarm_uri and is_set are left out.
        return "alarm details = \nid: "
                + alarm_id
                + "\ntype: "
                + type
                + "\ndate: "
                + date
                + "\njob_id: "
                + job_id
                + "\ntask_id: "
                + taskId
                + "\ndatetime: "
                + new Date(alarm_time)
                + "\nmedication_id: "
                + medicationId;
    }

    @Column(name = "alarm_time")
    public long alarm_time;

    @Column(name = "alarm_uri")
    public String alarm_uri;

    @Column(name = "date")
    public int date;

    @Column(name = "job_id")
    public String job_id;

    @Column(name = "taskId")
    public String taskId;

    @Column(name = "medicationId")
    public String medicationId;

}
