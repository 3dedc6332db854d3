/*
 * ActiveAndroid table DBOLICancelCat listing cancellation reasons for line items, one per row,
 * with title, owning company and status, all stored as text.
 */
package com.branetix.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "DBOLICancelCat")
public class DBOLICancelCat extends Model {

    @Column(name = "cat_id")
    public String cat_id;

    @Column(name = "reason_title")
    public String reason_title;

    @Column(name = "company_id")
    public String company_id;

    @Column(name = "operation_status")
    public String operation_status;

    /**
     * add_uid and del_uid are stored as strings; nothing in this class reads them.
     */
    @Column(name = "add_uid")
    public String add_uid;

    @Column(name = "del_uid")
    public String del_uid;

    @Override
    public String toString() {
        // Prints all six columns, without the row id.
        return "DBOLICancelCat{" +
                "cat_id='" + cat_id + '\'' +
                ", reason_title='" + reason_title + '\'' +
                ", company_id='" + company_id + '\'' +
                ", operation_status='" + operation_status + '\'' +
                ", add_uid='" + add_uid + '\'' +
                ", del_uid='" + del_uid + '\'' +
                '}';
    }
}
