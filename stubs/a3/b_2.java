package a3;

/** Stand-in for a library marker interface with no members. */
public interface b_2 {
}
