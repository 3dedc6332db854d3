// Stand-in for the app's backend server (not available): device activation, profile, dashboard and logout.
package com.branetix.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * regenerate_code, activation_code, get_assets_details, dashboard_details, logout. A device is
 * bound to one technician; it must hold state "active" (a correct activation code) for the other
 * endpoints to answer for that technician.
 */
final class AccountEndpoints {

    private AccountEndpoints() {
    }

    static void register(StandInServer s) {
        s.register("regenerate_code", r -> regenerateCode(s, r));
        s.register("activation_code", r -> activationCode(s, r));
        s.register("get_assets_details", r -> assetsDetails(s, r));
        s.register("dashboard_details", r -> dashboardDetails(s, r));
        s.register("logout", r -> logout(s, r));
    }

    /**
     * Issues a fresh code for the device. A device not seen before is bound to the technician whose
     * imei matches, else to the first technician with no device.
     */
    private static JsonObject regenerateCode(StandInServer s, Request r) {
        String imei = r.field("imei", "");
        if (imei.isEmpty()) {
            return StandInServer.result(false, "Device id is missing");
        }
        JsonObject device = s.device(imei);
        if (device == null) {
            JsonObject tech = StandInServer.find(s.list("technicians"), "imei", imei);
            if (tech == null) {
                for (JsonElement e : s.list("technicians")) {
                    if (StandInServer.str(e.getAsJsonObject(), "imei").isEmpty()) {
                        tech = e.getAsJsonObject();
                        break;
                    }
                }
            }
            if (tech == null) {
                return StandInServer.result(false, "No technician is free for this device");
            }
            tech.addProperty("imei", imei);
            StandInServer.touch(tech);
            device = new JsonObject();
            device.addProperty("imei", imei);
            device.addProperty("tech_id", StandInServer.str(tech, "id"));
            device.addProperty("state", "pending");
            s.object("devices").add(imei, device);
        }
        String code = s.newCode();
        device.addProperty("activation_code", code);
        device.addProperty("code_used", false);
        System.out.println("Activation code for device " + imei + ": " + code);
        return StandInServer.result(true, "Activation code sent to your office");
    }

    /** Accepts only the device's current code; answers the company settings. */
    private static JsonObject activationCode(StandInServer s, Request r) {
        String imei = r.field("imei", "");
        String code = r.field("activation_code", "").trim();
        JsonObject device = s.device(imei);
        if (device == null || code.isEmpty() || !code.equals(StandInServer.str(device, "activation_code"))
                || StandInServer.optString(device, "code_used", "false").equals("true")) {
            return StandInServer.result(false, "Invalid activation code");
        }
        JsonObject tech = s.byId("technicians", StandInServer.str(device, "tech_id"));
        if (tech == null) {
            return StandInServer.result(false, "This device is not assigned to a technician");
        }
        device.addProperty("state", "active");
        device.addProperty("token_id", r.field("token_id", ""));
        device.addProperty("asset_type", r.field("asset_type", ""));
        device.addProperty("code_used", true);
        tech.addProperty("imei", imei);
        StandInServer.touch(tech);

        JsonObject company = s.company();
        JsonObject answer = StandInServer.result(true, "Device activated for " + StandInServer.name(tech));
        addHideFlags(answer, company);
        answer.add("assets_type_id", company.get("assets_type_id"));
        answer.addProperty("superwiser_number", StandInServer.str(company, "superwiser_number"));
        answer.addProperty("off_air_number", StandInServer.str(company, "off_air_number"));
        return answer;
    }

    /** The technician's profile. */
    private static JsonObject assetsDetails(StandInServer s, Request r) {
        JsonObject tech = s.technician(r.field("imei"));
        if (tech == null) {
            return StandInServer.result(false, "Device is not activated");
        }
        JsonObject answer = StandInServer.result(true, "Profile details");
        for (String key : new String[]{"first_name", "last_name", "company_name", "email_id", "sim_number",
                "country_code", "assets_image_path"}) {
            answer.addProperty(key, StandInServer.str(tech, key));
        }
        return answer;
    }

    /**
     * Counts and settings for the device's technician. A device the office deactivated (state
     * "inactive") gets reactivation=true.
     */
    private static JsonObject dashboardDetails(StandInServer s, Request r) {
        JsonObject tech = s.technician(r.field("imei"));
        if (tech == null) {
            boolean inactive = s.deactivated(r.field("imei"));
            JsonObject answer = new JsonObject();
            answer.addProperty("result", "false");
            answer.addProperty("reactivation", inactive);
            answer.addProperty("msg", inactive ? "Your device has been deactivated, please activate it again"
                    : "Device is not activated");
            return answer;
        }
        int pending = 0;
        for (JsonElement e : s.list("jobs")) {
            JsonObject job = e.getAsJsonObject();
            if (StandInServer.str(job, "tech_id").equals(StandInServer.str(tech, "id")) && isOpen(job)) {
                pending++;
            }
        }
        JsonObject company = s.company();
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "true");
        answer.addProperty("reactivation", false);
        answer.addProperty("msg", "Dashboard details");
        addHideFlags(answer, company);
        answer.addProperty("job_pending", String.valueOf(pending));
        answer.addProperty("assets_id", StandInServer.str(tech, "id"));
        answer.addProperty("green_tech_id", StandInServer.str(tech, "green_tech_id"));
        answer.addProperty("timezone", StandInServer.str(company, "timezone"));
        return answer;
    }

    /** The device must activate again (it keeps its technician). */
    private static JsonObject logout(StandInServer s, Request r) {
        JsonObject device = s.device(r.field("imei"));
        if (device == null || !"active".equals(StandInServer.str(device, "state"))) {
            return StandInServer.result(false, "Device is not activated");
        }
        device.addProperty("state", "pending");
        device.remove("token_id");
        return StandInServer.result(true, "Logged out successfully");
    }

    /** A job still to be worked: not closed (3) and not cancelled (5). */
    static boolean isOpen(JsonObject job) {
        String status = StandInServer.str(job, "order_status_id");
        return !status.equals("3") && !status.equals("5");
    }

    private static void addHideFlags(JsonObject answer, JsonObject company) {
        answer.addProperty("hide_customerfeedback_form", StandInServer.optString(company, "hide_customerfeedback_form", "0"));
        answer.addProperty("hide_signature", StandInServer.optString(company, "hide_signature", "0"));
        answer.addProperty("hide_status_cancel", StandInServer.optString(company, "hide_status_cancel", "0"));
    }
}
