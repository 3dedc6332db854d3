// Stand-in for the app's backend server (not available): the client notes feed and a client's notes history.
package com.branetix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * get_notes and get_all_notes_list, both from client_notes[]. A technician sees the notes of the
 * clients he has (or had) jobs for.
 */
final class NoteEndpoints {

    /** Rows per page of get_notes. */
    static final int PAGE_SIZE = 10;

    private NoteEndpoints() {
    }

    static void register(StandInServer s) {
        s.register("get_notes", r -> notesFeed(s, r));
        s.register("get_all_notes_list", r -> clientNotes(s, r));
    }

    /**
     * E2 + page, total_pages: the notes whose text, client, employee, category or sub category
     * holds the search text, sorted by sort ("date" or "" newest first, "employeename",
     * "client_name" A-Z, "serverty" most severe first; ties newest first), one page of PAGE_SIZE.
     */
    private static JsonObject notesFeed(StandInServer s, Request r) {
        JsonObject tech = s.technician(r.field("staff_imei"));
        if (tech == null) {
            return feed(new JsonArray(), 1, 0);
        }
        Set<String> clients = clientsOf(s, tech);
        String search = r.field("search", "").trim().toLowerCase(Locale.US);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.list("client_notes")) {
            JsonObject note = e.getAsJsonObject();
            if (!clients.contains(StandInServer.str(note, "client_id"))) {
                continue;
            }
            JsonObject row = feedRow(s, note);
            String text = (StandInServer.str(row, "notes") + "\n" + StandInServer.str(row, "client_name") + "\n"
                    + StandInServer.str(row, "assets_name") + "\n" + StandInServer.str(row, "notes_category") + "\n"
                    + StandInServer.str(row, "sub_category_name")).toLowerCase(Locale.US);
            if (search.isEmpty() || text.contains(search)) {
                rows.add(row);
            }
        }
        Comparator<JsonObject> newest = Comparator.comparing((JsonObject o) -> StandInServer.str(o, "add_date")).reversed();
        Comparator<JsonObject> order;
        switch (r.field("sort", "")) {
            case "employeename":
                order = Comparator.comparing((JsonObject o) -> StandInServer.str(o, "assets_name").toLowerCase(Locale.US));
                break;
            case "client_name":
                order = Comparator.comparing((JsonObject o) -> StandInServer.str(o, "client_name").toLowerCase(Locale.US));
                break;
            case "serverty":
                order = Comparator.comparing((JsonObject o) -> StandInServer.str(o, "severity")).reversed();
                break;
            default:
                order = newest;
        }
        rows.sort(order.thenComparing(newest));
        int page;
        try {
            page = Math.max(1, Integer.parseInt(r.field("page", "1").trim()));
        } catch (NumberFormatException e) {
            page = 1;
        }
        int totalPages = Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
            out.add(rows.get(i));
        }
        return feed(out, page, totalPages);
    }

    /** E4: every note of client_id, newest first; result false and no rows for a client not his. */
    private static JsonObject clientNotes(StandInServer s, Request r) {
        JsonObject tech = s.technician(r.field("imei"));
        String clientId = r.field("client_id", "");
        JsonObject answer = new JsonObject();
        JsonArray data = new JsonArray();
        if (tech == null || !clientsOf(s, tech).contains(clientId)) {
            answer.addProperty("result", false);
            answer.addProperty("msg", tech == null ? "Device is not activated" : "Client not found");
            answer.add("data", data);
            return answer;
        }
        List<JsonObject> notes = new ArrayList<>();
        for (JsonElement e : s.list("client_notes")) {
            JsonObject note = e.getAsJsonObject();
            if (clientId.equals(StandInServer.str(note, "client_id"))) {
                notes.add(note);
            }
        }
        notes.sort(Comparator.comparing((JsonObject o) -> StandInServer.str(o, "add_date")).reversed());
        for (JsonObject note : notes) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "notes", "severity", "add_date", "path", "note_category",
                    "sub_category_id", "client_id", "staff_id", "assets_name", "operation_status",
                    "h_or_dr_address", "task_title"}) {
                row.addProperty(key, StandInServer.str(note, key));
            }
            row.addProperty("Priority", StandInServer.optString(note, "Priority", null));
            data.add(row);
        }
        answer.addProperty("result", true);
        answer.addProperty("msg", notes.size() + " notes");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject feed(JsonArray rows, int page, int totalPages) {
        JsonObject answer = ScheduleEndpoints.rows(true, rows);
        answer.addProperty("page", page);
        answer.addProperty("total_pages", totalPages);
        return answer;
    }

    /** A note as the feed's NotesPOJO, with the client, category and sub category names. */
    private static JsonObject feedRow(StandInServer s, JsonObject note) {
        JsonObject client = s.byId("clients", StandInServer.str(note, "client_id"));
        JsonObject category = s.byId("notes_categories", StandInServer.str(note, "note_category"));
        JsonObject sub = s.byId("note_subcategories", StandInServer.str(note, "sub_category_id"));
        JsonObject row = new JsonObject();
        row.addProperty("notes", StandInServer.str(note, "notes"));
        row.addProperty("severity", StandInServer.str(note, "severity"));
        row.addProperty("add_date", StandInServer.str(note, "add_date"));
        row.addProperty("notes_category", category == null ? "" : StandInServer.str(category, "notes_category"));
        row.addProperty("client_name", client == null ? "" : StandInServer.str(client, "client_name"));
        row.addProperty("sub_category_name", sub == null ? "" : StandInServer.str(sub, "sub_category_name"));
        row.addProperty("assets_name", StandInServer.str(note, "assets_name"));
        row.addProperty("device_id", StandInServer.str(note, "device_id"));
        row.addProperty("path", StandInServer.str(note, "path"));
        row.addProperty("phone_no", StandInServer.str(note, "phone_no"));
        return row;
    }

    /** The ids of the clients of the technician's jobs. */
    private static Set<String> clientsOf(StandInServer s, JsonObject tech) {
        Set<String> clients = new HashSet<>();
        for (JsonElement e : s.list("jobs")) {
            JsonObject job = e.getAsJsonObject();
            if (StandInServer.str(job, "tech_id").equals(StandInServer.str(tech, "id"))) {
                clients.add(StandInServer.str(job, "client_id"));
            }
        }
        return clients;
    }
}
