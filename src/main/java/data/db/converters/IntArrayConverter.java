/*
 * Converts an int array to and from the text kept in a single database column: the numbers are
 * joined with ", " and split back on the same separator.
 */
package data.db.converters;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class IntArrayConverter {
    public final int[] fromDbString(String string) {
        Intrinsics.checkParameterIsNotNull(string, "string");
        // an empty array is stored as an empty string
        if (string.isEmpty()) {
            return new int[0];
        }
        // Splitting "3, 7, 12" gives "3", "7" and "12"; a part that is not a plain integer makes
        // parseInt throw NumberFormatException.
        Iterable parts = StringsKt.split(string, new String[]{", "}, false, 0);
        Collection<Integer> numbers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
        for (String part : (Iterable<String>) parts) {
            numbers.add(Integer.parseInt(part));
        }
        return CollectionsKt.toIntArray(numbers);
    }

    public final String toDbString(int[] array) {
        Intrinsics.checkParameterIsNotNull(array, "array");
        // A limit of -1 means no truncation, so the "..." marker is never added and every element
        // is written.
        return ArraysKt.joinToString(array, ", ", "", "", -1, "...", null);
    }
}
