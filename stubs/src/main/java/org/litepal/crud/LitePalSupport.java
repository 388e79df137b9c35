/* Stand-in for LitePal's org.litepal.crud.LitePalSupport (not served by any registry): save and delete by id. */
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Locale;

/**
 * Base of a mapped class, which has a long or int field id. It holds no state of its own, so subclasses can be
 * Serializable.
 */
public class LitePalSupport {

    /**
     * Inserts the record when it has no id yet (or no row has its id) and sets id to the new row's; otherwise
     * updates the row with that id.
     */
    public boolean save() {
        try {
            Field id = getClass().getDeclaredField("id");
            id.setAccessible(true);
            ContentValues values = new ContentValues();
            for (Field f : getClass().getDeclaredFields()) {
                Class<?> t = f.getType();
                if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0 || f.equals(id)) {
                    continue;
                }
                f.setAccessible(true);
                String column = f.getName().toLowerCase(Locale.ROOT);
                if (t == String.class) {
                    values.put(column, (String) f.get(this));
                } else if (t == long.class || t == int.class || t == short.class) {
                    values.put(column, f.getLong(this));
                } else if (t == boolean.class) {
                    values.put(column, f.getBoolean(this) ? 1 : 0);
                } else if (t == double.class || t == float.class) {
                    values.put(column, f.getDouble(this));
                }
            }
            long rowId = id.getLong(this);
            if (rowId > 0 && LitePal.updateAll(getClass(), values, "id = ?", String.valueOf(rowId)) > 0) {
                return true;
            }
            rowId = LitePal.getDatabase().insert(getClass().getSimpleName(), null, values);
            if (rowId == -1) {
                return false;
            }
            if (id.getType() == int.class) {
                id.setInt(this, (int) rowId);
            } else {
                id.setLong(this, rowId);
            }
            return true;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Deletes the row with this record's id; returns how many rows went. */
    public int delete() {
        try {
            Field id = getClass().getDeclaredField("id");
            id.setAccessible(true);
            return LitePal.deleteAll(getClass(), "id = ?", String.valueOf(id.getLong(this)));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
