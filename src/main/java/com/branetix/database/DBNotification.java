/*
 * ActiveAndroid table DBNotification keeping one uri string per row.
 */
package com.branetix.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "DBNotification")
public class DBNotification extends Model {

    @Column(name = "uri")
    public String uri;
}
