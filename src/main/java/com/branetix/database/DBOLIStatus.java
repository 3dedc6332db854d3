/*
 * ActiveAndroid table DBOLIStatus, a lookup of line-item status ids, names and operation status,
 * all as text.
 */
package com.branetix.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "DBOLIStatus")
public class DBOLIStatus extends Model {

    @Column(name = "status_id")
    public String status_id;

    @Column(name = "operation_status")
    public String operation_status;

    @Column(name = "status_name")
    public String status_name;
}
