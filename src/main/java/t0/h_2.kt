package t0

import androidx.compose.ui.Modifier

/** Compose's Modifier under its short name, around a real one; [l0] is the empty Modifier. */
class h_2(real: Modifier) : Modifier by real {
    companion object {
        @JvmField
        val l0 = h_2(Modifier)
    }
}
