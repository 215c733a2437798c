package nk;

import io.reactivex.functions.Consumer;

/** RxJava 2's Consumer under its short name. */
public interface e_2<T> extends Consumer<T> {
}
