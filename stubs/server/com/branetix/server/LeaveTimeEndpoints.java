// Stand-in for the app's backend server (not available): leave requests, the time card report and the clock in/out history.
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
 * employee_leave_details, leave_application_insert, get_timereport, call_in_out_history, for the
 * device's technician. Leaves are leaves[] (see {@link ScheduleEndpoints}); clock rows are
 * clock_records[] {id, tech_id, job_id, client_id, call_in_datetime, call_out_datetime (UTC, ""
 * while clocked in), in_address, out_address, distance (metres)}, as upload_data keeps them.
 */
final class LeaveTimeEndpoints {

    private static final double METRES_PER_MILE = 1609.344;

    private LeaveTimeEndpoints() {
    }

    static void register(StandInServer s) {
        s.register("employee_leave_details", r -> leaves(s, r));
        s.register("leave_application_insert", r -> applyLeave(s, r));
        s.register("get_timereport", r -> timeReport(s, r));
        s.register("call_in_out_history", r -> clockHistory(s, r));
    }

    /** E2: the technician's leaves by start, dates as "yyyy/MM/dd". */
    private static JsonObject leaves(StandInServer s, Request r) {
        JsonObject tech = s.technician(r.field("imei"));
        JsonArray rows = new JsonArray();
        if (tech == null) {
            return ScheduleEndpoints.rows(false, rows);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.list("leaves")) {
            if (StandInServer.str(e.getAsJsonObject(), "tech_id").equals(StandInServer.str(tech, "id"))) {
                found.add(e.getAsJsonObject());
            }
        }
        found.sort(Comparator.comparingLong(l -> StandInServer.parseUtc(StandInServer.str(l, "start_date"))));
        for (JsonObject leave : found) {
            JsonObject row = new JsonObject();
            row.addProperty("id", StandInServer.str(leave, "id"));
            row.addProperty("start_date", day(StandInServer.str(leave, "start_date")));
            row.addProperty("end_date", day(StandInServer.str(leave, "end_date")));
            row.addProperty("leave_details", StandInServer.str(leave, "leave_details"));
            row.addProperty("leave_status", StandInServer.str(leave, "leave_status"));
            rows.add(row);
        }
        return ScheduleEndpoints.rows(true, rows);
    }

    /**
     * E1: a pending leave from start_date to end_date. Refused: no details, no dates, end before
     * start, start sooner than two days from today, or days overlapping a leave not rejected.
     */
    private static JsonObject applyLeave(StandInServer s, Request r) {
        JsonObject tech = s.technician(r.field("device_id"));
        if (tech == null) {
            return StandInServer.result(false, "Device is not activated");
        }
        String details = r.field("leave_details", "").trim();
        long start = ScheduleEndpoints.parseDay(r.field("start_date"));
        long end = ScheduleEndpoints.parseDay(r.field("end_date"));
        long now = System.currentTimeMillis();
        if (details.isEmpty()) {
            return StandInServer.result(false, "Please enter leave details.");
        }
        if (start < 0 || end < 0) {
            return StandInServer.result(false, "Please select start and end date.");
        }
        if (end < start) {
            return StandInServer.result(false, "End date should not be before start date.");
        }
        if (start < StandInServer.midnight(now) + 2 * StandInServer.DAY) {
            return StandInServer.result(false, "Leave must be applied for at least two days ahead.");
        }
        String techId = StandInServer.str(tech, "id");
        for (JsonElement e : s.list("leaves")) {
            JsonObject leave = e.getAsJsonObject();
            if (StandInServer.str(leave, "tech_id").equals(techId) && !"Rejected".equals(StandInServer.str(leave, "leave_status"))
                    && StandInServer.parseUtc(StandInServer.str(leave, "start_date")) <= end
                    && start <= StandInServer.parseUtc(StandInServer.str(leave, "end_date"))) {
                return StandInServer.result(false, "Leave is already applied for these dates.");
            }
        }
        JsonObject leave = new JsonObject();
        leave.addProperty("id", s.nextId("leaves"));
        leave.addProperty("tech_id", techId);
        leave.addProperty("start_date", StandInServer.utc(start));
        leave.addProperty("end_date", StandInServer.utc(end));
        leave.addProperty("leave_details", details);
        leave.addProperty("leave_status", "Pending");
        StandInServer.touch(leave);
        s.list("leaves").add(leave);
        return StandInServer.result(true, "Leave applied successfully.");
    }

