/*
 * Maps the DBUploadMedication table through ActiveAndroid; the Java field status is stored in
 * column medication_status, so query strings must use the column name, not the field name. All six
 * fields are Strings.
 */
package com.branetix.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "DBUploadMedication")
public class DBUploadMedication extends Model {
    @Column(name = "medicine_id")
    public String medicine_id;
    @Column(name = "date")
    public String date;
    @Column(name = "medication_status")
    public String status;
    @Column(name = "reject_catgy_id")
    public String reject_catgy_id;
    @Column(name = "reject_text")
    public String reject_text;
    @Column(name = "job_id")
    public String job_id;
}
