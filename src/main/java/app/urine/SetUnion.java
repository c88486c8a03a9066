/*
 * Accumulator for scan in getPairedDevices: it returns a new set holding the devices of both
 * inputs, with duplicates collapsed by BtDevice equality, and leaves both inputs unchanged.
 */
package app.urine;

import domain.models.entities.BtDevice;

import io.reactivex.functions.BiFunction;

import java.util.Set;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

final class SetUnion implements BiFunction {
   public static final SetUnion INSTANCE = new SetUnion();

   @Override
   public Object apply(Object first, Object second) {
      return union((Set) first, (Set) second);
   }

   public final Set<BtDevice> union(Set<BtDevice> t1, Set<BtDevice> t2) {
      Intrinsics.checkParameterIsNotNull(t1, "t1");
      Intrinsics.checkParameterIsNotNull(t2, "t2");
      return SetsKt.plus(t1, t2);
   }

   SetUnion() {
   }
}
