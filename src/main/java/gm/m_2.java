package gm;

import kotlin.text.StringsKt;

/** Kotlin's StringsKt under its short name: {@code T0} is trim(). */
public final class m_2 {
    private m_2() {}

    public static CharSequence T0(CharSequence text) {
        return StringsKt.trim(text);
    }
}
