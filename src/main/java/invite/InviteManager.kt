/*
 * Keeps opened invites in memory, keyed by id, in one shared instance. Invites are accepted
 * through a server call on the IO dispatcher. The map keeps insertion order, and adding an invite
 * with an id already present replaces the old one.
 */
package invite

import flipboard.activities.BaseActivity
import flipboard.model.Invite
import flipboard.service.FlapService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The invitations the user opened, and accepting them on the server. */
class InviteManager private constructor() {
    private val invites = LinkedHashMap<String, Invite>()

    /** The server's answer to an accept: whether it worked, and why not. */
    class AcceptResult(val success: Boolean, val errorMessage: String?)

    fun addInvite(invite: Invite) {
        invites[invite.id] = invite
    }

    fun getInvite(inviteId: String): Invite? = invites[inviteId]

    fun removeInvite(inviteId: String) {
        invites.remove(inviteId)
    }

    /** Accepts the invitation on the server; null when the server could not be reached. */
    suspend fun acceptInvite(activity: BaseActivity, magazineTarget: String, inviteToken: String): AcceptResult? = withContext(Dispatchers.IO) {
        try {
            val answer = FlapService.call("v1/curator/acceptContributorInvite", arrayOf("target", magazineTarget, "token", inviteToken))
            // success is true only when the answer holds the boolean true, so a missing key or any
            // other value counts as failure. errormessage must be a String or null, or the cast
            // throws.
            AcceptResult(answer["success"] == true, answer["errormessage"] as String?)
        } catch (e: java.io.IOException) {
            // Only I/O errors become null; other exceptions reach the caller.
            null
        }
    }

    companion object {
        @JvmField
        val instance = InviteManager()
    }
}
