/*
 * ActiveAndroid table DBRescheduleCat listing reschedule reasons, one per row, with title, company
 * and status as text.
 */
package com.branetix.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "DBRescheduleCat")
public class DBRescheduleCat extends Model {

    @Column(name = "cat_id")
    public String cat_id;

    @Column(name = "reason_title")
    public String reason_title;

    @Column(name = "company_id")
    public String company_id;

    @Column(name = "operation_status")
    public String operation_status;

    /**
     * add_uid and del_uid are stored strings that this class never reads.
     */
    @Column(name = "add_uid")
    public String add_uid;

    @Column(name = "del_uid")
    public String del_uid;
}
