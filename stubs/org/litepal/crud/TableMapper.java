// Stand-in for LitePal: a small working replacement written for this project from its callers; not the library's code.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Maps a model class to its table: the table is named after the class, with an integer primary
 * key "id" and one column per non-static, non-transient field of a supported type (String, the
 * primitives and their boxes, Date). An int or long field named "id" mirrors the key; an "id"
 * field of another type is not stored. The table is
 * created, or missing columns are added, the first time the class is used in a process.
 */
public final class TableMapper {

    private static final Map<Class<?>, TableMapper> MAPPERS = new ConcurrentHashMap<>();

    final String table;
    private final List<Field> columns = new ArrayList<>();
    private Field idField;

    private TableMapper(Class<?> cls) {
        table = cls.getSimpleName();
        for (Class<?> c = cls; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic() || sqlType(f.getType()) == null) {
                    continue;
                }
                f.setAccessible(true);
                if (f.getName().equalsIgnoreCase("id")) {
                    // The key column "id" is the row id; only an integral field can mirror it.
                    Class<?> t = f.getType();
                    if (t == int.class || t == Integer.class || t == long.class || t == Long.class) {
                        idField = f;
                    }
                } else {
                    columns.add(f);
                }
            }
        }
    }

    static synchronized TableMapper of(SQLiteDatabase db, Class<?> cls) {
        TableMapper mapper = MAPPERS.get(cls);
        if (mapper == null) {
            mapper = new TableMapper(cls);
            mapper.createOrAlter(db);
            MAPPERS.put(cls, mapper);
        }
        return mapper;
    }

    /**
     * This stub creates a table, or adds missing columns, the first time a class is used, and it
     * never drops or changes a column. LitePal itself builds tables for the classes listed in
     * litepal.xml and upgrades them when the version there changes.
     */
    private void createOrAlter(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table)
                .append("\" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : columns) {
            sql.append(", \"").append(f.getName()).append("\" ").append(sqlType(f.getType()));
        }
        db.execSQL(sql.append(')').toString());
        Set<String> existing = new HashSet<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
            int nameIndex = c.getColumnIndex("name");
            while (c.moveToNext()) {
                existing.add(c.getString(nameIndex).toLowerCase());
            }
        }
        for (Field f : columns) {
            if (!existing.contains(f.getName().toLowerCase())) {
                db.execSQL("ALTER TABLE \"" + table + "\" ADD COLUMN \"" + f.getName() + "\" " + sqlType(f.getType()));
            }
        }
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) {
            return "TEXT";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class
                || t == Boolean.class || t == Date.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        return null;
    }

    ContentValues toValues(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns) {
                Object v = f.get(model);
                String name = f.getName();
                if (v == null) {
                    values.putNull(name);
                } else if (v instanceof Boolean) {
                    values.put(name, (Boolean) v ? 1 : 0);
                } else if (v instanceof Date) {
                    values.put(name, ((Date) v).getTime());
                } else if (v instanceof Character) {
                    values.put(name, v.toString());
                } else if (v instanceof Double || v instanceof Float) {
                    values.put(name, ((Number) v).doubleValue());
                } else if (v instanceof Number) {
                    values.put(name, ((Number) v).longValue());
                } else {
                    values.put(name, v.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    void assignId(LitePalSupport model, long id) {
        model.baseObjId = id;
        if (idField != null) {
            try {
                Class<?> t = idField.getType();
                idField.set(model, t == int.class || t == Integer.class ? (Object) (int) id
                        : (Object) id);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Runs the selection (null selects every row) with its bound arguments and builds one model per
     * row, in id order.
     */
    public static <T> List<T> query(SQLiteDatabase db, Class<T> cls, String selection, String[] args) {
        TableMapper mapper = of(db, cls);
        List<T> result = new ArrayList<>();
        try (Cursor c = db.query("\"" + mapper.table + "\"", null, selection, args, null, null, "id")) {
            Constructor<T> ctor = cls.getDeclaredConstructor();
            ctor.setAccessible(true);
            while (c.moveToNext()) {
                T model = ctor.newInstance();
                for (Field f : mapper.columns) {
                    int i = c.getColumnIndex(f.getName());
                    if (i >= 0) {
                        f.set(model, read(c, i, f.getType()));
                    }
                }
                mapper.assignId((LitePalSupport) model, c.getLong(c.getColumnIndex("id")));
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + cls.getName() + " from its table", e);
        }
        return result;
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        boolean isNull = c.isNull(i);
        if (t == String.class) return isNull ? null : c.getString(i);
        if (t == int.class) return isNull ? 0 : c.getInt(i);
        if (t == Integer.class) return isNull ? null : c.getInt(i);
        if (t == long.class) return isNull ? 0L : c.getLong(i);
        if (t == Long.class) return isNull ? null : c.getLong(i);
        if (t == boolean.class) return !isNull && c.getInt(i) != 0;
        if (t == Boolean.class) return isNull ? null : c.getInt(i) != 0;
        if (t == float.class) return isNull ? 0f : c.getFloat(i);
        if (t == Float.class) return isNull ? null : c.getFloat(i);
        if (t == double.class) return isNull ? 0d : c.getDouble(i);
        if (t == Double.class) return isNull ? null : c.getDouble(i);
        if (t == short.class) return isNull ? (short) 0 : c.getShort(i);
        if (t == Short.class) return isNull ? null : c.getShort(i);
        if (t == byte.class) return isNull ? (byte) 0 : (byte) c.getInt(i);
        if (t == Byte.class) return isNull ? null : (byte) c.getInt(i);
        if (t == Date.class) return isNull ? null : new Date(c.getLong(i));
        if (t == char.class) return isNull || c.getString(i).isEmpty() ? '\0' : c.getString(i).charAt(0);
        return isNull || c.getString(i).isEmpty() ? null : c.getString(i).charAt(0);
    }
}
