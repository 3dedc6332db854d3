/*
 * Maps the DBTaskRejectCat table through ActiveAndroid; each row holds a reject category's text,
 * id, company id and operation status, all as Strings, with persistence inherited from Model.
 */
package com.branetix.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "DBTaskRejectCat")
public class DBTaskRejectCat extends Model {

    @Column(name = "reject_category")
    public String reject_category;

    @Column(name = "cat_id")
    public String cat_id;

    @Column(name = "company_id")
    public String company_id;

    @Column(name = "operation_status")
    public String operation_status;
}
