package jk;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** RxAndroid's AndroidSchedulers under its short name: {@code e()} is mainThread(). */
public final class c_2 {
    private c_2() {}

    public static Scheduler e() {
        return AndroidSchedulers.mainThread();
    }
}
