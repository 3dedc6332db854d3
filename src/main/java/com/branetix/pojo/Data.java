/*
 * Models the whole offline payload parsed by Gson: the outer object holds one OfflineData under
 * "offline_data". Its lists carry clients, jobs with nested order line items, notes, medications
 * and tasks, plus lookup tables for note categories, sub-categories, statuses and cancel or reject
 * reasons. Rows refer to each other only through id strings or ints held in plain fields, such as
 * client_id and job_id, and nothing here resolves those links. Every list field starts empty, so a
 * missing key gives an empty list, while the alert arrays and string fields stay null and int
 * fields stay 0.
 */
package com.branetix.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Data {

    /**
     * offlineData has no initializer, so it is null when the response lacks "offline_data"; every
     * list is reached through it.
     */
    @SerializedName("offline_data")
    public OfflineData offlineData;

    /**
     * OfflineData groups the downloaded tables; each list keeps the order of its JSON array and
     * holds duplicates as sent.
     */
    public static class OfflineData {

        @SerializedName("clients")
        public ArrayList<ClientsPojo> lstClients = new ArrayList<>();

        /**
         * Jobs carry their own nested order line items, so line items arrive through this list
         * rather than a separate table.
         */
        @SerializedName("clients_jobs")
        public ArrayList<JobsPOJO> lstJobs = new ArrayList<>();

        /**
         * These notes use Data.NotesPOJO, a different type from ClientNotes.NotesPOJO, with ids
         * and a staff reference but no client name.
         */
        @SerializedName("clients_notes")
        public ArrayList<NotesPOJO> lstNotes = new ArrayList<>();

        @SerializedName("reject_categories")
        public ArrayList<RejectCatPOJO> lstRejectCat = new ArrayList<>();

        @SerializedName("notes_categories")
        public ArrayList<NotesCatPOJO> lstNotesCat = new ArrayList<>();

        /**
         * cancel_reason_categories and tbl_oli_cancelled_categories have matching element fields
         * but separate types, one per JSON key.
         */
        @SerializedName("cancel_reason_categories")
        public ArrayList<CancelCatagories> cancel_reason_categories = new ArrayList<>();

        @SerializedName("tbl_oli_cancelled_categories")
        public ArrayList<OLICancelCatagories> tbl_oli_cancelled_categories = new ArrayList<>();

        @SerializedName("wos_status")
        public ArrayList<WorkOrderPOJO> lstWorkOrderStatus = new ArrayList<>();

        @SerializedName("oli_status")
        public ArrayList<OLIPOJO> lstOLIStatus = new ArrayList<>();

        /**
         * The JSON key is spelled note_subcatogry; the SerializedName must match it exactly or
         * this list stays empty.
         */
        @SerializedName("note_subcatogry")
        public ArrayList<NotesSubCatPOJO> lstNotesSubCat = new ArrayList<>();

        @SerializedName("clients_jobs_medications")
        public ArrayList<MedicationPOJO> lstMedications = new ArrayList<>();

        /**
         * current_utc is kept as the raw string sent; no parsing to a time happens here.
         */
        @SerializedName("current_utc")
        public String current_utc;

        /**
         * Tasks arrive as their own list, tied to a job and client only through their job_id and
         * client_id values.
         */
        @SerializedName("clients_jobs_tasks")
        public ArrayList<TaskPOJO> lstTasks = new ArrayList<>();

        @SerializedName("task_reject_categories")
        public ArrayList<TaskRejectCatPOJO> lstTaskRejectCat = new ArrayList<>();

        /**
         * The three alert arrays have no default, so each is null, not empty, when its key is
         * absent; check before iterating.
         */
        @SerializedName(value = "medication_alerts")
        public String[] medicationAlerts;

        @SerializedName(value = "job_alerts")
        public String[] jobAlerts;

        @SerializedName(value = "task_alerts")
        public String[] task_alerts;
    }

    /**
     * TaskRejectCatPOJO has the same fields as RejectCatPOJO but is a separate type filled from
     * task_reject_categories.
     */
    public static class TaskRejectCatPOJO {
        @SerializedName("id")
        public String id;

        @SerializedName("reject_category")
        public String reject_category;

        @SerializedName("operation_status")
        public String operation_status;

        @SerializedName("company_id")
        public String company_id;

    }

    /**
     * ClientsPojo keeps every value, coordinates included, as strings, so any numeric use needs
     * parsing by the caller.
     */
    public static class ClientsPojo {
        @SerializedName("id")
        public String id;

        @SerializedName("client_name")
        public String client_name;

        @SerializedName("client_type")
        public String client_type;

        @SerializedName("contact_no")
        public String contact_no;

        @SerializedName("special_notes")
        public String special_notes;

        @SerializedName("address")
        public String address;

        @SerializedName("medication_notes")
        public String medication_notes;

        @SerializedName("allergies")
        public String allergies;

        @SerializedName("client_latitude")
        public String client_latitude;

        @SerializedName("client_longitude")
        public String client_longitude;

        @SerializedName("emergency_name")
        public String emergency_name;

        @SerializedName("emergency_phone")
        public String emergency_phone;

        @SerializedName("emergency_address")
        public String emergency_address;

        @SerializedName("emergency_relationship")
        public String emergency_relationship;

        @SerializedName("tsr_group_members")
        public String tsr_group_members;

        /**
         * operation_status recurs on most row types in this payload and is carried as an unparsed
         * string.
         */
        @SerializedName("operation_status")
        public String operation_status;

    }

    /**
     * JobsPOJO refers to its client through client_id and embeds its order line items;
     * order_line_items_count is a separate string and is not derived from the list size here.
     */
    public static class JobsPOJO {

        /**
         * Priority and the other capitalised names mirror the JSON keys exactly as cased.
         */
        @SerializedName("Priority")
        public String Priority;

        @SerializedName("order_id")
        public String order_id;

        @SerializedName("client_names")
        public String client_names;

        @SerializedName("order_type")
        public String order_type;

        @SerializedName("fromdatetime")
        public String fromdatetime;

        @SerializedName("todatetime")
        public String todatetime;

        @SerializedName("order_status_id")
        public String order_status_id;

        @SerializedName("contact_dispatch")
        public String contact_dispatch;

        @SerializedName("contact_supervisor")
        public String contact_supervisor;

        @SerializedName("mphone")
        public String mphone;

        @SerializedName("operation_status")
        public String operation_status;

        @SerializedName("id")
        public String id;

        @SerializedName("client_id")
        public String client_id;

        @SerializedName("order_line_items_count")
        public String order_line_items_count;

        /**
         * Starts empty, so a job sent without order_line_items yields an empty list.
         */
        @SerializedName("order_line_items")
        public ArrayList<OrderLineItemPojo> order_line_items = new ArrayList<>();

    }

    /**
     * OrderLineItemPojo stores the line item id in id, read from the JSON key oli_id.
     */
    public static class OrderLineItemPojo {
        @SerializedName("oli_id")
        public String id;

        @SerializedName("shift_request_id")
        public String shift_request_id;

        @SerializedName("order_line_Item")
        public String order_line_Item;

        @SerializedName("store_name")
        public String store_name;

        @SerializedName("store_address")
        public String store_address;

        @SerializedName("Items_pickup_status")
        public String Items_pickup_status;

        @SerializedName("Items_NA_status")
        public String Items_NA_status;

        @SerializedName("store_latitude")
        public String store_latitude;

        @SerializedName("store_longitude")
        public String store_longitude;

        @SerializedName("oli_status")
        public String oli_status;

        @SerializedName("oli_exception_text")
        public String oli_exception_text;

        @SerializedName("oli_delivery_method")
        public String oli_delivery_method;

        /**
         * Builds a one-line debug string listing every field in declaration order, each value in
         * single quotes; a null field prints as 'null'.
         */
        @Override
        public String toString() {
            return "OrderLineItemPojo{" +
                    "id='" + id + '\'' +
                    ", shift_request_id='" + shift_request_id + '\'' +
                    ", order_line_Item='" + order_line_Item + '\'' +
                    ", store_name='" + store_name + '\'' +
                    ", store_address='" + store_address + '\'' +
                    ", Items_pickup_status='" + Items_pickup_status + '\'' +
                    ", Items_NA_status='" + Items_NA_status + '\'' +
                    ", store_latitude='" + store_latitude + '\'' +
                    ", store_longitude='" + store_longitude + '\'' +
                    ", oli_status='" + oli_status + '\'' +
                    ", oli_exception_text='" + oli_exception_text + '\'' +
                    ", oli_delivery_method='" + oli_delivery_method + '\'' +
                    '}';
        }
    }

    /**
     * NotesPOJO reads priority from the capitalised key Priority and links to its client and staff
     * member through client_id and staff_id.
     */
    public static class NotesPOJO {
        @SerializedName("id")
        public String id;

        @SerializedName("notes")
        public String notes;

        @SerializedName("severity")
        public String severity;

        @SerializedName("note_category")
        public String note_category;

        @SerializedName("sub_category_id")
        public String sub_category_id;

        @SerializedName("assets_name")
        public String assets_name;

        @SerializedName("add_date")
        public String add_date;

        @SerializedName("staff_id")
        public String staff_id;

        @SerializedName("path")
        public String path;

        @SerializedName("client_id")
        public String client_id;

        @SerializedName("Priority")
        public String priority;
    }

    /**
     * TaskPOJO fills h_dr_address from the key h_or_dr_address; task_status and job_id are ints,
     * so absent keys read as 0 rather than null.
     */
    public static class TaskPOJO {
        @SerializedName("id")
        public String id;

        @SerializedName("client_id")
        public String client_id;

        @SerializedName("task_title")
        public String task_title;

        @SerializedName("cat_id")
        public String cat_id;

        @SerializedName("cat_name")
        public String cat_name;

        @SerializedName("subcat_id")
        public String subcat_id;

        @SerializedName("sub_cat_name")
        public String sub_cat_name;

        @SerializedName("h_or_dr_address")
        public String h_dr_address;

        @SerializedName("notes")
        public String notes;

        @SerializedName("datetime")
        public String datetime;

        @SerializedName("duration")
        public String duration;

        @SerializedName("operation_status")
        public String operation_status;

        @SerializedName("dynamic_task_status")
        public String dynamic_task_status;

        /**
         * task_status is a primitive int beside the string dynamic_task_status; both come straight
         * from the JSON with no mapping between them.
         */
        @SerializedName("task_status")
        public int task_status;

        @SerializedName("job_id")
        public int job_id;
    }

    /**
     * MedicationPOJO ties each medication to its job through job_id kept as a string, unlike the
     * int job_id on TaskPOJO.
     */
    public static class MedicationPOJO {
        @SerializedName("id")
        public String id;

        @SerializedName("job_id")
        public String job_id;

        @SerializedName("medicationtime")
        public String medicationtime;

        @SerializedName("medication_type_name")
        public String medication_type_name;

        @SerializedName("medicine_Description")
        public String medicine_Description;

        @SerializedName("medication_purpose")
        public String medication_purpose;

        @SerializedName("medication_side_effect")
        public String medication_side_effect;

        @SerializedName("patient_instruction")
        public String patient_instruction;

        @SerializedName("medicine_name")
        public String medicine_name;

        @SerializedName("quantity")
        public String quantity;

        @SerializedName("operation_status")
        public String operation_status;

        @SerializedName("added_by")
        public String added_by;

        @SerializedName("daily_maximum")
        public String daily_maximum;

        @SerializedName("medication_status")
        public String medication_status;

        @SerializedName("photo")
        public String photo;

        /**
         * The reject fields pair a category id with free text; they stay null for rows sent
         * without them.
         */
        @SerializedName("reject_medicine_category_id")
        public String reject_medicine_category_id;

        @SerializedName("reject_medicine_text")
        public String reject_medicine_text;

        @SerializedName("actual_time")
        public String actual_time;
    }

    /**
     * NotesCatPOJO is a lookup row with an id, a category label and a company id.
     */
    public static class NotesCatPOJO {
        @SerializedName("id")
        public String id;

        @SerializedName("notes_category")
        public String notes_category;

        @SerializedName("operation_status")
        public String operation_status;

        @SerializedName("company_id")
        public String company_id;
    }

    /**
     * NotesSubCatPOJO carries its own severity string alongside main_cat_id.
     */
    public static class NotesSubCatPOJO {
        @SerializedName("id")
        public String id;

        @SerializedName("main_cat_id")
        public String main_cat_id;

        @SerializedName("sub_category_name")
        public String sub_category_name;

        @SerializedName("severity")
        public String severity;

        @SerializedName("operation_status")
        public String operation_status;

        @SerializedName("company_id")
        public String company_id;

    }

    /**
     * OLIPOJO and WorkOrderPOJO are status lookup rows keyed by status id strings; WorkOrderPOJO
     * also reads priority from wos_priority.
     */
    public static class OLIPOJO {
        @SerializedName("order_line_status_id")
        public String order_line_status_id;

        @SerializedName("status_name")
        public String status_name;

        @SerializedName("operation_status")
        public String operation_status;

    }

    public static class WorkOrderPOJO {
        @SerializedName("work_order_status_id")
        public String work_order_status_id;

        @SerializedName("status_name")
        public String status_name;

        @SerializedName("operation_status")
        public String operation_status;

        @SerializedName("wos_priority")
        public String priority;

    }

    public static class RejectCatPOJO {
        @SerializedName("id")
        public String id;

        @SerializedName("reject_category")
        public String reject_category;

        @SerializedName("operation_status")
        public String operation_status;

        @SerializedName("company_id")
        public String company_id;

    }

    /**
     * CancelCatagories declares an explicit no-argument constructor, which Gson can call to create
     * each entry before filling its fields.
     */
    public static class CancelCatagories {
        public CancelCatagories() {
        }

        @SerializedName("id")
        public String id;

        @SerializedName("reason_title")
        public String reason_title;

        @SerializedName("company_id")
        public String company_id;

        @SerializedName("add_uid")
        public String add_uid;

        @SerializedName("del_uid")
        public String del_uid;

        @SerializedName("operation_status")
        public String operation_status;

        /**
         * Debug string of all six fields in declaration order, with null values shown as 'null'.
         */
        @Override
        public String toString() {
            return "CancelCatagories{" +
                    "id='" + id + '\'' +
                    ", reason_title='" + reason_title + '\'' +
                    ", company_id='" + company_id + '\'' +
                    ", add_uid='" + add_uid + '\'' +
                    ", del_uid='" + del_uid + '\'' +
                    ", operation_status='" + operation_status + '\'' +
                    '}';
        }
    }

    /**
     * OLICancelCatagories mirrors CancelCatagories field for field but is filled from
     * tbl_oli_cancelled_categories.
     */
    public static class OLICancelCatagories {
        public OLICancelCatagories() {
        }

        @SerializedName("id")
        public String id;

        @SerializedName("reason_title")
        public String reason_title;

        @SerializedName("company_id")
        public String company_id;

        @SerializedName("add_uid")
        public String add_uid;

        @SerializedName("del_uid")
        public String del_uid;

        @SerializedName("operation_status")
        public String operation_status;

        /**
         * Same format as CancelCatagories.toString but prefixed with this class name, so log lines
         * show which list an entry came from.
         */
        @Override
        public String toString() {
            return "OLICancelCatagories{" +
                    "id='" + id + '\'' +
                    ", reason_title='" + reason_title + '\'' +
                    ", company_id='" + company_id + '\'' +
                    ", add_uid='" + add_uid + '\'' +
                    ", del_uid='" + del_uid + '\'' +
                    ", operation_status='" + operation_status + '\'' +
                    '}';
        }
    }
}
