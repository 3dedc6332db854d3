// Stand-in for the ActiveAndroid ORM (not served by any registry): base class of a table row, saved to and deleted from SQLite by its Id.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;

import java.lang.reflect.Field;

public abstract class Model {

    private Long mId;

    public final Long getId() {
        return mId;
    }

    /** Inserts or updates the row; returns its id. */
    public final Long save() {
        SQLiteDatabase db = ActiveAndroid.getDatabase(getClass());
        String table = ActiveAndroid.getTableName(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field field : ActiveAndroid.columnFields(getClass())) {
                String name = field.getAnnotation(Column.class).name();
                Object value = field.get(this);
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof Boolean) {
                    values.put(name, ((Boolean) value) ? 1 : 0);
                } else if (value instanceof Integer) {
                    values.put(name, (Integer) value);
                } else if (value instanceof Long) {
                    values.put(name, (Long) value);
                } else if (value instanceof Float) {
                    values.put(name, (Float) value);
                } else {
                    values.put(name, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (mId != null && db.update(table, values, "Id = ?", new String[]{mId.toString()}) > 0) {
            return mId;
        }
        // When an Id is set but the update matched no row, this stub inserts the row under that
        // same Id. ActiveAndroid's own save updates whenever an Id is set and inserts only when it
        // is null.
        if (mId != null) {
            values.put("Id", mId);
        }
        long id = db.insert(table, null, values);
        if (id != -1) {
            mId = id;
        }
        return mId;
    }

    public final void delete() {
        if (mId == null) {
            return;
        }
        SQLiteDatabase db = ActiveAndroid.getDatabase(getClass());
        db.delete(ActiveAndroid.getTableName(getClass()), "Id = ?", new String[]{mId.toString()});
    }

    /**
     * Fills this row from the cursor's current position.
     */
    final void loadFromCursor(Cursor cursor) {
        mId = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
        try {
            for (Field field : ActiveAndroid.columnFields(getClass())) {
                int index = cursor.getColumnIndex(field.getAnnotation(Column.class).name());
                if (index < 0) {
                    continue;
                }
                Class<?> type = field.getType();
                if (type == int.class) {
                    field.setInt(this, cursor.getInt(index));
                } else if (type == long.class) {
                    field.setLong(this, cursor.getLong(index));
                } else if (type == boolean.class) {
                    field.setBoolean(this, cursor.getInt(index) != 0);
                } else if (type == float.class) {
                    field.setFloat(this, cursor.getFloat(index));
                } else {
                    field.set(this, cursor.getString(index));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
