package c8;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

public abstract class y1_2 {

   public static final y_2 a(u1 parent) {
      return a2_2.a(parent);
   }

   public static y_2 b(u1 parent, int mask, Object marker) {
      return a2_2.b(parent, mask, marker);
   }

   public static final void c(l7.g_2 context, CancellationException cause) {
      a2_2.c(context, cause);
   }

   public static void d(l7.g_2 context, CancellationException cause, int mask, Object marker) {
      a2_2.d(context, cause, mask, marker);
   }

   public static final void e(m_2 continuation, Future future) {
      z1_2.a(continuation, future);
   }

   public static final a1_2 f(u1 job, a1_2 handle) {
      return a2_2.e(job, handle);
   }

   public static final void g(u1 job) {
      a2_2.f(job);
   }

   public static final void h(l7.g_2 context) {
      a2_2.g(context);
   }
}
