package r1

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

/** Compose's ColorResources_androidKt under its short name; a colour is its packed value. */
object c_2 {
    @JvmStatic
    @Composable
    fun a(id: Int): Long = colorResource(id).value.toLong()
}
