/*
 * asSequence wraps an iterator in an IteratorSequence and returns it wrapped in a
 * ConstrainedSequence unless it already is one; a null iterator fails the checkNotNullParameter
 * check.
 */
package app.util.sequence;

import app.util.Preconditions;

import java.util.Iterator;

public class IteratorSequences extends com.bumptech.glide.manager.f_2 {
    public static final Sequence asSequence(final Iterator it) {
        Preconditions.checkNotNullParameter(it, "<this>");
        Sequence sequence = new IteratorSequence(it);
        return !(sequence instanceof ConstrainedSequence) ? new ConstrainedSequence<>(sequence) : sequence;
    }
}
