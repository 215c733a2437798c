/*
 * Gives helpers.ActionHandler a second package name; the constructor hands the activity, navFrom
 * and page loader to it unchanged.
 */
package actions;

import flipboard.activities.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** helpers.ActionHandler under another package name. */
public class ActionHandler extends helpers.ActionHandler {
    public ActionHandler(BaseActivity activity, String navFrom, Function1<Function1<? super Boolean, Unit>, Unit> pageLoader) {
        super(activity, navFrom, pageLoader);
    }
}
