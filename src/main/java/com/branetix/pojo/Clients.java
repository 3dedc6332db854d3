/*
 * Maps a Gson client list response, with "success" going into result and "rows" into ClientPOJO
 * entries that hold only an id and a client name.
 */
package com.branetix.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Clients {
    @SerializedName("success")
    public boolean result;

    @SerializedName("rows")
    public ArrayList<ClientPOJO> list = new ArrayList<>();

    public static class ClientPOJO {
        @SerializedName("id")
        public String id;

        @SerializedName("client_name")
        public String client_name;
    }
}
