/*
 * The AtomicReference swap keeps the single use in force even when two threads call iterator at
 * the same moment.
 */
package app.util.sequence;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

// Lets the wrapped sequence be iterated only once; a second iterator() throws.
public class ConstrainedSequence<T> implements Sequence<T> {
    public final AtomicReference<Sequence<T>> sequence;

    public ConstrainedSequence(Sequence<T> sequence) {
        this.sequence = new AtomicReference<>(sequence);
    }

    @Override
    public Iterator<T> iterator() {
        // getAndSet clears the reference atomically, so exactly one caller receives the inner
        // sequence.
        Sequence<T> s = sequence.getAndSet(null);
        if (s == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return s.iterator();
    }
}
