/*
 * Supplies the view-model key by passing CommentaryViewModelNames.getViewModelClassName() through
 * Dagger's checkNotNullFromProvides, which throws if the result is null.
 */
package app.commentary.views;

import dagger.internal.Preconditions;

public final class CommentaryViewModelKeyProvider implements jl.a_2 {

    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(CommentaryViewModelNames.getViewModelClassName());
    }
}
