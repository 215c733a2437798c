/*
 * Builds RxLifecycle transformers that end a stream at a lifecycle point. The point is either tied
 * to a view, or it is the DESTROY event read from a provider's own event stream.
 */
package rx.lifecycle;

import android.view.View;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

public class LifecycleUtils {

  // Binds to the lifecycle of the given view.
  public static <T> LifecycleTransformer<T> fromView(View view) {
    return RxLifecycleAndroid.bindView(view);
  }

  /**
   * The bound stream ends when the provider's fragment events emit FragmentEvent.DESTROY.
   */
  public static <T> LifecycleTransformer<T> untilDestroyView(ViewLifecycleProvider provider) {
    return RxLifecycle.bindUntilEvent(provider.lifecycleEvents(), FragmentEvent.DESTROY);
  }

  /**
   * Same as untilDestroyView, but it waits for ActivityEvent.DESTROY on the provider's activity
   * events.
   */
  public static <T> LifecycleTransformer<T> untilDestroy(DestroyLifecycleProvider provider) {
    return RxLifecycle.bindUntilEvent(provider.lifecycleEvents(), ActivityEvent.DESTROY);
  }

}
