package c8;

public class x1_2 extends c2_2 implements y_2 {
   private final boolean d;

   public x1_2(u1 parent) {
      super(true);
      this.a0(parent);
      this.d = this.D0();
   }

   // Walks up the parent chain and reports whether any ancestor answers true to T().
   private final boolean D0() {
      s_2 state = this.W();
      t_2 expanded = state instanceof t_2 ? (t_2)state : null;
      if (expanded != null) {
         c2_2 next = expanded.t();
         if (next != null) {
            c2_2 job = next;

            while(!job.T()) {
               state = job.W();
               expanded = state instanceof t_2 ? (t_2)state : null;
               if (expanded == null) {
                  return false;
               }

               next = expanded.t();
               if (next == null) {
                  return false;
               }

               job = next;
            }

            return true;
         }
      }

      return false;
   }

   @Override
   public boolean T() {
      return this.d;
   }

   @Override
   public boolean U() {
      return true;
   }
}
