package t0

import androidx.compose.ui.Modifier

/** Compose's Modifier under its short name, around a real one; [l0] is the empty Modifier. */
open class h_2(real: Modifier) : Modifier by real {
    /** Modifier.Companion: the empty Modifier. */
    class a_2 : h_2(Modifier)

    companion object {
        @JvmField
        val l0 = a_2()
    }
}
