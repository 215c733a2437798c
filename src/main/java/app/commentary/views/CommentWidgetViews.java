/*
 * Composable pieces for comment views, written directly against Compose's Composer: a count text
 * on a colored background, a reply icon whose icon and click action follow a selected flag, and an
 * overflow icon that opens a menu of per-comment actions. Each public composable opens a restart
 * group, may compare its arguments with the caller's changed bitmask to decide whether its body
 * can be skipped, and on exit registers a lambda that calls it again with the same arguments. The
 * overflow menu keeps its open flag in a remembered MutableState. OpenMenu, CloseMenu and
 * MoreActionsItemClick all write that state through updateMenuOpen, and getActionLabelRes supplies
 * the item labels.
 */
package app.commentary.views;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.res.ColorResources_androidKt;

import com.flipboard.data.models.Commentary;

import d0.t1_2;

import i0.l2_2;
import i0.p1_2;
import i0.y1_2;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import resources.R;

import theme.TextStyles;

import v.g0_2;
import v.r0_2;

public final class CommentWidgetViews {
    /**
     * Each argument has a three-bit slot in changed; countDisplay's slot is masked by 14, and
     * within it 4 means changed and 2 means unchanged.
     */
    public static final void ItemCountsText(final String countDisplay, Composer parentComposer, final int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(countDisplay, "countDisplay");
        Composer composer = parentComposer.startRestartGroup(-849282251);
        // A slot of 0 means the caller did not know, so only then is countDisplay compared with
        // its stored value; for example, an unchanged string with changed 0 gives dirty 2, which
        // allows a skip.
        if ((changed & 14) == 0) {
            dirty = (composer.changed(countDisplay) ? 4 : 2) | changed;
        }
        // composer.skipToGroupEnd() is reached only when the slot equals 2 and
        // composer.getSkipping() is true. Any other slot value runs the body.
        if ((dirty & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-849282251, dirty, -1, "com.flipboard.commentary.ItemCountsText (CommentWidgetViews.kt:118)");
            }
            // dirty & 14 passes countDisplay's slot on as the mask for the first argument of
            // the Text call.
            t1_2.c(countDisplay, g0_2.k(s.g_2.b(r0_2.n(Modifier.Companion, 0.0f, 1, null), ColorResources_androidKt.colorResource(R.color.count_background, composer, 0), null, 2, null), g2.h_2.l(16.0f), g2.h_2.l(16.0f), g2.h_2.l(16.0f), g2.h_2.l(8)), ColorResources_androidKt.colorResource(R.color.count_text, composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, TextStyles.Caption.INSTANCE.style(), composer, dirty & 14, 0, 32760);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A null scope means the group needs no restart, so no rerun lambda is registered.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            final class ItemCountsTextRestart extends Lambda implements Function2 {
                ItemCountsTextRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int ignored) {
                    // changed | 1 sets bit 0, and 11 includes that bit, so (dirty & 11) can no
                    // longer equal 2 and the rerun always executes the body instead of skipping.
                    CommentWidgetViews.ItemCountsText(countDisplay, nextComposer, changed | 1);
                }
            }
            scope.updateScope(new ItemCountsTextRestart());
        }
    }

    /**
     * Only modifier's slot (changed & 14) and color's slot (112) are read from changed. No dirty
     * mask is built here, so the method never skips as a whole. commentary is not null-checked and
     * is passed as is to each option's onClick.
     */
    public static final void MoreActionsOverflowButton(final androidx.compose.ui.Modifier modifier, final long color, final Commentary commentary, final List<CommentOverflowOption> overflowOptions, Composer parentComposer, final int changed) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(overflowOptions, "overflowOptions");
        Composer composer = parentComposer.startRestartGroup(-1492706305);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1492706305, changed, -1, "com.flipboard.commentary.MoreActionsOverflowButton (CommentWidgetViews.kt:56)");
        }
        composer.startReplaceableGroup(-492369756);
        Object remembered = composer.rememberedValue();
        // On the first composition the slot holds the Empty marker, so a state starting at FALSE
        // is built and stored; later passes read back the same instance, which keeps the open flag
        // across recompositions.
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = y1_2.g(Boolean.FALSE, null, 2, null);
            composer.updateRememberedValue(remembered);
        }
        composer.endReplaceableGroup();
        final MutableState menuOpen = (MutableState) remembered;
        int modifierChanged = changed & 14;
        int boxChanged = modifierChanged >> 3;
        composer.startReplaceableGroup(733328855);
        // modifierChanged is at most 14, so boxChanged is at most 1; both masks then give 0, and
        // the measure-policy call always receives 0.
        MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, composer, (boxChanged & 112) | (boxChanged & 14));
        composer.startReplaceableGroup(-1323940314);
        // Density, layout direction and view configuration come from composition locals, so the
        // node built below uses the surrounding values.
        androidx.compose.ui.unit.Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
        androidx.compose.ui.unit.LayoutDirection layoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
        ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
        Function0<ComposeUiNode> constructor = nodeFactory.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> skippableUpdate = LayoutKt.materializerOf(modifier);
        // modifierChanged << 3 is at most 112, and shifting that by 9 lands in bits 13 to 15 (up
        // to 57344), which 7168 (bits 10 to 12) masks off; contentChanged is therefore always 6.
        int contentChanged = ((((modifierChanged << 3) & 112) << 9) & 7168) | 6;
        // Node work requires the composer's applier to be a Compose Applier; otherwise
        // invalidApplier is called before any node is touched.
        if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // While inserting, a new node is created from ComposeUiNode's constructor; on later passes
        // the node already in place is reused.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        // Reuse is switched off while the measure policy and the three locals are written to the
        // node with their matching ComposeUiNode setters, and it is switched back on right after.
        composer.disableReusing();
        Composer updater = l2_2.a(composer);
        l2_2.b(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
        l2_2.b(updater, density, nodeFactory.getSetDensity());
        l2_2.b(updater, layoutDirection, nodeFactory.getSetLayoutDirection());
        l2_2.b(updater, viewConfiguration, nodeFactory.getSetViewConfiguration());
        composer.enableReusing();
        // (6 >> 3) & 112 is 0, so the modifier materializer is invoked with a changed value of 0.
        skippableUpdate.invoke((SkippableUpdater) p1_2.a(p1_2.b(composer)).boxed(), composer, (contentChanged >> 3) & 112);
        composer.startReplaceableGroup(2058660585);
        composer.startReplaceableGroup(-2137368960);
        // With contentChanged at 6, (6 >> 9) & 14 & 11 is 0, never 2, so the menu body always runs
        // here.
        if (((contentChanged >> 9) & 14 & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            int iconRes = R.drawable.ic_overflow;
            composer.startReplaceableGroup(1157296644);
            boolean openChanged = composer.changed(menuOpen);
            Object openHandler = composer.rememberedValue();
            // The handler is keyed on menuOpen. Because that state is remembered and stays the
            // same instance, a new OpenMenu is built only when the slot is empty or
            // changed(menuOpen) reports a different object.
            if (openChanged || openHandler == Composer.Companion.getEmpty()) {
                final class OpenMenu extends Lambda implements Function0 {
                    OpenMenu() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }

                    public final void perform() {
                        CommentWidgetViews.updateMenuOpen(menuOpen, true);
                    }
                }
                openHandler = new OpenMenu();
                composer.updateRememberedValue(openHandler);
            }
            composer.endReplaceableGroup();
            // (changed << 12) & 458752 moves color's slot from 112 in changed to 458752. That is
            // the slot of the sixth argument of the icon button call.
            e7.a_2.f(iconRes, (Function0) openHandler, null, false, null, color, composer, (changed << 12) & 458752, 28);
            // Reading the state during composition subscribes this scope, so when OpenMenu,
            // CloseMenu or an item click writes it, the call below sees the new flag.
            boolean isOpen = isMenuOpen(menuOpen);
            composer.startReplaceableGroup(1157296644);
            boolean dismissChanged = composer.changed(menuOpen);
            Object dismissHandler = composer.rememberedValue();
            // This uses the same remember-by-menuOpen keying as the open handler; CloseMenu sets
            // the flag to false and becomes the dismiss handler.
            if (dismissChanged || dismissHandler == Composer.Companion.getEmpty()) {
                final class CloseMenu extends Lambda implements Function0 {
                    CloseMenu() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }

                    public final void perform() {
                        CommentWidgetViews.updateMenuOpen(menuOpen, false);
                    }
                }
                dismissHandler = new CloseMenu();
                composer.updateRememberedValue(dismissHandler);
            }
            composer.endReplaceableGroup();
            Function0 onDismiss = (Function0) dismissHandler;
            // MenuContent captures overflowOptions, commentary and menuOpen, and is invoked with a
            // ColumnScope receiver and its own changed mask.
            final class MenuContent extends Lambda implements Function3 {
                MenuContent() {
                    super(3);
                }

                public final void invoke(androidx.compose.foundation.layout.ColumnScope $this$DropdownMenu, Composer menuComposer, int menuChanged) {
                    Intrinsics.checkNotNullParameter($this$DropdownMenu, "$this$DropdownMenu");
                    // 81 is 1 + 16 + 64, so the loop is skipped only when bit 16 is set, bits 1
                    // and 64 are clear, and menuComposer is skipping.
                    if ((menuChanged & 81) == 16 && menuComposer.getSkipping()) {
                        menuComposer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-721799689, menuChanged, -1, "com.flipboard.commentary.MoreActionsOverflowButton.<anonymous>.<anonymous> (CommentWidgetViews.kt:76)");
                        }
                        Iterable<CommentOverflowOption> iterable = overflowOptions;
                        Commentary commentaryItem = commentary;
                        MutableState<Boolean> menuState = menuOpen;
                        // One call per option, in list order; an empty overflowOptions makes no
                        // item calls. Each item pairs a MoreActionsItemClick with a
                        // MoreActionsItemContent lambda keyed -1783267537.
                        for (CommentOverflowOption option : iterable) {
                            // 196608 is 3 << 16, a value inside the sixth argument's slot (mask
                            // 458752); that argument is the MoreActionsItemContent lambda.
                            d0.c_2.b(new MoreActionsItemClick(option, commentaryItem, menuState), null, false, null, null, ComposableLambdaKt.composableLambda(menuComposer, -1783267537, true, new MoreActionsItemContent(option)), menuComposer, 196608, 30);
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object scope, Object composer, Object changed) {
                    invoke((androidx.compose.foundation.layout.ColumnScope) scope, (Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }
            }
            // The open flag, CloseMenu and the MenuContent lambda go into one call. The lambda's
            // key, -721799689, matches its trace key, and 196608 again marks the sixth argument,
            // which is that lambda.
            d0.c_2.a(isOpen, onDismiss, null, 0L, null, ComposableLambdaKt.composableLambda(composer, -721799689, true, new MenuContent()), composer, 196608, 28);
        }
        // Groups close in reverse order of opening: the two inner replaceable groups, then the
        // node, then the two outer groups. Any other order would leave the composer's groups
        // unbalanced.
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            final class MoreActionsOverflowButtonRestart extends Lambda implements Function2 {
                MoreActionsOverflowButtonRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int ignored) {
                    // The rerun passes the captured arguments and changed | 1.
                    CommentWidgetViews.MoreActionsOverflowButton(modifier, color, commentary, overflowOptions, nextComposer, changed | 1);
                }
            }
            scope.updateScope(new MoreActionsOverflowButtonRestart());
        }
    }

    private static final boolean isMenuOpen(MutableState<Boolean> state) {
        // The state is created with FALSE and is written only through setMenuOpen with a boolean,
        // so unboxing does not meet null in this file's use.
        return state.getValue().booleanValue();
    }

    private static final void setMenuOpen(MutableState<Boolean> state, boolean open) {
        state.setValue(Boolean.valueOf(open));
    }

    /**
     * Argument slots in changed are modifier 14, isSelected 112, color 896, onSelect 7168 and
     * onUnselect 57344.
     */
    public static final void ReplyButton(final androidx.compose.ui.Modifier modifier, final boolean isSelected, final long color, final kotlin.jvm.functions.Function0<kotlin.Unit> onSelect, final kotlin.jvm.functions.Function0<kotlin.Unit> onUnselect, Composer parentComposer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        Intrinsics.checkNotNullParameter(onUnselect, "onUnselect");
        Composer composer = parentComposer.startRestartGroup(-852106912);
        if ((changed & 14) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // As with modifier, each slot is compared only when the caller left it 0; slot k receives
        // 2 << 3k when unchanged or 4 << 3k when changed, so isSelected gives 16 or 32.
        if ((changed & 112) == 0) {
            dirty |= composer.changed(isSelected) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composer.changed(color) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= composer.changed(onSelect) ? 2048 : 1024;
        }
        if ((changed & 57344) == 0) {
            dirty |= composer.changed(onUnselect) ? 16384 : 8192;
        }
        // 9362 is 2 in each of the five slots: 2 + 16 + 128 + 1024 + 8192.
        // composer.skipToGroupEnd() is taken only when every slot matches and
        // composer.getSkipping() is true.
        if ((dirty & 46811) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-852106912, dirty, -1, "com.flipboard.commentary.ReplyButton (CommentWidgetViews.kt:96)");
            }
            // Icon and click both follow isSelected: true shows ic_reply_selected and calls
            // onUnselect, while false shows ic_reply and calls onSelect.
            int iconRes = isSelected ? R.drawable.ic_reply_selected : R.drawable.ic_reply;
            composer.startReplaceableGroup(1618982084);
            // The three keys are joined with non-short-circuit |, so every changed call runs on
            // each pass. ToggleReply is rebuilt whenever any key differs, which keeps its captured
            // flag and callbacks current.
            boolean inputsChanged = composer.changed(Boolean.valueOf(isSelected)) | composer.changed(onUnselect) | composer.changed(onSelect);
            Object remembered = composer.rememberedValue();
            if (inputsChanged || remembered == Composer.Companion.getEmpty()) {
                final class ToggleReply extends Lambda implements Function0 {
                    ToggleReply() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }

                    public final void perform() {
                        if (isSelected) {
                            onUnselect.invoke();
                        } else {
                            onSelect.invoke();
                        }
                    }
                }
                remembered = new ToggleReply();
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceableGroup();
            Function0 onClick = (Function0) remembered;
            // (dirty << 6) & 896 moves modifier's slot from 14 to 896, the third argument, so
            // dirty 4 becomes 256; (dirty << 9) & 458752 moves color's slot from 896 to the sixth
            // argument's slot.
            e7.a_2.f(iconRes, onClick, modifier, false, null, color, composer, ((dirty << 6) & 896) | ((dirty << 9) & 458752), 24);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            final class ReplyButtonRestart extends Lambda implements Function2 {
                ReplyButtonRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int ignored) {
                    // changed | 1 sets bit 0, which lies inside 46811, so the masked value can no
                    // longer equal 9362 and the rerun always executes the body.
                    CommentWidgetViews.ReplyButton(modifier, isSelected, color, onSelect, onUnselect, nextComposer, changed | 1);
                }
            }
            scope.updateScope(new ReplyButtonRestart());
        }
    }

    // Accessor used by the menu's click handlers.
    public static final void updateMenuOpen(MutableState state, boolean open) {
        // It is public so that MoreActionsItemClick, a separate class, can reach the private
        // setMenuOpen.
        setMenuOpen(state, open);
    }

    // Maps an overflow action to its label string resource.
    public static final int getActionLabelRes(CommentActionType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // A null type is rejected before the switch; any constant other than these five reaches
        // the default branch and throws NoWhenBranchMatchedException.
        switch (type) {
            case COPY:
                return R.string.comment_action_copy;
            case BLOCK:
                return R.string.comment_action_block;
            case REPORT:
                return R.string.comment_action_report;
            case MUTE:
                return R.string.comment_action_mute;
            case REMOVE:
                return R.string.comment_action_remove;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
