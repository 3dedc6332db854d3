package com.branetix.database;

import static org.junit.Assert.assertEquals;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Issue 2: the DBNotes queries that the offline upload (ConnectionReceiver) runs, as the app
 * writes them: which notes still wait for their picture and which for their upload.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadQueueQueriesTest {

    @Test
    public void pendingNotesAreFoundByFlagAndPictureState() {
        note("1", "/sdcard/a.jpg", null, true);      // picture still to send
        note("2", "/sdcard/b.jpg", "notes/b.jpg", true); // picture sent, note still to send
        note("3", null, null, true);                 // text note
        note("4", "/sdcard/d.jpg", null, false);     // already uploaded

        List<DBNotes> pictures = new Select().from(DBNotes.class)
                .where("file_path is not null and path is null and needToUpload = ? ", true).execute();
        assertEquals(1, pictures.size());
        assertEquals("1", pictures.get(0).notes_id);

        List<DBNotes> waiting = new Select().from(DBNotes.class).where("needToUpload = ?", true).execute();
        assertEquals(3, waiting.size());

        new Delete().from(DBNotes.class).where("notes_id = ?", "2").execute();
        assertEquals(2, new Select().from(DBNotes.class).where("needToUpload = ?", true).execute().size());
    }

    private static void note(String id, String file, String path, boolean needToUpload) {
        DBNotes note = new DBNotes();
        note.notes_id = id;
        note.file_path = file;
        note.path = path;
        note.needToUpload = needToUpload;
        note.save();
    }
}
