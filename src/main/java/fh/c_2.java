package fh;

import android.view.View;

import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import eh.a_2;

/** RxLifecycleAndroid under its short name: {@code a} is bindView. */
public final class c_2 {
    private c_2() {}

    public static <T> a_2<T> a(View view) {
        return new a_2<>(RxLifecycleAndroid.bindView(view));
    }
}
