/*
 * Holds a three-level tree that callers build with setters. The top object has an error code, a
 * message and a list of TicketData. Each TicketData has a ticket id and a list of Result rows, and
 * each Result has its flags, status, name, id and a list of Data entries. The nested classes are
 * not static, so each one must be created from an existing outer object, for example item.new
 * Result(), and it keeps that object reachable.
 */
package com.branetix.Checklist;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Checklist items of a ticket, filled by hand from the get_checklist_items reply. Result is passed
 * as an Intent extra, and the inner classes hold a reference to their outer object, so all of them
 * are Serializable.
 */
public class ChecklistItemPojo implements Serializable {
    /**
     * Reads 0 until setError runs, because int fields default to zero.
     */
    private int error;
    private String message;
    /**
     * Null until setTicketData runs, and getTicketData returns this same list object. A caller
     * that adds to the returned list changes this object.
     */
    private List<TicketData> ticketData;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<TicketData> getTicketData() {
        return ticketData;
    }

    /**
     * The parameter is an ArrayList although the field is a List, so callers must pass an
     * ArrayList or null. The list is stored as given.
     */
    public void setTicketData(ArrayList<TicketData> ticketData) {
        this.ticketData = ticketData;
    }

    /**
     * Groups the Result rows that belong to one ticket id. Both fields stay null until their
     * setters run.
     */
    public class TicketData implements Serializable {
        private String ticketId;
        private List<Result> data;

        public void setTicketId(String ticketId) {
            this.ticketId = ticketId;
        }

        public List<Result> getData() {
            return data;
        }

        public void setData(ArrayList<Result> data) {
            this.data = data;
        }
    }

    /**
     * One checklist row. The three show flags are strings and the status is an int; all are stored
     * and returned unchanged, so their meaning is decided by the code that reads them.
     */
    public class Result implements Serializable {
        private String showStatusField;
        private String showAttachmentField;
        private String showCommentField;
        /**
         * Defaults to 0 when setChecklistStatus is never called.
         */
        private int checklistStatus;
        private String checklist;
        private String checklistId;
        /**
         * Null until setData runs. Like the other list setters, setData accepts only an ArrayList.
         */
        private List<Data> data;

        public String getShowStatusField() {
            return showStatusField;
        }

        public void setShowStatusField(String showStatusField) {
            this.showStatusField = showStatusField;
        }

        public String getShowAttachmentField() {
            return showAttachmentField;
        }

        public void setShowAttachmentField(String showAttachmentField) {
            this.showAttachmentField = showAttachmentField;
        }

        public String getShowCommentField() {
            return showCommentField;
        }

        public void setShowCommentField(String showCommentField) {
            this.showCommentField = showCommentField;
        }

        public int getChecklistStatus() {
            return checklistStatus;
        }

        public void setChecklistStatus(int checklistStatus) {
            this.checklistStatus = checklistStatus;
        }

        public String getChecklist() {
            return checklist;
        }

        public void setChecklist(String checklist) {
            this.checklist = checklist;
        }

        public String getChecklistId() {
            return checklistId;
        }

        public void setChecklistId(String checklistId) {
            this.checklistId = checklistId;
        }

        public List<Data> getData() {
            return data;
        }

        public void setData(ArrayList<Data> data) {
            this.data = data;
        }
    }

    /**
     * One entry under a checklist row: a label, a comment and an attachment location. Each stays
     * null until its setter runs.
     */
    public class Data implements Serializable {
        private String label;
        private String comment;
        private String attachment_location;
        /**
         * Status of a pending offline entry; null for rows that came from the server.
         */
        public String checkListStatus;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getAttachment_location() {
            return attachment_location;
        }

        public void setAttachment_location(String attachment_location) {
            this.attachment_location = attachment_location;
        }
    }
}
