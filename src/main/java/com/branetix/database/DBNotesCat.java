/*
 * ActiveAndroid table DBNotesCat holding note categories with their company and status.
 */
package com.branetix.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "DBNotesCat")
public class DBNotesCat extends Model {

    @Column(name = "cat_id")
    public String cat_id;

    /**
     * Field notes_category maps to column note_category; query clauses use the column name.
     */
    @Column(name = "note_category")
    public String notes_category;

    @Column(name = "company_id")
    public String company_id;

    @Column(name = "operation_status")
    public String operation_status;
}
