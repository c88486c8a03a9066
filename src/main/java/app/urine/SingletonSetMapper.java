/*
 * Wraps each mapped BtDevice in a read-only one-element set, so that SetUnion can fold the stream
 * into a growing set of every device seen so far.
 */
package app.urine;

import domain.models.entities.BtDevice;

import io.reactivex.functions.Function;

import java.util.Set;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

final class SingletonSetMapper implements Function {
   public static final SingletonSetMapper INSTANCE = new SingletonSetMapper();

   @Override
   public Object apply(Object device) {
      return toSet((BtDevice) device);
   }

   public final Set<BtDevice> toSet(BtDevice it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      return SetsKt.setOf(it);
   }

   SingletonSetMapper() {
   }
}
