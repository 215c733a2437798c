package app.commentary.views;

public final class CommentaryViewModelKeyProvider implements jl.a_2 {

    /**
     * The key's only input is the class-name string from CommentaryViewModelNames.
     */
    public static String getViewModelKey() {
        return th.b_2.c(CommentaryViewModelNames.getViewModelClassName());
    }
}
