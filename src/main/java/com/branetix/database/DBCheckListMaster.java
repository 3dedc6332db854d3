/*
 * ActiveAndroid table DBCheckListMaster, one checklist definition per row, tied to a job and a
 * ticket through job_id and ticket_id.
 */
package com.branetix.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "DBCheckListMaster")
public class DBCheckListMaster extends Model {

    @Column(name = "job_id")
    public String job_id;

    @Column(name = "ticket_id")
    public String ticket_id;

    @Column(name = "checklist_id")
    public String checklist_id;

    @Column(name = "checklist")
    public String checklist;

    @Column(name = "checklist_status")
    public String checklist_status;

    /**
     * The three show_* columns are strings, not booleans, so any decision to show the comment,
     * attachment or status input is a text comparison.
     */
    @Column(name = "show_comment_field")
    public String show_comment_field;

    @Column(name = "show_attachment_field")
    public String show_attachment_field;

    @Column(name = "show_status_field")
    public String show_status_field;

    @Override
    public String toString() {
        // Prints all eight columns; the row id from Model is not included.
        return "DBCheckListMaster{" +
                "job_id='" + job_id + '\'' +
                ", ticket_id='" + ticket_id + '\'' +
                ", checklist_id='" + checklist_id + '\'' +
                ", checklist='" + checklist + '\'' +
                ", checklist_status='" + checklist_status + '\'' +
                ", show_comment_field='" + show_comment_field + '\'' +
                ", show_attachment_field='" + show_attachment_field + '\'' +
                ", show_status_field='" + show_status_field + '\'' +
                '}';
    }
}
