/* Stand-in for LitePal's org.litepal.LitePal (not served by any registry): the calls the app makes, on real SQLite. */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Reads assets/litepal.xml (dbname, version, mapping classes) when the database is first used. Each mapped class
 * has a table named after its simple name, one column per own non-static, non-transient field (lower-cased name);
 * the field id is the INTEGER PRIMARY KEY AUTOINCREMENT. A new version drops and recreates the tables.
 * Conditions are a where clause with ? marks, then its arguments.
 */
public class LitePal {
    private static Context context;
    private static SQLiteOpenHelper helper;

    public static synchronized void initialize(Context c) {
        if (helper != null) {
            helper.close();
        }
        helper = null;
        context = c.getApplicationContext();
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery(new String[0]).order(column);
    }

    /** The first element is the SQL, the rest its arguments; the caller closes the cursor. */
    public static Cursor findBySQL(String... sqlAndArgs) {
        return getDatabase().rawQuery(sqlAndArgs[0], args(sqlAndArgs));
    }

    /** Deletes the rows matching the conditions (all rows without them); returns how many. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return getDatabase().delete(modelClass.getSimpleName(), clause(conditions), args(conditions));
    }

    /** Writes the values to the rows matching the conditions (all rows without them); returns how many. */
    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return getDatabase().update(modelClass.getSimpleName(), values, clause(conditions), args(conditions));
    }

    /** Opens (creating or upgrading) the database named in litepal.xml on first use. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            String name = null;
            int version = 1;
            final List<Class<?>> classes = new ArrayList<>();
            try (InputStream in = context.getAssets().open("litepal.xml")) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                    if (e != XmlPullParser.START_TAG) {
                        continue;
                    }
                    String value = parser.getAttributeValue(null, "value");
                    if (parser.getName().equals("dbname")) {
                        name = value.endsWith(".db") ? value : value + ".db";
                    } else if (parser.getName().equals("version")) {
                        version = Integer.parseInt(value);
                    } else if (parser.getName().equals("mapping")) {
                        classes.add(Class.forName(parser.getAttributeValue(null, "class")));
                    }
                }
            } catch (Exception e) {
                throw new RuntimeException("cannot read litepal.xml", e);
            }
            helper = new SQLiteOpenHelper(context, name, null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    for (Class<?> modelClass : classes) {
                        StringBuilder sql = new StringBuilder("create table " + modelClass.getSimpleName() + " (");
                        String separator = "";
                        for (Field f : columns(modelClass)) {
                            String column = f.getName().toLowerCase(Locale.ROOT);
                            sql.append(separator).append(column);
                            separator = ", ";
                            Class<?> t = f.getType();
                            if (column.equals("id")) {
                                sql.append(" integer primary key autoincrement");
                            } else if (t == String.class) {
                                sql.append(" text");
                            } else if (t == double.class || t == float.class) {
                                sql.append(" real");
                            } else {
                                sql.append(" integer");
                            }
                        }
                        db.execSQL(sql.append(")").toString());
                    }
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    for (Class<?> modelClass : classes) {
                        db.execSQL("drop table if exists " + modelClass.getSimpleName());
                    }
                    onCreate(db);
                }
            };
        }
        return helper.getWritableDatabase();
    }

    /** The class's own fields that are columns: non-static, non-transient, of a type a column holds. */
    static List<Field> columns(Class<?> modelClass) {
        List<Field> list = new ArrayList<>();
        for (Field f : modelClass.getDeclaredFields()) {
            Class<?> t = f.getType();
            if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0 && (t == String.class
                    || t == long.class || t == int.class || t == short.class || t == boolean.class
                    || t == double.class || t == float.class)) {
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    /** One object per row, each column set into the field of its name. */
    static <T> List<T> read(Class<T> modelClass, Cursor c) {
        List<T> list = new ArrayList<>();
        try {
            while (c.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                for (Field f : columns(modelClass)) {
                    int i = c.getColumnIndex(f.getName().toLowerCase(Locale.ROOT));
                    if (i < 0 || c.isNull(i)) {
                        continue;
                    }
                    Class<?> t = f.getType();
                    if (t == String.class) {
                        f.set(model, c.getString(i));
                    } else if (t == long.class) {
                        f.setLong(model, c.getLong(i));
                    } else if (t == int.class) {
                        f.setInt(model, c.getInt(i));
                    } else if (t == short.class) {
                        f.setShort(model, c.getShort(i));
                    } else if (t == boolean.class) {
                        f.setBoolean(model, c.getInt(i) != 0);
                    } else if (t == double.class) {
                        f.setDouble(model, c.getDouble(i));
                    } else {
                        f.setFloat(model, c.getFloat(i));
                    }
                }
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            c.close();
        }
        return list;
    }

    static String clause(String[] conditions) {
        return conditions.length > 0 ? conditions[0] : null;
    }

    static String[] args(String[] conditions) {
        return conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }
}
