/*
 * Presents an array as a Collection without copying it. size is the array length and iteration
 * goes through an Arrays.asList view, so later writes to the array show through.
 */
package arrays;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;

/** A read-only collection over an array. */
public final class ArrayCollection extends AbstractCollection<Object> {
    public final Object[] values;

    public ArrayCollection(Object[] values) {
        this.values = values;
    }

    @Override
    public final Iterator<Object> iterator() {
        return Arrays.asList(values).iterator();
    }

    @Override
    public final int size() {
        return values.length;
    }
}
