package jl;

/**
 * Marks the classes that stand in for Dagger's generated factories (dagger.internal.Factory under
 * its short name); they hand out what they make through static methods, so it has no members.
 */
public interface a_2 {
}
