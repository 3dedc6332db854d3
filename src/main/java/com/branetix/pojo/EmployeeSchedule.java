/*
 * Parses an employee schedule list with Gson: "success" into result and "rows" into SchedulePOJO
 * entries with job, status, shift times, client name and leave status.
 */
package com.branetix.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class EmployeeSchedule {
    @SerializedName("success")
    public boolean result;

    @SerializedName("rows")
    public ArrayList<SchedulePOJO> list = new ArrayList<>();

    /**
     * This SchedulePOJO is separate from ClientSchedule.SchedulePOJO and names the client instead
     * of staff and asset; it is Serializable, and is_edit reads as 0 when absent.
     */
    public static class SchedulePOJO implements Serializable {
        @SerializedName("job_id")
        public String job_id;

        @SerializedName("job_status_id")
        public String job_status_id;

        @SerializedName("display_date_time")
        public String display_date_time;

        @SerializedName("shift_start_datetime")
        public String shift_start_datetime;

        @SerializedName("shift_end_datetime")
        public String shift_end_datetime;

        @SerializedName("client_name")
        public String client_name;

        @SerializedName("leave_status")
        public String leave_status;

        @SerializedName("is_edit")
        public int is_edit;
    }
}
