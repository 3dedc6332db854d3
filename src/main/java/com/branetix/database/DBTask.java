/*
 * Maps the DBTask table through ActiveAndroid, one task per row, with saving and querying
 * inherited from Model. Ids, names, notes, datetime and duration are Strings, so parsing or
 * numeric ordering is left to callers; only task_status and job_id are ints.
 */
package com.branetix.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "DBTask")
public class DBTask extends Model {
    @Column(name = "task_id")
    public String task_id;

    @Column(name = "cat_id")
    public String cat_id;

    @Column(name = "cat_name")
    public String cat_name;

    @Column(name = "sub_cat_name")
    public String sub_cat_name;

    @Column(name = "subcat_id")
    public String subcat_id;

    @Column(name = "client_id")
    public String client_id;

    @Column(name = "notes")
    public String notes;

    /**
     * ActiveAndroid creates instances reflectively when loading query results, which needs a
     * public no-argument constructor; keep this one if other constructors are added.
     */
    public DBTask() {
    }

    @Column(name = "task_title")
    public String task_title;

    @Column(name = "datetime")
    public String datetime;

    @Column(name = "hr_dr_address")
    public String hr_dr_address;

    @Column(name = "duration")
    public String duration;

    /**
     * As an int, an unset status is saved as 0, not null.
     */
    @Column(name = "task_status")
    public int task_status;

    @Column(name = "job_id")
    public int job_id;


    /**
     * Prints all thirteen mapped fields on one line for logging, with null Strings shown as null;
     * the row id from Model is left out.
     */
    @Override
    public String toString() {
        return "DBTask{" +
                "task_id='" + task_id + '\'' +
                ", cat_id='" + cat_id + '\'' +
                ", cat_name='" + cat_name + '\'' +
                ", sub_cat_name='" + sub_cat_name + '\'' +
                ", subcat_id='" + subcat_id + '\'' +
                ", client_id='" + client_id + '\'' +
                ", notes='" + notes + '\'' +
                ", task_title='" + task_title + '\'' +
                ", datetime='" + datetime + '\'' +
                ", h_dr_address='" + hr_dr_address + '\'' +
                ", duration='" + duration + '\'' +
                ", task_status=" + task_status +
                ", job_id=" + job_id +
                '}';
    }
}
