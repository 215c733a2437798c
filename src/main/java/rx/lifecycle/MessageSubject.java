/*
 * A hot message channel: post pushes a non-null message into a serialized PublishSubject.
 * Subscribers to getSubject get only the messages posted after they subscribe.
 */
package rx.lifecycle;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.jvm.internal.Intrinsics;

public final class MessageSubject<T> {
  private final Subject<T> subject;

  public MessageSubject() {
    // toSerialized lets post be called from several threads at once without breaking the
    // Observable contract.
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
}
