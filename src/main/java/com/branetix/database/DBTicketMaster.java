/*
 * Maps the DBTicketMaster table through ActiveAndroid, tying a job_id to a ticket_id with a
 * checklist type and due date; due_date is a String, so any date ordering depends on its text
 * format.
 */
package com.branetix.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "DBTicketMaster")
public class DBTicketMaster extends Model {
    @Column(name = "job_id")
    public String job_id;
    @Column(name = "ticket_id")
    public String ticket_id;
    @Column(name = "checklist_type")
    public String checklist_type;
    @Column(name = "due_date")
    public String due_date;

    /**
     * Single-line dump of the four fields for logging.
     */
    @Override
    public String toString() {
        return "DBTicketMaster{" +
                "job_id='" + job_id + '\'' +
                ", ticket_id='" + ticket_id + '\'' +
                ", checklist_type='" + checklist_type + '\'' +
                ", due_date='" + due_date + '\'' +
                '}';
    }
}
