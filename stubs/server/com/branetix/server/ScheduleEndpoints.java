// Stand-in for the app's backend server (not available): shift schedules, shift exceptions, overdue tasks and job history.
package com.branetix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * get_all_scheduled_job_list, client_schedules_client_list, supervisor_empolyee_list,
 * client_schedules_job_details, employee_schedules_job_details, client_schedules_req_emp,
 * employee_schedules_req_employee, client_schedules_save, show_exceptions_details,
 * show_exceptions_employee_list, show_exceptions_employee_save, overdue_task.
 * <p>
 * A shift is a jobs[] record: its technician (tech_id) works it for client_id from fromdatetime to
 * todatetime (UTC; schedule times go out in UTC too). The device's technician supervises every
 * technician and client of the data. State read and added:
 * <pre>
 * leaves[]:              {id, tech_id, start_date, end_date (UTC "yyyy-MM-dd 00:00:00", whole days),
 *                         leave_details, leave_status "Pending"|"Approved"|"Rejected"}
 * schedule_exceptions[]: {id, job_id, assets_id (the technician who cannot work the shift),
 *                         reason_category, job_exeception_note, assigned_to (technician given the
 *                         shift; "" while the exception is open)}
 * </pre>
 * A technician is free for a shift when not on approved leave that day and without another shift
 * that overlaps it. Dates sent by the app ("dd-MM-yyyy", "d-M-yyyy", "yyyy/MM/dd", "yyyy-MM-dd")
 * are whole UTC days; a range holds the shifts that start on its days.
 */
final class ScheduleEndpoints {

    static final String SHIFT_FORMAT = "MMM dd yyyy HH:mm:ss";

    private ScheduleEndpoints() {
    }

    static void register(StandInServer s) {
        s.register("get_all_scheduled_job_list", r -> jobHistory(s, r));
        s.register("client_schedules_client_list", r -> clientList(s, r));
        s.register("supervisor_empolyee_list", r -> employeeList(s, r));
        s.register("client_schedules_job_details", r -> schedule(s, r, "client_id", r.field("client_id")));
        s.register("employee_schedules_job_details", r -> schedule(s, r, "tech_id", r.field("emp_id")));
        s.register("client_schedules_req_emp", r -> freeEmployees(s, r, true));
        s.register("employee_schedules_req_employee", r -> freeEmployees(s, r, true));
        s.register("client_schedules_save", r -> saveShift(s, r));
        s.register("show_exceptions_details", r -> exceptions(s, r));
        s.register("show_exceptions_employee_list", r -> freeEmployees(s, r, false));
        s.register("show_exceptions_employee_save", r -> assignException(s, r));
        s.register("overdue_task", r -> overdue(s, r));
    }

    /** E2: the device technician's shifts in s_date..e_date, by start. */
    private static JsonObject jobHistory(StandInServer s, Request r) {
        JsonObject tech = s.technician(r.field("imei"));
        long[] range = range(r.field("s_date"), r.field("e_date"));
        JsonArray rows = new JsonArray();
        if (tech == null || range == null) {
            return rows(false, rows);
        }
        for (JsonObject job : shifts(s, "tech_id", StandInServer.str(tech, "id"), range)) {
            long start = from(job);
            JsonObject row = new JsonObject();
            row.addProperty("client_name", clientName(s, job));
            row.addProperty("line1", StandInServer.format("EEE, MMM dd yyyy", start));
            row.addProperty("line2", StandInServer.format("HH:mm", start) + " - " + StandInServer.format("HH:mm", to(job)));
            row.addProperty("client_id", StandInServer.str(job, "client_id"));
            rows.add(row);
        }
        return rows(true, rows);
    }

    /** E2: every client, {id, client_name}. */
    private static JsonObject clientList(StandInServer s, Request r) {
        JsonArray rows = new JsonArray();
        if (s.technician(r.field("imei")) == null) {
            return rows(false, rows);
        }
        for (JsonElement e : s.list("clients")) {
            JsonObject row = new JsonObject();
            row.addProperty("id", StandInServer.str(e.getAsJsonObject(), "id"));
            row.addProperty("client_name", StandInServer.str(e.getAsJsonObject(), "client_name"));
            rows.add(row);
        }
        return rows(true, rows);
    }

