package kg;

import android.view.View;

/**
 * Consent-platform stand-in (see kg.d_2): the app's callbacks. a: a native message is ready; b: the
 * platform is done; d: consent is ready; e: the user acted; f: no app opens a link; g: the message
 * view is done; h: the message view is ready to show; onError: it failed.
 */
public interface c_2 {
    void a(og.b_2 message, a_2 controller);

    void b(ch.l_2 consents);

    void d(ch.l_2 consents);

    bh.e_2 e(View view, bh.e_2 action);

    void f(String url);

    void g(View view);

    void h(View view);

    void onError(Throwable error);
}
