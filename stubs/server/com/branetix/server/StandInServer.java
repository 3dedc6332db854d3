// Stand-in for the app's backend server (not available): HTTP server on 127.0.0.1 answering from in-memory state.
package com.branetix.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.Path;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Stand-in backend. Loads a JSON data file, keeps it as the state tree, and answers each endpoint
 * from that state and the request. Endpoints are found by the last path segment of the URL, so
 * index.php/api_v11/NAME/, dsat_dds/_api6/NAME/ and upload_live_qc_logs all route by NAME;
 * telnet/6003/index.php routes as "upload_location". A GET of a kept upload's path (files[].path)
 * answers its bytes, so the URLs handed to the app load.
 *
 * State schema (the data file, plus what the server adds):
 * <pre>
 * company:        {id, name, hide_customerfeedback_form "0|1", hide_signature "0|1",
 *                  hide_status_cancel "0|1", assets_type_id int, superwiser_number, off_air_number,
 *                  timezone, medication_alerts ["-15",..], task_alerts [..], job_alerts [..]}
 * technicians[]:  {id, first_name, last_name, company_name, email_id, sim_number, country_code,
 *                  assets_image_path, green_tech_id, imei (bound device or null)}
 * devices{}:      imei -> {imei, tech_id, activation_code, code_used (a code activates once),
 *                  state "pending"|"active"|"inactive", token_id}. Added at run time; state "inactive" makes dashboard_details answer
 *                  reactivation=true (set it from a test to simulate an office deactivation).
 * clients[]:      the app's ClientsPojo keys (id, client_name, client_type, contact_no, special_notes,
 *                  address, medication_notes, allergies, client_latitude, client_longitude,
 *                  emergency_name/phone/address/relationship, tsr_group_members) + mphone (2nd phone)
 * jobs[]:         {id, tech_id, client_id, order_id, order_type, fromdatetime, todatetime,
 *                  order_status_id "0".."5", Priority, contact_dispatch, contact_supervisor,
 *                  order_line_items[{oli_id, shift_request_id, order_line_Item, store_name,
 *                  store_address, Items_pickup_status, Items_NA_status, store_latitude,
 *                  store_longitude, oli_status, oli_exception_text, oli_delivery_method}],
 *                  client_list (the group's members, kept from an accepted offer)}
 * offers[]:       {id, tech_id, status "open"|"accepted"|"rejected", reject_reason, job:{a jobs[]
 *                  record without tech_id, + client_list}}
 * client_notes[]: NotesPOJO keys (id, client_id, notes, severity, note_category, sub_category_id,
 *                  assets_name, add_date, staff_id, path, Priority)
 * medications[]:  MedicationPOJO keys (id, job_id, medicationtime, medicine_name, ...)
 * tasks[]:        TaskPOJO keys (id, client_id, job_id int, task_title, datetime, dynamic_task_status,
 *                  task_status int, ...)
 * wos_status[]:   {work_order_status_id, status_name, wos_priority}
 * oli_status[]:   {order_line_status_id, status_name}
 * notes_categories[] {id, notes_category, company_id}; note_subcategories[] {id, main_cat_id,
 *                  sub_category_name, severity, company_id}
 * cancel_reason_categories[], tbl_oli_cancelled_categories[]: {id, reason_title, company_id,
 *                  add_uid, del_uid}
 * reject_categories[], task_reject_categories[]: {id, reject_category, company_id}
 * </pre>
 * Dates are UTC "yyyy-MM-dd HH:mm:ss". In the data file any string value may instead be relative:
 * "+Nd HH:mm" (N days from today, UTC, at HH:mm) or "+Nh" (N hours from now, rounded down to the
 * hour); they are made absolute at load time. Every record of a top-level list gets "_modified"
 * (epoch ms), set at load and on every write (touch); keys starting with "_" are never sent.
 *
 * Adding an endpoint group: write a class in this package with
 * {@code static void register(StandInServer s)} calling {@code s.register("name", r -> ...)},
 * and add it to {@link #registerGroups()}.
 */
public final class StandInServer {

    /** Writes with nulls kept, so keys the app reads are present even when empty. */
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Pattern DAY_OFFSET = Pattern.compile("^([+-]\\d+)d (\\d{2}):(\\d{2})$");
    private static final Pattern HOUR_OFFSET = Pattern.compile("^([+-]\\d+)h$");
    private static final long HOUR = 3600_000L;
    static final long DAY = 24 * HOUR;

    private final Map<String, Endpoint> endpoints = new HashMap<>();
    /** The endpoint names asked for, in order. */
    private final List<String> asked = new ArrayList<>();
    private final JsonObject state;
    private final Random random = new Random();
    private HttpServer http;
    private ExecutorService executor;
    /** Where uploaded files are kept (see {@link UploadEndpoints#keepFile}); made on first use. */
    private Path fileDir;

    private StandInServer(JsonObject state) {
        this.state = state;
        registerGroups();
    }

    /** The one list of endpoint groups. */
    private void registerGroups() {
        AccountEndpoints.register(this);
        SyncEndpoints.register(this);
        OfferEndpoints.register(this);
        SettingsEndpoints.register(this);
        UploadEndpoints.register(this);
        OliEndpoints.register(this);
        ChecklistEndpoints.register(this);
        NoteEndpoints.register(this);
        JobEndpoints.register(this);
        LiveQcEndpoints.register(this);
        ScheduleEndpoints.register(this);
        LeaveTimeEndpoints.register(this);
    }

    public static StandInServer start(int port, File dataFile) throws IOException {
        JsonObject state;
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            state = JsonParser.parseReader(reader).getAsJsonObject();
        }
        prepare(state, System.currentTimeMillis());
        StandInServer server = new StandInServer(state);
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/", server::serve);
        server.executor = Executors.newCachedThreadPool();
        server.http.setExecutor(server.executor);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/app/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        if (fileDir != null) {
            try (Stream<Path> kept = Files.walk(fileDir)) {
                kept.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
            } catch (IOException ignored) {
                // a temp folder left behind
            }
        }
    }

    /** The live state tree; synchronize on this server while reading or changing it. */
    public JsonObject state() {
        return state;
    }

    /** How many requests have asked for this endpoint. */
    public synchronized int requests(String endpoint) {
        return Collections.frequency(asked, endpoint);
    }

    /** The activation code last issued for this device, or null. */
    public synchronized String activationCode(String imei) {
        JsonObject device = device(imei);
        return device == null ? null : optString(device, "activation_code", null);
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.getInteger("server.port", 8080);
        File data = new File(System.getProperty("server.data", "stubs/server/data.json"));
        StandInServer server = start(port, data);
        System.out.println("Stand-in server at " + server.baseUrl());
    }

    // ---------------------------------------------------------------- for endpoint groups

    void register(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
    }

    /** A top-level array of the state, created empty when absent. */
    JsonArray list(String key) {
        if (!state.has(key) || !state.get(key).isJsonArray()) {
            state.add(key, new JsonArray());
        }
        return state.getAsJsonArray(key);
    }

    /** The array at key of o, or a new empty one when absent or not an array. */
    static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** A top-level object of the state, created empty when absent. */
    JsonObject object(String key) {
        if (!state.has(key) || !state.get(key).isJsonObject()) {
            state.add(key, new JsonObject());
        }
        return state.getAsJsonObject(key);
    }

    JsonObject company() {
        return object("company");
    }

    /** The record of a top-level list whose "id" equals id, or null. */
    JsonObject byId(String listKey, String id) {
        return find(list(listKey), "id", id);
    }

    static JsonObject find(JsonArray array, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (value.equals(optString(o, key, null))) {
                return o;
            }
        }
        return null;
    }

    /** The device record of this imei, or null when the server has never seen it. */
    JsonObject device(String imei) {
        if (imei == null) {
            return null;
        }
        JsonElement d = object("devices").get(imei);
        return d == null ? null : d.getAsJsonObject();
    }

    /** The technician bound to this device when the device is activated, else null. */
    JsonObject technician(String imei) {
        JsonObject device = device(imei);
        if (device == null || !"active".equals(optString(device, "state", ""))) {
            return null;
        }
        return byId("technicians", optString(device, "tech_id", null));
    }

    /** The device of this imei was deactivated by the office (state "inactive"). */
    boolean deactivated(String imei) {
        JsonObject device = device(imei);
        return device != null && "inactive".equals(str(device, "state"));
    }

    /** "First Last" of a technician; "" for none. */
    static String name(JsonObject tech) {
        return tech == null ? "" : (str(tech, "first_name") + " " + str(tech, "last_name")).trim();
    }

    /** The folder of the uploaded files, made on first use. */
    Path fileDir() throws IOException {
        if (fileDir == null) {
            fileDir = Files.createTempDirectory("standin-files");
        }
        return fileDir;
    }

    /** A fresh 6-digit code. */
    String newCode() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    /** One above the largest numeric id found in these lists (ids are strings). */
    String nextId(String... listKeys) {
        long max = 0;
        for (String key : listKeys) {
            for (JsonElement e : list(key)) {
                try {
                    max = Math.max(max, Long.parseLong(optString(e.getAsJsonObject(), "id", "0")));
                } catch (NumberFormatException ignored) {
                    // non-numeric ids do not take part
                }
            }
        }
        return String.valueOf(max + 1);
    }

    /** The ids of a comma-joined list ("12,15"), in order, blanks dropped; empty for null. */
    static Set<String> ids(String list) {
        Set<String> ids = new LinkedHashSet<>();
        if (list != null) {
            for (String id : list.split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
        }
        return ids;
    }

    /** Marks a record as changed now, so the next incremental sync sends it. */
    static void touch(JsonObject record) {
        record.addProperty("_modified", System.currentTimeMillis());
    }

    static long modified(JsonObject record) {
        JsonElement m = record.get("_modified");
        return m == null || m.isJsonNull() ? 0 : m.getAsLong();
    }

    /** A deep copy without the server's own "_" keys. */
    static JsonObject export(JsonObject record) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> e : record.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                copy.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return copy;
    }

    static String optString(JsonObject o, String key, String def) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return def;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A string value, "" when absent or null. */
    static String str(JsonObject o, String key) {
        return optString(o, key, "");
    }

    /** {"result":ok,"msg":msg}. */
    static JsonObject result(boolean ok, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("result", ok);
        o.addProperty("msg", msg);
        return o;
    }

    static String utc(long millis) {
        return format("yyyy-MM-dd HH:mm:ss", millis);
    }

    static String format(String pattern, long millis) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    /** The start of the UTC day of millis. */
    static long midnight(long millis) {
        return millis - Math.floorMod(millis, DAY);
    }

    /** Parses a UTC "yyyy-MM-dd HH:mm:ss" date; -1 when empty or not a date. */
    static long parseUtc(String text) {
        if (text == null || text.trim().isEmpty()) {
            return -1;
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return f.parse(text.trim()).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    // ---------------------------------------------------------------- loading and serving

    /** Makes relative dates absolute and stamps every record of a top-level list. */
    private static void prepare(JsonObject state, long now) {
        resolveDates(state, now);
        for (Map.Entry<String, JsonElement> e : state.entrySet()) {
            if (e.getValue().isJsonArray()) {
                for (JsonElement item : e.getValue().getAsJsonArray()) {
                    if (item.isJsonObject()) {
                        item.getAsJsonObject().addProperty("_modified", now);
                    }
                }
            }
        }
        if (!state.has("devices")) {
            state.add("devices", new JsonObject());
        }
    }

    private static void resolveDates(JsonElement element, long now) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                    String resolved = resolveDate(v.getAsString(), now);
                    if (resolved != null) {
                        e.setValue(new JsonPrimitive(resolved));
                    }
                } else {
                    resolveDates(v, now);
                }
            }
        } else if (element.isJsonArray()) {
            for (JsonElement v : element.getAsJsonArray()) {
                resolveDates(v, now);
            }
        }
    }

    /** "+Nd HH:mm" or "+Nh" as a UTC date string; null for any other text. */
    static String resolveDate(String text, long now) {
        Matcher day = DAY_OFFSET.matcher(text);
        if (day.matches()) {
            return utc(midnight(now) + Long.parseLong(day.group(1).replace("+", "")) * DAY
                    + Integer.parseInt(day.group(2)) * HOUR + Integer.parseInt(day.group(3)) * 60_000L);
        }
        Matcher hour = HOUR_OFFSET.matcher(text);
        if (hour.matches()) {
            return utc(now - Math.floorMod(now, HOUR) + Long.parseLong(hour.group(1).replace("+", "")) * HOUR);
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        int code = 200;
        String body;
        try {
            byte[] raw;
            try (InputStream in = exchange.getRequestBody()) {
                raw = in.readAllBytes();
            }
            Request request = new Request(exchange.getRequestURI().getPath(),
                    exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders().getFirst("Content-Type"), raw);
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            JsonObject file;
            synchronized (this) {
                file = "GET".equals(exchange.getRequestMethod())
                        ? find(list("files"), "path", exchange.getRequestURI().getPath().replaceFirst("^/app/", "")) : null;
            }
            if (file != null) { // a kept upload, fetched by its URL
                byte[] content = Files.readAllBytes(Paths.get(str(file, "_file")));
                exchange.getResponseHeaders().set("Content-Type", optString(file, "content_type", "application/octet-stream"));
                exchange.sendResponseHeaders(200, content.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(content);
                }
                return;
            }
            Endpoint endpoint = endpoints.get(request.name);
            if (endpoint == null) {
                code = 404;
                body = GSON.toJson(result(false, "unknown endpoint"));
            } else {
                Object answer;
                synchronized (this) {
                    asked.add(request.name);
                    answer = endpoint.handle(request);
                }
                body = answer instanceof JsonElement ? GSON.toJson((JsonElement) answer) : String.valueOf(answer);
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            body = GSON.toJson(result(false, "server error: " + e));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
