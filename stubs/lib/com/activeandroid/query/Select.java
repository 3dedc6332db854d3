// Stand-in for the ActiveAndroid ORM (not served by any registry): SELECT over a Model table, with where-values bound as SQL parameters.
package com.activeandroid.query;

import com.activeandroid.Model;
import com.activeandroid.ActiveAndroid;

import java.util.ArrayList;
import java.util.List;

public class Select {

    private Class<? extends Model> type;
    private final StringBuilder where = new StringBuilder();
    private final List<Object> args = new ArrayList<>();
    private String orderBy;
    private Integer limit;

    /**
     * Returns this Select itself, unlike ActiveAndroid, where from gives a separate From object
     * that carries where, orderBy, limit and the execute calls.
     */
    public Select from(Class<? extends Model> type) {
        this.type = type;
        return this;
    }

    /**
     * Each call adds one condition; conditions of several calls are AND-ed.
     */
    public Select where(String clause, Object... whereArgs) {
        if (where.length() > 0) {
            where.append(" AND ");
        }
        where.append('(').append(clause).append(')');
        for (Object arg : whereArgs) {
            args.add(arg);
        }
        return this;
    }

    public Select orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public Select limit(int limit) {
        this.limit = limit;
        return this;
    }

    public <T extends Model> List<T> execute() {
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(ActiveAndroid.getTableName(type));
        if (where.length() > 0) {
            sql.append(" WHERE ").append(where);
        }
        if (orderBy != null) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        if (limit != null) {
            sql.append(" LIMIT ").append(limit.intValue());
        }
        return ActiveAndroid.query(type, sql.toString(), args);
    }

    public <T extends Model> T executeSingle() {
        limit(1);
        List<T> rows = execute();
        return rows.isEmpty() ? null : rows.get(0);
    }
}