    /** E2: every technician as the app's Assets row. */
    private static JsonObject employeeList(StandInServer s, Request r) {
        JsonArray rows = new JsonArray();
        if (s.technician(r.field("imei")) == null) {
            return rows(false, rows);
        }
        for (JsonElement e : s.list("technicians")) {
            rows.add(employeeRow(e.getAsJsonObject()));
        }
        return rows(true, rows);
    }

    /** E2: the shifts of one client or one technician (key/id) in sdate_s..edate_e. */
    private static JsonObject schedule(StandInServer s, Request r, String key, String id) {
        long[] range = range(r.field("sdate_s"), r.field("edate_e"));
        JsonArray rows = new JsonArray();
        if (s.technician(r.field("imei")) == null || range == null) {
            return rows(false, rows);
        }
        for (JsonObject job : shifts(s, key, id, range)) {
            JsonObject tech = s.byId("technicians", StandInServer.str(job, "tech_id"));
            String status = shiftStatus(s, job);
            JsonObject row = new JsonObject();
            row.addProperty("job_id", StandInServer.str(job, "id"));
            row.addProperty("job_status_id", status);
            row.addProperty("display_date_time", displayTime(job));
            row.addProperty("shift_start_datetime", StandInServer.format(SHIFT_FORMAT, from(job)));
            row.addProperty("shift_end_datetime", StandInServer.format(SHIFT_FORMAT, to(job)));
            row.addProperty("leave_status", status.equals("4") ? "1" : "0");
            row.addProperty("is_edit", editable(job) ? 1 : 0);
            if (key.equals("client_id")) {
                row.addProperty("device_id", tech == null ? "" : StandInServer.str(tech, "imei"));
                row.addProperty("staff_id", StandInServer.str(job, "tech_id"));
                row.addProperty("assets_name", StandInServer.name(tech));
                row.addProperty("sim_number", tech == null ? "" : StandInServer.str(tech, "sim_number"));
            } else {
                row.addProperty("client_name", clientName(s, job));
            }
            rows.add(row);
        }
        return rows(true, rows);
    }

    /**
     * E2: the technicians free for the shift job_id. The edit screens (withCurrent) may keep its
     * technician; the exception screen offers only others.
     */
    private static JsonObject freeEmployees(StandInServer s, Request r, boolean withCurrent) {
        JsonObject job = s.byId("jobs", r.field("job_id"));
        JsonArray rows = new JsonArray();
        if (s.technician(r.field("imei")) == null || job == null) {
            return rows(false, rows);
        }
        for (JsonElement e : s.list("technicians")) {
            JsonObject tech = e.getAsJsonObject();
            boolean current = StandInServer.str(tech, "id").equals(StandInServer.str(job, "tech_id"));
            if ((withCurrent || !current) && free(s, tech, job, from(job), to(job))) {
                rows.add(employeeRow(tech));
            }
        }
        return rows(true, rows);
    }

    /**
     * E1: moves the shift job_id to date + stime..etime and to technician emp_id, who must be free
     * then. Giving the shift to another technician also settles its open exception.
     */
    private static JsonObject saveShift(StandInServer s, Request r) {
        if (s.technician(r.field("imei")) == null) {
            return StandInServer.result(false, "Device is not activated");
        }
        JsonObject job = s.byId("jobs", r.field("job_id"));
        if (job == null) {
            return StandInServer.result(false, "Shift not found");
        }
        long day = parseDay(r.field("date"));
        long startTime = parseTime(r.field("stime"));
        long endTime = parseTime(r.field("etime"));
        if (day < 0 || startTime < 0 || endTime < 0) {
            return StandInServer.result(false, "Please select job date-time.");
        }
        if (endTime <= startTime) {
            return StandInServer.result(false, "End time should be after start time.");
        }
        JsonObject tech = s.byId("technicians", r.field("emp_id"));
        if (tech == null) {
            return StandInServer.result(false, "Employee not found");
        }
        if (!free(s, tech, job, day + startTime, day + endTime)) {
            return StandInServer.result(false, StandInServer.name(tech) + " is not available at this time.");
        }
        String techId = StandInServer.str(tech, "id");
        JsonObject exception = openException(s, StandInServer.str(job, "id"));
        if (exception != null && !techId.equals(StandInServer.str(job, "tech_id"))) {
            exception.addProperty("assigned_to", techId);
            StandInServer.touch(exception);
        }
        job.addProperty("fromdatetime", StandInServer.utc(day + startTime));
        job.addProperty("todatetime", StandInServer.utc(day + endTime));
        job.addProperty("tech_id", techId);
        StandInServer.touch(job);
        return StandInServer.result(true, "Shift updated successfully.");
    }

