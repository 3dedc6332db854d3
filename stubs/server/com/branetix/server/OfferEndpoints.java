// Stand-in for the app's backend server (not available): offered work orders and reject reasons.
package com.branetix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * offer_job_list, get_details, accept_job, reject_job, get_reason_categorized. An offer belongs to
 * one technician and holds the job it would become; accepting copies that job into jobs[] for the
 * technician (so the next sync sends it), rejecting keeps the reason on the offer.
 */
final class OfferEndpoints {

    private OfferEndpoints() {
    }

    static void register(StandInServer s) {
        s.register("offer_job_list", r -> offerList(s, r));
        s.register("get_details", r -> details(s, r));
        s.register("accept_job", r -> acceptOrReject(s, r, true));
        s.register("reject_job", r -> acceptOrReject(s, r, false));
        s.register("get_reason_categorized", r -> reasons(s, r));
    }

    /** E3: the device technician's open offers. */
    private static JsonObject offerList(StandInServer s, Request r) {
        JsonObject tech = s.technician(r.field("imei"));
        if (tech == null) {
            return StandInServer.result(false, "Device is not activated");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.list("offers")) {
            JsonObject offer = e.getAsJsonObject();
            if (isOpenFor(offer, tech)) {
                rows.add(offerRow(s, offer));
            }
        }
        JsonObject answer = StandInServer.result(true, rows.size() + " offered work orders");
        answer.add("rows", rows);
        return answer;
    }

    /** E1: one offer, flat, by its row id (sent as job_id). */
    private static JsonObject details(StandInServer s, Request r) {
        JsonObject tech = s.technician(r.field("imei"));
        if (tech == null) {
            return StandInServer.result(false, "Device is not activated");
        }
        JsonObject offer = s.byId("offers", r.field("job_id"));
        if (offer == null || !StandInServer.str(offer, "tech_id").equals(StandInServer.str(tech, "id"))) {
            return StandInServer.result(false, "Work order not found");
        }
        if (!isOpenFor(offer, tech)) {
            return StandInServer.result(false, "This work order is no longer available");
        }
        JsonObject answer = offerRow(s, offer);
        answer.addProperty("result", true);
        answer.addProperty("msg", "Work order details");
        return answer;
    }

    /** Finds the open offer by its job id; accept makes it the technician's job, reject keeps the reason. */
    private static JsonObject acceptOrReject(StandInServer s, Request r, boolean accept) {
        JsonObject tech = s.technician(r.field("imei"));
        if (tech == null) {
            return StandInServer.result(false, "Device is not activated");
        }
        String jobId = r.field("job_id", "");
        JsonObject offer = null;
        for (JsonElement e : s.list("offers")) {
            JsonObject o = e.getAsJsonObject();
            if (isOpenFor(o, tech) && jobId.equals(StandInServer.str(o.getAsJsonObject("job"), "id"))) {
                offer = o;
            }
        }
        if (offer == null) {
            return StandInServer.result(false, "This work order is no longer available");
        }
        if (accept) {
            if (s.byId("jobs", jobId) != null) {
                return StandInServer.result(false, "This work order is already assigned");
            }
            JsonObject job = StandInServer.export(offer.getAsJsonObject("job"));
            job.addProperty("tech_id", StandInServer.str(tech, "id"));
            job.addProperty("order_status_id", "0");
            StandInServer.touch(job);
            s.list("jobs").add(job);
            offer.addProperty("status", "accepted");
            StandInServer.touch(offer);
            return StandInServer.result(true, "Work order accepted successfully");
        }
        String reason = r.field("reject_job_reason", "").trim();
        if (reason.isEmpty()) {
            return StandInServer.result(false, "Please enter the reason");
        }
        offer.addProperty("status", "rejected");
        offer.addProperty("reject_reason", reason);
        StandInServer.touch(offer);
        return StandInServer.result(true, "Work order rejected successfully");
    }

    /** E3: reject_categories as {id, reason_category}. */
    private static JsonObject reasons(StandInServer s, Request r) {
        if (s.technician(r.field("imei")) == null) {
            return StandInServer.result(false, "Device is not activated");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.list("reject_categories")) {
            JsonObject category = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("id", StandInServer.str(category, "id"));
            row.addProperty("reason_category", StandInServer.str(category, "reject_category"));
            rows.add(row);
        }
        JsonObject answer = StandInServer.result(true, "Reject reasons");
        answer.add("rows", rows);
        return answer;
    }

    private static boolean isOpenFor(JsonObject offer, JsonObject tech) {
        return StandInServer.str(offer, "tech_id").equals(StandInServer.str(tech, "id"))
                && "open".equals(StandInServer.str(offer, "status"));
    }

    /** The app's OfferPojo keys; dates as "dd.MM.yyyy HH:mm" UTC. */
    private static JsonObject offerRow(StandInServer s, JsonObject offer) {
        JsonObject job = offer.getAsJsonObject("job");
        JsonObject client = s.byId("clients", StandInServer.str(job, "client_id"));
        if (client == null) {
            client = new JsonObject();
        }
        long start = StandInServer.parseUtc(StandInServer.str(job, "fromdatetime"));
        long end = StandInServer.parseUtc(StandInServer.str(job, "todatetime"));
        JsonObject row = new JsonObject();
        row.addProperty("id", StandInServer.str(offer, "id"));
        row.addProperty("order_id", StandInServer.str(job, "order_id"));
        row.addProperty("order_type", StandInServer.str(job, "order_type"));
        row.addProperty("job_id", StandInServer.str(job, "id"));
        row.addProperty("client_id", StandInServer.str(job, "client_id"));
        row.addProperty("client_name", StandInServer.str(client, "client_name"));
        row.addProperty("client_contact_no", StandInServer.str(client, "contact_no"));
        row.addProperty("client_contact_no2", StandInServer.str(client, "mphone"));
        row.addProperty("staff_sdate", StandInServer.format("dd.MM.yyyy HH:mm", start));
        row.addProperty("staff_edate", StandInServer.format("dd.MM.yyyy HH:mm", end));
        row.addProperty("client_address", StandInServer.str(client, "address"));
        for (String key : new String[]{"medication_notes", "special_notes", "allergies", "emergency_address",
                "emergency_phone", "emergency_name", "emergency_relationship", "client_latitude", "client_longitude"}) {
            row.addProperty(key, StandInServer.str(client, key));
        }
        row.addProperty("client_list", StandInServer.str(job, "client_list"));
        row.addProperty("line1", StandInServer.format("EEE, MMM dd yyyy", start));
        row.addProperty("line2", StandInServer.format("HH:mm", start) + " - " + StandInServer.format("HH:mm", end));
        JsonArray notes = new JsonArray();
        for (JsonElement e : s.list("client_notes")) {
            JsonObject note = e.getAsJsonObject();
            if (StandInServer.str(note, "client_id").equals(StandInServer.str(job, "client_id"))) {
                notes.add(StandInServer.export(note));
            }
        }
        row.add("clients_notes", notes);
        return row;
    }
}
