/*
 * Holds clock-in and clock-out history parsed by Gson, with "success" as result and each "rows"
 * item as a HistoryPOJO.
 */
package com.branetix.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ClockHistory {
    @SerializedName("success")
    public boolean result;

    @SerializedName("rows")
    public ArrayList<HistoryPOJO> list = new ArrayList<>();

    public static class HistoryPOJO {
        @SerializedName("client_name")
        public String client_name;

        /**
         * The Java names differ from the JSON keys here: call_in_datetime and call_out_datetime
         * fill in_time and out_time.
         */
        @SerializedName("call_in_datetime")
        public String in_time;

        @SerializedName("call_out_datetime")
        public String out_time;

        @SerializedName("total_time")
        public String total_time;

        @SerializedName("in_address")
        public String in_address;

        @SerializedName("out_address")
        public String out_address;

    }
}
