package kl;

import kotlin.Lazy;

/** Kotlin's Lazy under its short name. */
public interface m_2<T> extends Lazy<T> {
}
