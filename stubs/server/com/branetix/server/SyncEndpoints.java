// Stand-in for the app's backend server (not available): the offline-data sync (get_offline_data_new).
package com.branetix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * get_offline_data_new: {"offline_data":{...}} for the device's technician, holding what changed
 * since last_sync_time ("" = everything). Rules:
 * <ul>
 * <li>jobs: the technician's open jobs the device does not have (not in job_id), and any of the
 * technician's jobs the device has that changed since; a job id the device has that is no longer
 * the technician's goes out as a removal (order_status_id "6", operation_status "3").</li>
 * <li>clients of the technician's open jobs: sent when the device lacks them (not in client_ids)
 * or they changed since; their notes likewise (all of them for a client the device lacks).</li>
 * <li>tasks and medications of jobs on the device after this sync: all for a job sent new, else
 * changed since.</li>
 * <li>company lists (statuses, categories, reasons): changed since.</li>
 * </ul>
 * from_service ("true" from the background receiver, "false" from the dashboard) does not change
 * the answer: both callers apply it the same way.
 */
final class SyncEndpoints {

    private SyncEndpoints() {
    }

    static void register(StandInServer s) {
        s.register("get_offline_data_new", r -> offlineData(s, r));
    }

    private static JsonObject offlineData(StandInServer s, Request r) {
        JsonObject tech = s.technician(r.field("imei"));
        if (tech == null) {
            return StandInServer.result(false, "Device is not activated");
        }
        long now = System.currentTimeMillis();
        String sent = r.field("last_sync_time", "");
        long since = StandInServer.parseUtc(sent);
        // The sync time handed out has whole seconds: take the exact moment this device was answered.
        JsonObject device = s.device(r.field("imei"));
        if (sent.equals(StandInServer.optString(device, "_sync_text", null))) {
            since = device.get("_sync_ms").getAsLong();
        }
        device.addProperty("_sync_text", StandInServer.utc(now));
        device.addProperty("_sync_ms", now);
        Set<String> deviceJobs = StandInServer.ids(r.field("job_id"));
        Set<String> deviceClients = StandInServer.ids(r.field("client_ids"));
        String techId = StandInServer.str(tech, "id");

        JsonArray jobs = new JsonArray();
        Set<String> jobsOnDevice = new HashSet<>();   // after this sync
        Set<String> newJobs = new HashSet<>();
        Set<String> clientIds = new LinkedHashSet<>();
        Set<String> mine = new HashSet<>();
        for (JsonElement e : s.list("jobs")) {
            JsonObject job = e.getAsJsonObject();
            if (!StandInServer.str(job, "tech_id").equals(techId)) {
                continue;
            }
            String id = StandInServer.str(job, "id");
            mine.add(id);
            boolean known = deviceJobs.contains(id);
            boolean open = AccountEndpoints.isOpen(job);
            if (open) {
                clientIds.add(StandInServer.str(job, "client_id"));
            }
            if (known) {
                jobsOnDevice.add(id);
                if (changed(job, since)) {
                    jobs.add(jobRow(s, job));
                }
            } else if (open) {
                jobsOnDevice.add(id);
                newJobs.add(id);
                jobs.add(jobRow(s, job));
            }
        }
        for (String id : deviceJobs) {
            if (!mine.contains(id)) {
                jobs.add(removedJob(s, id));
            }
        }

        JsonArray clients = new JsonArray();
        Set<String> newClients = new HashSet<>();
        for (String id : clientIds) {
            JsonObject client = s.byId("clients", id);
            if (client == null) {
                continue;
            }
            boolean known = deviceClients.contains(id);
            if (!known) {
                newClients.add(id);
            }
            if (!known || changed(client, since)) {
                clients.add(StandInServer.export(client));
            }
        }

        JsonArray notes = new JsonArray();
        for (JsonElement e : s.list("client_notes")) {
            JsonObject note = e.getAsJsonObject();
            String client = StandInServer.str(note, "client_id");
            if (clientIds.contains(client) && (newClients.contains(client) || changed(note, since))) {
                notes.add(StandInServer.export(note));
            }
        }
        JsonArray tasks = new JsonArray();
        for (JsonElement e : s.list("tasks")) {
            JsonObject task = e.getAsJsonObject();
            String job = StandInServer.str(task, "job_id");
            if (jobsOnDevice.contains(job) && (newJobs.contains(job) || changed(task, since))) {
                tasks.add(StandInServer.export(task));
            }
        }
        JsonArray medications = new JsonArray();
        for (JsonElement e : s.list("medications")) {
            JsonObject medication = e.getAsJsonObject();
            String job = StandInServer.str(medication, "job_id");
            if (jobsOnDevice.contains(job) && (newJobs.contains(job) || changed(medication, since))) {
                medications.add(StandInServer.export(medication));
            }
        }

        JsonObject company = s.company();
        JsonObject data = new JsonObject();
        data.addProperty("current_utc", StandInServer.utc(now));
        data.add("clients", clients);
        data.add("clients_jobs", jobs);
        data.add("clients_notes", notes);
        data.add("reject_categories", changedRows(s, "reject_categories", since));
        data.add("notes_categories", changedRows(s, "notes_categories", since));
        data.add("note_subcatogry", changedRows(s, "note_subcategories", since));
        data.add("cancel_reason_categories", changedRows(s, "cancel_reason_categories", since));
        data.add("tbl_oli_cancelled_categories", changedRows(s, "tbl_oli_cancelled_categories", since));
        data.add("wos_status", changedRows(s, "wos_status", since));
        data.add("oli_status", changedRows(s, "oli_status", since));
        data.add("clients_jobs_medications", medications);
        data.add("clients_jobs_tasks", tasks);
        data.add("task_reject_categories", changedRows(s, "task_reject_categories", since));
        data.add("medication_alerts", StandInServer.array(company, "medication_alerts").deepCopy());
        data.add("job_alerts", StandInServer.array(company, "job_alerts").deepCopy());
        data.add("task_alerts", StandInServer.array(company, "task_alerts").deepCopy());
        JsonObject answer = new JsonObject();
        answer.add("offline_data", data);
        return answer;
    }

