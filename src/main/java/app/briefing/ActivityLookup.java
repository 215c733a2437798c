/*
 * Finds the BaseActivity behind a view and ends an Observable when a lifecycle owner is destroyed.
 */
package app.briefing;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import flipboard.activities.BaseActivity;
import io.reactivex.Observable;

/** Ties work to a screen's life. */
public final class ActivityLookup {
    private ActivityLookup() {}

    /** The screen the view is shown in. */
    public static BaseActivity findActivity(View view) {
        Context context = view.getContext();
        // Unwraps ContextWrapper layers, such as a themed context, until it reaches a BaseActivity
        // or a context that wraps nothing. The view must sit in a BaseActivity, or the final cast
        // fails.
        while (!(context instanceof BaseActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (BaseActivity) context;
    }

    public static <T> Observable<T> bindTo(Observable<T> observable, LifecycleOwner owner) {
        return bindToActivity(observable, owner);
    }

    /** The observable, ended when the screen is destroyed. Subscribe on the main thread. */
    public static <T> Observable<T> bindToActivity(Observable<T> observable, LifecycleOwner owner) {
        // Each subscription adds its own lifecycle observer, which emits once on destroy.
        // addObserver needs the main thread, hence the rule above.
        Observable<Boolean> destroyed = Observable.create(emitter -> owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner source) {
                emitter.onNext(true);
            }
        }));
        return observable.takeUntil(destroyed);
    }
}
