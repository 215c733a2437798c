/*
 * An immutable holder for one value, which may be null.
 */
package rx.lifecycle;

public final class ValueHolder<T> {
  private final T value;

  public ValueHolder(T value) {
    this.value = value;
  }

  public final T getValue() {
    return this.value;
  }
}
