/*
 * Writes a value to the node being composed only when inserting or when the value differs from the
 * one remembered last time, so unchanged values cost no node update.
 */
package i0;

import androidx.compose.runtime.Composer;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

/** Compose's Updater under its short name: sets a node's value when it is new or changed. */
public final class l2_2 {
    private l2_2() {}

    /** constructor-impl */
    public static Composer a(Composer composer) {
        return composer;
    }

    /** set-impl */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void b(Composer composer, Object value, Function2 block) {
        // Objects.equals treats two nulls as equal. The value is remembered before apply runs, so
        // the next composition compares against it.
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }
}
