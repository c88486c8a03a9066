package app.urine;

import domain.models.entities.BtDevice;

import h.a.a0.g_2;

import i.p.d0;
import i.t.d.j_2;

import java.util.Set;

/**
 * Wraps each device in a one-element set so that SetUnion can merge results from all sources.
 */
final class SingletonSetMapper implements g_2 {
   public static final SingletonSetMapper INSTANCE = new SingletonSetMapper();

   @Override
   public Object a(Object device) {
      return toSet((BtDevice) device);
   }

   public final Set<BtDevice> toSet(BtDevice it) {
      j_2.b(it, "it");
      return d0.a(it);
   }

   SingletonSetMapper() {
   }
}
