/*
 * An empty object that Hilt can create through its injectable constructor.
 */
package di;

import javax.inject.Inject;

/** What Hilt hands the commentary sheet. */
public final class SheetDependency {
    @Inject
    public SheetDependency() {
    }
}
