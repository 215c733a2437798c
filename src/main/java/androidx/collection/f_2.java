package androidx.collection;

/** AndroidX's LruCache under its short name. */
public class f_2<K, V> extends LruCache<K, V> {
    public f_2(int maxSize) {
        super(maxSize);
    }
}
