/*
 * Provides the stateless no-argument callback that CreateFlipContentLambda3 passes to PostCard
 * along with its sample Post. The one shared INSTANCE is used for every call.
 */
package flip.compose.singletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * perform is empty, so invoke has no effect beyond returning Unit.INSTANCE.
 */
final class CreateFlipContentLambda3Callback extends Lambda implements Function0 {
    public static final CreateFlipContentLambda3Callback INSTANCE = new CreateFlipContentLambda3Callback();

    CreateFlipContentLambda3Callback() {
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
