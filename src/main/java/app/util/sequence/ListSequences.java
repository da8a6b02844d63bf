/*
 * toList drains a sequence's iterator in order into a new ArrayList and returns
 * ListUtils.unmodifiableList applied to it; an empty sequence yields an empty list.
 */
package app.util.sequence;

import app.util.ListUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ListSequences extends IteratorSequences {
    public static final List toList(Sequence sequence) {
        ArrayList arrayList = new ArrayList<>();
        Iterator iterator = sequence.iterator();
        while (iterator.hasNext()) {
            arrayList.add(iterator.next());
        }
        return ListUtils.unmodifiableList(arrayList);
    }
}
