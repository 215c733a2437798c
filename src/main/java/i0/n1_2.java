package i0;

import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import wl.p_2;

/** Compose's ScopeUpdateScope under its short name, around a real one. */
public final class n1_2 {
    private final ScopeUpdateScope real;

    private n1_2(ScopeUpdateScope real) {
        this.real = real;
    }

    /** The scope endRestartGroup gave, or null when there is none. */
    public static n1_2 of(ScopeUpdateScope real) {
        return real == null ? null : new n1_2(real);
    }

    /** updateScope: the block recomposes the scope. */
    @SuppressWarnings("unchecked")
    public void a(p_2 block) {
        real.updateScope((composer, changed) -> {
            block.B0(composer, changed);
            return Unit.INSTANCE;
        });
    }
}
