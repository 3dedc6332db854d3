/*
 * Maps the DBWOPhotos table through ActiveAndroid, tying an image string and its description to a
 * job_id; being Serializable, an instance can be put in a Bundle or Intent extra, and toString
 * prints its three fields for logging.
 */
package com.branetix.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "DBWOPhotos")
public class DBWOPhotos extends Model implements Serializable {
    @Column(name = "job_id")
    public String job_id;
    @Column(name = "image")
    public String image;
    @Column(name = "img_desc")
    public String img_desc;


    @Override
    public String toString() {
        return "DBWOPhotos{" +
                "wo_id='" + job_id + '\'' +
                ", image='" + image + '\'' +
                ", img_desc='" + img_desc + '\'' +
                '}';
    }
}
