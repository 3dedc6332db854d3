/*
 * Maps the DBUploadTask table through ActiveAndroid; field status is stored in column task_status,
 * and the ints status and reject_catgy_id save 0 when unset.
 */
package com.branetix.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "DBUploadTask")
public class DBUploadTask extends Model {
    @Column(name = "task_id")
    public String task_id;
    @Column(name = "date")
    public String date;
    @Column(name = "task_status")
    public int status;
    @Column(name = "reject_catgy_id")
    public int reject_catgy_id;
    @Column(name = "reject_text")
    public String reject_text;
}
