/*
 * ActiveAndroid table DBCheckListDataPending, holding checklist answers in the same six columns as
 * DBCheckListData. The two classes map to separate tables, so rows saved through one are not
 * returned by queries on the other.
 */
package com.branetix.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "DBCheckListDataPending")
public class DBCheckListDataPending extends Model {
    @Column(name = "comment")
    public String comment;

    @Column(name = "attachment_location")
    public String attachment_location;

    @Column(name = "checklist_id")
    public String checklist_id;

    @Column(name = "label")
    public String label;

    @Column(name = "checkListStatus")
    public String checkListStatus;

    /**
     * Declared last here, but column order in the table comes from the annotations, not from
     * matching DBCheckListData.
     */
    @Column(name = "ticket_id")
    public String ticket_id;

    @Override
    public String toString() {
        // Unlike the toString in DBCheckListData, this one includes ticket_id.
        return "DBCheckListDataPending{" +
                "comment='" + comment + '\'' +
                ", attachment_location='" + attachment_location + '\'' +
                ", checklist_id='" + checklist_id + '\'' +
                ", label='" + label + '\'' +
                ", checkListStatus='" + checkListStatus + '\'' +
                ", ticket_id='" + ticket_id + '\'' +
                '}';
    }
}
