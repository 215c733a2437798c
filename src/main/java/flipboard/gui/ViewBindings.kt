/*
 * Property delegates for an activity. A view is looked up by id on first read, and integer, color
 * and string resources are loaded once through lazy and then reused.
 */
@file:JvmName("ViewBindings")

package flipboard.gui

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import kotlin.properties.ReadOnlyProperty

/** A view of the activity's content, found on first use. */
fun <V : View> Activity.bindView(id: Int): ReadOnlyProperty<Any?, V> {
    var view: V? = null
    // The first read does the lookup, so it must come after the content view is set; later reads
    // return the captured view.
    return ReadOnlyProperty { _, _ -> view ?: findViewById<V>(id).also { view = it } }
}

/** An integer resource, read on first use. */
fun Activity.bindIntResource(id: Int): Lazy<Int> = lazy { resources.getInteger(id) }

/** A color resource, read on first use. */
fun Activity.bindColor(id: Int): Lazy<Int> = lazy { ContextCompat.getColor(this, id) }

/** A string resource, read on first use. */
fun Activity.bindString(id: Int): Lazy<String> = lazy { getString(id) }
