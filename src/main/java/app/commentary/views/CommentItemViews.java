/*
 * Compose UI for a comment thread, written directly against the Compose runtime rather than
 * through the Box, Row and Column wrappers. Each function opens a restart group and emits its
 * layout nodes by hand: start or reuse a node, set its measure policy and locals, run the modifier
 * materializer, then close every group in reverse order. On exit it registers a lambda that calls
 * the same function again with the captured arguments and changed | 1. The input field keeps a
 * remembered boolean state for whether text is present, which its change handler writes and its
 * post button reads. The comment row and the reply banner take callbacks and pass them on to child
 * widgets, so all user actions leave through caller-supplied functions.
 */
package app.commentary.views;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

import avatar.Avatars;

import buttons.Buttons;

import com.flipboard.commentary.ReplyTarget;
import com.flipboard.data.models.Commentary;
import com.flipboard.data.models.ValidImage;

import d0.t1_2;

import formatting.DurationFormatter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import mentions.MentionSelection;
import mentions.MentionsString;

import mentionviews.MentionTextFieldKt;
import mentionviews.MentionTextKt;

import resources.ColorRes;
import resources.PainterRes;
import resources.StringRes;

import typography.TypographyStyles;

import v.o0_2;

/**
 * Holds only static composable functions and no fields; the only per-instance state, text presence
 * and the focus requester, lives in remembered slots of the composition.
 */
public final class CommentItemViews {
   /**
    * Shows a count label: exactly 1 selects commentCountOne, and every other value, 0 and
    * negatives included, selects commentCountMany, with the count passed as the format argument.
    */
   public static final void commentCount(final int count, Composer composer, final int changed) {
      Composer restartComposer = composer.startRestartGroup(-2129093402);
      int dirty = changed;
      // Bits 1 to 3 of changed describe count; when the caller left them zero, the composer is
      // asked, and 4 (changed) or 2 (unchanged) is merged into dirty.
      if ((changed & 14) == 0) {
         int countChanged;
         if (restartComposer.changed(count)) {
            countChanged = 4;
         } else {
            countChanged = 2;
         }

         dirty = changed | countChanged;
      }

      // Mask 11 keeps bit 0, the force flag, and the count bits; the result is 2 only when count
      // is known unchanged and no force is set, e.g. dirty 2 with skipping on skips, while a
      // restart with changed | 1 gives 3 and recomposes.
      if ((dirty & 11) != 2 || !restartComposer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2129093402, changed, -1, "com.flipboard.commentary.CommentCount (CommentItemViews.kt:57)");
         }

         // The int is boxed into an Object array so stringResource can substitute it into the
         // chosen plural-style string.
         CommentWidgetViews.ItemCountsText(StringResources_androidKt.stringResource(count == 1 ? StringRes.commentCountOne : StringRes.commentCountMany, new Object[]{count}, restartComposer, 64), restartComposer, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // Skipping keeps the label emitted last time, so an unchanged count costs no string
         // lookup.
         restartComposer.skipToGroupEnd();
      }

