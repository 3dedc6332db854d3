/*
 * Holds a Gson-parsed job history list where "success" becomes result and each "rows" item gives a
 * client name and id with two text fields, line1 and line2.
 */
package com.branetix.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class JobHistory {
    @SerializedName("success")
    public boolean result;

    @SerializedName("rows")
    public ArrayList<HistoryPOJO> list = new ArrayList<>();

    public static class HistoryPOJO {
        @SerializedName("client_name")
        public String client_name;

        @SerializedName("line1")
        public String line1;

        @SerializedName("line2")
        public String line2;

        @SerializedName("client_id")
        public String client_id;
    }
}
