package c8;

import java.util.concurrent.Future;

abstract class z1_2 {
   public static final void a(m_2 continuation, Future future) {
      continuation.n(new j_2(future));
   }
}
