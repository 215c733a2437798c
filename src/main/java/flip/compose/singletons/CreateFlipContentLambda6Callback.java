package flip.compose.singletons;

import kl.l0_2;

import wl.a_2;

import xl.u_2;

/**
 * perform is empty, so invoke has no effect beyond returning l0_2.a.
 */
final class CreateFlipContentLambda6Callback extends u_2 implements a_2 {
    public static final CreateFlipContentLambda6Callback INSTANCE = new CreateFlipContentLambda6Callback();

    CreateFlipContentLambda6Callback() {
        super(0);
    }

    @Override
    public Object invoke() {
        perform();
        return l0_2.a;
    }

    public final void perform() {
    }
}
