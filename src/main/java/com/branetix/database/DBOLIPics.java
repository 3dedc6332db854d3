/*
 * ActiveAndroid table DBOLIPics storing image entries for order line items, linked by oli_id.
 * Serializable lets instances go through Java serialization, such as a Bundle extra.
 */
package com.branetix.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "DBOLIPics")
public class DBOLIPics extends Model implements Serializable {

    @Column(name = "oli_id")
    public String oli_id;

    /**
     * image holds text, not image bytes.
     */
    @Column(name = "image")
    public String image;

    @Column(name = "img_desc")
    public String img_desc;

    @Override
    public String toString() {
        return "DBOLIPics{" +
                "oli_id='" + oli_id + '\'' +
                ", image='" + image + '\'' +
                ", img_desc='" + img_desc + '\'' +
                '}';
    }
}
