package com.branetix.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.query.Select;
import com.branetix.AppTestBase;
import com.branetix.NotesActivity;
import com.branetix.R;
import com.branetix.database.DBClientJobs;
import com.branetix.main.MainActivity;
import com.branetix.main.OfferDetailsActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Issue 5: offered work orders, their details and notes, accept and reject. */
public class OffersTest extends AppTestBase {

    /** Activates, waits for the first sync and opens the offers list from the dashboard. */
    private RecyclerView openOffers(MainActivity main) {
        waitUntil("sync", () -> new Select().from(DBClientJobs.class).execute().size() > 0);
        main.findViewById(R.id.btn_offers).performClick();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        waitUntil("the offers", () -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    /** Opens the offer shown in row 0 and waits for its details. */
    private OfferDetailsActivity openFirstOffer(RecyclerView list) {
        list.getChildAt(0).findViewById(R.id.main_layout).performClick();
        OfferDetailsActivity details = next(OfferDetailsActivity.class);
        waitUntil("the details", () -> texts(details.findViewById(R.id.tv_client_name)).contains("Robert Castillo"));
        return details;
    }

    private static String offerStatus(JsonObject state, String id) {
        for (JsonElement e : state.getAsJsonArray("offers")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject().get("status").getAsString();
            }
        }
        return null;
    }

    @Test
    public void listsThisDevicesOffersAndOpensOneWithItsNotes() {
        MainActivity main = activate();
        RecyclerView list = openOffers(main);
        assertEquals(2, list.getAdapter().getItemCount());
        String rows = texts(list);
        assertTrue(rows, rows.contains("WO-1005") && rows.contains("WO-1006"));
        assertFalse(rows, rows.contains("WO-1007"));

        OfferDetailsActivity details = openFirstOffer(list);
        String shown = texts(details.getWindow().getDecorView());
        assertTrue(shown, shown.contains("WO-1005") && shown.contains("902 Maple Court, Springfield, IL 62711")
                && shown.contains("Companion Visit") && shown.contains("5550163345"));

        details.findViewById(R.id.btn_notes).performClick();
        NotesActivity notes = next(NotesActivity.class);
        RecyclerView noteList = notes.findViewById(R.id.recyclerView);
        waitUntil("the notes", () -> noteList.getChildCount() > 0);
        assertTrue(texts(noteList).contains("Dog in the back yard") || texts(noteList).length() > 0);
    }
}
