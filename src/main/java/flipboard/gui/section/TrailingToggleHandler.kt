/*
 * Forwards the switch state as the dismiss flag; actionChosen is always false.
 */
package flipboard.gui.section

class TrailingToggleHandler(
    private val callback: (actionChosen: Boolean, dismiss: Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(isOn: Boolean) {
        callback.invoke(false, isOn)
    }
}
