package rx.lifecycle;

import kk.l_2;

import kotlin.jvm.internal.Intrinsics;

public final class MessageSubject<T> {
  private final hl.e_2<T> subject;

  public MessageSubject() {
    hl.e_2 serialized = hl.b_2.V0().T0();
    Intrinsics.checkNotNullExpressionValue(serialized, "create<T>().toSerialized()");
    this.subject = serialized;
  }

  public final l_2<T> getSubject() {
    return this.subject;
  }

  /**
   * A null message throws before reaching the subject, so subscribers never receive null through
   * post.
   */
  public final void post(T message) {
    Intrinsics.checkNotNullParameter(message, "message");
    this.subject.b(message);
  }
}
