package nk;

import io.reactivex.functions.Function;

/** RxJava 2's Function under its short name. */
public interface f_2<T, R> extends Function<T, R> {
}
