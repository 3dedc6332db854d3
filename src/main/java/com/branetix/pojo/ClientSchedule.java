/*
 * Carries a Gson-parsed schedule list: "success" becomes result and each "rows" element becomes a
 * SchedulePOJO with one job's status, display and shift times, staff, asset and SIM.
 */
package com.branetix.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ClientSchedule {
    @SerializedName("success")
    public boolean result;

    @SerializedName("rows")
    public ArrayList<SchedulePOJO> list = new ArrayList<>();

    /**
     * SchedulePOJO implements Serializable so single entries can pass through Java serialization;
     * every field is a string apart from is_edit.
     */
    public static class SchedulePOJO implements Serializable {
        @SerializedName("job_id")
        public String job_id;

        @SerializedName("device_id")
        public String device_id;

        @SerializedName("job_status_id")
        public String job_status_id;

        @SerializedName("display_date_time")
        public String display_date_time;

        @SerializedName("shift_start_datetime")
        public String shift_start_datetime;

        @SerializedName("shift_end_datetime")
        public String shift_end_datetime;

        @SerializedName("staff_id")
        public String staff_id;

        @SerializedName("leave_status")
        public String leave_status;

        @SerializedName("assets_name")
        public String assets_name;

        /**
         * is_edit is a primitive int, so a row lacking the key reads as 0.
         */
        @SerializedName("is_edit")
        public int is_edit;

        @SerializedName("sim_number")
        public String sim_number;
    }
}
