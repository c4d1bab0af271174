package c8;

final class z_2 {
   public final Object a;
   public final k_2 b;
   public final s7.l_2 c;
   public final Object d;
   public final Throwable e;

   public z_2(Object result, k_2 cancelHandler, s7.l_2 onCancellation, Object idempotentResume, Throwable cancelCause) {
      this.a = result;
      this.b = cancelHandler;
      this.c = onCancellation;
      this.d = idempotentResume;
      this.e = cancelCause;
   }

   // Copies the given instance; each set mask bit keeps that field's current value.
   public static z_2 b(z_2 source, Object result, k_2 cancelHandler, s7.l_2 onCancellation, Object idempotentResume, Throwable cancelCause, int mask, Object marker) {
      return source.a((mask & 1) != 0 ? source.a : result, (mask & 2) != 0 ? source.b : cancelHandler,
              (mask & 4) != 0 ? source.c : onCancellation, (mask & 8) != 0 ? source.d : idempotentResume,
              (mask & 16) != 0 ? source.e : cancelCause);
   }

   public final z_2 a(Object result, k_2 cancelHandler, s7.l_2 onCancellation, Object idempotentResume, Throwable cancelCause) {
      return new z_2(result, cancelHandler, onCancellation, idempotentResume, cancelCause);
   }

   public final boolean c() {
      return this.e != null;
   }

   public final void d(n_2 cont, Throwable cause) {
      k_2 handler = this.b;
      if (handler != null) {
         cont.l(handler, cause);
      }

      s7.l_2 callback = this.c;
      if (callback != null) {
         cont.p(callback, cause);
      }

   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof z_2)) {
         return false;
      }
      z_2 that = (z_2) other;
      if (!t7.k_2.a(this.a, that.a)) {
         return false;
      }
      if (!t7.k_2.a(this.b, that.b)) {
         return false;
      }
      if (!t7.k_2.a(this.c, that.c)) {
         return false;
      }
      if (!t7.k_2.a(this.d, that.d)) {
         return false;
      }
      if (!t7.k_2.a(this.e, that.e)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      Object result = this.a;
      int hash = (result == null ? 0 : result.hashCode()) * 31;
      k_2 handler = this.b;
      hash = (hash + (handler == null ? 0 : handler.hashCode())) * 31;
      s7.l_2 callback = this.c;
      hash = (hash + (callback == null ? 0 : callback.hashCode())) * 31;
      Object resume = this.d;
      hash = (hash + (resume == null ? 0 : resume.hashCode())) * 31;
      Throwable cause = this.e;
      return hash + (cause != null ? cause.hashCode() : 0);
   }

   @Override
   public String toString() {
      return "CompletedContinuation(result=" + this.a + ", cancelHandler=" + this.b + ", onCancellation=" + this.c + ", idempotentResume=" + this.d + ", cancelCause=" + this.e + ')';
   }

   // Set mask bits leave the matching argument out, replaced by null.
   public z_2(Object result, k_2 cancelHandler, s7.l_2 onCancellation, Object idempotentResume, Throwable cancelCause, int mask, t7.g_2 marker) {
      this(result, (mask & 2) != 0 ? null : cancelHandler, (mask & 4) != 0 ? null : onCancellation,
              (mask & 8) != 0 ? null : idempotentResume, (mask & 16) != 0 ? null : cancelCause);
   }
}