    /**
     * E1: over the technician's shifts starting in sdate..edate and their clock rows: scheduled and
     * worked time, overtime (worked beyond the shift, per shift), late (first clock-in after the
     * start) and absent (ended without a clock-in) counts and percentages, clients, miles driven.
     */
    private static JsonObject timeReport(StandInServer s, Request r) {
        JsonObject tech = s.technician(r.field("staff_imei"));
        if (tech == null) {
            return StandInServer.result(false, "Device is not activated");
        }
        long[] range = ScheduleEndpoints.range(r.field("sdate"), r.field("edate"));
        if (range == null) {
            return StandInServer.result(false, "Please select valid dates.");
        }
        String techId = StandInServer.str(tech, "id");
        long now = System.currentTimeMillis();
        long scheduled = 0, worked = 0, overtime = 0;
        int late = 0, absent = 0;
        double metres = 0;
        Set<String> clients = new HashSet<>();
        List<JsonObject> shifts = ScheduleEndpoints.shifts(s, "tech_id", techId, range);
        for (JsonObject job : shifts) {
            long length = ScheduleEndpoints.to(job) - ScheduleEndpoints.from(job);
            long shiftWorked = 0, firstIn = -1;
            for (JsonObject clock : clockRows(s, techId)) {
                if (!StandInServer.str(clock, "job_id").equals(StandInServer.str(job, "id"))) {
                    continue;
                }
                long in = StandInServer.parseUtc(StandInServer.str(clock, "call_in_datetime"));
                long out = StandInServer.parseUtc(StandInServer.str(clock, "call_out_datetime"));
                firstIn = firstIn < 0 ? in : Math.min(firstIn, in);
                shiftWorked += out > in ? out - in : 0;
                metres += parseDouble(StandInServer.str(clock, "distance"));
            }
            scheduled += length;
            worked += shiftWorked;
            overtime += Math.max(0, shiftWorked - length);
            if (firstIn > ScheduleEndpoints.from(job)) {
                late++;
            } else if (firstIn < 0 && ScheduleEndpoints.to(job) < now) {
                absent++;
            }
            clients.add(StandInServer.str(job, "client_id"));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", true);
        answer.addProperty("total_time", worked == 0 ? "0" : ScheduleEndpoints.hoursMinutes(worked));
        answer.addProperty("total_shift_time", ScheduleEndpoints.hoursMinutes(worked));
        answer.addProperty("total_over_time", ScheduleEndpoints.hoursMinutes(overtime));
        answer.addProperty("total_schedule_time", ScheduleEndpoints.hoursMinutes(scheduled));
        answer.addProperty("shift_count", shifts.size());
        answer.addProperty("late_count", late);
        answer.addProperty("absent_count", absent);
        answer.addProperty("late_per", percent(late, shifts.size()));
        answer.addProperty("absent_per", percent(absent, shifts.size()));
        answer.addProperty("unique_client_count", clients.size());
        answer.addProperty("total_distance_in_mile", String.format(Locale.US, "%.2f", metres / METRES_PER_MILE));
        return answer;
    }

    /** E2: the technician's clock rows clocked in during s_date..e_date, by clock-in. */
    private static JsonObject clockHistory(StandInServer s, Request r) {
        JsonObject tech = s.technician(r.field("imei"));
        long[] range = ScheduleEndpoints.range(r.field("s_date"), r.field("e_date"));
        JsonArray rows = new JsonArray();
        if (tech == null || range == null) {
            return ScheduleEndpoints.rows(false, rows);
        }
        for (JsonObject clock : clockRows(s, StandInServer.str(tech, "id"))) {
            long in = StandInServer.parseUtc(StandInServer.str(clock, "call_in_datetime"));
            long out = StandInServer.parseUtc(StandInServer.str(clock, "call_out_datetime"));
            if (!ScheduleEndpoints.inRange(in, range)) {
                continue;
            }
            JsonObject client = s.byId("clients", StandInServer.str(clock, "client_id"));
            JsonObject row = new JsonObject();
            row.addProperty("client_name", client == null ? "" : StandInServer.str(client, "client_name"));
            row.addProperty("call_in_datetime", StandInServer.format("MMM dd yyyy HH:mm", in));
            row.addProperty("call_out_datetime", out < 0 ? "" : StandInServer.format("MMM dd yyyy HH:mm", out));
            row.addProperty("total_time", out < in ? "" : ScheduleEndpoints.hoursMinutes(out - in));
            row.addProperty("in_address", StandInServer.str(clock, "in_address"));
            row.addProperty("out_address", StandInServer.str(clock, "out_address"));
            rows.add(row);
        }
        return ScheduleEndpoints.rows(true, rows);
    }

    /** The technician's clock rows by clock-in. */
    private static List<JsonObject> clockRows(StandInServer s, String techId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.list("clock_records")) {
            if (StandInServer.str(e.getAsJsonObject(), "tech_id").equals(techId)) {
                found.add(e.getAsJsonObject());
            }
        }
        found.sort(Comparator.comparingLong(c -> StandInServer.parseUtc(StandInServer.str(c, "call_in_datetime"))));
        return found;
    }

    private static String day(String utc) {
        return StandInServer.format("yyyy/MM/dd", StandInServer.parseUtc(utc));
    }

    private static String percent(int count, int of) {
        return of == 0 ? "0" : String.format(Locale.US, "%.2f", count * 100.0 / of);
    }

    private static double parseDouble(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
