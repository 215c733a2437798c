package app.commentary.views;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.runtime.Composer;

import kl.l0_2;

/**
 * Holds one pre-built slot per content lambda. Each field wraps the singleton of the matching
 * class through p0.c_2.c.
 */
public final class CommentarySheetLambdas {

    public static final CommentarySheetLambdas INSTANCE = new CommentarySheetLambdas();

    /**
     * The int given to p0.c_2.c equals the one the lambda passes to i0.m_2.Z (-1173710239 in
     * ItemIconLambda), so change both together. The raw cast in the middle allows the unchecked
     * narrowing, so the type must fit the arity: q_2 for super(3) classes, p_2 for super(2).
     */
    public static wl.q_2<LazyItemScope, Composer, Integer, l0_2> itemLambda =

            (wl.q_2<LazyItemScope, Composer, Integer, l0_2>) (wl.q_2) p0.c_2.c(-1173710239, false, ItemIconLambda.INSTANCE);

    public static wl.p_2<Composer, Integer, l0_2> spacerLambda =

            (wl.p_2<Composer, Integer, l0_2>) (wl.p_2) p0.c_2.c(-1449180374, false, EmptyContentLambda.INSTANCE);

    public static wl.q_2<LazyItemScope, Composer, Integer, l0_2> itemWithAvatarLambda =

            (wl.q_2<LazyItemScope, Composer, Integer, l0_2>) (wl.q_2) p0.c_2.c(1006020747, false, AvatarRowLambda.INSTANCE);

    public static wl.p_2<Composer, Integer, l0_2> captionLambda =

            (wl.p_2<Composer, Integer, l0_2>) (wl.p_2) p0.c_2.c(-1176394244, false, CaptionTextLambda.INSTANCE);

    public static wl.p_2<Composer, Integer, l0_2> subtitleLambda =

            (wl.p_2<Composer, Integer, l0_2>) (wl.p_2) p0.c_2.c(621056219, false, SubtitleTextLambda.INSTANCE);

    public static wl.p_2<Composer, Integer, l0_2> linkLambda =

            (wl.p_2<Composer, Integer, l0_2>) (wl.p_2) p0.c_2.c(1799783524, false, LinkTextLambda.INSTANCE);

    public static wl.p_2<Composer, Integer, l0_2> tagLambda =

            (wl.p_2<Composer, Integer, l0_2>) (wl.p_2) p0.c_2.c(-1853000329, false, TagTextLambda.INSTANCE);

    public static wl.p_2<Composer, Integer, l0_2> footerLambda =

            (wl.p_2<Composer, Integer, l0_2>) (wl.p_2) p0.c_2.c(636463672, false, FooterTextLambda.INSTANCE);

    public static wl.p_2<Composer, Integer, l0_2> titleLambda =

            (wl.p_2<Composer, Integer, l0_2>) (wl.p_2) p0.c_2.c(1406163653, false, TitleTextLambda.INSTANCE);

    public static wl.p_2<Composer, Integer, l0_2> bottomLambda =

            (wl.p_2<Composer, Integer, l0_2>) (wl.p_2) p0.c_2.c(-1091353180, false, IconOnlyLambda.INSTANCE);

    /**
     * The fields are public, static and not final, so any reassignment changes what these getters
     * return, for every instance.
     */
    public final wl.q_2<LazyItemScope, Composer, Integer, l0_2> getItemLambda() {
        return itemLambda;
    }

    public final wl.p_2<Composer, Integer, l0_2> getBottomLambda() {
        return bottomLambda;
    }

    public final wl.p_2<Composer, Integer, l0_2> getSpacerLambda() {
        return spacerLambda;
    }

    public final wl.q_2<LazyItemScope, Composer, Integer, l0_2> getItemWithAvatarLambda() {
        return itemWithAvatarLambda;
    }

    public final wl.p_2<Composer, Integer, l0_2> getCaptionLambda() {
        return captionLambda;
    }

    public final wl.p_2<Composer, Integer, l0_2> getSubtitleLambda() {
        return subtitleLambda;
    }

    public final wl.p_2<Composer, Integer, l0_2> getLinkLambda() {
        return linkLambda;
    }

    public final wl.p_2<Composer, Integer, l0_2> getTagLambda() {
        return tagLambda;
    }

    public final wl.p_2<Composer, Integer, l0_2> getFooterLambda() {
        return footerLambda;
    }

    public final wl.p_2<Composer, Integer, l0_2> getTitleLambda() {
        return titleLambda;
    }
}
