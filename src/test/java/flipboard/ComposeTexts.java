/*
 * Finds every Compose root under a view, lays each one out, walks its unmerged semantics tree
 * depth first, and reads or triggers what each node exposes. All public helpers share that node
 * list: of gathers texts, await polls of while idling the main looper, and the scroll, type and
 * click helpers invoke the first matching semantics action. Every lookup measures the roots again,
 * so changes made by the previous action are visible to the next call. A helper that finds nothing
 * throws AssertionError naming what was missing, which fails the calling test.
 */
package flipboard;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;


/** Reads what Compose shows inside a view tree, and taps it, through the semantics of each node. */
public final class ComposeTexts {
    private ComposeTexts() {}

    /**
     * Gives Compose a dispatcher bound to this test's Choreographer: the one a previous test made for
     * the main thread would wait for frames that never come.
     */
    public static void freshFrames() {
        // Removing only the current thread's value leaves other threads alone; on the next get the
        // ThreadLocal computes its initial value again.
        ThreadLocal<?> current = org.robolectric.util.ReflectionHelpers.getStaticField(androidx.compose.ui.platform.AndroidUiDispatcher.class, "currentThread");
        current.remove();
    }

    /** The texts and content descriptions shown under the view, in order. */
    public static List<String> of(View view) {
        // Compose's own sender of snapshot changes is bound to the first test's main thread state.
        androidx.compose.runtime.snapshots.Snapshot.Companion.sendApplyNotifications();
        // 100 ms of main-looper time lets pending recompositions and frame callbacks run before
        // the tree is read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        List<String> texts = new ArrayList<>();
        // Nodes arrive depth first, so texts appear parent before children and in sibling order.
        for (SemanticsNode node : nodes(view)) {
            texts.addAll(of(node));
        }
        return texts;
    }

    /** Lets Compose run (frames, animations, answers from the server) until the view shows the text, for at most five seconds. */
    public static List<String> await(java.util.function.Supplier<View> view, String text) throws InterruptedException {
        return await(view, text, text::equals);
    }

    /** Lets Compose run until the view shows a text that matches, for at most five seconds. */
    public static List<String> await(java.util.function.Supplier<View> view, String what, java.util.function.Predicate<String> match) throws InterruptedException {
        List<String> shown = List.of();
        // 100 rounds of 50 ms of idled looper time make up the five seconds; the real 20 ms sleep
        // also lets background threads, such as network replies, make progress.
        for (int i = 0; i < 100; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            View root = view.get();
            // A null root counts as showing nothing, and the loop keeps waiting.
            shown = root == null ? List.of() : of(root);
            if (shown.stream().anyMatch(match)) {
                return shown;
            }
            Thread.sleep(20);
        }
        // The message lists the last texts seen, which tells a wrong text apart from an empty
        // screen.
        throw new AssertionError(what + " not shown in " + shown);
    }