      // endRestartGroup returns null when nothing in the group can trigger recomposition, in which
      // case no restart lambda is stored.
      ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
      if (updateScope != null) {
         final class CommentCountRestart extends Lambda implements Function2 {
            CommentCountRestart() {
               super(2);
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
               restart((Composer) composerArg, ((Number) changedArg).intValue());
               return Unit.INSTANCE;
            }

            /**
             * The changed value handed in by the runtime is ignored; the captured one with bit 0
             * set forces the re-run to recompose instead of skipping.
             */
            public final void restart(Composer restartedComposer, int ignoredChanged) {
               CommentItemViews.commentCount(count, restartedComposer, changed | 1);
            }
         }
         updateScope.updateScope(new CommentCountRestart());
      }

   }

   /**
    * Renders a full-width input area with a bordered, text field plus post button; defaults is a
    * bitmask of arguments the caller left out, and changed carries per-parameter change bits for
    * the flag forwarding below.
    */
   public static final void commentInputField(final boolean enabled, final TextFieldValue entryTextFieldValue, final MentionsString mentionsString, final Function1<? super TextFieldValue, TextFieldValue> onTextInputChanged, final Function0<Unit> onPostComment, ReplyTarget replyTarget, Composer composer, final int changed, final int defaults) {
      Intrinsics.checkNotNullParameter(entryTextFieldValue, "entryTextFieldValue");
      Intrinsics.checkNotNullParameter(mentionsString, "mentionsString");
      Intrinsics.checkNotNullParameter(onTextInputChanged, "onTextInputChanged");
      Intrinsics.checkNotNullParameter(onPostComment, "onPostComment");
      Composer restartComposer = composer.startRestartGroup(-1333459604);
      // bit 0x20 of the defaults mask means the reply target was not passed
      ReplyTarget currentTarget;
      if ((defaults & 0x20) != 0) {
         currentTarget = null;
      } else {
         currentTarget = replyTarget;
      }

      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-1333459604, changed, -1, "com.flipboard.commentary.CommentInputField (CommentItemViews.kt:282)");
      }

      // hasText is seeded from entryTextFieldValue and seeded again whenever the value turns empty
      // or non-empty, so a value the caller replaces from outside, for example clearing it to "",
      // is followed too. Between those, InputChangeHandler updates it.
      restartComposer.startReplaceableGroup(-492369756);
      // The key is the boolean "text is non-empty", not the text, so typing more characters into a
      // field that already has text keeps the same state object, while clearing it to "" re-seeds
      // it.
      boolean textPresenceChanged = restartComposer.changed(entryTextFieldValue.getText().length() > 0);
      Object hasTextValue = restartComposer.rememberedValue();
      Composer.Companion composerCompanion = Composer.Companion;
      if (textPresenceChanged || hasTextValue == composerCompanion.getEmpty()) {
         // The resulting object is used as a MutableState<Boolean> from here on; its initial value
         // is the presence check on the current text.
         hasTextValue = i0.y1_2.g(entryTextFieldValue.getText().length() > 0, null, 2, null);
         restartComposer.updateRememberedValue(hasTextValue);
      }

      restartComposer.endReplaceableGroup();
      final MutableState hasText = (MutableState) hasTextValue;
      restartComposer.startReplaceableGroup(-492369756);
      // Remembered without keys, so one FocusRequester survives every recomposition; it is tied to
      // the text field by the modifier at the start of the row and used by the focus side effect.
      Object focusValue = restartComposer.rememberedValue();
      if (focusValue == composerCompanion.getEmpty()) {
         focusValue = new FocusRequester();
         restartComposer.updateRememberedValue(focusValue);
      }

      restartComposer.endReplaceableGroup();
      FocusRequester focusRequester = (FocusRequester) focusValue;
      Modifier.Companion modifierCompanion = Modifier.Companion;
      // Outer modifier chain uses the inputAreaBackground colour; spacing 8 is used both here and
      // as the post button's end offset.
      Modifier inputFieldBackground = s.g_2.b(v.r0_2.n(v.r0_2.A(modifierCompanion, null, false, 3, null), 0.0F, 1, null), ColorResources_androidKt.colorResource(ColorRes.inputAreaBackground, restartComposer, 0), null, 2, null);
      float spacing = 8;
      Modifier paddedBackground = v.g0_2.h(inputFieldBackground, g2.h_2.l(spacing));
      restartComposer.startReplaceableGroup(733328855);
      Alignment.Companion alignmentCompanion = Alignment.Companion;
      // Start of the outer Box emitted by hand with top-start alignment; its startReusableNode is
      // matched by the second endNode near the end of the method, and the groups opened here must
      // close in reverse order or the slot table is corrupted.
      MeasurePolicy boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(alignmentCompanion.getTopStart(), false, restartComposer, 0);
      restartComposer.startReplaceableGroup(-1323940314);
      Density boxDensity = restartComposer.consume(CompositionLocalsKt.getLocalDensity());
      LayoutDirection boxLayoutDirection = restartComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
      ViewConfiguration boxViewConfiguration = restartComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
      ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
      Function0<ComposeUiNode> boxConstructor = nodeCompanion.getConstructor();
      Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> boxMaterializer = LayoutKt.materializerOf(paddedBackground);
      // Fails fast if this composition is not building UI layout nodes, since the node constructor
      // below only works with that applier.
      if (!(restartComposer.getApplier() instanceof Applier)) {
         ComposablesKt.invalidApplier();
      }

      restartComposer.startReusableNode();
      // On the first composition a new node is created; on later ones the existing node at this
      // position is reused and only its properties are updated.
      if (restartComposer.getInserting()) {
         restartComposer.createNode(boxConstructor);
      } else {
         restartComposer.useNode();
      }

      // Reusing is turned off while the measure policy, density, layout direction and view
      // configuration are written to the node, then turned back on before the modifier is
      // materialised.
      restartComposer.disableReusing();
      Composer boxUpdater = i0.l2_2.a(restartComposer);
      i0.l2_2.b(boxUpdater, boxMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
      i0.l2_2.b(boxUpdater, boxDensity, nodeCompanion.getSetDensity());
      i0.l2_2.b(boxUpdater, boxLayoutDirection, nodeCompanion.getSetLayoutDirection());
      i0.l2_2.b(boxUpdater, boxViewConfiguration, nodeCompanion.getSetViewConfiguration());
      restartComposer.enableReusing();
      // The materializer applies paddedBackground to the node just configured; it must run after
      // the node exists and before any children are emitted.
      boxMaterializer.invoke((SkippableUpdater) i0.p1_2.a(i0.p1_2.b(restartComposer)).boxed(), restartComposer, 0);
      restartComposer.startReplaceableGroup(2058660585);
      restartComposer.startReplaceableGroup(-2137368960);
      BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
      Modifier fieldWidth = v.r0_2.n(modifierCompanion, 0.0F, 1, null);
      float cornerRadius = 4;
      // The same corner radius 4 is used for the clip shape and the 1-wide border shape, so the
      // inputBorder outline follows the clipped edge; surfaceBackground fills the inside.
      Modifier innerBoxContentsModifier = s.g_2.b(ComposeCalls.border(ClipKt.clip(fieldWidth, ComposeCalls.roundedCorners(g2.h_2.l(cornerRadius))), g2.h_2.l(1), ColorResources_androidKt.colorResource(ColorRes.inputBorder, restartComposer, 0), ComposeCalls.roundedCorners(g2.h_2.l(cornerRadius))), ColorResources_androidKt.colorResource(ColorRes.surfaceBackground, restartComposer, 0), null, 2, null);
      Alignment.Vertical centerVertically = alignmentCompanion.getCenterVertically();
      restartComposer.startReplaceableGroup(693286680);
      // Inner Row centres its children vertically, so the text field and the post button line up
      // regardless of their heights.
      MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, restartComposer, 48);
      restartComposer.startReplaceableGroup(-1323940314);
      Density rowDensity = restartComposer.consume(CompositionLocalsKt.getLocalDensity());
      LayoutDirection rowLayoutDirection = restartComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
      ViewConfiguration rowViewConfiguration = restartComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
      Function0<ComposeUiNode> rowConstructor = nodeCompanion.getConstructor();
      Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> rowMaterializer = LayoutKt.materializerOf(innerBoxContentsModifier);
      if (!(restartComposer.getApplier() instanceof Applier)) {
         ComposablesKt.invalidApplier();
      }

      restartComposer.startReusableNode();
      if (restartComposer.getInserting()) {
         restartComposer.createNode(rowConstructor);
      } else {
         restartComposer.useNode();
      }

      restartComposer.disableReusing();
      Composer rowUpdater = i0.l2_2.a(restartComposer);
      i0.l2_2.b(rowUpdater, rowMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
      i0.l2_2.b(rowUpdater, rowDensity, nodeCompanion.getSetDensity());
      i0.l2_2.b(rowUpdater, rowLayoutDirection, nodeCompanion.getSetLayoutDirection());
      i0.l2_2.b(rowUpdater, rowViewConfiguration, nodeCompanion.getSetViewConfiguration());
      restartComposer.enableReusing();
      rowMaterializer.invoke((SkippableUpdater) i0.p1_2.a(i0.p1_2.b(restartComposer)).boxed(), restartComposer, 0);
      restartComposer.startReplaceableGroup(2058660585);
      restartComposer.startReplaceableGroup(-678309503);
      // The field's modifier carries focusRequester so a later requestFocus call targets this
      // field.
      Modifier textFieldModifier = FocusRequesterModifierKt.focusRequester(o0_2.a(RowScopeInstance.INSTANCE, modifierCompanion, 1.0F, false, 2, null), focusRequester);
      String hint = StringResources_androidKt.stringResource(StringRes.commentInputHint, restartComposer, 0);
      restartComposer.startReplaceableGroup(511388516);
      // The handler is rebuilt when either the hasText state object or onTextInputChanged changes;
      // since the state object is replaced whenever presence flips, a new handler is built then
      // too and always writes the current state.
      boolean invalid = restartComposer.changed(hasText) | restartComposer.changed(onTextInputChanged);
      Object onValueChange = restartComposer.rememberedValue();
      if (invalid || onValueChange == composerCompanion.getEmpty()) {
         final class InputChangeHandler extends Lambda implements Function1 {
            InputChangeHandler() {
               super(1);
            }

            /**
             * Updates text presence before forwarding the value, so the post button reflects each
             * edit; whatever onTextInputChanged returns is not used here.
             */
            public final void onValueChange(TextFieldValue textFieldValue) {
               Intrinsics.checkNotNullParameter(textFieldValue, "it");
               CommentItemViews.updateHasText(hasText, textFieldValue.getText().length() > 0);
               onTextInputChanged.invoke(textFieldValue);
            }

            @Override
            public Object invoke(Object value) {
               onValueChange((TextFieldValue) value);
               return Unit.INSTANCE;
            }
         }
         onValueChange = new InputChangeHandler();
         restartComposer.updateRememberedValue(onValueChange);
      }

      restartComposer.endReplaceableGroup();
      // changed << 3 & 0x380 moves entryTextFieldValue's bits from slot 1 (0x70) of this function
      // to slot 2 (0x380) of MentionTextField, where that value is the third argument.
      MentionTextFieldKt.MentionTextField(textFieldModifier, mentionsString, entryTextFieldValue, (Function1) onValueChange, 5, null, 0L, 0L, 0L, false, null, false, hint, false, null, null, restartComposer, changed << 3 & 0x380 | 0x6040, 3072, 53216);
      // Focus is requested after every composition that meets this condition, not only once, once
      // the field is attached. Replying to a Comment or a Reply, or having any text, triggers it.
      // Any other target with empty text does not.
      if (currentTarget instanceof ReplyTarget.Comment || currentTarget instanceof ReplyTarget.Reply || entryTextFieldValue.getText().length() > 0) {
         restartComposer.recordSideEffect(() -> { focusRequester.requestFocus(); return Unit.INSTANCE; });
      }

      // The post button label comes from the postComment string resource and is looked up on every
      // composition.
      String postLabel = StringResources_androidKt.stringResource(StringRes.postComment, restartComposer, 0);
      restartComposer.startReplaceableGroup(1157296644);
      // Remembering keyed only on onPostComment keeps the same handler instance across
      // recompositions, so the button does not see a new lambda each time.
      boolean postChanged = restartComposer.changed(onPostComment);
      Object onPost = restartComposer.rememberedValue();
      if (postChanged || onPost == composerCompanion.getEmpty()) {
         final class PostCommentHandler extends Lambda implements Function0 {
            PostCommentHandler() {
               super(0);
            }

            @Override
            public Object invoke() {
               postComment();
               return Unit.INSTANCE;
            }

            public final void postComment() {
               // The posted text is not passed; the caller is expected to read it from its own
               // copy of the field value.
               onPostComment.invoke();
            }
         }
         onPost = new PostCommentHandler();
         restartComposer.updateRememberedValue(onPost);
      }

      restartComposer.endReplaceableGroup();
      // enabled's bits in slot 0 (0xe) shifted by 12 land in slot 4 (0xe000), matching its
      // position as the fifth argument; reading isHasText here subscribes this scope so a presence
      // flip recomposes the button.
      Buttons.textButton(postLabel, null, (Function0) onPost, v.g0_2.l(modifierCompanion, 0.0F, 0.0F, g2.h_2.l(spacing), 0.0F, 11, null), enabled, false, isHasText(hasText), 0.0F, null, null, restartComposer, changed << 12 & 0xe000 | 0xc00, 930);
      // These ends unwind, innermost first, every group and node opened above: the Row's content
      // groups, the Row node, its groups, then the Box's content groups, node and groups.
      restartComposer.endReplaceableGroup();
      restartComposer.endReplaceableGroup();
      restartComposer.endNode();
      restartComposer.endReplaceableGroup();
      restartComposer.endReplaceableGroup();
      restartComposer.endReplaceableGroup();
      restartComposer.endReplaceableGroup();
      restartComposer.endNode();
      restartComposer.endReplaceableGroup();
      restartComposer.endReplaceableGroup();
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      // The restart reuses the resolved target; since the original defaults mask is passed again,
      // a missing target still resolves to null on the re-run.
      ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
      if (updateScope != null) {
         final ReplyTarget restartTarget = currentTarget;
         final class CommentInputFieldRestart extends Lambda implements Function2 {
            CommentInputFieldRestart() {
               super(2);
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
               restart((Composer) composerArg, ((Number) changedArg).intValue());
               return Unit.INSTANCE;
            }

            public final void restart(Composer restartedComposer, int ignoredChanged) {
               CommentItemViews.commentInputField(enabled, entryTextFieldValue, mentionsString, onTextInputChanged, onPostComment, restartTarget, restartedComposer, changed | 1, defaults);
            }
         }
         updateScope.updateScope(new CommentInputFieldRestart());
      }

   }

   /**
    * Writing the state notifies every scope that read it, which here is the post button's
    * composition.
    */
   private static final void setHasText(MutableState<Boolean> state, boolean value) {
      state.setValue(value);
   }

   /**
    * Reading the value inside a composable registers the reader for recomposition when setHasText
    * changes it.
    */
   private static final boolean isHasText(MutableState<Boolean> state) {
      return state.getValue().booleanValue();
   }

   /**
    * Renders one comment: an optional pinned bar, a column with a header row (avatar, name and
    * time, optional reply button, overflow menu) and a mention-aware body; there is no dirty
    * check, so every call recomposes fully rather than skipping.
    */
   public static final void commentaryItem(final Commentary commentary, final String serviceId, final boolean isMenuOpen, final boolean isReplyOpen, final List<CommentOverflowOption> overflowOptions, final Function0<Unit> onReplySelect, final Function0<Unit> onReplyUnselect, final Function0<Unit> onClickAuthor, final Function1<? super MentionSelection, Unit> onMentionSelected, Composer composer, final int changed) {
      Intrinsics.checkNotNullParameter(commentary, "commentary");
      Intrinsics.checkNotNullParameter(serviceId, "serviceId");
      Intrinsics.checkNotNullParameter(overflowOptions, "overflowOptions");
      Intrinsics.checkNotNullParameter(onReplySelect, "onReplySelect");
      Intrinsics.checkNotNullParameter(onReplyUnselect, "onReplyUnselect");
      Intrinsics.checkNotNullParameter(onClickAuthor, "onClickAuthor");
      Intrinsics.checkNotNullParameter(onMentionSelected, "onMentionSelected");
      Composer restartComposer = composer.startRestartGroup(612121182);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(612121182, changed, -1, "com.flipboard.commentary.CommentaryItem (CommentItemViews.kt:77)");
      }

      Modifier.Companion modifierCompanion = Modifier.Companion;
      // IntrinsicSize.Min gives the outer row a height bounded by its content, so a child sized to
      // the row's height, such as the pinned bar, gets a finite height.
      Modifier commentBackground = s.g_2.b(v.r0_2.n(IntrinsicKt.height(modifierCompanion, IntrinsicSize.Min), 0.0F, 1, null), ColorResources_androidKt.colorResource(ColorRes.surfaceBackground, restartComposer, 0), null, 2, null);
      float horizontalPadding = 16;
      float horizontalPaddingDp = g2.h_2.l(horizontalPadding);
      float smallSpacing = 8;
      Modifier paddedBackground = v.g0_2.i(commentBackground, horizontalPaddingDp, g2.h_2.l(smallSpacing));
      restartComposer.startReplaceableGroup(693286680);
      Arrangement arrangement = Arrangement.INSTANCE;
      Arrangement.Horizontal startArrangement = arrangement.getStart();
      Alignment.Companion alignmentCompanion = Alignment.Companion;
      // The outer row aligns children to the top, so the pinned bar and the content column start
      // at the same edge.
      MeasurePolicy outerRowPolicy = RowKt.rowMeasurePolicy(startArrangement, alignmentCompanion.getTop(), restartComposer, 0);
      restartComposer.startReplaceableGroup(-1323940314);
      Density outerRowDensity = restartComposer.consume(CompositionLocalsKt.getLocalDensity());
      LayoutDirection outerRowLayoutDirection = restartComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
      ViewConfiguration outerRowViewConfiguration = restartComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
      ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
      Function0<ComposeUiNode> outerRowConstructor = nodeCompanion.getConstructor();
      Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> outerRowMaterializer = LayoutKt.materializerOf(paddedBackground);
      if (!(restartComposer.getApplier() instanceof Applier)) {
         ComposablesKt.invalidApplier();
      }

      restartComposer.startReusableNode();
      if (restartComposer.getInserting()) {
         restartComposer.createNode(outerRowConstructor);
      } else {
         restartComposer.useNode();
      }

      restartComposer.disableReusing();
      Composer outerRowUpdater = i0.l2_2.a(restartComposer);
      i0.l2_2.b(outerRowUpdater, outerRowPolicy, nodeCompanion.getSetMeasurePolicy());
      i0.l2_2.b(outerRowUpdater, outerRowDensity, nodeCompanion.getSetDensity());
      i0.l2_2.b(outerRowUpdater, outerRowLayoutDirection, nodeCompanion.getSetLayoutDirection());
      i0.l2_2.b(outerRowUpdater, outerRowViewConfiguration, nodeCompanion.getSetViewConfiguration());
      restartComposer.enableReusing();
      outerRowMaterializer.invoke((SkippableUpdater) i0.p1_2.a(i0.p1_2.b(restartComposer)).boxed(), restartComposer, 0);
      restartComposer.startReplaceableGroup(2058660585);
      restartComposer.startReplaceableGroup(-678309503);
      RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
      restartComposer.startReplaceableGroup(355459090);
      // pinned comments get a thin vertical bar in front of them
      if (commentary.isPinned()) {
         // Two spacers are emitted: a bar coloured highlightBackground sized with 2, then a gap
         // sized from horizontalPadding, the same 16 used for the row's own horizontal inset.
         SpacerKt.Spacer(s.g_2.b(v.r0_2.y(v.r0_2.j(modifierCompanion, 0.0F, 1, null), g2.h_2.l(2)), ColorResources_androidKt.colorResource(ColorRes.highlightBackground, restartComposer, 0), null, 2, null), restartComposer, 0);
         SpacerKt.Spacer(v.r0_2.y(modifierCompanion, g2.h_2.l(horizontalPadding)), restartComposer, 6);
      }

      restartComposer.endReplaceableGroup();
      // The content column is offset by 4 and stacks the header row above the body text, aligned
      // to the start.
      Modifier columnModifier = v.g0_2.j(modifierCompanion, 0.0F, g2.h_2.l(4), 1, null);
      restartComposer.startReplaceableGroup(-483455358);
      MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignmentCompanion.getStart(), restartComposer, 0);
      restartComposer.startReplaceableGroup(-1323940314);
      Density columnDensity = restartComposer.consume(CompositionLocalsKt.getLocalDensity());
      LayoutDirection columnLayoutDirection = restartComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
      ViewConfiguration columnViewConfiguration = restartComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
      Function0<ComposeUiNode> columnConstructor = nodeCompanion.getConstructor();
      Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> columnMaterializer = LayoutKt.materializerOf(columnModifier);
      if (!(restartComposer.getApplier() instanceof Applier)) {
         ComposablesKt.invalidApplier();
      }

      restartComposer.startReusableNode();
      if (restartComposer.getInserting()) {
         restartComposer.createNode(columnConstructor);
      } else {
         restartComposer.useNode();
      }

      restartComposer.disableReusing();
      Composer columnUpdater = i0.l2_2.a(restartComposer);
      i0.l2_2.b(columnUpdater, columnPolicy, nodeCompanion.getSetMeasurePolicy());
      i0.l2_2.b(columnUpdater, columnDensity, nodeCompanion.getSetDensity());
      i0.l2_2.b(columnUpdater, columnLayoutDirection, nodeCompanion.getSetLayoutDirection());
      i0.l2_2.b(columnUpdater, columnViewConfiguration, nodeCompanion.getSetViewConfiguration());
      restartComposer.enableReusing();
      columnMaterializer.invoke((SkippableUpdater) i0.p1_2.a(i0.p1_2.b(restartComposer)).boxed(), restartComposer, 0);
      restartComposer.startReplaceableGroup(2058660585);
      restartComposer.startReplaceableGroup(-1163856341);
      ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
      Alignment.Vertical centerVertically = alignmentCompanion.getCenterVertically();
      restartComposer.startReplaceableGroup(693286680);
      // The header row centres vertically so the 32-sized avatar, the two-line name block and the
      // buttons share a centre line.
      MeasurePolicy headerRowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), centerVertically, restartComposer, 48);
      restartComposer.startReplaceableGroup(-1323940314);
      Density headerRowDensity = restartComposer.consume(CompositionLocalsKt.getLocalDensity());
      LayoutDirection headerRowLayoutDirection = restartComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
      ViewConfiguration headerRowViewConfiguration = restartComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
      Function0<ComposeUiNode> headerRowConstructor = nodeCompanion.getConstructor();
      Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> headerRowMaterializer = LayoutKt.materializerOf(modifierCompanion);
      if (!(restartComposer.getApplier() instanceof Applier)) {
         ComposablesKt.invalidApplier();
      }

      restartComposer.startReusableNode();
      if (restartComposer.getInserting()) {
         restartComposer.createNode(headerRowConstructor);
      } else {
         restartComposer.useNode();
      }

      restartComposer.disableReusing();
      Composer headerRowUpdater = i0.l2_2.a(restartComposer);
      i0.l2_2.b(headerRowUpdater, headerRowPolicy, nodeCompanion.getSetMeasurePolicy());
      i0.l2_2.b(headerRowUpdater, headerRowDensity, nodeCompanion.getSetDensity());
      i0.l2_2.b(headerRowUpdater, headerRowLayoutDirection, nodeCompanion.getSetLayoutDirection());
      i0.l2_2.b(headerRowUpdater, headerRowViewConfiguration, nodeCompanion.getSetViewConfiguration());
      restartComposer.enableReusing();
      headerRowMaterializer.invoke((SkippableUpdater) i0.p1_2.a(i0.p1_2.b(restartComposer)).boxed(), restartComposer, 0);
      restartComposer.startReplaceableGroup(2058660585);
      restartComposer.startReplaceableGroup(-678309503);
      float avatarSize = 32;
      float avatarSizeDp = g2.h_2.l(avatarSize);
      // A null author name becomes "" for the avatar, and a null author image gives a null URL, so
      // the avatar receives no image address and must fall back to its placeholder.
      String authorName = commentary.getAuthorName();
      String avatarName = authorName == null ? "" : authorName;
      ValidImage image = commentary.getAuthorImage();
      String imageUrl = image != null ? image.getImageUrl() : null;
      ServiceAvatarStyle avatarStyle = ServiceAvatarStyle.INSTANCE;
      // serviceId's bits sit in slot 1 (0x70); shifting right by 3 and masking 0xe moves them to
      // slot 0, where serviceId is the first argument of placeholder and badge.
      int avatarStyleFlags = changed >> 3 & 0xe | 0x30;
      // changed << 6 & 0x70000000 moves onClickAuthor from slot 7 (bits 22 to 24) to slot 9 (bits
      // 28 to 30), its position as the tenth Avatar argument.
      Avatars.Avatar(avatarSizeDp, avatarName, imageUrl, avatarStyle.placeholder(serviceId, restartComposer, avatarStyleFlags), avatarStyle.badge(serviceId, restartComposer, avatarStyleFlags), null, ColorResources_androidKt.colorResource(ColorRes.avatarBorder, restartComposer, 0), g2.h_2.l((float) 0.75), false, onClickAuthor, restartComposer, changed << 6 & 0x70000000 | 0xc01006, 288);
      SpacerKt.Spacer(v.r0_2.y(modifierCompanion, g2.h_2.l(smallSpacing)), restartComposer, 6);
      // The name column is given the remaining width between the avatar and the buttons, so long
      // names end in an ellipsis instead of pushing the buttons off the row.
      Modifier nameColumnModifier = o0_2.a(rowScope, modifierCompanion, 1.0F, false, 2, null);
      restartComposer.startReplaceableGroup(-483455358);
      MeasurePolicy nameColumnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignmentCompanion.getStart(), restartComposer, 0);
      restartComposer.startReplaceableGroup(-1323940314);
      Density nameColumnDensity = restartComposer.consume(CompositionLocalsKt.getLocalDensity());
      LayoutDirection nameColumnLayoutDirection = restartComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
      ViewConfiguration nameColumnViewConfiguration = restartComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
      Function0<ComposeUiNode> nameColumnConstructor = nodeCompanion.getConstructor();
      Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> nameColumnMaterializer = LayoutKt.materializerOf(nameColumnModifier);
      if (!(restartComposer.getApplier() instanceof Applier)) {
         ComposablesKt.invalidApplier();
      }

      restartComposer.startReusableNode();
      if (restartComposer.getInserting()) {
         restartComposer.createNode(nameColumnConstructor);
      } else {
         restartComposer.useNode();
      }

      restartComposer.disableReusing();
      Composer nameColumnUpdater = i0.l2_2.a(restartComposer);
      i0.l2_2.b(nameColumnUpdater, nameColumnPolicy, nodeCompanion.getSetMeasurePolicy());
      i0.l2_2.b(nameColumnUpdater, nameColumnDensity, nodeCompanion.getSetDensity());
      i0.l2_2.b(nameColumnUpdater, nameColumnLayoutDirection, nodeCompanion.getSetLayoutDirection());
      i0.l2_2.b(nameColumnUpdater, nameColumnViewConfiguration, nodeCompanion.getSetViewConfiguration());
      restartComposer.enableReusing();
      nameColumnMaterializer.invoke((SkippableUpdater) i0.p1_2.a(i0.p1_2.b(restartComposer)).boxed(), restartComposer, 0);
      restartComposer.startReplaceableGroup(2058660585);
      restartComposer.startReplaceableGroup(-1163856341);
      String nameValue = commentary.getAuthorName();
      String displayName = nameValue == null ? "" : nameValue;
      // The name is clickable with the same onClickAuthor callback as the avatar, so both open the
      // same target.
      Modifier nameModifier = ComposeCalls.clickable(modifierCompanion, false, null, null, onClickAuthor, 7, null);
      TextOverflow.Companion overflowCompanion = TextOverflow.Companion;
      int nameOverflow = ComposeCalls.ellipsis();
      t1_2.c(displayName, nameModifier, ColorResources_androidKt.colorResource(ColorRes.primaryText, restartComposer, 0), 0L, null, null, null, 0L, null, null, 0L, nameOverflow, false, 1, null, TypographyStyles.Subtitle.INSTANCE.getStyle(), restartComposer, 0, 3120, 22520);
      Long timestamp = commentary.getTimestamp();
      restartComposer.startReplaceableGroup(-1667053526);
      String formattedTime;
      // The replaceable group around this branch keeps the slot layout stable whether or not
      // LocalContext is read; a null timestamp yields an empty time line instead of removing the
      // text.
      if (timestamp == null) {
         formattedTime = null;
      } else {
         formattedTime = DurationFormatter.format(timestamp, restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext()), false);
      }

      restartComposer.endReplaceableGroup();
      String timeText = formattedTime == null ? "" : formattedTime;
      int timeOverflow = ComposeCalls.ellipsis();
      t1_2.c(timeText, null, ColorResources_androidKt.colorResource(ColorRes.secondaryText, restartComposer, 0), 0L, null, null, null, 0L, null, null, 0L, timeOverflow, false, 1, null, TypographyStyles.Caption.INSTANCE.getStyle(), restartComposer, 0, 3120, 22522);
      restartComposer.endReplaceableGroup();
      restartComposer.endReplaceableGroup();
      restartComposer.endNode();
      restartComposer.endReplaceableGroup();
      restartComposer.endReplaceableGroup();
      SpacerKt.Spacer(v.r0_2.y(modifierCompanion, g2.h_2.l(smallSpacing)), restartComposer, 6);
      restartComposer.startReplaceableGroup(-501023322);
      // The reply button and the spacer after it exist only while isMenuOpen is true; the overflow
      // button below is emitted in every case.
      if (isMenuOpen) {
         Modifier replyButtonModifier = v.r0_2.u(modifierCompanion, g2.h_2.l(avatarSize));
         long replyTint = ColorResources_androidKt.colorResource(ColorRes.iconTint, restartComposer, 0);
         int shiftedChanged = changed >> 6;
         // After shifting right by 6, isReplyOpen moves from slot 3 to slot 1 (0x70),
         // onReplySelect from slot 5 to slot 3 (0x1c00) and onReplyUnselect from slot 6 to slot 4
         // (0xe000), matching ReplyButton's argument order.
         CommentWidgetViews.ReplyButton(replyButtonModifier, isReplyOpen, replyTint, onReplySelect, onReplyUnselect, restartComposer, shiftedChanged & 0x70 | 6 | shiftedChanged & 0x1c00 | shiftedChanged & 0xe000);
         SpacerKt.Spacer(v.r0_2.y(modifierCompanion, g2.h_2.l(smallSpacing)), restartComposer, 6);
      }

      restartComposer.endReplaceableGroup();
      // The overflow button uses the same 32 size as the avatar and the reply button, and gets the
      // whole commentary so its options can act on it.
      CommentWidgetViews.MoreActionsOverflowButton(v.r0_2.u(modifierCompanion, g2.h_2.l(avatarSize)), ColorResources_androidKt.colorResource(ColorRes.iconTint, restartComposer, 0), commentary, overflowOptions, restartComposer, 4614);
      restartComposer.endReplaceableGroup();
      restartComposer.endReplaceableGroup();
      restartComposer.endNode();
      restartComposer.endReplaceableGroup();
      restartComposer.endReplaceableGroup();
      // The MentionsString is keyed on the commentary, so a slot that later receives a different
      // commentary builds its body text again.
      restartComposer.startReplaceableGroup(-492369756);
      boolean commentaryChanged = restartComposer.changed(commentary);
      Object mentionsValue = restartComposer.rememberedValue();
      if (commentaryChanged || mentionsValue == Composer.Companion.getEmpty()) {
         mentionsValue = MentionsString.Companion.create(commentary);
         restartComposer.updateRememberedValue(mentionsValue);
      }

      restartComposer.endReplaceableGroup();
      MentionsString mentions = (MentionsString) mentionsValue;
      // changed >> 18 & 0x380 moves onMentionSelected from slot 8 (bits 25 to 27) to slot 2, where
      // it is the third MentionText argument; the body sits 8 below the header.
      MentionTextKt.MentionText(v.g0_2.l(modifierCompanion, 0.0F, g2.h_2.l(smallSpacing), 0.0F, 0.0F, 13, null), mentions, onMentionSelected, null, 0L, null, 0, 0, 0L, false, false, null, null, null, restartComposer, changed >> 18 & 0x380 | 0x46, 0, 16376);
      restartComposer.endReplaceableGroup();
      restartComposer.endReplaceableGroup();
      // Closing sequence: the content column's groups and node, then the outer row's groups and
      // node, each in the reverse order of the starts.
      restartComposer.endNode();
      restartComposer.endReplaceableGroup();
      restartComposer.endReplaceableGroup();
      restartComposer.endReplaceableGroup();
      restartComposer.endReplaceableGroup();
      restartComposer.endNode();
      restartComposer.endReplaceableGroup();
      restartComposer.endReplaceableGroup();
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
      if (updateScope != null) {
         final class CommentaryItemRestart extends Lambda implements Function2 {
            CommentaryItemRestart() {
               super(2);
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
               restart((Composer) composerArg, ((Number) changedArg).intValue());
               return Unit.INSTANCE;
            }

            public final void restart(Composer restartedComposer, int ignoredChanged) {
               // Re-invokes with every captured argument, so a restart renders the same commentary
               // until the caller composes this item again with new values.
               CommentItemViews.commentaryItem(commentary, serviceId, isMenuOpen, isReplyOpen, overflowOptions, onReplySelect, onReplyUnselect, onClickAuthor, onMentionSelected, restartedComposer, changed | 1);
            }
         }
         updateScope.updateScope(new CommentaryItemRestart());
      }

   }

   /**
    * Shows a full-width highlighted row with a close icon and a "replying to" label; unlike
    * commentaryItem it is skippable when both arguments are unchanged.
    */
   public static final void replyContextBanner(final String replyingToName, final Function0<Unit> onReplyCancelled, Composer composer, final int changed) {
      int dirty = changed;
      Intrinsics.checkNotNullParameter(replyingToName, "replyingToName");
      Intrinsics.checkNotNullParameter(onReplyCancelled, "onReplyCancelled");
      Composer restartComposer = composer.startRestartGroup(-331579355);
      // replyingToName uses slot 0 (4 changed, 2 unchanged) and onReplyCancelled slot 1 (32
      // changed, 16 unchanged), filled only when the caller left them unknown.
      if ((changed & 14) == 0) {
         dirty = (restartComposer.changed(replyingToName) ? 4 : 2) | changed;
      }

      if ((changed & 112) == 0) {
         dirty |= restartComposer.changed(onReplyCancelled) ? 32 : 16;
      }

      // Mask 91 keeps bit 0 and the "changed" bit of both slots; it equals 18 only for 2 | 16 with
      // no force bit, e.g. both arguments unchanged gives 18 and the banner is skipped if the
      // composer allows.
      if ((dirty & 91) == 18 && restartComposer.getSkipping()) {
         restartComposer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-331579355, dirty, -1, "com.flipboard.commentary.ReplyContextBanner (CommentItemViews.kt:240)");
         }

         Modifier.Companion modifierCompanion = Modifier.Companion;
         Modifier contextBannerModifier = s.g_2.b(v.r0_2.n(modifierCompanion, 0.0F, 1, null), ColorResources_androidKt.colorResource(ColorRes.highlightBackground, restartComposer, 0), null, 2, null);
         Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
         restartComposer.startReplaceableGroup(693286680);
         MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, restartComposer, 48);
         restartComposer.startReplaceableGroup(-1323940314);
         Density rowDensity = restartComposer.consume(CompositionLocalsKt.getLocalDensity());
         LayoutDirection rowLayoutDirection = restartComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
         ViewConfiguration rowViewConfiguration = restartComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
         ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
         Function0<ComposeUiNode> rowConstructor = nodeCompanion.getConstructor();
         Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> rowMaterializer = LayoutKt.materializerOf(contextBannerModifier);
         if (!(restartComposer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
         }

         restartComposer.startReusableNode();
         if (restartComposer.getInserting()) {
            restartComposer.createNode(rowConstructor);
         } else {
            restartComposer.useNode();
         }

         restartComposer.disableReusing();
         Composer rowUpdater = i0.l2_2.a(restartComposer);
         i0.l2_2.b(rowUpdater, rowPolicy, nodeCompanion.getSetMeasurePolicy());
         i0.l2_2.b(rowUpdater, rowDensity, nodeCompanion.getSetDensity());
         i0.l2_2.b(rowUpdater, rowLayoutDirection, nodeCompanion.getSetLayoutDirection());
         i0.l2_2.b(rowUpdater, rowViewConfiguration, nodeCompanion.getSetViewConfiguration());
         restartComposer.enableReusing();
         rowMaterializer.invoke((SkippableUpdater) i0.p1_2.a(i0.p1_2.b(restartComposer)).boxed(), restartComposer, 0);
         restartComposer.startReplaceableGroup(2058660585);
         restartComposer.startReplaceableGroup(-678309503);
         RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
         // The close icon is emitted before the text, so it sits at the start of the row.
         Painter closeIcon = PainterResources_androidKt.painterResource(PainterRes.closeIcon, restartComposer, 0);
         restartComposer.startReplaceableGroup(1157296644);
         boolean cancelChanged = restartComposer.changed(onReplyCancelled);
         Object onCancel = restartComposer.rememberedValue();
         // Keyed only on onReplyCancelled, so the button keeps one handler until the caller passes
         // a different callback.
         if (cancelChanged || onCancel == Composer.Companion.getEmpty()) {
            final class ReplyCancelHandler extends Lambda implements Function0 {
               ReplyCancelHandler() {
                  super(0);
               }

               @Override
               public Object invoke() {
                  cancelReply();
                  return Unit.INSTANCE;
               }

               public final void cancelReply() {
                  onReplyCancelled.invoke();
               }
            }
            onCancel = new ReplyCancelHandler();
            restartComposer.updateRememberedValue(onCancel);
         }

         restartComposer.endReplaceableGroup();
         Buttons.button(closeIcon, (Function0) onCancel, null, null, g2.h_2.l(36), g2.h_2.l(20), 0.0F, false, null, ColorResources_androidKt.colorResource(ColorRes.closeIconTint, restartComposer, 0), restartComposer, 221192, 460);
         // replyingToName is substituted into the replyingTo string; an empty name still shows the
         // rest of the text.
         String bannerText = StringResources_androidKt.stringResource(StringRes.replyingTo, new Object[]{replyingToName}, restartComposer, 64);
         float noPadding = g2.h_2.l(0);
         float textPadding = 8;
         // The label uses bannerText colour with the secondary caption style and ellipsis
         // overflow, so long names are cut off instead of wrapping.
         t1_2.c(bannerText, v.g0_2.k(modifierCompanion, noPadding, g2.h_2.l(textPadding), g2.h_2.l(textPadding), g2.h_2.l(textPadding)), ColorResources_androidKt.colorResource(ColorRes.bannerText, restartComposer, 0), 0L, null, null, null, 0L, null, null, 0L, ComposeCalls.ellipsis(), false, 1, null, TypographyStyles.Caption.INSTANCE.getSecondaryStyle(), restartComposer, 48, 3120, 22520);
         restartComposer.endReplaceableGroup();
         restartComposer.endReplaceableGroup();
         restartComposer.endNode();
         restartComposer.endReplaceableGroup();
         restartComposer.endReplaceableGroup();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
      if (updateScope != null) {
         final class ReplyContextBannerRestart extends Lambda implements Function2 {
            ReplyContextBannerRestart() {
               super(2);
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
               restart((Composer) composerArg, ((Number) changedArg).intValue());
               return Unit.INSTANCE;
            }

            public final void restart(Composer restartedComposer, int ignoredChanged) {
               // Passes changed | 1 so the re-run cannot skip, even though the arguments are the
               // captured ones.
               CommentItemViews.replyContextBanner(replyingToName, onReplyCancelled, restartedComposer, changed | 1);
            }
         }
         updateScope.updateScope(new ReplyContextBannerRestart());
      }

   }

   /**
    * Called by InputChangeHandler on every edit; it writes the presence flag through setHasText,
    * which recomposes the post button.
    */
   public static final void updateHasText(MutableState state, boolean value) {
      setHasText(state, value);
   }
}
