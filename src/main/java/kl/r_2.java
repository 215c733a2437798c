package kl;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's NoWhenBranchMatchedException under its short name. */
public final class r_2 extends NoWhenBranchMatchedException {
}
