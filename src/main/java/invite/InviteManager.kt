package invite

import flipboard.activities.BaseActivity
import flipboard.model.FlapObjectResult
import flipboard.model.Invite
import flipboard.service.FlipboardManager
import json.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.Request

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
        val manager = FlipboardManager.getInstance()
        val request = Request.Builder()
            .url(manager.buildUrl("v1/curator/acceptContributorInvite/" + manager.user.uid))
            .post(FormBody.Builder().add("target", magazineTarget).add("token", inviteToken).build())
            .build()
        try {
            manager.apiClient.httpClient().newCall(request).execute().use { response ->
                val answer = JsonParser.fromJson(response.body()?.string() ?: "", FlapObjectResult::class.java)
                answer?.let { AcceptResult(it.success, it.errormessage) }
            }
        } catch (e: java.io.IOException) {
            null
        }
    }

    companion object {
        @JvmField
        val instance = InviteManager()
    }
}
