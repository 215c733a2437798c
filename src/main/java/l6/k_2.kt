package l6

import kotlin.jvm.internal.DefaultConstructorMarker
import mentions.MentionSelection
import mentions.MentionsString

/** The mention state of a draft under its short name: a [MentionsString]. */
class k_2(text: String, mentions: List<MentionSelection> = emptyList()) : MentionsString(text, mentions) {
    /** The constructor with its default: bit 0 of the mask leaves the text empty. */
    constructor(text: String?, mask: Int, marker: DefaultConstructorMarker?) : this(if ((mask and 1) != 0 || text == null) "" else text)
}
