/*
 * ActiveAndroid table DBRejectCat of reject categories with company and status.
 */
package com.branetix.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "DBRejectCat")
public class DBRejectCat extends Model {

    @Column(name = "cat_id")
    public String cat_id;

    /**
     * Category text is stored under column reject_category.
     */
    @Column(name = "reject_category")
    public String reject_category;

    @Column(name = "company_id")
    public String company_id;

    @Column(name = "operation_status")
    public String operation_status;
}
