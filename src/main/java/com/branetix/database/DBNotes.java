/*
 * ActiveAndroid table DBNotes, one row per note tied to a client, staff member, job and task, with
 * category, severity, optional file paths and a flag telling whether the note still needs
 * uploading.
 */
package com.branetix.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "DBNotes")
public class DBNotes extends Model {

    @Column(name = "notes_id")
    public String notes_id;

    @Column(name = "note_category")
    public String note_category;

    @Column(name = "sub_category_id")
    public String sub_category_id;

    @Column(name = "severity")
    public String severity;

    @Column(name = "notes")
    public String notes;

    /**
     * path and file_path are two separate text columns, each saved on its own.
     */
    @Column(name = "path")
    public String path;

    @Column(name = "file_path")
    public String file_path;

    @Column(name = "client_id")
    public String client_id;

    @Column(name = "staff_id")
    public String staff_id;

    @Column(name = "assets_name")
    public String assets_name;

    /**
     * add_date is text, not a timestamp, so sorting by it follows string order.
     */
    @Column(name = "add_date")
    public String add_date;

    @Column(name = "job_id")
    public String job_id;

    @Column(name = "task_id")
    public String task_id;

    /**
     * New notes start as not needing upload; set it true and save to mark the row.
     */
    @Column(name = "needToUpload")
    public boolean needToUpload = false;

    @Column(name = "note_priority")
    public String note_priority;

    @Override
    public String toString() {
        // Builds text from the Model row id plus every column except note_priority.
        return "DBNotes{" +
                "id=" +getId()+
                "notes_id='" + notes_id + '\'' +
                ", note_category='" + note_category + '\'' +
                ", sub_category_id='" + sub_category_id + '\'' +
                ", severity='" + severity + '\'' +
                ", notes='" + notes + '\'' +
                ", path='" + path + '\'' +
                ", file_path='" + file_path + '\'' +
                ", client_id='" + client_id + '\'' +
                ", staff_id='" + staff_id + '\'' +
                ", assets_name='" + assets_name + '\'' +
                ", add_date='" + add_date + '\'' +
                ", job_id='" + job_id + '\'' +
                ", task_id='" + task_id + '\'' +
                ", needToUpload=" + needToUpload +
                '}';
    }
}
