/*
 * Holds an upload response that Gson fills from JSON by the @SerializedName keys: a result string,
 * two string lists and a file name. The result and the two lists have getters and setters, while
 * file_name is public and read directly.
 */
package com.branetix.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UploadOliImage {

    @SerializedName("result")
    private String mResult;
    /**
     * Gson leaves this null when the key is missing from the JSON, so check it before iterating.
     */
    @SerializedName("oli_dis_array")
    private ArrayList<String> mOliDisArray;
    @SerializedName("oli_full_path_array")
    private ArrayList<String> mOliFullPathArray;
    @SerializedName("file_name")
    public String file_name;


    public ArrayList<String> getOliDisArray() {
        return mOliDisArray;
    }

    public void setOliDisArray(ArrayList<String> mOliDisArray) {
        this.mOliDisArray = mOliDisArray;
    }

    public ArrayList<String> getOliFullPathArray() {
        return mOliFullPathArray;
    }

    public void setOliFullPathArray(ArrayList<String> mOliFullPathArray) {
        this.mOliFullPathArray = mOliFullPathArray;
    }

    public String getResult() {
        return mResult;
    }

    public void setResult(String mResult) {
        this.mResult = mResult;
    }

}
