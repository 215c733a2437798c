/*
 * Checks the rx.lifecycle helpers. MessageSubject and TypedMessageSubject reach only observers
 * subscribed when a post is made. LifecycleUtils transformers complete a stream on an activity's
 * destroy, a fragment event or a view's detach. The Quiet observers take values and errors without
 * failing the test, and ListToObservable flattens a list into its items.
 */
package rx.lifecycle;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import flipboard.activities.SectionActivity;
import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RxLifecycleHelpersTest {
    enum Kind { ADDED, REMOVED }

    /**
     * A message whose type is a Kind, so TypedMessageSubject can be tried with a type that getType
     * gives back.
     */
    static final class Change extends TypedMessageSubject.TypedMessage<Kind> {
        Change(Kind kind) {
            super(kind);
        }
    }

    @Test
    public void subjectsPostToTheirSubscribersOnly() {
        MessageSubject<String> messages = new MessageSubject<>();
        // Posted before anyone subscribes, so received must get only "hello".
        messages.post("before");
        TestObserver<String> received = messages.getSubject().test();
        messages.post("hello");
        received.assertValues("hello");

        TypedMessageSubject<Change, Kind> changes = new TypedMessageSubject<>();
        TestObserver<Change> typed = changes.getSubject().test();
        changes.post(new Change(Kind.REMOVED));
        assertEquals(Kind.REMOVED, typed.values().get(0).getType());
    }

    @Test
    public void subscriptionsEndWhenTheScreenOrViewGoes() {
        PublishSubject<ActivityEvent> screen = PublishSubject.create();
        PublishSubject<String> source = PublishSubject.create();
        TestObserver<String> untilDestroy = source.compose(LifecycleUtils.<String>untilDestroy(() -> screen)).test();
        // PAUSE leaves the stream open; only DESTROY ends it, so "a" arrives, "b" does not, and
        // the stream completes.
        screen.onNext(ActivityEvent.PAUSE);
        source.onNext("a");
        screen.onNext(ActivityEvent.DESTROY);
        source.onNext("b");
        untilDestroy.assertValues("a").assertComplete();

        PublishSubject<FragmentEvent> views = PublishSubject.create();
        TestObserver<String> untilDestroyView = source.compose(LifecycleUtils.<String>untilDestroyView(() -> views)).test();
        // DESTROY, sent with no other fragment event before it, is enough to complete this stream.
        views.onNext(FragmentEvent.DESTROY);
        untilDestroyView.assertComplete();

        // The view sits in the activity's content so that removing it from parent detaches it, and
        // that detach is what ends the fromView stream after "c".
        SectionActivity activity = Robolectric.buildActivity(SectionActivity.class).setup().get();
        View view = new View(activity);
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        parent.addView(view);
        TestObserver<String> untilDetached = source.compose(LifecycleUtils.<String>fromView(view)).test();
        source.onNext("c");
        parent.removeView(view);
        untilDetached.assertValues("c").assertComplete();
    }

    @Test
    public void quietObserversSwallowResultsAndErrors() {
        // Nothing is asserted on these subscriptions; the test passes as long as none of them
        // throws for a value or an error.
        Observable.just(1).subscribe(new QuietObserver<>());
        Observable.error(new IllegalStateException("ignored")).subscribe(new QuietObserver<>());
        io.reactivex.Completable.error(new IllegalStateException("ignored")).subscribe(new QuietCompletableObserver());
        io.reactivex.Single.just(1).subscribe(new QuietSuccessObserver<>());
        io.reactivex.Maybe.just(1).subscribe(new QuietSingleObserver<>());
        io.reactivex.Maybe.error(new IllegalStateException("ignored")).subscribe(new QuietSingleObserver<>());

        // The one emitted list becomes its three items, in list order.
        TestObserver<Integer> items = Observable.just(Arrays.asList(1, 2, 3)).flatMap(new ListToObservable<>()).test();
        items.assertValues(1, 2, 3);
    }
}
