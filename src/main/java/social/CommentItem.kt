/*
 * Carries a commentary item between components as a Parcelable: writeToParcel flattens it, and
 * CREATOR reads the fields back in the same order. CommentThread holds the comments loaded so far
 * and whether the server has more. emptyCommentThread gives a thread with neither.
 */
package social

import android.os.Parcel
import android.os.Parcelable
import app.commentary.views.FlipAttribution
import mentions.MentionSuggestion

/**
 * The item whose commentary the sheet shows: its social id on the server, what it is, whether it
 * takes comments, its flip attribution and the people its comments may mention.
 */
class CommentItem(
    val id: String,
    val contentItem: ContentItem,
    val isCommentable: Boolean = true,
    val attribution: FlipAttribution? = null,
    val mentionList: List<MentionSuggestion> = emptyList()
) : Parcelable {
    /** The item itself: its title and whether it is a status post rather than an article. */
    class ContentItem(val title: String, val isStatus: Boolean)

    /**
     * No file descriptors are written, so the content flags are zero.
     */
    override fun describeContents() = 0

    /**
     * The field order here must match createFromParcel exactly, because a Parcel is read back by
     * position, not by name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(contentItem.title)
        // Booleans travel as the ints 1 or 0, and any nonzero value reads back as true.
        out.writeInt(if (contentItem.isStatus) 1 else 0)
        out.writeInt(if (isCommentable) 1 else 0)
        // A null attribution is written as null, and readParcelable gives null back for it.
        out.writeParcelable(attribution, flags)
        // Mentions are flattened into alternating name and remoteId strings, so two mentions
        // become a list of four.
        out.writeStringList(mentionList.flatMap { listOf(it.name, it.remoteId) })
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CommentItem> {
            override fun createFromParcel(parcel: Parcel): CommentItem {
                // A null string from the parcel becomes empty, so id and title are never null
                // after reading.
                val id = parcel.readString().orEmpty()
                val contentItem = ContentItem(parcel.readString().orEmpty(), parcel.readInt() != 0)
                val isCommentable = parcel.readInt() != 0
                @Suppress("DEPRECATION")
                val attribution = parcel.readParcelable<FlipAttribution>(FlipAttribution::class.java.classLoader)
                val names = ArrayList<String>().also { parcel.readStringList(it) }
                // Groups the strings back two at a time, name first then remoteId, which relies on
                // the pairs writeToParcel wrote.
                val mentions = names.chunked(2).map { MentionSuggestion(it[0], it[1]) }
                return CommentItem(id, contentItem, isCommentable, attribution, mentions)
            }

            override fun newArray(size: Int): Array<CommentItem?> = arrayOfNulls(size)
        }
    }
}

/** The comments of an item shown so far, and whether the server has more. */
class CommentThread(val comments: List<com.flipboard.data.models.Commentary>, val hasMoreComments: Boolean)

fun emptyCommentThread() = CommentThread(emptyList(), false)
