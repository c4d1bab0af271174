package c8;

final class y2 extends h8.b0_2 implements Runnable {
   public final long f;

   public y2(long timeMillis, l7.d_2 continuation) {
      super(continuation.getContext(), continuation);
      this.f = timeMillis;
   }

   @Override
   public String i0() {
      return super.i0() + "(timeMillis=" + this.f + ')';
   }

   @Override
   public void run() {
      A(z2.a(this.f, u0_2.b(this.getContext()), this));
   }
}