    /** Scrolls the first scrollable list under the view by the given pixels. */
    public static void scroll(View view, float pixels) {
        for (SemanticsNode node : nodes(view)) {
            // With a null default, getOrElseNullable returns null when the node lacks the action.
            AccessibilityAction<kotlin.jvm.functions.Function2<Float, Float, Boolean>> scrollBy =
                    node.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getScrollBy(), () -> null);
            if (scrollBy != null) {
                // An x of 0 leaves the horizontal position alone; only the vertical offset is
                // applied.
                scrollBy.getAction().invoke(0f, pixels);
                return;
            }
        }
        throw new AssertionError("nothing scrolls");
    }

    /** Types the text into the first text field under the view. */
    public static void type(View view, String text) {
        for (SemanticsNode node : nodes(view)) {
            AccessibilityAction<kotlin.jvm.functions.Function1<AnnotatedString, Boolean>> setText =
                    node.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getSetText(), () -> null);
            if (setText != null) {
                // Empty span and paragraph style lists give plain text.
                setText.getAction().invoke(new AnnotatedString(text, List.of(), List.of()));
                return;
            }
        }
        throw new AssertionError("no text field");
    }

    /** Taps the first button after the node that shows the text, such as a row's first icon button. */
    public static void clickButtonAfter(View view, String text) {
        boolean seen = false;
        for (SemanticsNode node : nodes(view)) {
            // Once the text has been seen, seen stays true, so the button may be the same node or
            // any later one in walk order.
            seen |= of(node).contains(text);
            AccessibilityAction<Function0<Boolean>> click = node.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null);
            // Requiring a role skips nodes that are clickable but declare no role.
            if (seen && click != null && node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getRole(), () -> null) != null) {
                click.getAction().invoke();
                return;
            }
        }
        throw new AssertionError("no button after " + text);
    }

    /** Taps the node that shows the text (or is described by it), or its nearest tappable parent. */
    @SuppressWarnings("unchecked")
    public static void click(View view, String text) {
        for (SemanticsNode node : nodes(view)) {
            // Matches any text, non-empty editable text or content description of the node.
            if (!of(node).contains(text)) {
                continue;
            }
            // Climbs the parents, so a label inside a clickable container taps that container.
            for (SemanticsNode at = node; at != null; at = at.getParent()) {
                AccessibilityAction<Function0<Boolean>> click = at.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null);
                if (click != null) {
                    // A disabled control takes no tap, as on a device.
                    if (at.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled())) {
                        throw new AssertionError(text + " is disabled");
                    }
                    click.getAction().invoke();
                    return;
                }
            }
        }
        throw new AssertionError("nothing to tap shows " + text);
    }

    /** Touches the node that shows the text at the character with the given index, as a finger would. */
    public static void tap(View view, String text, int index) {
        // Calling of(view) first runs layout and looper idling before touch targets are searched.
        of(view); // lets a list row that just came start listening for touches
        for (View root : roots(view, new ArrayList<>())) {
            for (SemanticsNode node : nodes(root)) {
                AccessibilityAction<kotlin.jvm.functions.Function1<List<androidx.compose.ui.text.TextLayoutResult>, Boolean>> layout =
                        node.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getGetTextLayoutResult(), () -> null);
                if (layout == null || !of(node).contains(text)) {
                    continue;
                }
                // The action fills the list with layout results, and only the first is used.
                List<androidx.compose.ui.text.TextLayoutResult> results = new ArrayList<>();
                layout.getAction().invoke(results);
                androidx.compose.ui.text.TextLayoutResult shown = results.get(0);
                androidx.compose.ui.geometry.Rect bounds = node.getBoundsInRoot();
                int line = shown.getLineForOffset(index);
                // A quarter into the character: Robolectric measures whole words, so its middle may already map to the next word.
                float start = shown.getHorizontalPosition(index, true);
                // Example: a character starting at 40 px whose next one starts at 60 px gives x =
                // left + 40 + (60 - 40) / 4 = left + 45.
                float x = bounds.getLeft() + start + (shown.getHorizontalPosition(index + 1, true) - start) / 4;
                // y is the vertical middle of the line holding the character, in root coordinates.
                float y = bounds.getTop() + (shown.getLineTop(line) + shown.getLineBottom(line)) / 2;
                long time = android.os.SystemClock.uptimeMillis();
                for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
                    // ACTION_DOWN is 0 and ACTION_UP is 1, so up is stamped 50 ms after down; the
                    // looper idles after each so gesture handling sees both.
                    root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + action * 50L, action, x, y, 0));
                    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                }
                return;
            }
        }
        throw new AssertionError("no text " + text);
    }

    /**
     * Collects plain text segments, then non-empty editable text, then content descriptions, in
     * that order.
     */
    private static List<String> of(SemanticsNode node) {
        List<String> texts = new ArrayList<>();
        List<AnnotatedString> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text != null) {
            for (AnnotatedString part : text) {
                texts.add(part.getText());
            }
        }
        AnnotatedString editable = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getEditableText(), () -> null);
        // Empty editable text is skipped, so an empty field adds no "" entry.
        if (editable != null && editable.length() > 0) {
            texts.add(editable.getText());
        }
        List<String> described = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
        if (described != null) {
            texts.addAll(described);
        }
        return texts;
    }

    private static List<SemanticsNode> nodes(View view) {
        List<SemanticsNode> nodes = new ArrayList<>();
        for (View root : roots(view, new ArrayList<>())) {
            // roots holds only RootForTest views, so the cast always holds; the unmerged tree
            // keeps each child's own texts and actions instead of folding them into a clickable
            // parent.
            walk(((RootForTest) root).getSemanticsOwner().getUnmergedRootSemanticsNode(), nodes);
        }
        return nodes;
    }

    /** The Compose views under the view, each measured and laid out. */
    private static List<View> roots(View view, List<View> roots) {
        // Recursion continues below a Compose root as well, so nested Compose views inside it are
        // found too.
        if (view instanceof RootForTest) {
            // Nothing draws the windows here, so Compose is asked to measure and lay out what changed.
            ((RootForTest) view).measureAndLayoutForTest();
            roots.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                roots(((ViewGroup) view).getChildAt(i), roots);
            }
        }
        return roots;
    }

    /**
     * Pre-order: each node is added before its children.
     */
    private static void walk(SemanticsNode node, List<SemanticsNode> nodes) {
        nodes.add(node);
        for (SemanticsNode child : node.getChildren()) {
            walk(child, nodes);
        }
    }
}
