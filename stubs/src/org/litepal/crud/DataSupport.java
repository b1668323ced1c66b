// Stand-in for LitePal's org.litepal.crud.DataSupport (LitePal 1.x, not served by any registry):
// a small ORM over android.database.sqlite. Each model class gets a table named after it, with an
// "id" key and one column per field (String, int, long, boolean, double and their boxes).
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Builds each model's table on first use through database(), which forgets the tables it has made
 * whenever LitePal opens a new database. save, delete and the queries all go through database(),
 * and columns() with sqlType() set both the table layout and the values that are read and written
 * by reflection. Unlike LitePal, no mapping list or version is read from litepal.xml, and no
 * associations between models are stored.
 */
public class DataSupport {

    /** Tables known to exist in sTablesDatabase. */
    private static final Set<String> sCreatedTables = new HashSet<>();
    private static SQLiteDatabase sTablesDatabase;

    /** Row id; 0 while the object is not stored. Transient so that Gson leaves it out. */
    private transient long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    /** Inserts the object, or updates its row when it was saved or loaded before. */
    public boolean save() {
        SQLiteDatabase db = database(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(getClass())) {
                putValue(values, field.getName(), field.get(this));
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        String table = getClass().getSimpleName();
        if (baseObjId > 0
                && db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
            return true;
        }
        long id = db.insert(table, null, values);
        if (id == -1) {
            return false;
        }
        baseObjId = id;
        return true;
    }

    /** Deletes the object's row; returns the number of rows deleted. */
    public int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        int rows = database(getClass()).delete(getClass().getSimpleName(), "id = ?",
                new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return rows;
    }

    /** conditions[0] is the WHERE clause with ? placeholders, the rest are its values. */
    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        return where().findFirst(modelClass);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return where().find(modelClass);
    }

    /** Deletes the rows matching the conditions (all rows when none are given). */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String clause = conditions.length > 0 ? conditions[0] : null;
        return database(modelClass).delete(modelClass.getSimpleName(), clause, args(conditions));
    }

    public static class ClusterQuery {
        private final String[] conditions;

        ClusterQuery(String[] conditions) {
            this.conditions = conditions;
        }

        public <T> T findFirst(Class<T> modelClass) {
            List<T> list = query(modelClass, "1");
            return list.isEmpty() ? null : list.get(0);
        }

        public <T> List<T> find(Class<T> modelClass) {
            return query(modelClass, null);
        }

        private <T> List<T> query(Class<T> modelClass, String limit) {
            String clause = conditions.length > 0 ? conditions[0] : null;
            List<T> result = new ArrayList<>();
            Cursor cursor = database(modelClass).query(modelClass.getSimpleName(), null, clause,
                    args(conditions), null, null, "id", limit);
            try {
                while (cursor.moveToNext()) {
                    result.add(read(modelClass, cursor));
                }
            } finally {
                cursor.close();
            }
            return result;
        }
    }

    private static String[] args(String[] conditions) {
        if (conditions.length < 2) {
            return null;
        }
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return args;
    }

    private static <T> T read(Class<T> modelClass, Cursor cursor) {
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            T model = constructor.newInstance();
            ((DataSupport) model).baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
            for (Field field : columns(modelClass)) {
                int index = cursor.getColumnIndex(field.getName());
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                Class<?> type = field.getType();
                if (type == String.class) {
                    field.set(model, cursor.getString(index));
                } else if (type == int.class || type == Integer.class) {
                    field.set(model, cursor.getInt(index));
                } else if (type == long.class || type == Long.class) {
                    field.set(model, cursor.getLong(index));
                } else if (type == boolean.class || type == Boolean.class) {
                    field.set(model, cursor.getInt(index) != 0);
                } else {
                    field.set(model, cursor.getDouble(index));
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static void putValue(ContentValues values, String key, Object value) {
        if (value == null) {
            values.putNull(key);
        } else if (value instanceof String) {
            values.put(key, (String) value);
        } else if (value instanceof Integer) {
            values.put(key, (Integer) value);
        } else if (value instanceof Long) {
            values.put(key, (Long) value);
        } else if (value instanceof Boolean) {
            values.put(key, (Boolean) value ? 1 : 0);
        } else {
            values.put(key, (Double) value);
        }
    }

    /** The stored fields of a model class and of its superclasses below DataSupport. */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Fields of any other type, such as float or Date, are skipped here and never
                // stored, unlike LitePal, which gives them columns too.
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                        || sqlType(field.getType()) == null || field.getName().equalsIgnoreCase("id")) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == double.class || type == Double.class) {
            return "REAL";
        }
        return null;
    }

    /** The database, with the model's table created on first use. */
    private static SQLiteDatabase database(Class<?> modelClass) {
        SQLiteDatabase db = LitePal.getDatabase();
        String table = modelClass.getSimpleName();
        synchronized (sCreatedTables) {
            if (db != sTablesDatabase) {
                sCreatedTables.clear();
                sTablesDatabase = db;
            }
            // CREATE TABLE IF NOT EXISTS leaves an existing table unchanged, so a field added to
            // the model gets no column. LitePal instead upgrades the table when the version in
            // litepal.xml is raised.
            if (sCreatedTables.add(table)) {
                StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                        .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
                for (Field field : columns(modelClass)) {
                    sql.append(", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
                }
                db.execSQL(sql.append(')').toString());
            }
        }
        return db;
    }
}
