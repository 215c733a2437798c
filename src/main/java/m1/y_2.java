package m1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;

import i0.p1_2;
import kl.l0_2;
import kotlin.jvm.functions.Function3;
import wl.q_2;

/** Compose's LayoutKt under its short name. */
public final class y_2 {
    private y_2() {}

    /** materializerOf: applies the modifier to the node being composed. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static q_2<p1_2<o1.f_2>, Composer, Integer, l0_2> a(Modifier modifier) {
        Function3 materializer = LayoutKt.materializerOf(modifier);
        q_2<p1_2<o1.f_2>, Composer, Integer, Object> content = (updater, composer, changed) -> {
            materializer.invoke(updater.boxed(), composer, changed);
            return l0_2.a;
        };
        return (q_2) content;
    }
}
