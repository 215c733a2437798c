/*
 * Provides the stateless no-argument callback that CreateFlipContentLambda4 passes to PostCard.
 * Calling it does nothing, and the single shared INSTANCE serves every run of that body.
 */
package flip.compose.singletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * perform is empty, so invoke has no effect beyond returning Unit.INSTANCE.
 */
final class CreateFlipContentLambda4Callback extends Lambda implements Function0 {
    public static final CreateFlipContentLambda4Callback INSTANCE = new CreateFlipContentLambda4Callback();

    CreateFlipContentLambda4Callback() {
        super(0);
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
    }
}
