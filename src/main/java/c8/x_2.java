package c8;

public abstract class x_2 {
   public static final v_2 a(u1 parent) {
      return new w_2(parent);
   }

   // Bit 0 of the mask means the parent was left out and defaults to null.
   public static v_2 b(u1 parent, int mask, Object marker) {
      if ((mask & 1) != 0) {
         parent = null;
      }

      return a(parent);
   }
}
