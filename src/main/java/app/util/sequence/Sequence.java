/*
 * Minimal lazy sequence whose one method yields an Iterator over its elements.
 */
package app.util.sequence;

import java.util.Iterator;

public interface Sequence<T> {
    Iterator<T> iterator();
}
