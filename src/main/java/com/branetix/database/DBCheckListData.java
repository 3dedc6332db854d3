/*
 * ActiveAndroid model for table DBCheckListData; every public field tagged @Column is saved and
 * loaded under the column name given.
 */
package com.branetix.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * One answered checklist item. Its columns match DBCheckListDataPending.
 */
@Table(name = "DBCheckListData")
public class DBCheckListData extends Model {
    @Column(name = "comment")
    public String comment;

    @Column(name = "attachment_location")
    public String attachment_location;

    @Column(name = "checklist_id")
    public String checklist_id;

    /**
     * Stored like the other columns but left out of toString below.
     */
    @Column(name = "ticket_id")
    public String ticket_id;


    @Column(name = "label")
    public String label;

    /**
     * Status is kept as free text; no allowed values are enforced here.
     */
    @Column(name = "checkListStatus")
    public String checkListStatus;

    @Override
    public String toString() {
        return "DBCheckListData{" +
                "comment='" + comment + '\'' +
                ", attachment_location='" + attachment_location + '\'' +
                ", checklist_id='" + checklist_id + '\'' +
                ", label='" + label + '\'' +
                ", checkListStatus='" + checkListStatus + '\'' +
                '}';
    }
}
