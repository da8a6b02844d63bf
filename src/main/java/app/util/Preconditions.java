/*
 * Static wrapper that hands a null parameter check to the Kotlin runtime.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

public class Preconditions {

    // Throws NullPointerException naming the parameter when value is null.
    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
