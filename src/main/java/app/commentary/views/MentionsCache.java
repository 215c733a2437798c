/*
 * A single shared object holds MentionsString values keyed by id in an androidx LruCache of up to
 * 10 entries. Each get or put marks an entry most recently used, and putting an eleventh id evicts
 * the least recently used entry.
 */
package app.commentary.views;

import androidx.collection.LruCache;

import kotlin.jvm.internal.Intrinsics;

import mentions.MentionsString;

public final class MentionsCache {
    public static final MentionsCache INSTANCE = new MentionsCache();
    private static final LruCache<String, MentionsString> cache = new LruCache<>(10);
    public static final int CACHE_SIZE;

    static {
        CACHE_SIZE = 8;
    }

    private MentionsCache() {
    }

    public final void removeMentions(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // Removing an id that is not present does nothing.
        cache.remove(id);
    }

    /**
     * A miss returns a fresh MentionsString that is not stored. Callers must call putMentions to
     * keep any changes.
     */
    public final MentionsString getMentions(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        MentionsString reference = cache.get(id);
        return reference == null ? new MentionsString(null, 1, null) : reference;
    }

    public final void putMentions(String id, MentionsString mentionsString) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(mentionsString, "mentionsString");
        // Putting an existing id replaces its value and marks that entry most recently used.
        cache.put(id, mentionsString);
    }
}
