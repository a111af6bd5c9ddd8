// Stand-in for LiteOrm's QueryBuilder (no registry serves LiteOrm), written from the app's calls.
package com.litesuits.orm.db.assit;

import java.util.ArrayList;
import java.util.List;

public class QueryBuilder<T> {
    private final Class<T> queryClass;
    private final StringBuilder where = new StringBuilder();
    private final List<Object> whereArgs = new ArrayList<>();
    private final StringBuilder order = new StringBuilder();

    public QueryBuilder(Class<T> queryClass) {
        this.queryClass = queryClass;
    }

    public static <T> QueryBuilder<T> create(Class<T> queryClass) {
        return new QueryBuilder<>(queryClass);
    }

    public Class<T> getQueryClass() {
        return queryClass;
    }

    public QueryBuilder<T> where(String where, Object... args) {
        appendWhere(where);
        if (args != null) {
            for (Object arg : args) {
                whereArgs.add(arg);
            }
        }
        return this;
    }

    public QueryBuilder<T> whereIn(String column, Object... values) {
        StringBuilder sb = new StringBuilder(column).append(" IN (");
        for (int i = 0; i < values.length; i++) {
            sb.append(i == 0 ? "?" : ",?");
        }
        return where(sb.append(")").toString(), values);
    }

    public QueryBuilder<T> appendOrderAscBy(String column) {
        return appendOrder(column + " ASC");
    }

    public QueryBuilder<T> appendOrderDescBy(String column) {
        return appendOrder(column + " DESC");
    }

    private QueryBuilder<T> appendOrder(String term) {
        if (order.length() > 0) {
            order.append(",");
        }
        order.append(term);
        return this;
    }

    private void appendWhere(String clause) {
        if (where.length() > 0) {
            where.append(" AND ");
        }
        where.append(clause);
    }

    public String getWhere() {
        return where.toString();
    }

    public Object[] getWhereArgs() {
        return whereArgs.toArray();
    }

    public String getOrder() {
        return order.toString();
    }
}