    /** E2: the exceptions of technician emp_id ("" = all) on shifts in sdate_s..edate_e, by shift start. */
    private static JsonObject exceptions(StandInServer s, Request r) {
        long[] range = range(r.field("sdate_s"), r.field("edate_e"));
        JsonArray rows = new JsonArray();
        if (s.technician(r.field("imei")) == null || range == null) {
            return rows(false, rows);
        }
        String empId = r.field("emp_id", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.list("schedule_exceptions")) {
            JsonObject exception = e.getAsJsonObject();
            JsonObject job = s.byId("jobs", StandInServer.str(exception, "job_id"));
            if (job != null && inRange(from(job), range)
                    && (empId.isEmpty() || empId.equals(StandInServer.str(exception, "assets_id")))) {
                found.add(exception);
            }
        }
        found.sort(Comparator.comparingLong(e -> from(s.byId("jobs", StandInServer.str(e, "job_id")))));
        for (JsonObject exception : found) {
            JsonObject job = s.byId("jobs", StandInServer.str(exception, "job_id"));
            JsonObject tech = s.byId("technicians", StandInServer.str(exception, "assets_id"));
            JsonObject row = new JsonObject();
            row.addProperty("job_id", StandInServer.str(job, "id"));
            row.addProperty("device_id", tech == null ? "" : StandInServer.str(tech, "imei"));
            row.addProperty("phone_no", tech == null ? "" : StandInServer.str(tech, "sim_number"));
            row.addProperty("display_date_time", displayTime(job));
            row.addProperty("shift_start_datetime", StandInServer.str(job, "fromdatetime"));
            row.addProperty("client_name", clientName(s, job));
            row.addProperty("assets_name", StandInServer.name(tech));
            row.addProperty("assets_id", StandInServer.str(exception, "assets_id"));
            row.addProperty("reason_category", StandInServer.str(exception, "reason_category"));
            row.addProperty("job_exeception_note", StandInServer.str(exception, "job_exeception_note"));
            row.addProperty("is_edit", StandInServer.str(exception, "assigned_to").isEmpty() && editable(job) ? 1 : 0);
            rows.add(row);
        }
        return rows(true, rows);
    }

    /** E1: gives the shift of an open exception to another technician who is free then. */
    private static JsonObject assignException(StandInServer s, Request r) {
        if (s.technician(r.field("imei")) == null) {
            return StandInServer.result(false, "Device is not activated");
        }
        JsonObject exception = openException(s, r.field("job_id"));
        JsonObject job = s.byId("jobs", r.field("job_id"));
        if (exception == null || job == null || !editable(job)) {
            return StandInServer.result(false, "This shift has no open exception.");
        }
        JsonObject tech = s.byId("technicians", r.field("emp_id"));
        if (tech == null || StandInServer.str(tech, "id").equals(StandInServer.str(job, "tech_id"))) {
            return StandInServer.result(false, "Please select another employee.");
        }
        if (!free(s, tech, job, from(job), to(job))) {
            return StandInServer.result(false, StandInServer.name(tech) + " is not available at this time.");
        }
        job.addProperty("tech_id", StandInServer.str(tech, "id"));
        StandInServer.touch(job);
        exception.addProperty("assigned_to", StandInServer.str(tech, "id"));
        StandInServer.touch(exception);
        return StandInServer.result(true, "Shift assigned to " + StandInServer.name(tech) + ".");
    }

