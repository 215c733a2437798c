package flipboard.service

import android.content.Context

/** Makes the user's profile private or public; the prompt and request are AppPromptManager's. */
object AccountPrivacyManager {
    fun updatePrivacy(context: Context, newIsPrivate: Boolean, onUpdateBegin: () -> Unit, onUpdateEnd: () -> Unit, onUpdateCancel: () -> Unit) =
        AppPromptManager.showProfilePrivacyDialog(context, newIsPrivate, onUpdateBegin, onUpdateEnd, onUpdateCancel)
}
