// Stand-in for the app's backend server (not available): accepted jobs' status, reject and photos.
package com.branetix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;

/**
 * order_status_update, check_oli_open, reject_accepted_job, upload_work_order_images and
 * upload_wo_qc_images, for the device technician's jobs[] (upload_file is in UploadEndpoints).
 * What they keep on a job:
 * <pre>
 * cancel (5):  cancel_reason_id, cancel_note, oli_cancel_reason_id
 * close (3):   signature, photos [names], service_rating, staff_friendliness_rating,
 *              on_time_rating, overall_experience_rating, improve_our_service
 * reject:      tech_id "" (no longer the technician's), rejected_by, reject_category_id, reject_reason
 * </pre>
 * and in lists: wo_images[] {id, job_id, image (url), img_desc, file_name, file_path, size},
 * qc_images[] {id, job_id, file_name, file_path}; the bytes are in files[] (UploadEndpoints).
 */
final class JobEndpoints {

    private JobEndpoints() {
    }

    static void register(StandInServer s) {
        s.register("order_status_update", r -> statusUpdate(s, r));
        s.register("check_oli_open", r -> checkOliOpen(s, r));
        s.register("reject_accepted_job", r -> rejectJob(s, r));
        s.register("upload_work_order_images", r -> uploadWorkOrderImages(s, r));
        s.register("upload_wo_qc_images", r -> uploadQcImages(s, r));
    }

    /**
     * E1. Moves the job's status: closed and cancelled jobs take no change, and a move to a lower
     * wos_priority is refused except from Hold (4). Cancel needs a reason (and a line-item
     * reason while line items are open); close needs every line item done.
     */
    private static JsonObject statusUpdate(StandInServer s, Request r) {
        JsonObject job = techJob(s, r);
        if (job == null) {
            return StandInServer.result(false, "Work order not found");
        }
        String status = r.field("order_status_id", "").trim();
        JsonObject wanted = StandInServer.find(s.list("wos_status"), "work_order_status_id", status);
        if (wanted == null) {
            return StandInServer.result(false, "Unknown work order status");
        }
        String current = StandInServer.str(job, "order_status_id");
        if (!AccountEndpoints.isOpen(job)) {
            return StandInServer.result(false, "This work order is already " + (current.equals("3") ? "closed" : "cancelled"));
        }
        JsonObject now = StandInServer.find(s.list("wos_status"), "work_order_status_id", current);
        if (now != null && !current.equals("4") && priority(wanted) < priority(now)) {
            return StandInServer.result(false, "The status can not move back to " + StandInServer.str(wanted, "status_name"));
        }
        if (status.equals("5")) {
            String reason = r.field("reason_id", "").trim();
            if (s.byId("cancel_reason_categories", reason) == null) {
                return StandInServer.result(false, "Please select the cancel reason");
            }
            String oliReason = r.field("oli_reason_id", "").trim();
            if (openItems(job) > 0 && s.byId("tbl_oli_cancelled_categories", oliReason) == null) {
                return StandInServer.result(false, "Please select the line item cancel reason");
            }
            job.addProperty("cancel_reason_id", reason);
            job.addProperty("cancel_note", r.field("note", "").trim());
            job.addProperty("oli_cancel_reason_id", oliReason);
        } else if (status.equals("3")) {
            if (openItems(job) > 0) {
                return StandInServer.result(false, "Order line items are still open");
            }
            job.addProperty("signature", r.field("signature", ""));
            JsonArray photos = new JsonArray();
            for (String name : StandInServer.ids(r.field("photos"))) {
                photos.add(name);
            }
            job.add("photos", photos);
            for (String key : new String[]{"service_rating", "staff_friendliness_rating", "on_time_rating",
                    "overall_experience_rating", "improve_our_service"}) {
                job.addProperty(key, r.field(key, ""));
            }
        }
        job.addProperty("order_status_id", status);
        StandInServer.touch(job);
        return StandInServer.result(true, "Work order status changed to " + StandInServer.str(wanted, "status_name"));
    }

