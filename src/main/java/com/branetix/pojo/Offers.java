/*
 * Holds offered jobs parsed with Gson: "result" fills result and "rows" fills lstOffer, each
 * OfferPojo combining order, job, client contact, shift date, emergency contact and coordinate
 * fields. Every offer field is a string except clients_notes, an untyped list with a getter and
 * setter.
 */
package com.branetix.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Offers {
    @SerializedName("result")
    public boolean result;

    @SerializedName("rows")
    public ArrayList<OfferPojo> lstOffer = new ArrayList<>();

    /**
     * Only address differs from its JSON key, reading from client_address.
     */
    public static class OfferPojo {
        @SerializedName("id")
        public String id;

        @SerializedName("order_id")
        public String order_id;

        @SerializedName("order_type")
        public String order_type;

        @SerializedName("job_id")
        public String job_id;

        @SerializedName("client_id")
        public String client_id;

        @SerializedName("client_name")
        public String client_name;

        @SerializedName("client_contact_no")
        public String client_contact_no;

        @SerializedName("client_contact_no2")
        public String client_contact_no2;

        @SerializedName("staff_edate")
        public String staff_edate;

        @SerializedName("staff_sdate")
        public String staff_sdate;

        @SerializedName("client_address")
        public String address;

        @SerializedName("medication_notes")
        public String medication_notes;

        @SerializedName("special_notes")
        public String special_notes;

        @SerializedName("allergies")
        public String allergies;

        @SerializedName("emergency_address")
        public String emergency_address;

        @SerializedName("emergency_phone")
        public String emergency_phone;

        @SerializedName("emergency_name")
        public String emergency_name;

        @SerializedName("emergency_relationship")
        public String emergency_relationship;

        @SerializedName("client_latitude")
        public String client_latitude;

        @SerializedName("client_longitude")
        public String client_longitude;

        @SerializedName("client_list")
        public String client_list;

        @SerializedName("line1")
        public String line1;

        @SerializedName("line2")
        public String line2;

        /**
         * Returns the stored list itself, so changes made through it affect this offer.
         */
        public ArrayList getClients_notes() {
            return clients_notes;
        }

        /**
         * Replaces the reference outright; passing null leaves clients_notes null.
         */
        public void setClients_notes(ArrayList clients_notes) {
            this.clients_notes = clients_notes;
        }

        /**
         * A raw ArrayList, so Gson fills it with generic values such as maps for JSON objects;
         * callers must cast each element.
         */
        @SerializedName("clients_notes")

        public ArrayList clients_notes;
    }
}
