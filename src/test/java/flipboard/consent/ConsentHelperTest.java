/*
 * Checks the consent flow from prompt to storage, and the cases where it must not run. The default
 * locale decides which rule applies: Germany asks for GDPR consent, the US for CCPA. The tests
 * find the consent dialog's buttons by their label, click them, and check the stored consent
 * strings, the values passed to the ad SDK and the emitted ready event. Consent flags are static
 * and the default locale belongs to the whole JVM, so both are put back after every test.
 */
package flipboard.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.inmobi.sdk.InMobiSdk;

import flipboard.activities.SectionActivity;
import io.reactivex.observers.TestObserver;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ConsentHelperTest {
    /**
     * JUnit makes a new instance for each test, so this holds the locale that was in force just
     * before that test ran.
     */
    private final Locale before = Locale.getDefault();

    @After
    public void restore() {
        Locale.setDefault(before);
        // These static flags outlive a test that stops partway, and a later test would otherwise
        // start with a load or the privacy manager still marked active.
        ConsentHelper.setMessageLoading(false);
        ConsentHelper.setPrivacyManagerShowing(false);
    }

    private static Button button(SectionActivity activity, String label) {
        // Idling the main looper lets the pending dialog transaction commit, so the tag lookup can
        // find the dialog.
        ShadowLooper.idleMainLooper();
        DialogFragment shown = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("consent");
        return find((ViewGroup) shown.getDialog().getWindow().getDecorView(), label);
    }

    /**
     * Searches the view tree depth first and returns the first Button whose text equals the label.
     * It returns null when no button in the tree matches.
     */
    private static Button find(ViewGroup group, String label) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button && label.contentEquals(((Button) child).getText())) {
                return (Button) child;
            }
            // A match anywhere in the child's subtree is found again and returned, so a deeper
            // button wins over later siblings.
            if (child instanceof ViewGroup && find((ViewGroup) child, label) != null) {
                return find((ViewGroup) child, label);
            }
        }
        return null;
    }

    @Test
    public void anEuUserIsAskedAndTheConsentReachesTheAdSdk() throws Exception {
        Locale.setDefault(Locale.GERMANY);
        SectionActivity activity = Robolectric.buildActivity(SectionActivity.class).setup().get();
        TestObserver<String> ready = ConsentHelper.INSTANCE.getConsentState().getSubject().test();
        assertTrue(ConsentHelper.INSTANCE.needsConsentPrompt());
        assertTrue(ConsentHelper.tryRetrieveConsentStatus$default(activity, true, 2, null));
        // A second request while the first message is still loading returns false instead of
        // starting a parallel load.
        assertFalse("one load at a time", ConsentHelper.tryRetrieveConsentStatus(activity, true));

        button(activity, "Accept").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("accepted:GDPR:android.briefing.v7", ConsentHelper.INSTANCE.getGdprConsent());
        // Accepting also pushes the consent to the ad SDK, with the gdpr flag set to "1" and the
        // same consent string the helper stores.
        assertEquals("1", InMobiSdk.getGdprConsent().getString("gdpr"));
        assertEquals("accepted:GDPR:android.briefing.v7", InMobiSdk.getGdprConsent().getString("gdpr_consent"));
        // Subscribing before the flow starts lets the test check that exactly one ready value is
        // emitted.
        assertEquals(1, ready.valueCount());
        assertFalse(ConsentHelper.isMessageLoading());
        assertFalse(activity.isLoadingShown());
        assertFalse(ConsentHelper.INSTANCE.needsConsentPrompt());
        assertTrue(ConsentHelper.INSTANCE.needsGdprConsent());
        assertFalse("stored consent is not asked again", ConsentHelper.tryRetrieveConsentStatus(activity, false));

        ConsentHelper.INSTANCE.clearAllConsentData(activity);
        assertNull(ConsentHelper.INSTANCE.getGdprConsent());
        // After clearing, no consent is stored, so the prompt is needed again.
        assertTrue(ConsentHelper.INSTANCE.needsConsentPrompt());
    }

    @Test
    public void thePrivacyManagerOpensOnceForTheRegulationThatApplies() {
        Locale.setDefault(Locale.US);
        SectionActivity activity = Robolectric.buildActivity(SectionActivity.class).setup().get();
        ConsentHelper.INSTANCE.tryShowConsentPrivacyManager(activity);
        // The applicable regulation is known only after a status retrieval, so a request made
        // before that one does nothing.
        assertFalse("nothing applies before the platform has answered", ConsentHelper.isPrivacyManagerShowing());

        ConsentHelper.tryRetrieveConsentStatus(activity, false);
        button(activity, "Reject").performClick();
        assertEquals("rejected:CCPA:android.briefing.v7", ConsentHelper.INSTANCE.getCcpaConsent());
        assertTrue(ConsentHelper.INSTANCE.isCcpaApplies());

        ConsentHelper.INSTANCE.tryShowConsentPrivacyManager(activity);
        assertTrue(ConsentHelper.isPrivacyManagerShowing());
        button(activity, "Accept").performClick();
        assertFalse(ConsentHelper.isPrivacyManagerShowing());
        assertEquals("accepted:CCPA:android.briefing.v7", ConsentHelper.INSTANCE.getCcpaConsent());
    }

    @Test
    public void theLibraryIsDisposedWithItsScreen() {
        Locale.setDefault(Locale.GERMANY);
        ActivityController<SectionActivity> controller = Robolectric.buildActivity(SectionActivity.class).setup();
        ConsentHelper.tryRetrieveConsentStatus(controller.get(), true);
        Button accept = button(controller.get(), "Accept");
        // Destroying the screen disposes the consent library, so a click on the button that stays
        // in memory records no consent.
        controller.pause().stop().destroy();
        assertFalse(ConsentHelper.isMessageLoading());
        accept.performClick();
        assertNull(ConsentHelper.INSTANCE.getGdprConsent());
    }
}
