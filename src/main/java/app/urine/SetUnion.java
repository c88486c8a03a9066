package app.urine;

import domain.models.entities.BtDevice;

import i.p.d0;
import i.t.d.j_2;

import java.util.Set;

/**
 * Merges two device sets into one. Either input may be empty.
 */
final class SetUnion implements h.a.a0.b_2 {
   public static final SetUnion INSTANCE = new SetUnion();

   @Override
   public Object a(Object first, Object second) {
      return union((Set) first, (Set) second);
   }

   public final Set<BtDevice> union(Set<BtDevice> t1, Set<BtDevice> t2) {
      j_2.b(t1, "t1");
      j_2.b(t2, "t2");
      return d0.a(t1, t2);
   }

   SetUnion() {
   }
}
