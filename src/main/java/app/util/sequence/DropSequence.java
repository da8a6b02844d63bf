/*
 * Skips the first count elements of a wrapped sequence lazily, inside each new iterator on its
 * first hasNext or next call. Chained drops merge into one DropSequence when the counts add
 * without overflow.
 */
package app.util.sequence;

import app.util.Preconditions;

import java.util.Iterator;

public final class DropSequence<T> implements Sequence<T>, CountableSequence<T> {
    public final int count;
    public final Sequence<T> sequence;

    public DropSequence(Sequence<? extends T> sequence, int count) {
        Preconditions.checkNotNullParameter(sequence, "sequence");
        this.sequence = (Sequence<T>) sequence;
        this.count = count;
        // Negative counts are rejected; zero is allowed and yields every element.
        if (!(count >= 0)) {
            throw new IllegalArgumentException(("count must be non-negative, but was " + count + '.').toString());
        }
    }

    @Override
    public Sequence<T> drop(int n) {
        int amount = this.count + n;
        // Example: count 3 with drop(2) gives a DropSequence of 5 over the inner sequence. If
        // count + n overflows int and turns negative, the new drop is nested over this one
        // instead.
        return amount < 0 ? new DropSequence(this, n) : new DropSequence(this.sequence, amount);
    }

    @Override
    public Iterator<T> iterator() {
        return new Iterator<T>() {
            private int left;
            private final Iterator<T> iterator;

            {
                this.iterator = DropSequence.this.sequence.iterator();
                this.left = DropSequence.this.count;
            }

            // Skips the remaining leading elements before the first access.
            private final void drop() {
                // Stops early when the source runs out, so dropping more than its length gives an
                // empty iterator; after one pass left is 0 and later calls skip nothing.
                while (this.left > 0 && this.iterator.hasNext()) {
                    this.iterator.next();
                    this.left--;
                }
            }

            @Override
            public boolean hasNext() {
                drop();
                return this.iterator.hasNext();
            }

            @Override
            public T next() {
                drop();
                return this.iterator.next();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        };
    }
}
