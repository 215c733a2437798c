/*
 * Wraps a Composer. The companion's a boxes it in a p1_2, and b returns the Composer unchanged.
 * boxed builds the library's SkippableUpdater over the same composer.
 */
package i0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater

/** Compose's SkippableUpdater under its short name, around the composer it updates through. */
class p1_2<T>(private val composer: Composer) {
    /** The real SkippableUpdater, as a layout's materialized modifier takes it. */
    fun boxed(): Any = SkippableUpdater<T>(composer)

    companion object {
        /** box-impl */
        @JvmStatic
        fun <T> a(composer: Composer): p1_2<T> = p1_2(composer)

        /** constructor-impl */
        @JvmStatic
        fun b(composer: Composer): Composer = composer
    }
}
