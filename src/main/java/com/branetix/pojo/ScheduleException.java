/*
 * Holds schedule exceptions parsed by Gson: "success" fills result and each "rows" entry becomes
 * an ExceptionPOJO naming the job, device, phone, client and asset, with a reason category and
 * note.
 */
package com.branetix.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ScheduleException {
    @SerializedName("success")
    public boolean result;

    @SerializedName("rows")
    public ArrayList<ExceptionPOJO> list = new ArrayList<>();

    /**
     * Serializable so an entry can pass through Java serialization; is_edit is a primitive int and
     * reads 0 when absent.
     */
    public static class ExceptionPOJO implements Serializable {
        @SerializedName("job_id")
        public String job_id;

        @SerializedName("device_id")
        public String device_id;

        @SerializedName("phone_no")
        public String phone_no;

        @SerializedName("display_date_time")
        public String display_date_time;

        @SerializedName("shift_start_datetime")
        public String shift_start_datetime;

        @SerializedName("client_name")
        public String client_name;

        @SerializedName("assets_name")
        public String assets_name;

        @SerializedName("assets_id")
        public String assets_id;

        @SerializedName("reason_category")
        public String reason_category;

        /**
         * The JSON key is spelled job_exeception_note and must stay spelled that way for Gson to
         * fill this field.
         */
        @SerializedName("job_exeception_note")
        public String job_exeception_note;

        @SerializedName("is_edit")
        public int is_edit;
    }
}
