/*
 * Forwards the switch state as the chosen-action flag and never requests dismissal.
 */
package flipboard.gui.section

internal class LeadingToggleHandler(
    private val callback: (actionChosen: Boolean, dismiss: Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(isOn: Boolean) {
        callback.invoke(isOn, false)
    }
}
