// Stand-in for the app's backend server (not available): order line item statuses and photos.
package com.branetix.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * oli_status_update and upload_oli_images. Line items live in jobs[].order_line_items[] and are
 * found by oli_id among the device technician's jobs. A status change is written on the items and
 * touches their job, so the next sync brings the new statuses. Photos are kept in oli_images[]:
 * {id, oli_id, shift_request_id, file_name, img_desc, image (url), file_path, size}; the bytes
 * are in files[] (UploadEndpoints).
 */
final class OliEndpoints {

    private OliEndpoints() {
    }

    static void register(StandInServer s) {
        s.register("oli_status_update", r -> statusUpdate(s, r));
        s.register("upload_oli_images", r -> uploadImages(s, r));
    }

    /**
     * E1 + oli_status: oli_id is one id or a comma-joined list; oli_status is 10 (received),
     * 13 (returned), 2 (complete) or 3 (exception, which needs oli_exception_text). The requested
     * status is echoed.
     */
    private static JsonObject statusUpdate(StandInServer s, Request r) {
        JsonObject tech = s.technician(r.field("imei"));
        if (tech == null) {
            return StandInServer.result(false, "Device is not activated");
        }
        String status = r.field("oli_status", "").trim();
        String reason = r.field("oli_exception_text", "").trim();
        String msg;
        switch (status) {
            case "10":
                msg = "Line items marked as received";
                break;
            case "13":
                msg = "Line items marked as returned";
                break;
            case "2":
                msg = "Line items completed";
                break;
            case "3":
                if (reason.isEmpty()) {
                    return StandInServer.result(false, "Please enter the exception reason");
                }
                msg = "Exception saved for the line item";
                break;
            default:
                return StandInServer.result(false, "Unknown line item status");
        }
        List<JsonObject> items = new ArrayList<>();
        List<JsonObject> jobs = new ArrayList<>();
        for (String id : StandInServer.ids(r.field("oli_id"))) {
            JsonObject job = jobOfItem(s, tech, id);
            if (job == null) {
                return StandInServer.result(false, "Line item " + id + " not found");
            }
            items.add(StandInServer.find(job.getAsJsonArray("order_line_items"), "oli_id", id));
            jobs.add(job);
        }
        if (items.isEmpty()) {
            return StandInServer.result(false, "No line item selected");
        }
        for (JsonObject item : items) {
            item.addProperty("oli_status", status);
            if (status.equals("10")) {
                item.addProperty("Items_pickup_status", "1");
            } else if (status.equals("13")) {
                item.addProperty("Items_NA_status", "1");
            } else if (status.equals("3")) {
                item.addProperty("oli_exception_text", reason);
            }
        }
        for (JsonObject job : jobs) {
            StandInServer.touch(job);
        }
        JsonObject answer = StandInServer.result(true, msg);
        answer.addProperty("oli_status", status);
        return answer;
    }

    /** E7: the line item's photos, each with its oli_img_description[] (UploadEndpoints.keepImages). */
    private static JsonObject uploadImages(StandInServer s, Request r) throws IOException {
        JsonObject tech = s.technician(r.field("imei"));
        if (tech == null) {
            return UploadEndpoints.imagesRefused("oli", "Device is not activated");
        }
        String oliId = r.field("oli_id", "").trim();
        if (jobOfItem(s, tech, oliId) == null) {
            return UploadEndpoints.imagesRefused("oli", "Line item not found");
        }
        JsonObject owner = new JsonObject();
        owner.addProperty("oli_id", oliId);
        owner.addProperty("shift_request_id", r.field("shift_request_id", ""));
        return UploadEndpoints.keepImages(s, r, "oli", "oli_images", "oli", owner);
    }

    /** The technician's job holding the line item with this oli_id, or null. */
    private static JsonObject jobOfItem(StandInServer s, JsonObject tech, String oliId) {
        for (JsonElement e : s.list("jobs")) {
            JsonObject job = e.getAsJsonObject();
            if (StandInServer.str(job, "tech_id").equals(StandInServer.str(tech, "id"))
                    && job.has("order_line_items") && job.get("order_line_items").isJsonArray()
                    && StandInServer.find(job.getAsJsonArray("order_line_items"), "oli_id", oliId) != null) {
                return job;
            }
        }
        return null;
    }
}
