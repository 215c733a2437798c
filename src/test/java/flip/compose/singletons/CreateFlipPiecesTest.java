/*
 * Renders single composable lambdas held in singleton objects inside a real activity and compares
 * the texts and content descriptions that ComposeTexts reads back. shown builds a fresh activity
 * on each call, so every lambda is rendered alone. List item bodies need a LazyItemScope, which
 * ITEM supplies, and are wrapped in a plain composable function before rendering.
 */
package flip.compose.singletons;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;

import flipboard.ComposeTexts;
import flipboard.activities.SectionActivity;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.IntOffset;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CreateFlipPiecesTest {
    @SuppressWarnings("unchecked")
    private static List<String> shown(Object lambda) {
        SectionActivity screen = Robolectric.buildActivity(SectionActivity.class).setup().get();
        // A null parent makes the lambda the activity's own top-level composition.
        ComponentActivityKt.setContent(screen, null, (Function2<Composer, Integer, Unit>) lambda);
        View root = screen.getWindow().getDecorView();
        return ComposeTexts.of(root);
    }

    @Test
    public void cardsAndPromptsShowTheirContent() {
        // Expected lists follow tree order, with a node's texts before its content descriptions.
        assertEquals(Arrays.asList("Caption", "Flip Name", "Author Name"), shown(CreateFlipContentSingletons.lambda3));
        assertEquals(Arrays.asList("Title", "Description", "Author", "Publisher Name"), shown(CreateFlipContentSingletons.lambda5));
        assertEquals(Arrays.asList("Article Title", "Flip Name", "Item Attribution"), shown(CreateFlipContentSingletons.lambda6));
        assertEquals(Arrays.asList("Flip to a magazine", "Choose the magazines to add this story to.", "Close"), shown(CreateFlipContentSingletons.lambda7));
        assertEquals(Arrays.asList("Also post to", "Post this flip to twitter.com."), shown(CreateFlipContentSingletons.lambda10));
    }

    @Test
    public void selectMagazinesTitleAndBackIcon() {
        // Both lambdas are expected to show the same single title.
        assertEquals(Arrays.asList("Select magazines"), shown(SelectMagazinesSingletons.INSTANCE.getLambda1()));
        assertEquals(Arrays.asList("Select magazines"), shown(SelectMagazinesSingletons.INSTANCE.getLambda2()));
    }

    /** A list item's scope, for the bodies that LazyColumn items run. */
    private static final LazyItemScope ITEM = new LazyItemScope() {
        // Each modifier method returns its input unchanged, so items render without parent-size
        // constraints or placement animation.
        public Modifier fillParentMaxSize(Modifier modifier, float fraction) { return modifier; }
        public Modifier fillParentMaxWidth(Modifier modifier, float fraction) { return modifier; }
        public Modifier fillParentMaxHeight(Modifier modifier, float fraction) { return modifier; }
        public Modifier animateItemPlacement(Modifier modifier, FiniteAnimationSpec<IntOffset> spec) { return modifier; }
    };

    @Test
    public void listItemsLayOutTheirContent() {
        // Both item bodies run inside one composable, so their output is compared as one list, and
        // together they are expected to show a single text.
        Function2<Composer, Integer, Unit> header = (composer, changed) -> {
            // 0 as the changed flags makes each body compose fully instead of skipping.
            SelectMagazinesSingletons.INSTANCE.getLambda3().invoke(ITEM, composer, 0);
            CreateFlipContentSingletons.INSTANCE.getLambda1().invoke(ITEM, composer, 0);
            return Unit.INSTANCE;
        };
        assertEquals(Arrays.asList("Your magazines"), shown(header));
    }
}
