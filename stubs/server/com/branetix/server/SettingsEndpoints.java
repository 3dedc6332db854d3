// Stand-in for the app's backend server (not available): the technician's profile edits from the settings screen.
package com.branetix.server;

import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * add_tech_profile (keeps the picture and makes it the technician's assets_image_path) and
 * firstname_insert (changes the profile of the device's technician). Both change the technician
 * record, which get_assets_details then answers from.
 */
final class SettingsEndpoints {

    private SettingsEndpoints() {
    }

    static void register(StandInServer s) {
        s.register("add_tech_profile", r -> addTechProfile(s, r));
        s.register("firstname_insert", r -> firstnameInsert(s, r));
    }

    /** Multipart: requested_tech = the technician id, tech_image = the picture. */
    private static JsonObject addTechProfile(StandInServer s, Request r) throws IOException {
        JsonObject tech = s.byId("technicians", r.field("requested_tech"));
        if (tech == null) {
            return StandInServer.result(false, "Technician not found");
        }
        if (r.files("tech_image").isEmpty() || r.files("tech_image").get(0).bytes.length == 0) {
            return StandInServer.result(false, "Please select an image");
        }
        String url = s.baseUrl() + UploadEndpoints.keepFile(s, "profile", r.files("tech_image").get(0));
        tech.addProperty("assets_image_path", url);
        StandInServer.touch(tech);
        JsonObject answer = StandInServer.result(true, "Profile picture updated");
        answer.addProperty("file_name", url);
        return answer;
    }

    /** Form fields IMEI, first_name, last_name, company_name, sim_number, email_id, token_id, off_air. */
    private static JsonObject firstnameInsert(StandInServer s, Request r) {
        JsonObject tech = s.technician(r.field("IMEI"));
        if (tech == null) {
            return StandInServer.result(false, "Device is not activated");
        }
        if (r.field("first_name", "").trim().isEmpty()) {
            return StandInServer.result(false, "First name is required");
        }
        for (String key : new String[]{"first_name", "last_name", "company_name", "sim_number", "email_id", "off_air"}) {
            tech.addProperty(key, r.field(key, "").trim());
        }
        StandInServer.touch(tech);
        JsonObject device = s.device(r.field("IMEI"));
        device.addProperty("token_id", r.field("token_id", ""));
        device.addProperty("asset_type", r.field("asset_type", ""));
        return StandInServer.result(true, "Profile updated");
    }
}
