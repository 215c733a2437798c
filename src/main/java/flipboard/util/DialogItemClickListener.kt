/*
 * Routes a dialog list click to the listener at the same index, passing along the fragment's
 * underlying dialog and that index.
 */
package flipboard.util

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import dialogs.DialogListener
import java.util.ArrayList

class DialogItemClickListener(private val listeners: ArrayList<DialogInterface.OnClickListener>) : DialogListener() {
    override fun onItemClick(dialog: DialogFragment, which: Int) {
        // An index outside the list throws IndexOutOfBoundsException.
        listeners[which].onClick(dialog.dialog, which)
    }
}
