/*
 * Returns a read-only view backed by list, so later changes to list still show through it.
 */
package app.util;

import java.util.Collections;
import java.util.List;

public class ListUtils {

    public static List unmodifiableList(List list) {
        return Collections.unmodifiableList(list);
    }
}
