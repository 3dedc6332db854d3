// Stand-in for the app's backend server (not available): the checklist (GREEN) endpoints of work-order tickets.
package com.branetix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

/**
 * get_workorder_checklist, get_checklist_items, put_checklist_attachment, answered in the
 * {"error":0|1,"message":..} envelope. The caller is the technician whose id is tech_id and whose
 * green_tech_id matches; a ticket is theirs when its green_tech_id is theirs.
 *
 * State: checklist_tickets[] {id (ticket id), green_tech_id, order_id, checklist_type, due_date,
 * items[{checklist_id, checklist, checklist_status int (0 Not Complete, 1 Complete, 2 N/A),
 * show_status_field, show_attachment_field, show_comment_field "0|1",
 * data[{attachment_location, comment, label, _file}]}]}. attachment_location is kept relative to
 * the server's base URL ("files/checklist/...") and sent absolute; "" when no file came. Uploaded
 * files are kept in files[] (UploadEndpoints.keepFileAt); _file is where their bytes are.
 */
final class ChecklistEndpoints {

    private ChecklistEndpoints() {
    }

    static void register(StandInServer s) {
        s.register("get_workorder_checklist", r -> tickets(s, r));
        s.register("get_checklist_items", r -> items(s, r));
        s.register("put_checklist_attachment", r -> putAttachment(s, r));
    }

    /** data: the caller's tickets of order_id. */
    private static JsonObject tickets(StandInServer s, Request r) {
        JsonObject tech = technician(s, r);
        if (tech == null) {
            return error("Technician not found");
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : s.list("checklist_tickets")) {
            JsonObject ticket = e.getAsJsonObject();
            if (isFor(ticket, tech) && StandInServer.str(ticket, "order_id").equals(r.field("order_id", ""))) {
                JsonObject row = new JsonObject();
                row.addProperty("ticket_id", StandInServer.str(ticket, "id"));
                row.addProperty("checklist_type", StandInServer.str(ticket, "checklist_type"));
                row.addProperty("due_date", StandInServer.str(ticket, "due_date"));
                data.add(row);
            }
        }
        JsonObject answer = ok(data.size() + " checklist tickets");
        answer.add("data", data);
        return answer;
    }

    /** result: {ticket_id: [items]} for one of the caller's tickets. */
    private static JsonObject items(StandInServer s, Request r) {
        JsonObject tech = technician(s, r);
        if (tech == null) {
            return itemsError("Technician not found");
        }
        JsonObject ticket = ticket(s, tech, r.field("ticket_id"));
        if (ticket == null) {
            return itemsError("Ticket not found");
        }
        JsonArray items = new JsonArray();
        for (JsonElement e : ticket.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            for (String key : new String[]{"checklist_id", "checklist", "show_status_field",
                    "show_attachment_field", "show_comment_field"}) {
                row.addProperty(key, StandInServer.str(item, key));
            }
            row.addProperty("checklist_status", item.get("checklist_status").getAsInt());
            JsonArray data = new JsonArray();
            for (JsonElement d : item.getAsJsonArray("data")) {
                JsonObject entry = d.getAsJsonObject();
                JsonObject out = new JsonObject();
                String location = StandInServer.str(entry, "attachment_location");
                out.addProperty("attachment_location", location.isEmpty() ? "" : s.baseUrl() + location);
                out.addProperty("comment", StandInServer.str(entry, "comment"));
                out.addProperty("label", StandInServer.str(entry, "label"));
                data.add(out);
            }
            row.add("data", data);
            items.add(row);
        }
        JsonObject result = new JsonObject();
        result.add(StandInServer.str(ticket, "id"), items);
        JsonObject answer = ok(items.size() + " checklist items");
        answer.add("result", result);
        return answer;
    }

