package v

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Compose's SpacerKt under its short name. */
object u0_2 {
    @JvmStatic
    @Composable
    fun a(modifier: Modifier) {
        Spacer(modifier)
    }
}
