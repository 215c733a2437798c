/*
 * Ten static fields give the commentary sheet its reusable content slots, all initialised when the
 * class loads. The two Function3 slots take a LazyItemScope receiver for lazy-list items, and the
 * eight Function2 slots take only a composer and change bits. Each key passed to
 * composableLambdaInstance is the same int the wrapped class passes to traceEventStart. Callers
 * read a slot either from the public static field or through the matching getter on INSTANCE,
 * which returns that field.
 */
package app.commentary.views;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holds one pre-built slot per content lambda. Each field wraps the singleton of the matching
 * class through composableLambdaInstance.
 */
public final class CommentarySheetLambdas {

    public static final CommentarySheetLambdas INSTANCE = new CommentarySheetLambdas();

    /**
     * The int given to composableLambdaInstance equals the one the lambda passes to traceEventStart
     * (-1173710239 in ItemIconLambda), so change both together. The raw cast in the middle allows
     * the unchecked narrowing, so the type must fit the arity: Function3 for super(3) classes,
     * Function2 for super(2).
     */
    public static Function3<LazyItemScope, Composer, Integer, Unit> itemLambda =

            (Function3<LazyItemScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-1173710239, false, ItemIconLambda.INSTANCE);

    /**
     * Wraps EmptyContentLambda, so invoking this slot emits no UI at all; its key -1449180374
     * matches that class's trace id.
     */
    public static Function2<Composer, Integer, Unit> spacerLambda =

            (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1449180374, false, EmptyContentLambda.INSTANCE);

    /**
     * The second three-argument slot; AvatarRowLambda emits a box holding the
     * CommentaryStrings.centeredMessage text aligned to the centre, and its trace id 1006020747
     * matches this key.
     */
    public static Function3<LazyItemScope, Composer, Integer, Unit> itemWithAvatarLambda =

            (Function3<LazyItemScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(1006020747, false, AvatarRowLambda.INSTANCE);

    /**
     * captionLambda, tagLambda and titleLambda wrap three different classes whose bodies all
     * render the same CommentaryStrings.commonLabel string; only their keys and trace ids differ.
     */
    public static Function2<Composer, Integer, Unit> captionLambda =

            (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1176394244, false, CaptionTextLambda.INSTANCE);

    public static Function2<Composer, Integer, Unit> subtitleLambda =

            (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(621056219, false, SubtitleTextLambda.INSTANCE);

    public static Function2<Composer, Integer, Unit> linkLambda =

            (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1799783524, false, LinkTextLambda.INSTANCE);

    public static Function2<Composer, Integer, Unit> tagLambda =

            (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1853000329, false, TagTextLambda.INSTANCE);

    /**
     * Wraps FooterTextLambda, which shows CommentaryStrings.footerLabel; key 636463672 is repeated
     * in that class's traceEventStart call.
     */
    public static Function2<Composer, Integer, Unit> footerLambda =

            (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(636463672, false, FooterTextLambda.INSTANCE);

    public static Function2<Composer, Integer, Unit> titleLambda =

            (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1406163653, false, TitleTextLambda.INSTANCE);

    /**
     * bottomLambda wraps IconOnlyLambda, whose body renders text, the
     * CommentaryStrings.iconOnlyLabel string, rather than an icon.
     */
    public static Function2<Composer, Integer, Unit> bottomLambda =

            (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1091353180, false, IconOnlyLambda.INSTANCE);

    /**
     * Each getter returns its static field unchanged, so reading the field directly or calling the
     * getter on INSTANCE yields the same wrapper.
     */
    public final Function3<LazyItemScope, Composer, Integer, Unit> getItemLambda() {
        return itemLambda;
    }

    public final Function2<Composer, Integer, Unit> getBottomLambda() {
        return bottomLambda;
    }

    public final Function2<Composer, Integer, Unit> getSpacerLambda() {
        return spacerLambda;
    }

    public final Function3<LazyItemScope, Composer, Integer, Unit> getItemWithAvatarLambda() {
        return itemWithAvatarLambda;
    }

    public final Function2<Composer, Integer, Unit> getCaptionLambda() {
        return captionLambda;
    }

    public final Function2<Composer, Integer, Unit> getSubtitleLambda() {
        return subtitleLambda;
    }

    public final Function2<Composer, Integer, Unit> getLinkLambda() {
        return linkLambda;
    }

    public final Function2<Composer, Integer, Unit> getTagLambda() {
        return tagLambda;
    }

    public final Function2<Composer, Integer, Unit> getFooterLambda() {
        return footerLambda;
    }

    public final Function2<Composer, Integer, Unit> getTitleLambda() {
        return titleLambda;
    }
}
