/*
 * Maps task categories through Gson, with the flag under "result" and each "rows" item as an int
 * id plus a category label.
 */
package com.branetix.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TaskCategory {
    @SerializedName("result")
    public boolean result;

    @SerializedName("rows")
    public ArrayList<TaskCategoryPOJO> list = new ArrayList<>();

    public static class TaskCategoryPOJO {
        @SerializedName("id")
        public int id;

        @SerializedName("tasks_category")
        public String tasks_category;
    }
}
