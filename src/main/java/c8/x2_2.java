package c8;

import java.util.concurrent.CancellationException;

public final class x2_2 extends CancellationException {
   public final transient u1 b;

   public x2_2(String message, u1 context) {
      super(message);
      this.b = context;
   }

   public x2_2(String message) {
      this(message, null);
   }
}
