/*
 * Maps task sub-categories through Gson, flag under "result" and each "rows" item an int id and
 * sub-category name; the nested type shares the TaskCategoryPOJO name but is a distinct class.
 */
package com.branetix.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TaskSubCategory {
    @SerializedName("result")
    public boolean result;

    @SerializedName("rows")
    public ArrayList<TaskCategoryPOJO> list = new ArrayList<>();

    public static class TaskCategoryPOJO {
        @SerializedName("id")
        public int id;

        @SerializedName("sub_category_name")
        public String sub_category_name;
    }
}
