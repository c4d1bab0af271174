package c8;

public final class y0_2 {
   public static final y0_2 a = new y0_2();
   private static final g0_2 b;
   private static final g0_2 c;
   private static final g0_2 d;

   static {
      b = j8.c_2.i;
      c = a3_2.c;
      d = j8.b_2.d;
   }

   private y0_2() {
   }

   public static final g0_2 a() {
      return b;
   }

   public static final g0_2 b() {
      return d;
   }

   public static final g2_2 c() {
      return h8.u_2.b;
   }

   public static final g0_2 d() {
      return c;
   }
}
