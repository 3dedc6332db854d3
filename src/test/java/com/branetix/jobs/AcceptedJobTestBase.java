package com.branetix.jobs;

import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.query.Select;
import com.branetix.AppTestBase;
import com.branetix.R;
import com.branetix.database.DBClientJobs;
import com.branetix.main.AcceptedJobDetailActivity;
import com.branetix.main.MainActivity;

import org.junit.Before;

import java.lang.reflect.Field;
import java.util.Map;

/** Tests that start at an accepted job's detail screen, reached as the user does. */
public abstract class AcceptedJobTestBase extends AppTestBase {

    /**
     * FileProvider keeps its roots in a static cache, while each test has new app directories:
     * forget the last test's roots so content uris of this test's files resolve.
     */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Activates, waits for the first sync, and opens the accepted job with this order id from the dashboard's list. */
    protected AcceptedJobDetailActivity openAcceptedJob(String orderId) {
        MainActivity main = activate();
        waitUntil("sync", () -> new Select().from(DBClientJobs.class).execute().size() > 0);
        main.findViewById(R.id.btn_accepted).performClick();
        idle();
        main.findViewById(R.id.btn_all).performClick();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        View[] row = new View[1];
        waitUntil("the row of " + orderId, () -> (row[0] = rowWith(list, orderId)) != null);
        row[0].findViewById(R.id.main_layout).performClick();
        return next(AcceptedJobDetailActivity.class);
    }

    /** The shown row of the list whose texts hold text, or null. */
    protected static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
