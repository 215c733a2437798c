/*
 * Wraps a single TocSection; the constructor throws on null, so getTocSection never returns null.
 */
package sections.menu;

import flipboard.model.TocSection;

import kotlin.jvm.internal.Intrinsics;

final class SectionHolder {
  private final TocSection tocSection;

  public SectionHolder(TocSection tocSection) {
    Intrinsics.checkNotNullParameter(tocSection, "tocSection");
    this.tocSection = tocSection;
  }

  public final TocSection getTocSection() {
    return this.tocSection;
  }
}
