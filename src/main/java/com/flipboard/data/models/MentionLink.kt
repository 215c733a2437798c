/*
 * Holds one mention and writes it out with kotlinx.serialization through a hand-built strategy
 * that can only serialize, never read back.
 */
package com.flipboard.data.models

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure

/** A user or section mentioned in a flip's text, and where the mention stands in it. */
class MentionLink(val remoteId: String, val name: String, val start: Int, val length: Int) {
    companion object {
        /**
         * Hands out the single Writer object, so a MentionLink can go wherever a
         * SerializationStrategy is asked for.
         */
        fun serializer(): SerializationStrategy<MentionLink> = Writer
    }

    private object Writer : SerializationStrategy<MentionLink> {
        override val descriptor = buildClassSerialDescriptor("MentionLink") {
            // The serial key is "remoteid" in lower case, not the property's name; the order of
            // these elements fixes the indices 0 to 3 used below.
            element<String>("remoteid")
            element<String>("name")
            element<Int>("start")
            element<Int>("length")
        }

        /**
         * Each index must match its element's place in the descriptor; swapping two would write a
         * value under the wrong key.
         */
        override fun serialize(encoder: Encoder, value: MentionLink) = encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.remoteId)
            encodeStringElement(descriptor, 1, value.name)
            encodeIntElement(descriptor, 2, value.start)
            encodeIntElement(descriptor, 3, value.length)
        }
    }
}
