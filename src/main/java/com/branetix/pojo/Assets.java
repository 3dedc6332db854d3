/*
 * Holds a Gson-parsed asset list: the JSON "success" flag lands in result and each "rows" entry
 * becomes an AssetPOJO carrying an id, asset name, SIM number and name.
 */
package com.branetix.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Assets {
    @SerializedName("success")
    public boolean result;

    @SerializedName("rows")
    public ArrayList<AssetPOJO> list = new ArrayList<>();

    public static class AssetPOJO {
        @SerializedName("id")
        public String id;

        @SerializedName("assets_name")
        public String assets_name;

        @SerializedName("sim_number")
        public String sim_number;

        @SerializedName("name")
        public String name;
    }
}
