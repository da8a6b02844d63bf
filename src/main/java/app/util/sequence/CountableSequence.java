/*
 * Implemented by sequences that can turn drop(n) into a new Sequence directly.
 */
package app.util.sequence;

// A sequence that can fold a further drop into itself.
public interface CountableSequence<T> {
    Sequence<T> drop(int n);
}
