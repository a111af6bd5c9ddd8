// Stand-in for LiteOrm (no registry serves it), written from the app's calls: stores annotated beans in SQLite.
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.annotation.Unique;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LiteOrm implements DataBase {
    private final SQLiteDatabase db;
    private final Map<Class<?>, EntityTable> tables = new HashMap<>();

    private LiteOrm(SQLiteDatabase db) {
        this.db = db;
    }

    public static LiteOrm newSingleInstance(Context context, String dbName) {
        return new LiteOrm(context.getApplicationContext().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
    }

    public SQLiteDatabase getWritableDatabase() {
        return db;
    }

    @Override
    public long insert(Object entity) {
        return insert(entity, null);
    }

    @Override
    public synchronized long insert(Object entity, ConflictAlgorithm conflictAlgorithm) {
        try {
            EntityTable table = table(entity.getClass());
            ContentValues values = table.values(entity, !table.autoKey());
            String algorithm = conflictAlgorithm == null ? " " : conflictAlgorithm.getAlgorithm();
            StringBuilder sql = new StringBuilder("INSERT").append(algorithm).append("INTO ").append(table.name).append(" (");
            StringBuilder holders = new StringBuilder();
            Object[] args = new Object[values.size()];
            int i = 0;
            for (String column : values.keySet()) {
                sql.append(i == 0 ? "" : ",").append(column);
                holders.append(i == 0 ? "?" : ",?");
                args[i++] = values.get(column);
            }
            if (args.length == 0) {
                sql.setLength(0);
                sql.append("INSERT").append(algorithm).append("INTO ").append(table.name).append(" DEFAULT VALUES");
            } else {
                sql.append(") VALUES (").append(holders).append(")");
            }
            db.execSQL(sql.toString(), args);
            long rowId = lastRowId();
            if (table.autoKey()) {
                table.setKey(entity, rowId);
            }
            return rowId;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public <T> int insert(Collection<T> collection) {
        return insert(collection, null);
    }

    @Override
    public synchronized <T> int insert(Collection<T> collection, ConflictAlgorithm conflictAlgorithm) {
        int count = 0;
        if (collection == null) {
            return count;
        }
        for (T entity : collection) {
            if (insert(entity, conflictAlgorithm) != -1) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int update(Object entity) {
        return update(entity, null);
    }

    @Override
    public synchronized int update(Object entity, ConflictAlgorithm conflictAlgorithm) {
        try {
            EntityTable table = table(entity.getClass());
            ContentValues values = table.values(entity, false);
            if (values.size() == 0) {
                return 0;
            }
            String algorithm = conflictAlgorithm == null ? " " : conflictAlgorithm.getAlgorithm();
            StringBuilder sql = new StringBuilder("UPDATE").append(algorithm).append(table.name).append(" SET ");
            Object[] args = new Object[values.size() + 1];
            int i = 0;
            for (String column : values.keySet()) {
                sql.append(i == 0 ? "" : ",").append(column).append("=?");
                args[i++] = values.get(column);
            }
            sql.append(" WHERE ").append(table.keyColumn()).append("=?");
            args[i] = table.keyValue(entity);
            return execChanges(sql.toString(), args);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public <T> int update(Collection<T> collection) {
        return update(collection, null);
    }

    @Override
    public synchronized <T> int update(Collection<T> collection, ConflictAlgorithm conflictAlgorithm) {
        int count = 0;
        if (collection == null) {
            return count;
        }
        for (T entity : collection) {
            int n = update(entity, conflictAlgorithm);
            if (n > 0) {
                count += n;
            }
        }
        return count;
    }

    @Override
    public synchronized int delete(Object entity) {
        try {
            EntityTable table = table(entity.getClass());
            return execChanges("DELETE FROM " + table.name + " WHERE " + table.keyColumn() + "=?",
                    new Object[]{table.keyValue(entity)});
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public synchronized <T> int delete(Collection<T> collection) {
        int count = 0;
        if (collection == null) {
            return count;
        }
        for (T entity : collection) {
            int n = delete(entity);
            if (n > 0) {
                count += n;
            }
        }
        return count;
    }

    @Override
    public synchronized int delete(WhereBuilder where) {
        try {
            EntityTable table = table(where.getTableClass());
            return execChanges("DELETE FROM " + table.name + " WHERE " + where.getWhere(), where.getWhereArgs());
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public synchronized <T> int deleteAll(Class<T> claxx) {
        try {
            return execChanges("DELETE FROM " + table(claxx).name, new Object[0]);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public <T> ArrayList<T> query(Class<T> claxx) {
        return query(QueryBuilder.create(claxx));
    }

    @Override
    public synchronized <T> ArrayList<T> query(QueryBuilder<T> qb) {
        ArrayList<T> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            EntityTable table = table(qb.getQueryClass());
            StringBuilder sql = new StringBuilder("SELECT * FROM ").append(table.name);
            if (qb.getWhere().length() > 0) {
                sql.append(" WHERE ").append(qb.getWhere());
            }
            if (qb.getOrder().length() > 0) {
                sql.append(" ORDER BY ").append(qb.getOrder());
            }
            Object[] args = qb.getWhereArgs();
            String[] selectionArgs = new String[args.length];
            for (int i = 0; i < args.length; i++) {
                selectionArgs[i] = args[i] == null ? null : String.valueOf(toSqlValue(args[i]));
            }
            cursor = db.rawQuery(sql.toString(), selectionArgs);
            while (cursor.moveToNext()) {
                list.add(table.read(cursor, qb.getQueryClass()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    private int execChanges(String sql, Object[] args) {
        db.execSQL(sql, args);
        Cursor cursor = db.rawQuery("SELECT changes()", null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    private long lastRowId() {
        Cursor cursor = db.rawQuery("SELECT last_insert_rowid()", null);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        } finally {
            cursor.close();
        }
    }

    private synchronized EntityTable table(Class<?> claxx) {
        EntityTable table = tables.get(claxx);
        if (table == null) {
            table = new EntityTable(claxx);
            table.create(db);
            tables.put(claxx, table);
        }
        return table;
    }

    static Object toSqlValue(Object value) throws Exception {
        if (value == null) {
            return null;
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1 : 0;
        }
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        if (value instanceof Character) {
            return value.toString();
        }
        if (value instanceof Number || value instanceof String || value instanceof byte[]) {
            return value;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(value);
        out.close();
        return bytes.toByteArray();
    }

    private static final class EntityTable {
        final String name;
        final List<Field> fields = new ArrayList<>();
        final List<String> columns = new ArrayList<>();
        Field key;
        String keyColumn;
        AssignType assignType = AssignType.BY_MYSELF;

        EntityTable(Class<?> claxx) {
            Table t = claxx.getAnnotation(Table.class);
            name = t != null ? t.value() : claxx.getName().replaceAll("[.$]", "_");
            for (Class<?> c = claxx; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                            || f.getAnnotation(Ignore.class) != null) {
                        continue;
                    }
                    f.setAccessible(true);
                    Column col = f.getAnnotation(Column.class);
                    String column = col != null ? col.value() : f.getName();
                    PrimaryKey pk = f.getAnnotation(PrimaryKey.class);
                    if (pk != null) {
                        key = f;
                        keyColumn = column;
                        assignType = pk.value();
                    } else {
                        fields.add(f);
                        columns.add(column);
                    }
                }
            }
            if (key == null) {
                for (int i = 0; i < fields.size(); i++) {
                    String n = fields.get(i).getName();
                    if (n.equals("id") || n.equals("_id")) {
                        key = fields.remove(i);
                        keyColumn = columns.remove(i);
                        Class<?> type = key.getType();
                        boolean number = type == int.class || type == long.class || type == Integer.class || type == Long.class;
                        assignType = number ? AssignType.AUTO_INCREMENT : AssignType.BY_MYSELF;
                        break;
                    }
                }
            }
            if (key == null) {
                throw new RuntimeException("no primary key in " + claxx.getName());
            }
        }

        boolean autoKey() {
            return assignType == AssignType.AUTO_INCREMENT;
        }

        String keyColumn() {
            return keyColumn;
        }

        Object keyValue(Object entity) throws Exception {
            return toSqlValue(key.get(entity));
        }

        void setKey(Object entity, long rowId) throws Exception {
            Class<?> type = key.getType();
            if (type == int.class || type == Integer.class) {
                key.set(entity, (int) rowId);
            } else if (type == long.class || type == Long.class) {
                key.set(entity, rowId);
            }
        }

        void create(SQLiteDatabase db) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name).append(" (")
                    .append(keyColumn).append(" ").append(sqlType(key.getType())).append(" PRIMARY KEY");
            if (autoKey()) {
                sql.append(" AUTOINCREMENT");
            }
            for (int i = 0; i < fields.size(); i++) {
                sql.append(",").append(columnDef(i));
            }
            db.execSQL(sql.append(")").toString());
            Set<String> existing = new HashSet<>();
            Cursor cursor = db.rawQuery("PRAGMA table_info(" + name + ")", null);
            try {
                while (cursor.moveToNext()) {
                    existing.add(cursor.getString(cursor.getColumnIndex("name")));
                }
            } finally {
                cursor.close();
            }
            for (int i = 0; i < fields.size(); i++) {
                if (!existing.contains(columns.get(i))) {
                    String def = columnDef(i).replace(" UNIQUE", "");
                    db.execSQL("ALTER TABLE " + name + " ADD COLUMN " + def);
                }
            }
        }

        private String columnDef(int i) {
            Field f = fields.get(i);
            StringBuilder sb = new StringBuilder(columns.get(i)).append(" ").append(sqlType(f.getType()));
            if (f.getAnnotation(Unique.class) != null) {
                sb.append(" UNIQUE");
            }
            Default d = f.getAnnotation(Default.class);
            if (d != null) {
                sb.append(" DEFAULT ").append(defaultLiteral(f.getType(), d.value()));
            }
            return sb.toString();
        }

        private static String defaultLiteral(Class<?> type, String value) {
            if (type == boolean.class || type == Boolean.class) {
                return Boolean.parseBoolean(value) ? "1" : "0";
            }
            if (value.matches("-?\\d+(\\.\\d+)?")) {
                return value;
            }
            return "'" + value.replace("'", "''") + "'";
        }

        private static String sqlType(Class<?> type) {
            if (type == int.class || type == long.class || type == short.class || type == byte.class
                    || type == boolean.class || type == Integer.class || type == Long.class || type == Short.class
                    || type == Byte.class || type == Boolean.class || type == Date.class) {
                return "INTEGER";
            }
            if (type == float.class || type == double.class || type == Float.class || type == Double.class) {
                return "REAL";
            }
            if (type == String.class || type == char.class || type == Character.class) {
                return "TEXT";
            }
            return "BLOB";
        }

        ContentValues values(Object entity, boolean withKey) throws Exception {
            ContentValues values = new ContentValues();
            if (withKey) {
                put(values, keyColumn, key.get(entity));
            }
            for (int i = 0; i < fields.size(); i++) {
                put(values, columns.get(i), fields.get(i).get(entity));
            }
            return values;
        }

        private static void put(ContentValues values, String column, Object value) throws Exception {
            Object v = toSqlValue(value);
            if (v == null) {
                values.putNull(column);
            } else if (v instanceof Integer) {
                values.put(column, (Integer) v);
            } else if (v instanceof Long) {
                values.put(column, (Long) v);
            } else if (v instanceof Short) {
                values.put(column, (Short) v);
            } else if (v instanceof Byte) {
                values.put(column, (Byte) v);
            } else if (v instanceof Float) {
                values.put(column, (Float) v);
            } else if (v instanceof Double) {
                values.put(column, (Double) v);
            } else if (v instanceof byte[]) {
                values.put(column, (byte[]) v);
            } else {
                values.put(column, v.toString());
            }
        }

        <T> T read(Cursor cursor, Class<T> claxx) throws Exception {
            T entity = newInstance(claxx);
            readField(cursor, entity, key, keyColumn);
            for (int i = 0; i < fields.size(); i++) {
                readField(cursor, entity, fields.get(i), columns.get(i));
            }
            return entity;
        }

        private static void readField(Cursor cursor, Object entity, Field f, String column) throws Exception {
            int index = cursor.getColumnIndex(column);
            if (index < 0 || cursor.isNull(index)) {
                return;
            }
            Class<?> type = f.getType();
            if (type == int.class || type == Integer.class) {
                f.set(entity, cursor.getInt(index));
            } else if (type == long.class || type == Long.class) {
                f.set(entity, cursor.getLong(index));
            } else if (type == short.class || type == Short.class) {
                f.set(entity, cursor.getShort(index));
            } else if (type == byte.class || type == Byte.class) {
                f.set(entity, (byte) cursor.getInt(index));
            } else if (type == boolean.class || type == Boolean.class) {
                f.set(entity, cursor.getInt(index) != 0);
            } else if (type == float.class || type == Float.class) {
                f.set(entity, cursor.getFloat(index));
            } else if (type == double.class || type == Double.class) {
                f.set(entity, cursor.getDouble(index));
            } else if (type == String.class) {
                f.set(entity, cursor.getString(index));
            } else if (type == char.class || type == Character.class) {
                String s = cursor.getString(index);
                if (s.length() > 0) {
                    f.set(entity, s.charAt(0));
                }
            } else if (type == Date.class) {
                f.set(entity, new Date(cursor.getLong(index)));
            } else if (type == byte[].class) {
                f.set(entity, cursor.getBlob(index));
            } else {
                ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(cursor.getBlob(index)));
                try {
                    f.set(entity, in.readObject());
                } finally {
                    in.close();
                }
            }
        }

        @SuppressWarnings("unchecked")
        private static <T> T newInstance(Class<T> claxx) throws Exception {
            try {
                Constructor<T> c = claxx.getDeclaredConstructor();
                c.setAccessible(true);
                return c.newInstance();
            } catch (NoSuchMethodException e) {
                Constructor<?> c = claxx.getDeclaredConstructors()[0];
                c.setAccessible(true);
                Class<?>[] types = c.getParameterTypes();
                Object[] args = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    if (types[i] == boolean.class) {
                        args[i] = false;
                    } else if (types[i] == char.class) {
                        args[i] = '\0';
                    } else if (types[i].isPrimitive()) {
                        args[i] = types[i] == long.class ? 0L : types[i] == float.class ? 0f
                                : types[i] == double.class ? 0d : types[i] == int.class ? 0
                                : types[i] == short.class ? (short) 0 : (byte) 0;
                    }
                }
                return (T) c.newInstance(args);
            }
        }
    }
}
