/*
 * Maps a notes history response through Gson; unlike most responses here it reads the flag from
 * "result" and the entries from "data", so a "rows" key would be ignored.
 */
package com.branetix.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class JobHistoryNotes {
    @SerializedName("result")
    public boolean result;

    @SerializedName("data")
    public ArrayList<HistoryNotesPOJO> list = new ArrayList<>();

    /**
     * Each HistoryNotesPOJO is a flat note record of strings only, with client and staff ids,
     * category ids, a path and a task_title; absent keys stay null.
     */
    public static class HistoryNotesPOJO {

        @SerializedName("h_or_dr_address")
        public String h_or_dr_address;

        @SerializedName("Priority")
        public String Priority;

        @SerializedName("operation_status")
        public String operation_status;

        @SerializedName("client_id")
        public String client_id;

        @SerializedName("staff_id")
        public String staff_id;

        @SerializedName("id")
        public String id;

        @SerializedName("path")
        public String path;

        @SerializedName("notes")
        public String notes;

        @SerializedName("severity")
        public String severity;

        @SerializedName("add_date")
        public String add_date;

        @SerializedName("assets_name")
        public String assets_name;

        @SerializedName("note_category")
        public String note_category;


        @SerializedName("sub_category_id")
        public String sub_category_id;

        @SerializedName("task_title")
        public String task_title;
    }
}
