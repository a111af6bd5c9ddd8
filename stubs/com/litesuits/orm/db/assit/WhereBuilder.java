// Stand-in for LiteOrm's WhereBuilder (no registry serves LiteOrm), written from the app's calls.
package com.litesuits.orm.db.assit;

public class WhereBuilder {
    private final Class<?> tableClass;
    private final String where;
    private final Object[] whereArgs;

    public WhereBuilder(Class<?> tableClass, String where, Object[] whereArgs) {
        this.tableClass = tableClass;
        this.where = where;
        this.whereArgs = whereArgs;
    }

    public Class<?> getTableClass() {
        return tableClass;
    }

    public String getWhere() {
        return where;
    }

    public Object[] getWhereArgs() {
        return whereArgs == null ? new Object[0] : whereArgs;
    }
}
