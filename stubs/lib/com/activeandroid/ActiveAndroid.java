// Stand-in for the ActiveAndroid ORM (not served by any registry): opens the app's SQLite database and creates each Model table on first use.
package com.activeandroid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ActiveAndroid {

    private static final String DATABASE_NAME = "branetix.db";

    private static SQLiteDatabase database;
    private static final Set<Class<?>> createdTables = new HashSet<>();

    private ActiveAndroid() {
    }

    /**
     * Opens or creates "branetix.db" in the app's database directory. Tables are created lazily,
     * the first time a Model class is used, because there is no class scanning here.
     */
    public static synchronized void initialize(Context context) {
        String path = context.getDatabasePath(DATABASE_NAME).getPath();
        if (database == null || !database.isOpen() || !path.equals(database.getPath())) {
            database = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
            createdTables.clear();
        }
    }

    /**
     * The open database, with the table of the given Model class created if it is not there yet.
     * Used by Model and the query classes.
     */
    public static synchronized SQLiteDatabase getDatabase(Class<? extends Model> type) {
        if (database == null) {
            throw new IllegalStateException("ActiveAndroid.initialize(Context) has not been called");
        }
        if (createdTables.add(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                    .append(getTableName(type))
                    .append(" (Id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columnFields(type)) {
                sql.append(", ").append(field.getAnnotation(Column.class).name())
                        .append(' ').append(sqlType(field.getType()));
            }
            sql.append(')');
            database.execSQL(sql.toString());
        }
        return database;
    }

    /**
     * Runs a SELECT on the table of the given class and builds one object per row.
     */
    public static <T extends Model> List<T> query(final Class<? extends Model> type, String sql, final List<Object> args) {
        SQLiteDatabase db = getDatabase(type);
        Cursor cursor = db.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
                for (int i = 0; i < args.size(); i++) {
                    Object arg = bindValue(args.get(i));
                    if (arg == null) {
                        query.bindNull(i + 1);
                    } else if (arg instanceof Long || arg instanceof Integer) {
                        query.bindLong(i + 1, ((Number) arg).longValue());
                    } else if (arg instanceof Float || arg instanceof Double) {
                        query.bindDouble(i + 1, ((Number) arg).doubleValue());
                    } else {
                        query.bindString(i + 1, arg.toString());
                    }
                }
                return new SQLiteCursor(driver, editTable, query);
            }
        }, sql, null, null);
        List<T> rows = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                @SuppressWarnings("unchecked")
                T row = (T) type.getDeclaredConstructor().newInstance();
                row.loadFromCursor(cursor);
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create a " + type.getName(), e);
        } finally {
            cursor.close();
        }
        return rows;
    }

    /**
     * Runs a statement that returns no rows (DELETE) on the table of the given class.
     */
    public static void execSQL(Class<? extends Model> type, String sql, List<Object> args) {
        Object[] bindArgs = new Object[args.size()];
        for (int i = 0; i < bindArgs.length; i++) {
            bindArgs[i] = bindValue(args.get(i));
        }
        getDatabase(type).execSQL(sql, bindArgs);
    }

    public static String getTableName(Class<? extends Model> type) {
        Table table = type.getAnnotation(Table.class);
        if (table == null) {
            throw new IllegalArgumentException(type.getName() + " has no @Table annotation");
        }
        return table.name();
    }
    /**
     * The @Column fields of the class and of its superclasses below Model.
     */
    static List<Field> columnFields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Column.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == int.class || type == long.class || type == boolean.class) {
            return "INTEGER";
        }
        if (type == float.class) {
            return "REAL";
        }
        return "TEXT";
    }

    /**
     * Booleans bind as 1/0, as they are stored; other values bind as they are.
     */
    private static Object bindValue(Object arg) {
        if (arg instanceof Boolean) {
            return ((Boolean) arg) ? 1L : 0L;
        }
        return arg;
    }
}
