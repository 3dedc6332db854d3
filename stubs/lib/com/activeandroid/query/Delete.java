// Stand-in for the ActiveAndroid ORM (not served by any registry): DELETE from a Model table, with where-values bound as SQL parameters.
package com.activeandroid.query;

import com.activeandroid.Model;
import com.activeandroid.ActiveAndroid;

import java.util.ArrayList;
import java.util.List;

public class Delete {

    private Class<? extends Model> type;
    private final StringBuilder where = new StringBuilder();
    private final List<Object> args = new ArrayList<>();

    /**
     * Returns this Delete, unlike ActiveAndroid, where from gives a From object carrying where and
     * execute.
     */
    public Delete from(Class<? extends Model> type) {
        this.type = type;
        return this;
    }

    public Delete where(String clause, Object... whereArgs) {
        if (where.length() > 0) {
            where.append(" AND ");
        }
        where.append('(').append(clause).append(')');
        for (Object arg : whereArgs) {
            args.add(arg);
        }
        return this;
    }

    public void execute() {
        StringBuilder sql = new StringBuilder("DELETE FROM ").append(ActiveAndroid.getTableName(type));
        if (where.length() > 0) {
            sql.append(" WHERE ").append(where);
        }
        ActiveAndroid.execSQL(type, sql.toString(), args);
    }
}
