/*
 * Gson fills these fields by reflection, matching the JSON keys named in the annotations. A Java
 * field can be renamed safely, but changing an annotation value breaks the mapping for that key.
 */
package com.branetix.Checklist;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of get_workorder_checklist, read with Gson: {"error":0,"message":"..","data":[{"ticket_id",
 * "checklist_type","due_date"}]}.
 */
public class GetChecklistPojo {
    /**
     * An absent error key leaves this at 0, the int default.
     */
    @SerializedName("error")
    private int error;

    @SerializedName("message")
    private String message;

    /**
     * Starts as an empty list, so getData returns an empty list rather than null when the reply
     * has no data key.
     */
    @SerializedName("data")
    private List<Datum> data = new ArrayList<>();

    public int getError() {
        return error;
    }

    public List<Datum> getData() {
        return data;
    }

    public class Datum {
        @SerializedName("ticket_id")
        private String ticketId;

        @SerializedName("checklist_type")
        private String checklistType;

        @SerializedName("due_date")
        private String dueDate;

        public String getTicketId() {
            return ticketId;
        }

        public void setTicketId(String ticketId) {
            this.ticketId = ticketId;
        }

        public String getChecklistType() {
            return checklistType;
        }

        public void setChecklistType(String checklistType) {
            this.checklistType = checklistType;
        }

        public String getDueDate() {
            return dueDate;
        }

        public void setDueDate(String dueDate) {
            this.dueDate = dueDate;
        }
    }
}