    /**
     * E2: for client_id's shifts in sdate_s..edate_e: medication_type 1, each medication not
     * given whose time has passed; 2, each shift with a task still open after its time.
     */
    private static JsonObject overdue(StandInServer s, Request r) {
        long[] range = range(r.field("sdate_s"), r.field("edate_e"));
        JsonArray rows = new JsonArray();
        if (s.technician(r.field("imei")) == null || range == null) {
            return rows(false, rows);
        }
        long now = System.currentTimeMillis();
        boolean medication = "1".equals(r.field("medication_type"));
        for (JsonObject job : shifts(s, "client_id", r.field("client_id"), range)) {
            String jobId = StandInServer.str(job, "id");
            JsonObject row = new JsonObject();
            row.addProperty("client_name", clientName(s, job));
            row.addProperty("assets_name", StandInServer.name(s.byId("technicians", StandInServer.str(job, "tech_id"))));
            row.addProperty("display_date_time", displayTime(job));
            row.addProperty("shift_start_datetime", StandInServer.format(SHIFT_FORMAT, from(job)));
            row.addProperty("shift_end_datetime", StandInServer.format(SHIFT_FORMAT, to(job)));
            if (medication) {
                for (JsonElement e : s.list("medications")) {
                    JsonObject given = e.getAsJsonObject();
                    long time = StandInServer.parseUtc(StandInServer.str(given, "medicationtime"));
                    if (jobId.equals(StandInServer.str(given, "job_id")) && time >= 0 && time < now
                            && !"Given".equalsIgnoreCase(StandInServer.str(given, "medication_status"))) {
                        JsonObject missed = row.deepCopy();
                        missed.addProperty("medicationtime", StandInServer.format("MMM dd yyyy HH:mm", time));
                        missed.addProperty("medicationname", StandInServer.str(given, "medicine_name"));
                        rows.add(missed);
                    }
                }
            } else {
                for (JsonElement e : s.list("tasks")) {
                    JsonObject task = e.getAsJsonObject();
                    long time = StandInServer.parseUtc(StandInServer.str(task, "datetime"));
                    if (jobId.equals(StandInServer.str(task, "job_id")) && time >= 0 && time < now
                            && "0".equals(StandInServer.str(task, "task_status"))) {
                        rows.add(row);
                        break;
                    }
                }
            }
        }
        return rows(true, rows);
    }

    // ---------------------------------------------------------------- shared with LeaveTimeEndpoints

