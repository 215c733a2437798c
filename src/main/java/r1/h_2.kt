package r1

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** Compose's StringResources_androidKt under its short name. */
object h_2 {
    @JvmStatic
    @Composable
    fun a(id: Int): String = stringResource(id)

    @JvmStatic
    @Composable
    fun b(id: Int, formatArgs: Array<Any>): String = stringResource(id, *formatArgs)
}
