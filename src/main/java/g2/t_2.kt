package g2

import androidx.compose.ui.unit.sp

/** Compose's TextUnitKt under its short name. */
object t_2 {
    /** getSp */
    @JvmStatic
    fun e(value: Int): Any = value.sp
}