    /** {"total_open_oli":n}, or {"msg"} alone when the job is not the technician's. */
    private static JsonObject checkOliOpen(StandInServer s, Request r) {
        JsonObject job = techJob(s, r);
        JsonObject answer = new JsonObject();
        if (job == null) {
            answer.addProperty("msg", "Work order not found");
        } else {
            answer.addProperty("total_open_oli", openItems(job));
        }
        return answer;
    }

    /** E1: the job stops being the technician's (the next sync removes it), the reason stays on it. */
    private static JsonObject rejectJob(StandInServer s, Request r) {
        JsonObject job = techJob(s, r);
        if (job == null) {
            return StandInServer.result(false, "Work order not found");
        }
        String category = r.field("category", "").trim();
        String reason = r.field("msg", "").trim();
        if (s.byId("reject_categories", category) == null) {
            return StandInServer.result(false, "Please select reason category.");
        }
        if (reason.isEmpty()) {
            return StandInServer.result(false, "Please enter the reason");
        }
        job.addProperty("rejected_by", StandInServer.str(job, "tech_id"));
        job.addProperty("reject_category_id", category);
        job.addProperty("reject_reason", reason);
        job.addProperty("tech_id", "");
        StandInServer.touch(job);
        return StandInServer.result(true, "Work order rejected successfully");
    }

    /** E7: the job's photos, each with its wo_img_description[] (UploadEndpoints.keepImages). */
    private static JsonObject uploadWorkOrderImages(StandInServer s, Request r) throws IOException {
        JsonObject job = techJob(s, r);
        if (job == null) {
            return UploadEndpoints.imagesRefused("wo", "Work order not found");
        }
        JsonObject owner = new JsonObject();
        owner.addProperty("job_id", StandInServer.str(job, "id"));
        return UploadEndpoints.keepImages(s, r, "wo", "wo_images", "work_orders", owner);
    }

    /** E1 + wo_qc_file_name_array: the customer feedback photos of a job, by the names they got. */
    private static JsonObject uploadQcImages(StandInServer s, Request r) throws IOException {
        JsonObject job = techJob(s, r);
        if (job == null) {
            return StandInServer.result(false, "Work order not found");
        }
        List<Request.FilePart> files = r.files("userfile");
        if (files.isEmpty()) {
            return StandInServer.result(false, "No photo received");
        }
        JsonArray names = new JsonArray();
        for (Request.FilePart file : files) {
            String path = UploadEndpoints.keepFile(s, "feedback", file);
            JsonObject image = new JsonObject();
            image.addProperty("id", s.nextId("qc_images"));
            image.addProperty("job_id", StandInServer.str(job, "id"));
            image.addProperty("file_name", path.substring(path.lastIndexOf('/') + 1));
            image.addProperty("file_path", path);
            StandInServer.touch(image);
            s.list("qc_images").add(image);
            names.add(StandInServer.str(image, "file_name"));
        }
        JsonObject answer = StandInServer.result(true, files.size() + " photos saved");
        answer.add("wo_qc_file_name_array", names);
        return answer;
    }

    /** The job named by job_id when it belongs to the technician of the device (imei), else null. */
    private static JsonObject techJob(StandInServer s, Request r) {
        JsonObject tech = s.technician(r.field("imei"));
        JsonObject job = s.byId("jobs", r.field("job_id"));
        if (tech == null || job == null || !StandInServer.str(job, "tech_id").equals(StandInServer.str(tech, "id"))) {
            return null;
        }
        return job;
    }

    /** Line items not yet closed (2), excepted (3) or returned (13). */
    private static int openItems(JsonObject job) {
        int open = 0;
        JsonElement items = job.get("order_line_items");
        if (items != null && items.isJsonArray()) {
            for (JsonElement e : items.getAsJsonArray()) {
                String status = StandInServer.str(e.getAsJsonObject(), "oli_status");
                if (!status.equals("2") && !status.equals("3") && !status.equals("13")) {
                    open++;
                }
            }
        }
        return open;
    }

    private static int priority(JsonObject wosStatus) {
        try {
            return Integer.parseInt(StandInServer.str(wosStatus, "wos_priority"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
