/*
 * Contract for a flip destination. createMagazine answers through its callback, whose String may
 * be null, and onMagazinesPosted reports where the item went.
 */
package magazines

import com.flipboard.data.models.Magazine

/** Where an item is being flipped: it can make a new magazine, and is told what was flipped into. */
interface MagazineTarget {
    fun prepare()

    fun createMagazine(onCreatedCallback: (String?) -> Unit)

    fun onMagazinesPosted(magazinesPosted: List<Magazine>, addedRoot: Boolean, magazinePosition: Int)
}
