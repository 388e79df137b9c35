/* Stand-in for LitePal's org.litepal.FluentQuery (not served by any registry): where/order/limit, then find. */
package org.litepal;

import java.util.List;

/** A query on a mapped class's table; find runs it. */
public class FluentQuery {
    private final String[] conditions;
    private String order;
    private String limit;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public FluentQuery order(String column) {
        order = column;
        return this;
    }

    public FluentQuery limit(int value) {
        limit = String.valueOf(value);
        return this;
    }

    /** The matching rows as objects; empty when none match. */
    public <T> List<T> find(Class<T> modelClass) {
        return find(modelClass, limit);
    }

    /** The first matching row, or null. */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = find(modelClass, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    private <T> List<T> find(Class<T> modelClass, String limit) {
        return LitePal.read(modelClass, LitePal.getDatabase().query(modelClass.getSimpleName(), null,
                LitePal.clause(conditions), LitePal.args(conditions), null, null, order, limit));
    }
}
