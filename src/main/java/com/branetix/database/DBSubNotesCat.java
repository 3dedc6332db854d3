/*
 * Maps rows of the DBSubNotesCat table through ActiveAndroid, with saving and querying inherited
 * from Model; all six mapped fields, the two category ids included, are Strings, so any numeric
 * comparison happens in calling code.
 */
package com.branetix.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "DBSubNotesCat")
public class DBSubNotesCat extends Model {
    @Column(name = "main_cat_id")
    public String main_cat_id;
    @Column(name = "sub_cat_id")
    public String sub_cat_id;
    @Column(name = "sub_category_name")
    public String sub_category_name;
    @Column(name = "company_id")
    public String company_id;
    @Column(name = "severity")
    public String severity;
    @Column(name = "operation_status")
    public String operation_status;
}
