package rx.lifecycle;

import kk.l_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Works like MessageSubject, but every message carries an enum type, so subscribers can tell kinds
 * apart with getType.
 */
public final class TypedMessageSubject<T extends TypedMessageSubject.TypedMessage<? extends M>, M extends Enum<?>> {
  private final hl.e_2<T> subject;

  public TypedMessageSubject() {
    hl.e_2 serialized = hl.b_2.V0().T0();
    Intrinsics.checkNotNullExpressionValue(serialized, "create<T>().toSerialized()");
    this.subject = serialized;
  }

  public final l_2<T> getSubject() {
    return this.subject;
  }

  public final void post(T message) {
    Intrinsics.checkNotNullParameter(message, "message");
    this.subject.b(message);
  }

/**
 * The type is fixed at construction and is never null, because a null argument throws.
 */
public static abstract class TypedMessage<M extends Enum<?>> {
  private final M type;

  public TypedMessage(M message) {
    Intrinsics.checkNotNullParameter(message, "message");
    this.type = message;
  }

  public final M getType() {
    return this.type;
  }
}
}
