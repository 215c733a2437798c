package v

import androidx.compose.foundation.layout.Arrangement

/** Compose's Arrangement under its short name; [a] is the instance. */
class a_2 private constructor() {
    /** getCenter */
    fun b(): e_2 = e_2(Arrangement.Center)

    /** Arrangement.HorizontalOrVertical, around a real one. */
    class e_2(real: Arrangement.HorizontalOrVertical) : Arrangement.HorizontalOrVertical by real

    companion object {
        @JvmField
        val a = a_2()
    }
}
