/*
 * Maps an overdue items list through Gson: "success" to result and each "rows" entry to a TaskPOJO
 * with display and shift times, client and asset names, and a medication time and name.
 */
package com.branetix.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OverdueTask {
    @SerializedName("success")
    public boolean result;

    @SerializedName("rows")
    public ArrayList<TaskPOJO> list = new ArrayList<>();

    /**
     * Every field is a string, so any key missing from a row leaves that field null.
     */
    public static class TaskPOJO {
        @SerializedName("display_date_time")
        public String display_date_time;

        @SerializedName("shift_start_datetime")
        public String shift_start_datetime;

        @SerializedName("shift_end_datetime")
        public String shift_end_datetime;

        @SerializedName("client_name")
        public String client_name;

        @SerializedName("assets_name")
        public String assets_name;

        @SerializedName("medicationtime")
        public String medicationtime;

        @SerializedName("medicationname")
        public String medicationname;
    }
}
