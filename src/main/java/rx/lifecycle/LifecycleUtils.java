package rx.lifecycle;

import android.view.View;

public class LifecycleUtils {

  // Binds to the lifecycle of the given view.
  public static <T> eh.a_2<T> fromView(View view) {
    return fh.c_2.a(view);
  }

  /**
   * Built from the provider's view lifecycle events and their DESTROY value. untilDestroy does the
   * same for a DestroyLifecycleProvider.
   */
  public static <T> eh.a_2<T> untilDestroyView(ViewLifecycleProvider provider) {
    return eh.c_2.b(provider.lifecycleEvents(), fh.a_2.DESTROY);
  }

  public static <T> eh.a_2<T> untilDestroy(DestroyLifecycleProvider provider) {
    return eh.c_2.b(provider.lifecycleEvents(), fh.b_2.DESTROY);
  }

}
