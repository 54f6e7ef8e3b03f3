// Stand-in for the Kotlin runtime's null checks under this name; kotlin-stdlib's Intrinsics does the work.
package runtime;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
