package c8;

import java.util.concurrent.Future;

final class z0_2 implements a1_2 {
   private final Future b;

   public z0_2(Future future) {
      this.b = future;
   }

   @Override
   public void n() {
      this.b.cancel(false);
   }

   @Override
   public String toString() {
      return "DisposableFutureHandle[" + this.b + ']';
   }
}
