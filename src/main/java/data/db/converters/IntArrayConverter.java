package data.db.converters;

import i.p.d_2;
import i.x.e_2;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;

public final class IntArrayConverter {
    public final int[] fromDbString(String string) {
        Intrinsics.checkParameterIsNotNull(string, "string");
        // an empty array is stored as an empty string
        if (string.isEmpty()) {
            return new int[0];
        }
        // The separator ", " must match the one toDbString passes. Otherwise the parts do not
        // parse.
        Iterable parts = e_2.a(string, new String[]{", "}, false, 0, 6, null);
        Collection<Integer> numbers = new ArrayList<>(i.p.j_2.a(parts, 10));
        for (String part : (Iterable<String>) parts) {
            // Integer.parseInt throws NumberFormatException for any part that is not a plain
            // integer, for example one with an extra space.
            numbers.add(Integer.parseInt(part));
        }
        return i.p.j_2.b(numbers);
    }

    public final String toDbString(int[] array) {
        Intrinsics.checkParameterIsNotNull(array, "array");
        return d_2.a(array, ", ", null, null, 0, null, null, 62, null);
    }
}
