// Stand-in for LitePal: a small working replacement written for this project from its callers; not the library's code.
package org.litepal;

import org.litepal.crud.TableMapper;

import java.util.Arrays;
import java.util.List;

/**
 * A query built by LitePal.where; find runs it against the model class's table.
 */
public class FluentQuery {

    private final String mSelection;
    private final String[] mArgs;

    FluentQuery(String[] conditions) {
        if (conditions == null || conditions.length == 0) {
            mSelection = null;
            mArgs = null;
        } else {
            mSelection = conditions[0];
            mArgs = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        }
    }

    public <T> List<T> find(Class<T> modelClass) {
        return TableMapper.query(LitePal.getDatabase(), modelClass, mSelection, mArgs);
    }
}
