/*
 * Holds an upload response that Gson fills from JSON by the @SerializedName keys: a result, two
 * string lists, a file name and a message. Getters and setters cover all but file_name, which is
 * public and read directly; msg is public too, yet also has accessors.
 */
package com.branetix.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UploadWoImage {

    @SerializedName("result")
    private String mResult;
    @SerializedName("wo_dis_array")
    private ArrayList<String> mWoDisArray;
    @SerializedName("wo_full_path_array")
    private ArrayList<String> mWoFullPathArray;
    @SerializedName("file_name")
    public String file_name;
    @SerializedName("msg")
    public String msg;

    public String getResult() {
        return mResult;
    }

    public void setResult(String mResult) {
        this.mResult = mResult;
    }

    public ArrayList<String> getWoDisArray() {
        return mWoDisArray;
    }

    public void setWoDisArray(ArrayList<String> mWoDisArray) {
        this.mWoDisArray = mWoDisArray;
    }

    public ArrayList<String> getWoFullPathArray() {
        return mWoFullPathArray;
    }

    public void setWoFullPathArray(ArrayList<String> mWoFullPathArray) {
        this.mWoFullPathArray = mWoFullPathArray;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        // Prints only the result and the two lists, so file_name and msg never appear in this
        // text.
        return "UploadWoImage{" +
                "mResult='" + mResult + '\'' +
                ", mWoDisArray=" + mWoDisArray +
                ", mWoFullPathArray=" + mWoFullPathArray +
                '}';
    }
}
