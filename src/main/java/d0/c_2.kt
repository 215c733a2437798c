/*
 * Exposes Material's DropdownMenu and DropdownMenuItem through short-named static functions. They
 * take nullable arguments, fill each null with Material's default, and accept the content untyped.
 */
package d0

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** Material's menus under their short names; the content is a composable lambda. */
object c_2 {
    /** DropdownMenu */
    @JvmStatic
    @Composable
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun a(expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier? = Modifier, offset: Long = 0L, properties: Any? = null, content: Any) {
        // The content is cast to a three-argument function and called with the menu's scope, the
        // current Composer and 0. Anything that is not a Function3 fails here with a
        // ClassCastException.
        DropdownMenu(expanded, onDismissRequest, modifier ?: Modifier) {
            (content as Function3<Any?, Any?, Any?, Any?>).invoke(this, currentComposer, 0)
        }
    }

    /** DropdownMenuItem */
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun b(
        onClick: () -> Unit, modifier: Modifier? = Modifier, enabled: Boolean = true,
        contentPadding: PaddingValues? = MenuDefaults.DropdownMenuItemContentPadding,
        interactionSource: MutableInteractionSource? = null, content: Any
    ) {
        // A null contentPadding gets Material's default padding, and a null interactionSource gets
        // a new MutableInteractionSource.
        DropdownMenuItem(
            onClick, modifier ?: Modifier, enabled, contentPadding ?: MenuDefaults.DropdownMenuItemContentPadding,
            interactionSource ?: MutableInteractionSource()
        ) {
            (content as Function3<Any?, Any?, Any?, Any?>).invoke(this, currentComposer, 0)
        }
    }
}
