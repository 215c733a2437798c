/*
 * Provides the stateless no-argument callback that CreateFlipContentLambda7 passes to InfoPrompt.
 * It does nothing when called, so one shared INSTANCE is reused on every run of that body.
 */
package flip.compose.singletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * perform is empty, so invoke has no effect beyond returning Unit.INSTANCE.
 */
final class CreateFlipContentLambda7Callback extends Lambda implements Function0 {
    public static final CreateFlipContentLambda7Callback INSTANCE = new CreateFlipContentLambda7Callback();

    CreateFlipContentLambda7Callback() {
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
