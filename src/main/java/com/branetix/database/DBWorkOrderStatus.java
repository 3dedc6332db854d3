/*
 * Maps the DBWorkOrderStatus table through ActiveAndroid; field priority is stored as an int in
 * column ws_priority, so sorting on it is numeric, while the other fields are Strings.
 */
package com.branetix.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * Status of Jobs
 */
@Table(name = "DBWorkOrderStatus")
public class DBWorkOrderStatus extends Model {
    @Column(name = "order_id")
    public String order_id;
    @Column(name = "status_name")
    public String status_name;
    @Column(name = "operation_status")
    public String operation_status;
    @Column(name = "ws_priority")
    public int priority;

}
