/*
 * ActiveAndroid table DBSMS holding queued text messages, each with its number, try count and send
 * time.
 */
package com.branetix.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "DBSMS")
public class DBSMS extends Model {
    @Column(name = "no")
    public long no;

    @Column(name = "sms_text")
    public String sms_text;

    /**
     * Try counter for the message; a new instance starts at 0.
     */
    @Column(name = "no_of_try")
    public int no_of_try;

    /**
     * Field sentTime maps to column sent_time; query clauses must use the column name.
     */
    @Column(name = "sent_time")
    public long sentTime;

    @Override
    public String toString() {
        return "DBSMS{" +
                "sms_text='" + sms_text + '\'' +
                "no='" + no + '\'' +
                ", no_of_try='" + no_of_try + '\'' +
                ", sentTime=" + sentTime +
                '}';
    }
}
