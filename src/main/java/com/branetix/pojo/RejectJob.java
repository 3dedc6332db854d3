/*
 * Reads job reject reasons through Gson, taking the flag from "result" and each "rows" item as an
 * id paired with a reason category string.
 */
package com.branetix.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RejectJob {
    @SerializedName("result")
    public boolean result;

    @SerializedName("rows")
    public ArrayList<ClientPOJO> list = new ArrayList<>();

    public static class ClientPOJO {
        @SerializedName("id")
        public String id;

        @SerializedName("reason_category")
        public String reason_category;
    }
}
