/*
 * Adapts one Iterator to Sequence. Every iterator() call returns the same object, so a second pass
 * continues where the first stopped.
 */
package app.util.sequence;

import java.util.Iterator;

// Hands out the one iterator it wraps.
public class IteratorSequence<T> implements Sequence<T> {
    public final Iterator<T> iterator;

    public IteratorSequence(Iterator<T> iterator) {
        this.iterator = iterator;
    }

    @Override
    public Iterator<T> iterator() {
        return iterator;
    }
}