    /** {"success":ok,"rows":rows}, the envelope of the app's list pojos. */
    static JsonObject rows(boolean ok, JsonArray rows) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", ok);
        answer.add("rows", rows);
        return answer;
    }

    /** [first day, day after the last) in UTC ms, or null when a date is not one. */
    static long[] range(String start, String end) {
        long first = parseDay(start);
        long last = parseDay(end);
        return first < 0 || last < 0 ? null : new long[]{first, last + StandInServer.DAY};
    }

    static boolean inRange(long time, long[] range) {
        return time >= range[0] && time < range[1];
    }

    /** A whole UTC day as the app sends it ("yyyy/MM/dd", "yyyy-MM-dd", "d-M-yyyy"); -1 if none. */
    static long parseDay(String text) {
        if (text == null) {
            return -1;
        }
        String day = text.trim();
        String pattern = day.contains("/") ? "yyyy/MM/dd" : day.matches("\\d{4}-.*") ? "yyyy-MM-dd" : "d-M-yyyy";
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setLenient(false);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(day).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    /** "H:mm" or "H:mm:ss" as ms after midnight; -1 if not a time of day. */
    private static long parseTime(String text) {
        if (text == null || !text.trim().matches("\\d{1,2}:\\d{2}(:\\d{2})?")) {
            return -1;
        }
        String[] parts = text.trim().split(":");
        int hour = Integer.parseInt(parts[0]);
        int minute = Integer.parseInt(parts[1]);
        int second = parts.length > 2 ? Integer.parseInt(parts[2]) : 0;
        return hour > 23 || minute > 59 || second > 59 ? -1 : ((hour * 60L + minute) * 60 + second) * 1000;
    }

    /** The shifts (not cancelled) whose key equals id and that start in the range, by start. */
    static List<JsonObject> shifts(StandInServer s, String key, String id, long[] range) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.list("jobs")) {
            JsonObject job = e.getAsJsonObject();
            if (StandInServer.str(job, key).equals(id) && !StandInServer.str(job, "order_status_id").equals("5")
                    && inRange(from(job), range)) {
                found.add(job);
            }
        }
        found.sort(Comparator.comparingLong(ScheduleEndpoints::from));
        return found;
    }

    static long from(JsonObject job) {
        return StandInServer.parseUtc(StandInServer.str(job, "fromdatetime"));
    }

    static long to(JsonObject job) {
        return StandInServer.parseUtc(StandInServer.str(job, "todatetime"));
    }

    static String clientName(StandInServer s, JsonObject job) {
        JsonObject client = s.byId("clients", StandInServer.str(job, "client_id"));
        return client == null ? "" : StandInServer.str(client, "client_name");
    }

    /** Whole hours and minutes, "HH:mm". */
    static String hoursMinutes(long millis) {
        long minutes = millis / 60_000;
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }

    private static String displayTime(JsonObject job) {
        return StandInServer.format("MMM dd yyyy HH:mm", from(job)) + " - " + StandInServer.format("HH:mm", to(job));
    }

    private static JsonObject employeeRow(JsonObject tech) {
        JsonObject row = new JsonObject();
        row.addProperty("id", StandInServer.str(tech, "id"));
        row.addProperty("assets_name", StandInServer.name(tech));
        row.addProperty("sim_number", StandInServer.str(tech, "sim_number"));
        row.addProperty("name", StandInServer.name(tech));
        return row;
    }

    /** A shift that has not started and is neither done nor cancelled can still change hands. */
    private static boolean editable(JsonObject job) {
        return from(job) > System.currentTimeMillis() && AccountEndpoints.isOpen(job);
    }

    /**
     * The app's flag: "4" technician on approved leave that day, "2" open exception, "1" done,
     * "3" under way (en route / on site), "0" scheduled.
     */
    private static String shiftStatus(StandInServer s, JsonObject job) {
        String status = StandInServer.str(job, "order_status_id");
        if (onLeave(s, StandInServer.str(job, "tech_id"), from(job))) {
            return "4";
        } else if (openException(s, StandInServer.str(job, "id")) != null) {
            return "2";
        } else if (status.equals("3")) {
            return "1";
        } else if (status.equals("1") || status.equals("2")) {
            return "3";
        }
        return "0";
    }

    private static JsonObject openException(StandInServer s, String jobId) {
        for (JsonElement e : s.list("schedule_exceptions")) {
            JsonObject exception = e.getAsJsonObject();
            if (StandInServer.str(exception, "job_id").equals(jobId)
                    && StandInServer.str(exception, "assigned_to").isEmpty()) {
                return exception;
            }
        }
        return null;
    }

    /** On approved leave on the UTC day of time. */
    private static boolean onLeave(StandInServer s, String techId, long time) {
        long day = StandInServer.midnight(time);
        for (JsonElement e : s.list("leaves")) {
            JsonObject leave = e.getAsJsonObject();
            if (StandInServer.str(leave, "tech_id").equals(techId) && "Approved".equals(StandInServer.str(leave, "leave_status"))
                    && StandInServer.parseUtc(StandInServer.str(leave, "start_date")) <= day
                    && day <= StandInServer.parseUtc(StandInServer.str(leave, "end_date"))) {
                return true;
            }
        }
        return false;
    }

    /** Not on leave that day and no other shift (not cancelled) of this technician overlaps. */
    private static boolean free(StandInServer s, JsonObject tech, JsonObject job, long start, long end) {
        String techId = StandInServer.str(tech, "id");
        if (onLeave(s, techId, start)) {
            return false;
        }
        for (JsonElement e : s.list("jobs")) {
            JsonObject other = e.getAsJsonObject();
            if (other != job && StandInServer.str(other, "tech_id").equals(techId)
                    && !StandInServer.str(other, "order_status_id").equals("5")
                    && from(other) < end && start < to(other)) {
                return false;
            }
        }
        return true;
    }
}
