// Stand-in for the app's backend server (not available): the background uploads (positions, files, offline work).
package com.branetix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/**
 * upload_location, upload_file and upload_data. What they keep, added to the state:
 * <pre>
 * locations[]:     {id, imei, tech_id, latitude, longitude, datetime} one per "imei,lat,long,date"
 *                  message of upload_location
 * files[]:         {id, path "uploads/&lt;dir&gt;/&lt;id&gt;_&lt;name&gt;" (relative to the base URL), field,
 *                  file_name, content_type, size, _file (where the bytes are, in the server's
 *                  {@link StandInServer#fileDir()})} every uploaded file, whichever endpoint took it
 * clock_records[]: {id, tech_id, job_id, client_id, call_in_datetime, call_out_datetime, in_address,
 *                  in_lat, in_long, out_address, out_lat, out_long, distance} from upload_data
 * </pre>
 * upload_data also adds client_notes[] rows (with job_id, task_id) and updates tasks[] and
 * medications[]. A row the device sends again (same local_db_id, or a clock row with its
 * clockInOut_id) updates the row kept before instead of adding one.
 */
final class UploadEndpoints {

    private UploadEndpoints() {
    }

    static void register(StandInServer s) {
        s.register("upload_location", r -> uploadLocation(s, r));
        s.register("upload_file", r -> uploadFile(s, r));
        s.register("upload_data", r -> uploadData(s, r));
    }

    /** Keeps a file part in files[] as uploads/&lt;dir&gt;/&lt;id&gt;_&lt;name&gt; and returns that path. */
    static String keepFile(StandInServer s, String dir, Request.FilePart part) throws IOException {
        String id = s.nextId("files");
        String name = part.fileName == null ? "" : part.fileName.substring(part.fileName.lastIndexOf('/') + 1);
        name = name.isEmpty() ? "file" : name;
        return StandInServer.str(keepFileAt(s, "uploads/" + dir + "/" + id + "_" + name, part), "path");
    }

    /** Keeps a file part in files[] under this path (relative to the base URL); answers its record. */
    static JsonObject keepFileAt(StandInServer s, String path, Request.FilePart part) throws IOException {
        Path kept = s.fileDir().resolve(path);
        Files.createDirectories(kept.getParent());
        Files.write(kept, part.bytes);
        JsonObject file = new JsonObject();
        file.addProperty("id", s.nextId("files"));
        file.addProperty("path", path);
        file.addProperty("field", part.field);
        file.addProperty("file_name", part.fileName == null || part.fileName.isEmpty()
                ? path.substring(path.lastIndexOf('/') + 1) : part.fileName);
        file.addProperty("content_type", part.contentType);
        file.addProperty("size", part.bytes.length);
        file.addProperty("_file", kept.toString());
        StandInServer.touch(file);
        s.list("files").add(file);
        return file;
    }

