package d5;

/** Stand-in for Kotlin's function type of two arguments. */
public interface p_2 {
    Object c(Object first, Object second);
}
