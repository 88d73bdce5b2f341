package f2;

import java.util.Objects;

/** Stand-in for the library's null-safe equality. */
public final class u_2 {
    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
