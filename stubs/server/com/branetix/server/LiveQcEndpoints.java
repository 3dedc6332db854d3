// Stand-in for the app's backend server (not available): live QC calls to the help desk and between technicians, and the call logs.
package com.branetix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * get_online_web_users, get_online_tech, start_live_qc, stop_live_qc, send_qc_request,
 * status_qc_request, accept_qc_request(_web), reject_qc_request(_web), complete_qc_request_web,
 * complete_mob_live_qc, complete_app_to_app_qc, upload_live_qc_logs.
 * <pre>
 * web_users[]:    {id, user_name, online "1"|"0"} (help-desk users of the web dashboard)
 * qc_sessions[]:  help-desk calls {id, tech_id, user_id, shift_request_id, isAudio, without_order,
 *                 publisher, subscriber, status "started"|"stopped", started, stopped}; a technician
 *                 has one started session at a time
 * qc_requests[]:  calls to a technician {id, tech_id (caller), from_web "0"|"1", user_id (web
 *                 caller), requested_tech, shift_request_id, isAudio, without_order, publisher,
 *                 subscriber, status "0" ringing|"1" accepted|"2" rejected|"3" ended, created,
 *                 status_checked (the caller's last poll)}; calls from the web dashboard (not
 *                 part of this server) are put in the state with from_web "1" and
 *                 shift_request_id = the called technician's id
 * pushes[]:       the push messages sent {id, imei, token_id, message (the JSON string the app
 *                 reads from the data key "message")}
 * live_qc_logs[]: {id, file_name, content, uploaded}
 * </pre>
 * A technician is online while a device of theirs is activated. A new request rings the called
 * technician's device; when one side of a technicians' call rejects or ends it, the other side's
 * device gets an "alert".
 */
final class LiveQcEndpoints {

    private LiveQcEndpoints() {
    }

    static void register(StandInServer s) {
        s.register("get_online_web_users", r -> onlineWebUsers(s, r));
        s.register("get_online_tech", r -> onlineTechnicians(s, r));
        s.register("start_live_qc", r -> startSession(s, r));
        s.register("stop_live_qc", r -> stopSession(s, r));
        s.register("send_qc_request", r -> sendRequest(s, r));
        s.register("status_qc_request", r -> requestStatus(s, r));
        s.register("accept_qc_request", r -> answer(s, r, true));
        s.register("reject_qc_request", r -> answer(s, r, false));
        s.register("complete_mob_live_qc", r -> complete(s, r, true));
        s.register("complete_app_to_app_qc", r -> complete(s, r, false));
        s.register("accept_qc_request_web", r -> answerWeb(s, r, true));
        s.register("reject_qc_request_web", r -> answerWeb(s, r, false));
        s.register("complete_qc_request_web", r -> completeWeb(s, r));
        s.register("upload_live_qc_logs", r -> uploadLog(s, r));
    }

    private static JsonObject notActivated() {
        return StandInServer.result(false, "Device is not activated");
    }

    /** {"online_web_users_list":[{user_id, user_name}]}; result false when nobody is online. */
    private static JsonObject onlineWebUsers(StandInServer s, Request r) {
        if (s.technician(r.field("imei")) == null) {
            return notActivated();
        }
        JsonArray users = new JsonArray();
        for (JsonElement e : s.list("web_users")) {
            JsonObject user = e.getAsJsonObject();
            if ("1".equals(StandInServer.str(user, "online"))) {
                JsonObject row = new JsonObject();
                row.addProperty("user_id", StandInServer.str(user, "id"));
                row.addProperty("user_name", StandInServer.str(user, "user_name"));
                users.add(row);
            }
        }
        JsonObject answer = StandInServer.result(users.size() > 0, users.size() + " online users");
        answer.add("online_web_users_list", users);
        return answer;
    }

    /** {"online_tech_list":[{id, assets_name}]}: the other technicians with an activated device. */
    private static JsonObject onlineTechnicians(StandInServer s, Request r) {
        JsonObject me = s.technician(r.field("imei"));
        if (me == null) {
            return notActivated();
        }
        JsonArray technicians = new JsonArray();
        for (JsonElement e : s.list("technicians")) {
            JsonObject tech = e.getAsJsonObject();
            if (!tech.equals(me) && activeDevice(s, tech) != null) {
                JsonObject row = new JsonObject();
                row.addProperty("id", StandInServer.str(tech, "id"));
                row.addProperty("assets_name", StandInServer.name(tech));
                technicians.add(row);
            }
        }
        JsonObject answer = StandInServer.result(technicians.size() > 0, technicians.size() + " online technicians");
        answer.add("online_tech_list", technicians);
        return answer;
    }

    /**
     * Opens a help-desk session with an online web user, for one of the technician's work orders
     * (without_order "0") or for the technician (without_order "1"). A session still started for
     * this technician is stopped first.
     */
    private static JsonObject startSession(StandInServer s, Request r) {
        JsonObject tech = s.technician(r.field("imei"));
        if (tech == null) {
            return notActivated();
        }
        String techId = StandInServer.str(tech, "id");
        String shiftRequestId = r.field("shift_request_id", "");
        String withoutOrder = r.field("without_order", "0");
        if (!"1".equals(withoutOrder)) {
            JsonObject job = s.byId("jobs", shiftRequestId);
            if (job == null || !techId.equals(StandInServer.str(job, "tech_id"))) {
                return StandInServer.result(false, "Work order not found");
            }
        }
        JsonObject user = s.byId("web_users", r.field("user_id"));
        if (user == null || !"1".equals(StandInServer.str(user, "online"))) {
            return StandInServer.result(false, "Helpdesk is not available");
        }
        String now = StandInServer.utc(System.currentTimeMillis());
        for (JsonElement e : s.list("qc_sessions")) {
            JsonObject old = e.getAsJsonObject();
            if (techId.equals(StandInServer.str(old, "tech_id")) && "started".equals(StandInServer.str(old, "status"))) {
                old.addProperty("status", "stopped");
                old.addProperty("stopped", now);
                StandInServer.touch(old);
            }
        }
        String id = s.nextId("qc_sessions");
        JsonObject session = new JsonObject();
        session.addProperty("id", id);
        session.addProperty("tech_id", techId);
        session.addProperty("user_id", StandInServer.str(user, "id"));
        session.addProperty("shift_request_id", shiftRequestId);
        session.addProperty("isAudio", r.field("isAudio", "0"));
        session.addProperty("without_order", withoutOrder);
        session.addProperty("publisher", "qc-" + id + "-tech-" + techId);
        session.addProperty("subscriber", "qc-" + id + "-web-" + StandInServer.str(user, "id"));
        session.addProperty("status", "started");
        session.addProperty("started", now);
        StandInServer.touch(session);
        s.list("qc_sessions").add(session);
        JsonObject answer = StandInServer.result(true, "Live QC started with " + StandInServer.str(user, "user_name"));
        answer.addProperty("inserted_id", id);
        answer.addProperty("publisher", StandInServer.str(session, "publisher"));
        answer.addProperty("subscriber", StandInServer.str(session, "subscriber"));
        return answer;
    }

    /** Stops the session named by inserted_id, or (without one) the started session of the work order. */
    private static JsonObject stopSession(StandInServer s, Request r) {
        JsonObject tech = s.technician(r.field("imei"));
        if (tech == null) {
            return notActivated();
        }
        String techId = StandInServer.str(tech, "id");
        String insertedId = r.field("inserted_id", "");
        JsonObject session = null;
        for (JsonElement e : s.list("qc_sessions")) {
            JsonObject o = e.getAsJsonObject();
            boolean named = insertedId.isEmpty()
                    ? StandInServer.str(o, "shift_request_id").equals(r.field("shift_request_id", ""))
                    : StandInServer.str(o, "id").equals(insertedId);
            if (named && techId.equals(StandInServer.str(o, "tech_id")) && "started".equals(StandInServer.str(o, "status"))) {
                session = o;
            }
        }
        if (session == null) {
            return StandInServer.result(false, "No live session is running");
        }
        session.addProperty("status", "stopped");
        session.addProperty("stopped", StandInServer.utc(System.currentTimeMillis()));
        StandInServer.touch(session);
        return StandInServer.result(true, "Live QC stopped");
    }

    /**
     * Rings an online technician: {publisher, subscriber, inserted_id}, the caller publishing to
     * "publisher". Without an answer, the caller gets the reason only.
     */
    private static JsonObject sendRequest(StandInServer s, Request r) {
        JsonObject caller = s.technician(r.field("imei"));
        if (caller == null) {
            return notActivated();
        }
        JsonObject called = s.byId("technicians", r.field("requested_tech"));
        JsonObject device = called == null || called.equals(caller) ? null : activeDevice(s, called);
        if (device == null) {
            return StandInServer.result(false, "Field Engineer is not available");
        }
        String id = s.nextId("qc_requests");
        JsonObject request = new JsonObject();
        request.addProperty("id", id);
        request.addProperty("tech_id", StandInServer.str(caller, "id"));
        request.addProperty("from_web", "0");
        request.addProperty("user_id", "");
        request.addProperty("requested_tech", StandInServer.str(called, "id"));
        request.addProperty("shift_request_id", r.field("shift_request_id", ""));
        request.addProperty("isAudio", r.field("isAudio", "0"));
        request.addProperty("without_order", r.field("without_order", "0"));
        request.addProperty("publisher", "qc-" + id + "-tech-" + StandInServer.str(caller, "id"));
        request.addProperty("subscriber", "qc-" + id + "-tech-" + StandInServer.str(called, "id"));
        request.addProperty("status", "0");
        request.addProperty("created", StandInServer.utc(System.currentTimeMillis()));
        StandInServer.touch(request);
        s.list("qc_requests").add(request);
        push(s, device, "new_qc_request", StandInServer.name(caller) + " is calling you for a live QC", StandInServer.name(caller), request);
        JsonObject answer = StandInServer.result(true, "Calling " + StandInServer.name(called));
        answer.addProperty("publisher", StandInServer.str(request, "publisher"));
        answer.addProperty("subscriber", StandInServer.str(request, "subscriber"));
        answer.addProperty("inserted_id", id);
        return answer;
    }

    /** {"qc_request_status":"0"|"1"|"2"|"3"} of the caller's own request. */
    private static JsonObject requestStatus(StandInServer s, Request r) {
        JsonObject caller = s.technician(r.field("imei"));
        if (caller == null) {
            return notActivated();
        }
        JsonObject request = findRequest(s, r, "tech_id", caller);
        if (request == null) {
            return StandInServer.result(false, "Request not found");
        }
        request.addProperty("status_checked", StandInServer.utc(System.currentTimeMillis()));
        JsonObject answer = StandInServer.result(true, "Request status");
        answer.addProperty("qc_request_status", StandInServer.str(request, "status"));
        return answer;
    }

    /**
     * The called technician answers a ringing call, named by inserted_id or else by its
     * shift_request_id. Accepting answers the stream names; rejecting alerts the caller.
     */
    private static JsonObject answer(StandInServer s, Request r, boolean accept) {
        JsonObject called = s.technician(r.field("imei"));
        if (called == null) {
            return notActivated();
        }
        JsonObject request = findRequest(s, r, "requested_tech", called);
        if (request == null || !"0".equals(StandInServer.str(request, "status"))) {
            return StandInServer.result(false, "This call has ended");
        }
        request.addProperty("status", accept ? "1" : "2");
        StandInServer.touch(request);
        if (!accept) {
            alertOtherSide(s, request, called, StandInServer.name(called) + " is not available");
            return StandInServer.result(true, "Call rejected");
        }
        JsonObject answer = StandInServer.result(true, "Call accepted");
        answer.addProperty("publisher", StandInServer.str(request, "publisher"));
        answer.addProperty("subscriber", StandInServer.str(request, "subscriber"));
        return answer;
    }

    /**
     * Either side ends a technicians' call (the caller through complete_mob_live_qc, the called
     * technician through complete_app_to_app_qc); the other side is alerted while the call was on.
     */
    private static JsonObject complete(StandInServer s, Request r, boolean byCaller) {
        JsonObject tech = s.technician(r.field("imei"));
        if (tech == null) {
            return notActivated();
        }
        JsonObject request = findRequest(s, r, byCaller ? "tech_id" : "requested_tech", tech);
        if (request == null) {
            return StandInServer.result(false, "Request not found");
        }
        String status = StandInServer.str(request, "status");
        if ("0".equals(status) || "1".equals(status)) {
            request.addProperty("status", "3");
            StandInServer.touch(request);
            alertOtherSide(s, request, tech, StandInServer.name(tech) + " ended the live QC");
        }
        return StandInServer.result(true, "Live QC completed");
    }

    /** Answers the ringing web call to this technician (accept_qc_request_web names it by shift_request_id). */
    private static JsonObject answerWeb(StandInServer s, Request r, boolean accept) {
        JsonObject tech = s.technician(r.field("imei"));
        if (tech == null) {
            return notActivated();
        }
        String techId = StandInServer.str(tech, "id");
        JsonObject request = null;
        for (JsonElement e : s.list("qc_requests")) {
            JsonObject o = e.getAsJsonObject();
            if ("1".equals(StandInServer.str(o, "from_web")) && "0".equals(StandInServer.str(o, "status"))
                    && techId.equals(StandInServer.str(o, "requested_tech"))
                    && (!accept || StandInServer.str(o, "shift_request_id").equals(r.field("shift_request_id", "")))) {
                request = o;
            }
        }
        if (request == null) {
            return StandInServer.result(false, "This call has ended");
        }
        request.addProperty("status", accept ? "1" : "2");
        StandInServer.touch(request);
        return StandInServer.result(true, accept ? "Call accepted" : "Call rejected");
    }

    /** The technician ends the web call named by inserted_id. */
    private static JsonObject completeWeb(StandInServer s, Request r) {
        JsonObject tech = s.technician(r.field("imei"));
        if (tech == null) {
            return notActivated();
        }
        JsonObject request = s.byId("qc_requests", r.field("inserted_id"));
        if (request == null || !"1".equals(StandInServer.str(request, "from_web"))
                || !StandInServer.str(request, "requested_tech").equals(StandInServer.str(tech, "id"))) {
            return StandInServer.result(false, "Request not found");
        }
        request.addProperty("status", "3");
        StandInServer.touch(request);
        return StandInServer.result(true, "Live QC completed");
    }

    /** Keeps the uploaded file (part "userfile") as text. */
    private static JsonObject uploadLog(StandInServer s, Request r) {
        List<Request.FilePart> files = r.files("userfile");
        if (files.isEmpty()) {
            return StandInServer.result(false, "No file uploaded");
        }
        Request.FilePart file = files.get(0);
        JsonObject log = new JsonObject();
        log.addProperty("id", s.nextId("live_qc_logs"));
        log.addProperty("file_name", file.fileName);
        log.addProperty("content", new String(file.bytes, StandardCharsets.UTF_8));
        log.addProperty("uploaded", StandInServer.utc(System.currentTimeMillis()));
        StandInServer.touch(log);
        s.list("live_qc_logs").add(log);
        JsonObject answer = StandInServer.result(true, "File uploaded");
        answer.addProperty("file_name", file.fileName);
        return answer;
    }

    /**
     * The technicians' call (not from the web) of this technician on this side ("tech_id" the
     * caller, "requested_tech" the called) named by inserted_id; without one (the work order
     * screen sends ""), the latest for shift_request_id, and requested_tech when sent.
     */
    private static JsonObject findRequest(StandInServer s, Request r, String side, JsonObject tech) {
        String insertedId = r.field("inserted_id", "");
        String requestedTech = r.field("requested_tech", "");
        JsonObject found = null;
        for (JsonElement e : s.list("qc_requests")) {
            JsonObject o = e.getAsJsonObject();
            boolean named = insertedId.isEmpty()
                    ? StandInServer.str(o, "shift_request_id").equals(r.field("shift_request_id", ""))
                    && (requestedTech.isEmpty() || requestedTech.equals(StandInServer.str(o, "requested_tech")))
                    : StandInServer.str(o, "id").equals(insertedId);
            if (named && "0".equals(StandInServer.str(o, "from_web"))
                    && StandInServer.str(o, side).equals(StandInServer.str(tech, "id"))) {
                found = o;
            }
        }
        return found;
    }

    /** Sends an "alert" for the request to the device of the technician on the other side of who. */
    private static void alertOtherSide(StandInServer s, JsonObject request, JsonObject who, String message) {
        String otherId = StandInServer.str(who, "id").equals(StandInServer.str(request, "tech_id"))
                ? StandInServer.str(request, "requested_tech") : StandInServer.str(request, "tech_id");
        JsonObject other = s.byId("technicians", otherId);
        JsonObject device = other == null ? null : activeDevice(s, other);
        if (device != null) {
            push(s, device, "alert", message, StandInServer.name(who), request);
        }
    }

    /** Records the push message the device gets (the app's data key "message"). */
    private static void push(StandInServer s, JsonObject device, String type, String text, String sender, JsonObject request) {
        JsonObject message = new JsonObject();
        message.addProperty("MessageType", type);
        message.addProperty("message", text);
        message.addProperty("isAudio", StandInServer.str(request, "isAudio"));
        message.addProperty("sender_name", sender);
        message.addProperty("without_order", StandInServer.str(request, "without_order"));
        message.addProperty("inserted_id", StandInServer.str(request, "id"));
        message.addProperty("shift_request_id", StandInServer.str(request, "shift_request_id"));
        JsonObject push = new JsonObject();
        push.addProperty("id", s.nextId("pushes"));
        push.addProperty("imei", StandInServer.str(device, "imei"));
        push.addProperty("token_id", StandInServer.str(device, "token_id"));
        push.addProperty("message", message.toString());
        StandInServer.touch(push);
        s.list("pushes").add(push);
    }

    /** The technician's activated device, or null. */
    private static JsonObject activeDevice(StandInServer s, JsonObject tech) {
        for (Map.Entry<String, JsonElement> e : s.object("devices").entrySet()) {
            JsonObject device = e.getValue().getAsJsonObject();
            if ("active".equals(StandInServer.str(device, "state"))
                    && StandInServer.str(device, "tech_id").equals(StandInServer.str(tech, "id"))) {
                return device;
            }
        }
        return null;
    }
}
