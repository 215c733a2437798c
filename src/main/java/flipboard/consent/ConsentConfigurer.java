/*
 * Provides a singleton function that ConsentHelper passes to qg.e_2.a when building libLazy. It
 * sets numeric and string identifiers on the config, choosing between two values of each by
 * whether AppManager reports a briefing build. It then picks STAGE or PUBLIC from the flavor and
 * adds the CCPA and GDPR campaigns the flavor applies.
 */
package flipboard.consent;

import config.Flavor;

import flipboard.service.AppManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import qg.d_2;

import zg.a_2;

final class ConsentConfigurer extends Lambda implements Function1 {
    public static final ConsentConfigurer INSTANCE;

    public final void configure(d_2 config) {
        config.e(1142);
        AppManager appManager = AppManager.Companion.getInstance();
        config.g(appManager.isBriefingBuild() ? 29608 : 29607);
        config.h(appManager.isBriefingBuild() ? "android.briefing.v7" : "android.flipboard.v7");
        config.f(Flavor.CURRENT.isStage() ? a_2.STAGE : a_2.PUBLIC);

        // The two checks are independent, so a flavor that applies both regulations adds both
        // campaigns, CCPA first.
        if (Flavor.CURRENT.appliesCcpa()) {
            config.i(ah.a_2.CCPA);
        }
        if (Flavor.CURRENT.appliesGdpr()) {
            config.i(ah.a_2.GDPR);
        }
    }

    @Override
    public Object invoke(Object config) {
        configure((d_2) config);
        return Unit.INSTANCE;
    }

    private ConsentConfigurer() {
        super(1);
    }

    static {
        INSTANCE = new ConsentConfigurer();
    }
}
