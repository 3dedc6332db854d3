/*
 * Maps a paged notes response from JSON through Gson: "success" fills result, "rows" fills list
 * with NotesPOJO entries, and page with total_pages report where this batch sits in the paging.
 */
package com.branetix.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ClientNotes {
    @SerializedName("success")
    public boolean result;

    /**
     * The list starts empty, so a response without "rows" leaves an empty list rather than null.
     */
    @SerializedName("rows")
    public ArrayList<NotesPOJO> list = new ArrayList<>();

    /**
     * page and total_pages are primitive ints, so a missing key leaves each at 0.
     */
    @SerializedName("page")
    public int page;

    @SerializedName("total_pages")
    public int total_pages;

    public static class NotesPOJO {
        @SerializedName("notes")
        public String notes;

        @SerializedName("severity")
        public String severity;

        @SerializedName("add_date")
        public String add_date;

        @SerializedName("notes_category")
        public String notes_category;

        @SerializedName("client_name")
        public String client_name;

        @SerializedName("sub_category_name")
        public String sub_category_name;

        @SerializedName("assets_name")
        public String assets_name;

        @SerializedName("device_id")
        public String device_id;

        @SerializedName("path")
        public String path;

        @SerializedName("phone_no")
        public String phone_no;
    }
}
