// Stand-in for LitePal 1.x (org.litepal.crud.DataSupport), written from this project's callers.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Base of the stored models. Each model class has a table named after it, with
 * id INTEGER PRIMARY KEY AUTOINCREMENT and one column per non-static, non-transient field of a
 * simple type (numbers, boolean, String); other fields are not stored. A model field named "id"
 * holds the row id. Tables are made, and new columns added, when a class is first used.
 */
public class DataSupport {

    /**
     * Fields of any type outside this list, such as java.util.Date, which LitePal stores, get no
     * column here and are never saved or loaded.
     */
    private static final List<Class<?>> SIMPLE = Arrays.<Class<?>>asList(int.class, long.class, short.class,
            boolean.class, float.class, double.class, Integer.class, Long.class, Short.class, Boolean.class,
            Float.class, Double.class, String.class);
    private static final Set<String> ready = new HashSet<>();
    private static SQLiteDatabase readyDb;

    private long baseObjId;

    public boolean isSaved() {
        return baseObjId > 0;
    }

    /** Inserts a new row, or updates this model's row when it is already saved. */
    public boolean save() {
        SQLiteDatabase db = table(getClass());
        List<Field> fields = columns(getClass());
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (Field f : fields) {
            names.append(names.length() == 0 ? "" : ",").append(isSaved() ? "\"" + column(f) + "\"=?" : "\"" + column(f) + "\"");
            marks.append(marks.length() == 0 ? "?" : ",?");
        }
        String table = "\"" + tableName(getClass()) + "\"";
        String sql = isSaved() ? "UPDATE " + table + " SET " + names + " WHERE id=?"
                : fields.isEmpty() ? "INSERT INTO " + table + " DEFAULT VALUES"
                : "INSERT INTO " + table + " (" + names + ") VALUES (" + marks + ")";
        SQLiteStatement statement = db.compileStatement(sql);
        try {
            for (int i = 0; i < fields.size(); i++) {
                Object value = fields.get(i).get(this);
                if (value == null) {
                    statement.bindNull(i + 1);
                } else if (value instanceof String) {
                    statement.bindString(i + 1, (String) value);
                } else if (value instanceof Boolean) {
                    statement.bindLong(i + 1, (Boolean) value ? 1 : 0);
                } else if (value instanceof Float || value instanceof Double) {
                    statement.bindDouble(i + 1, ((Number) value).doubleValue());
                } else {
                    statement.bindLong(i + 1, ((Number) value).longValue());
                }
            }
            if (isSaved()) {
                statement.bindLong(fields.size() + 1, baseObjId);
                return statement.executeUpdateDelete() > 0;
            }
            long id = statement.executeInsert();
            if (id > 0) {
                setId(this, id);
            }
            return id > 0;
        } catch (IllegalAccessException e) {
            // LitePal's save() reports a failed save by returning false, while this stub lets an
            // SQL error or this wrapped IllegalAccessException escape to the caller.
            throw new RuntimeException(e);
        } finally {
            statement.close();
        }
    }

    public static <T extends DataSupport> void saveAll(Collection<T> collection) {
        if (collection.isEmpty()) {
            return;
        }
        SQLiteDatabase db = table(collection.iterator().next().getClass());
        db.beginTransaction();
        try {
            for (T model : collection) {
                model.save();
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, null, null);
    }

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return table(modelClass).update(tableName(modelClass), values, "id = ?", new String[]{String.valueOf(id)});
    }

    public static int delete(Class<?> modelClass, long id) {
        return table(modelClass).delete(tableName(modelClass), "id = ?", new String[]{String.valueOf(id)});
    }

    static <T> List<T> query(Class<T> modelClass, String where, String[] args) {
        List<T> list = new ArrayList<>();
        Cursor cursor = table(modelClass).query(tableName(modelClass), null, where, args, null, null, "id");
        try {
            List<Field> fields = columns(modelClass);
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                for (Field f : fields) {
                    int index = cursor.getColumnIndex(column(f));
                    Class<?> type = f.getType();
                    if (cursor.isNull(index)) {
                        if (!type.isPrimitive()) {
                            f.set(model, null);
                        }
                    } else if (type == String.class) {
                        f.set(model, cursor.getString(index));
                    } else if (type == boolean.class || type == Boolean.class) {
                        f.set(model, cursor.getLong(index) != 0);
                    } else if (type == int.class || type == Integer.class) {
                        f.set(model, cursor.getInt(index));
                    } else if (type == long.class || type == Long.class) {
                        f.set(model, cursor.getLong(index));
                    } else if (type == short.class || type == Short.class) {
                        f.set(model, cursor.getShort(index));
                    } else if (type == float.class || type == Float.class) {
                        f.set(model, cursor.getFloat(index));
                    } else {
                        f.set(model, cursor.getDouble(index));
                    }
                }
                setId((DataSupport) model, cursor.getLong(cursor.getColumnIndex("id")));
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        return list;
    }

    private static void setId(DataSupport model, long id) {
        model.baseObjId = id;
        Field f = idField(model.getClass());
        if (f == null) {
            return;
        }
        try {
            if (f.getType() == int.class || f.getType() == Integer.class) {
                f.set(model, (int) id);
            } else {
                f.set(model, id);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static Field idField(Class<?> modelClass) {
        for (Class<?> c = modelClass; c != DataSupport.class && c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equalsIgnoreCase("id") && !Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    /** The stored fields, the id field left out. */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != DataSupport.class && c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && SIMPLE.contains(f.getType())
                        && !f.getName().equalsIgnoreCase("id")) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    private static String column(Field f) {
        return f.getName().toLowerCase();
    }

    private static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    /** The database, with the class's table made and its missing columns added. */
    private static synchronized SQLiteDatabase table(Class<?> modelClass) {
        SQLiteDatabase db = LitePal.getDatabase();
        if (db != readyDb) {
            ready.clear();
            readyDb = db;
        }
        String table = tableName(modelClass);
        // LitePal builds its tables from the classes listed in litepal.xml when the database is
        // created, and alters them only when that file's version number rises. This stub instead
        // creates each table, and adds any columns it lacks, the first time a class is used with a
        // given database.
        if (ready.add(table)) {
            db.execSQL("CREATE TABLE IF NOT EXISTS \"" + table + "\" (id INTEGER PRIMARY KEY AUTOINCREMENT)");
            Set<String> have = new HashSet<>();
            Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
            while (cursor.moveToNext()) {
                have.add(cursor.getString(cursor.getColumnIndex("name")).toLowerCase());
            }
            cursor.close();
            for (Field f : columns(modelClass)) {
                if (!have.contains(column(f))) {
                    Class<?> t = f.getType();
                    String type = t == String.class ? "TEXT"
                            : t == float.class || t == double.class || t == Float.class || t == Double.class ? "REAL" : "INTEGER";
                    db.execSQL("ALTER TABLE \"" + table + "\" ADD COLUMN \"" + column(f) + "\" " + type);
                }
            }
        }
        return db;
    }
}
