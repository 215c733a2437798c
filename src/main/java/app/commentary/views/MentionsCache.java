package app.commentary.views;

import androidx.collection.f_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * One shared cache keyed by id. All callers go through the same static storage.
 */
public final class MentionsCache {
    public static final MentionsCache INSTANCE = new MentionsCache();
    private static final f_2<String, l6.k_2> cache = new f_2<>(10);
    public static final int CACHE_SIZE;

    static {
        CACHE_SIZE = 8;
    }

    private MentionsCache() {
    }

    public final void removeMentions(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        cache.remove(id);
    }

    /**
     * A miss returns a fresh MentionsString that is not stored. Callers must call putMentions to
     * keep any changes.
     */
    public final l6.k_2 getMentions(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        l6.k_2 reference = cache.get(id);
        return reference == null ? new l6.k_2(null, 1, null) : reference;
    }

    public final void putMentions(String id, l6.k_2 mentionsString) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(mentionsString, "mentionsString");
        cache.put(id, mentionsString);
    }
}
