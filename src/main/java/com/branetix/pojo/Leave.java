/*
 * Carries a Gson-parsed leave list: "success" fills result and each "rows" entry gives a leave id,
 * start and end dates as strings, details and status.
 */
package com.branetix.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Leave {
    @SerializedName("success")
    public boolean result;

    @SerializedName("rows")
    public ArrayList<LeavePOJO> list = new ArrayList<>();

    public static class LeavePOJO {
        @SerializedName("id")
        public String id;

        @SerializedName("start_date")
        public String start_date;

        @SerializedName("end_date")
        public String end_date;

        @SerializedName("leave_details")
        public String leave_details;

        @SerializedName("leave_status")
        public String leave_status;
    }
}
