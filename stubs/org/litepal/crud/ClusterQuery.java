// Stand-in for LitePal 1.x (org.litepal.crud.ClusterQuery), written from this project's callers.
package org.litepal.crud;

import java.util.Arrays;
import java.util.List;

/** The result of DataSupport.where(clause, args...): finds the rows matching the clause. */
public class ClusterQuery {

    private final String where;
    private final String[] args;

    ClusterQuery(String... conditions) {
        where = conditions.length > 0 ? conditions[0] : null;
        args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.query(modelClass, where, args);
    }
}