    /**
     * Sets the item's status and adds an entry with the comment and the file, if one came: the
     * attachment is base64 of the PHP-serialized string s:N:"<N bytes>"; and is kept under its
     * filename.
     */
    private static JsonObject putAttachment(StandInServer s, Request r) throws IOException {
        JsonObject tech = technician(s, r);
        if (tech == null) {
            return putError("Technician not found");
        }
        JsonObject ticket = ticket(s, tech, r.field("ticket_id"));
        if (ticket == null) {
            return putError("Ticket not found");
        }
        JsonObject item = StandInServer.find(ticket.getAsJsonArray("items"), "checklist_id", r.field("checklist_id"));
        if (item == null) {
            return putError("Checklist item not found");
        }
        int status;
        try {
            status = Integer.parseInt(r.field("status", ""));
        } catch (NumberFormatException e) {
            status = -1;
        }
        if (status < 0 || status > 2) {
            return putError("Unknown status");
        }
        JsonArray data = item.getAsJsonArray("data");
        JsonObject entry = new JsonObject();
        entry.addProperty("attachment_location", "");
        String attachment = r.field("attachment");
        if (attachment != null) {
            byte[] bytes = unserialize(attachment);
            String name = r.field("filename", "");
            name = name.substring(name.lastIndexOf('/') + 1);
            if (bytes == null || name.isEmpty()) {
                return putError("The attachment could not be read");
            }
            String location = "files/checklist/" + StandInServer.str(ticket, "id") + "/"
                    + StandInServer.str(item, "checklist_id") + "/" + (data.size() + 1) + "/" + name;
            JsonObject file = UploadEndpoints.keepFileAt(s, location,
                    new Request.FilePart("attachment", name, "application/octet-stream", bytes));
            entry.addProperty("attachment_location", location);
            entry.addProperty("_file", StandInServer.str(file, "_file"));
        }
        entry.addProperty("comment", r.field("comment", ""));
        entry.addProperty("label", StandInServer.name(tech));
        data.add(entry);
        item.addProperty("checklist_status", status);
        StandInServer.touch(ticket);
        return ok("Checklist updated successfully");
    }

    /** The bytes of s:N:"...";, or null when the text is not that. */
    static byte[] unserialize(String base64) {
        byte[] raw;
        try {
            raw = Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            return null;
        }
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        int colon = text.indexOf(':', 2);
        if (!text.startsWith("s:") || colon < 0 || colon + 1 >= text.length() || text.charAt(colon + 1) != '"') {
            return null;
        }
        int length;
        try {
            length = Integer.parseInt(text.substring(2, colon));
        } catch (NumberFormatException e) {
            return null;
        }
        int start = colon + 2;
        if (length < 0 || start + length + 2 != raw.length || raw[start + length] != '"' || raw[start + length + 1] != ';') {
            return null;
        }
        return Arrays.copyOfRange(raw, start, start + length);
    }

    private static JsonObject technician(StandInServer s, Request r) {
        JsonObject tech = s.byId("technicians", r.field("tech_id"));
        String green = r.field("green_tech_id", "");
        return tech == null || green.isEmpty() || !green.equals(StandInServer.str(tech, "green_tech_id")) ? null : tech;
    }

    private static boolean isFor(JsonObject ticket, JsonObject tech) {
        return StandInServer.str(ticket, "green_tech_id").equals(StandInServer.str(tech, "green_tech_id"));
    }

    private static JsonObject ticket(StandInServer s, JsonObject tech, String ticketId) {
        JsonObject ticket = s.byId("checklist_tickets", ticketId);
        return ticket == null || !isFor(ticket, tech) ? null : ticket;
    }

    private static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", 0);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", 1);
        o.addProperty("message", message);
        return o;
    }

    /** The app reads "result" before it looks at "error". */
    private static JsonObject itemsError(String message) {
        JsonObject o = error(message);
        o.add("result", new JsonObject());
        return o;
    }

    /** The app shows "data" when it is a string. */
    private static JsonObject putError(String message) {
        JsonObject o = error(message);
        o.addProperty("data", message);
        return o;
    }
}
