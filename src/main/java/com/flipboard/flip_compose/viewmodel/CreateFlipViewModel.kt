/*
 * Holds the create-flip screen's selection and progress, and starts each flip in viewModelScope,
 * so the work stops when the view model is cleared. Each action builds a handler from its
 * arguments and this view model, then invokes it with the launched coroutine's scope. The handler
 * therefore works on the same state, the same repository and the same analytics.
 */
package com.flipboard.flip_compose.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.flipboard.data.models.Magazine
import content.FlipContent
import event.FlipEvent
import flipboard.service.FlipboardManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The state and actions of the create-flip screen: what is picked, where it goes, and the flip itself. */
class CreateFlipViewModel(
    val flipRepository: FlipRepository = FlipRepository(),
    val flipAnalytics: FlipAnalytics? = FlipAnalytics()
) : ViewModel() {
    /**
     * replay = 1 keeps the last event and gives it again to each collector that subscribes later.
     */
    val events = MutableSharedFlow<FlipEvent>(replay = 1)
    /**
     * Turned on before a flip is launched; nothing in this class turns it off.
     */
    val isLoading = MutableStateFlow(false)
    /**
     * Read from the FlipboardManager singleton on every access, so it follows a change of user
     * instead of keeping one.
     */
    val currentUser get() = FlipboardManager.getInstance().user
    var selectedService: String? = null
    var selectedMagazineIds: Set<String> = emptySet()

    /** Takes the name of the service the flip goes to. */
    val onServiceSelected: (String) -> Unit = StringCallback { selectedService = it }

    fun selectExistingArticle(
        isUpload: Boolean, type: String, title: String, description: String, link: String, imageUrl: String, sourceName: String,
        sourceUrl: String, author: String, timestamp: Long, sourceTitle: String, sourceId: String
    ) {
        // Runs on viewModelScope's main dispatcher, unlike the two flip actions below, which
        // launch on Dispatchers.IO.
        viewModelScope.launch {
            ExistingArticleSelected(
                isUpload, this@CreateFlipViewModel, type, title, description, link, imageUrl, sourceName, sourceUrl, author,
                timestamp, sourceTitle, sourceId
            )(this)
        }
    }

    /** Flips the content into the magazine just made, once the magazine list has it. */
    fun flipIntoNewMagazine(
        request: FlipContent, fetchMagazines: suspend () -> List<Magazine>, title: String, description: String,
        magazineId: String, onComplete: (Throwable?) -> Unit
    ) {
        // Set before launching, so the screen shows progress from the moment of the call, not only
        // once the IO work starts.
        isLoading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            FlipItemIntoNewMagazine(request, fetchMagazines, this@CreateFlipViewModel, title, description, magazineId, onComplete)(this)
        }
    }

    /** Flips the content to the selected magazines, or to the selected service. */
    fun submit(
        request: FlipContent, description: String, magazine: Magazine?, magazines: List<Magazine>, fallbackMagazines: List<Magazine>,
        title: String, onComplete: (Throwable?) -> Unit
    ) {
        isLoading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            OnSubmitContentForFlip(request, this@CreateFlipViewModel, description, magazine, magazines, fallbackMagazines, title, onComplete)(this)
        }
    }
}