    /** A job as the app's JobsPOJO: the stored keys plus client_names (its group, as the offer held it), mphone and the item count. */
    private static JsonObject jobRow(StandInServer s, JsonObject job) {
        JsonObject row = StandInServer.export(job);
        JsonObject client = s.byId("clients", StandInServer.str(job, "client_id"));
        row.addProperty("client_names", StandInServer.str(job, "client_list"));
        row.addProperty("mphone", client == null ? "" : StandInServer.str(client, "mphone"));
        if (!row.has("order_line_items") || !row.get("order_line_items").isJsonArray()) {
            row.add("order_line_items", new JsonArray());
        }
        row.addProperty("order_line_items_count", String.valueOf(row.getAsJsonArray("order_line_items").size()));
        return row;
    }

    /** Tells the device to drop a job that is no longer its technician's. */
    private static JsonObject removedJob(StandInServer s, String id) {
        JsonObject job = s.byId("jobs", id);
        JsonObject row = job == null ? new JsonObject() : jobRow(s, job);
        row.addProperty("id", id);
        if (!row.has("client_id")) {
            row.addProperty("client_id", "");
        }
        row.addProperty("order_status_id", "6");
        row.addProperty("operation_status", "3");
        return row;
    }

    private static JsonArray changedRows(StandInServer s, String listKey, long since) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.list(listKey)) {
            if (changed(e.getAsJsonObject(), since)) {
                rows.add(StandInServer.export(e.getAsJsonObject()));
            }
        }
        return rows;
    }

    /** Changed at or after the sync time (which has whole seconds); any record when since is -1. */
    private static boolean changed(JsonObject record, long since) {
        return since < 0 || StandInServer.modified(record) >= since;
    }
}