    /**
     * E7 (upload_work_order_images, upload_oli_images): keeps each userfile[] under uploads/dir
     * with the &lt;prefix&gt;_img_description[] at the same index as a record of listKey (owner's keys
     * + id, image (url), img_desc, file_name, file_path, size) and answers the new photos' urls
     * and descriptions as &lt;prefix&gt;_full_path_array and &lt;prefix&gt;_dis_array.
     */
    static JsonObject keepImages(StandInServer s, Request r, String prefix, String listKey, String dir,
                                 JsonObject owner) throws IOException {
        List<Request.FilePart> files = r.files("userfile");
        List<String> descriptions = r.fields(prefix + "_img_description");
        if (files.isEmpty()) {
            return imagesRefused(prefix, "No photo received");
        }
        if (descriptions.size() != files.size()) {
            return imagesRefused(prefix, "Each photo needs a description");
        }
        JsonArray urls = new JsonArray();
        JsonArray descs = new JsonArray();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < files.size(); i++) {
            String path = keepFile(s, dir, files.get(i));
            JsonObject image = owner.deepCopy();
            image.addProperty("id", s.nextId(listKey));
            image.addProperty("image", s.baseUrl() + path);
            image.addProperty("img_desc", descriptions.get(i).trim());
            image.addProperty("file_name", path.substring(path.lastIndexOf('/') + 1));
            image.addProperty("file_path", path);
            image.addProperty("size", files.get(i).bytes.length);
            StandInServer.touch(image);
            s.list(listKey).add(image);
            urls.add(StandInServer.str(image, "image"));
            descs.add(StandInServer.str(image, "img_desc"));
            names.append(names.length() == 0 ? "" : ",").append(StandInServer.str(image, "file_name"));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "true");
        answer.add(prefix + "_full_path_array", urls);
        answer.add(prefix + "_dis_array", descs);
        answer.addProperty("file_name", names.toString());
        answer.addProperty("msg", files.size() + " photos saved");
        return answer;
    }

    /** An E7 refusal: result "false", file_name (which the app shows) holds why. */
    static JsonObject imagesRefused(String prefix, String why) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "false");
        answer.add(prefix + "_full_path_array", new JsonArray());
        answer.add(prefix + "_dis_array", new JsonArray());
        answer.addProperty("file_name", why);
        answer.addProperty("msg", why);
        return answer;
    }

    /** data = messages "imei,latitude,longitude,yyyy-MM-dd HH:mm:ss" joined by "$". */
    private static JsonObject uploadLocation(StandInServer s, Request r) {
        int kept = 0;
        for (String message : r.field("data", "").split("\\$")) {
            String[] parts = message.split(",", 4);
            if (parts.length < 4) {
                continue;
            }
            JsonObject tech = s.technician(parts[0].trim());
            JsonObject location = new JsonObject();
            location.addProperty("id", s.nextId("locations"));
            location.addProperty("imei", parts[0].trim());
            location.addProperty("tech_id", tech == null ? "" : StandInServer.str(tech, "id"));
            location.addProperty("latitude", parts[1].trim());
            location.addProperty("longitude", parts[2].trim());
            location.addProperty("datetime", parts[3].trim());
            StandInServer.touch(location);
            s.list("locations").add(location);
            kept++;
        }
        return StandInServer.result(true, kept + " positions saved");
    }

    /** Multipart: one file part "userfile". file_name is the kept path, which holds a "/". */
    private static JsonObject uploadFile(StandInServer s, Request r) throws IOException {
        if (r.files("userfile").isEmpty() || r.files("userfile").get(0).bytes.length == 0) {
            return StandInServer.result(false, "No file received");
        }
        JsonObject answer = StandInServer.result(true, "File uploaded");
        answer.addProperty("file_name", keepFile(s, "files", r.files("userfile").get(0)));
        return answer;
    }

    /**
     * data = {"imei", "tasks":[..], "medicines":[..], "clockInOutData":[..], "notes":[..]}.
     * Answers notes = {local_db_id: server id} and clock_id = the server id of the row still open
     * (no out_lat), "" when none is open.
     */
    private static JsonObject uploadData(StandInServer s, Request r) {
        JsonObject data = JsonParser.parseString(r.field("data", "{}")).getAsJsonObject();
        String imei = StandInServer.str(data, "imei");
        JsonObject tech = s.technician(imei);
        if (tech == null) {
            JsonObject answer = StandInServer.result(false, "Device is not activated");
            answer.addProperty("reactivation", s.deactivated(imei));
            return answer;
        }
        String techId = StandInServer.str(tech, "id");

        for (JsonElement e : StandInServer.array(data, "tasks")) {
            JsonObject row = e.getAsJsonObject();
            JsonObject task = s.byId("tasks", StandInServer.str(row, "task_id"));
            if (task == null) {
                continue;
            }
            String status = StandInServer.str(row, "task_status");
            task.addProperty("task_status", Integer.parseInt(status));
            task.addProperty("dynamic_task_status", status.equals("1") ? "Completed" : status.equals("0") ? "Scheduled" : "Exception");
            task.addProperty("task_update_time", StandInServer.str(row, "task_update_time"));
            StandInServer.touch(task);
        }

        for (JsonElement e : StandInServer.array(data, "medicines")) {
            JsonObject row = e.getAsJsonObject();
            JsonObject medication = s.byId("medications", StandInServer.str(row, "medicine_id"));
            if (medication == null) {
                continue;
            }
            String status = StandInServer.str(row, "status");
            medication.addProperty("medication_status", status.equals("given") ? "Given" : status.equals("not given") ? "Not Given" : "Rejected");
            medication.addProperty("actual_time", StandInServer.str(row, "actual_time"));
            medication.addProperty("reject_medicine_category_id", StandInServer.str(row, "reject_medicine_category_id"));
            medication.addProperty("reject_medicine_text", StandInServer.str(row, "reject_medicine_text"));
            StandInServer.touch(medication);
        }

        String clockId = "";
        for (JsonElement e : StandInServer.array(data, "clockInOutData")) {
            JsonObject row = e.getAsJsonObject();
            JsonObject record = s.byId("clock_records", StandInServer.str(row, "clockInOut_id"));
            if (record == null) {
                record = byLocalId(s, "clock_records", imei, row);
            }
            if (record == null) {
                record = newRecord(s, "clock_records", imei, row);
            }
            record.addProperty("tech_id", techId);
            for (String key : new String[]{"job_id", "client_id", "call_in_datetime", "call_out_datetime", "in_address",
                    "in_lat", "in_long", "out_address", "out_lat", "out_long", "distance"}) {
                record.addProperty(key, StandInServer.str(row, key));
            }
            StandInServer.touch(record);
            if (StandInServer.str(row, "out_lat").isEmpty()) {
                clockId = StandInServer.str(record, "id");
            }
        }

        JsonObject noteIds = new JsonObject();
        for (JsonElement e : StandInServer.array(data, "notes")) {
            JsonObject row = e.getAsJsonObject();
            JsonObject note = byLocalId(s, "client_notes", imei, row);
            if (note == null) {
                note = newRecord(s, "client_notes", imei, row);
            }
            for (String key : new String[]{"client_id", "job_id", "task_id", "notes", "severity", "note_category",
                    "sub_category_id", "add_date"}) {
                note.addProperty(key, StandInServer.str(row, key));
            }
            String path = StandInServer.str(row, "path");
            note.addProperty("path", path.isEmpty() ? "" : s.baseUrl() + "uploads/files" + path);
            note.addProperty("assets_name", StandInServer.name(tech));
            note.addProperty("staff_id", techId);
            // the app gives a new note its job's priority
            JsonObject job = s.byId("jobs", StandInServer.str(row, "job_id"));
            note.addProperty("Priority", job == null ? "" : StandInServer.str(job, "Priority"));
            StandInServer.touch(note);
            noteIds.addProperty(StandInServer.str(row, "local_db_id"), StandInServer.str(note, "id"));
        }

        JsonObject answer = StandInServer.result(true, "Data uploaded");
        answer.addProperty("reactivation", false);
        answer.add("notes", noteIds);
        answer.addProperty("clock_id", clockId);
        return answer;
    }

    /** The row kept before for this device's local row (same local_db_id), or null. */
    private static JsonObject byLocalId(StandInServer s, String listKey, String imei, JsonObject row) {
        String local = StandInServer.str(row, "local_db_id");
        return local.isEmpty() ? null : StandInServer.find(s.list(listKey), "_local", imei + "/" + local);
    }

    private static JsonObject newRecord(StandInServer s, String listKey, String imei, JsonObject row) {
        JsonObject record = new JsonObject();
        record.addProperty("id", s.nextId(listKey));
        record.addProperty("_local", imei + "/" + StandInServer.str(row, "local_db_id"));
        s.list(listKey).add(record);
        return record;
    }
}
