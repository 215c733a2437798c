/*
 * Works like a serialized PublishSubject message channel, but each message carries a non-null enum
 * type tag. Subscribers can filter the shared stream by getType, and they only see messages posted
 * after they subscribe.
 */
package rx.lifecycle;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.jvm.internal.Intrinsics;

public final class TypedMessageSubject<T extends TypedMessageSubject.TypedMessage<? extends M>, M extends Enum<?>> {
  private final Subject<T> subject;

  public TypedMessageSubject() {
    // Serializing lets post be called from several threads at once.
    Subject<T> serialized = PublishSubject.<T>create().toSerialized();
    Intrinsics.checkNotNullExpressionValue(serialized, "create<T>().toSerialized()");
    this.subject = serialized;
  }

  public final Observable<T> getSubject() {
    return this.subject;
  }

  public final void post(T message) {
    Intrinsics.checkNotNullParameter(message, "message");
    this.subject.onNext(message);
  }

/**
 * Base class for posted messages; the enum tag must be non-null and is fixed at construction.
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
