package gl;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** RxJava 2's Schedulers under its short name: {@code b()} is io(). */
public final class a_2 {
    private a_2() {}

    public static Scheduler b() {
        return Schedulers.io();
    }
}
