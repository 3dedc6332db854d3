/*
 * ActiveAndroid table DBMedication, one row per medicine on a job, linked by job_id, holding
 * dosage, timing, instructions, side effects and rejection data.
 */
package com.branetix.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "DBMedication")
public class DBMedication extends Model {


    @Column(name = "job_id")
    public String job_id;

    @Column(name = "medication_type_name")
    public String medication_type_name;

    @Column(name = "medication_id")
    public String medication_id;

    @Column(name = "medicine_name")
    public String medicine_name;

    @Column(name = "medicine_Description")
    public String medicine_Description;

    /**
     * Quantity, daily maximum and time are stored as text, so any numeric limit check needs
     * parsing first.
     */
    @Column(name = "quantity")
    public String quantity;

    @Column(name = "daily_maximum")
    public String daily_maximum;

    @Column(name = "medicationtime")
    public String medicationtime;

    @Column(name = "patient_instruction")
    public String patient_instruction;

    @Column(name = "medication_purpose")
    public String medication_purpose;

    @Column(name = "medication_side_effect")
    public String medication_side_effect;

    @Column(name = "added_by")
    public String added_by;

    /**
     * Java field name status differs from its column name medication_status; query clauses must
     * use the column name.
     */
    @Column(name = "medication_status")
    public String status;

    /**
     * Rejection category id and text are kept on the same row as the medicine they reject.
     */
    @Column(name = "reject_medicine_category_id")
    public String reject_medicine_category_id;

    @Column(name = "reject_medicine_text")
    public String reject_medicine_text;

    @Column(name = "photo")
    public String photo;
}
