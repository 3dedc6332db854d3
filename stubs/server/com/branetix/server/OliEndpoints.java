// Stand-in for the app's backend server (not available): order line item statuses and photos.
package com.branetix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * oli_status_update and upload_oli_images. Line items live in jobs[].order_line_items[] and are
 * found by oli_id among the device technician's jobs. A status change is written on the items and
 * touches their job, so the next sync brings the new statuses. Photos are kept in oli_images[]:
 * {id, oli_id, shift_request_id, file_name, img_desc, image (url), size, _content (base64 bytes)}.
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
        for (String id : r.field("oli_id", "").split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            JsonObject job = jobOfItem(s, tech, id.trim());
            if (job == null) {
                return StandInServer.result(false, "Line item " + id.trim() + " not found");
            }
            items.add(StandInServer.find(job.getAsJsonArray("order_line_items"), "oli_id", id.trim()));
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

    /**
     * E7: keeps each userfile[] with the oli_img_description[] at the same index and answers the
     * new photos' urls and descriptions; on a refusal result is "false" and file_name holds why.
     */
    private static JsonObject uploadImages(StandInServer s, Request r) {
        JsonObject tech = s.technician(r.field("imei"));
        if (tech == null) {
            return uploadRefused("Device is not activated");
        }
        String oliId = r.field("oli_id", "").trim();
        if (jobOfItem(s, tech, oliId) == null) {
            return uploadRefused("Line item not found");
        }
        List<Request.FilePart> files = r.files("userfile");
        List<String> descriptions = r.fields("oli_img_description");
        if (files.isEmpty()) {
            return uploadRefused("No photo received");
        }
        if (descriptions.size() != files.size()) {
            return uploadRefused("Each photo needs a description");
        }
        JsonArray urls = new JsonArray();
        JsonArray descs = new JsonArray();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < files.size(); i++) {
            Request.FilePart file = files.get(i);
            String id = s.nextId("oli_images");
            String name = "oli_" + oliId + "_" + id + "_" + file.fileName;
            JsonObject image = new JsonObject();
            image.addProperty("id", id);
            image.addProperty("oli_id", oliId);
            image.addProperty("shift_request_id", r.field("shift_request_id", ""));
            image.addProperty("file_name", name);
            image.addProperty("img_desc", descriptions.get(i).trim());
            image.addProperty("image", s.baseUrl() + "uploads/oli/" + name);
            image.addProperty("size", file.bytes.length);
            image.addProperty("_content", Base64.getEncoder().encodeToString(file.bytes));
            StandInServer.touch(image);
            s.list("oli_images").add(image);
            urls.add(StandInServer.str(image, "image"));
            descs.add(StandInServer.str(image, "img_desc"));
            names.append(names.length() == 0 ? "" : ",").append(name);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "true");
        answer.add("oli_full_path_array", urls);
        answer.add("oli_dis_array", descs);
        answer.addProperty("file_name", names.toString());
        return answer;
    }

    private static JsonObject uploadRefused(String why) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "false");
        answer.add("oli_full_path_array", new JsonArray());
        answer.add("oli_dis_array", new JsonArray());
        answer.addProperty("file_name", why);
        return answer;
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
