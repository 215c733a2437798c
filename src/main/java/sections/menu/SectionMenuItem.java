/*
 * Row models for a section menu list. Each subclass holds one payload, checked non-null, and
 * passes a fixed kind to the base: 0 for a title, 1 for a magazine, 2 for a section. Callers can
 * read the kind through getKind to tell rows apart without type checks.
 */
package sections.menu;

import flipboard.model.Magazine;
import flipboard.model.TocSection;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SectionMenuItem {
  public static final Companion companion = new Companion(null);
  /**
   * The kind is fixed per subclass, not per instance: 0 title, 1 magazine, 2 section.
   */
  private final int kind;

  private SectionMenuItem(int kind) {
    this.kind = kind;
  }

  /**
   * A public bridge to the private constructor; the marker argument is ignored, and the nested
   * subclasses pass null.
   */
  public /* synthetic */ SectionMenuItem(int kind, DefaultConstructorMarker marker) {
    this(kind);
  }

  public final int getKind() {
    return this.kind;
  }

  public static final class MagazineItem extends SectionMenuItem {
    private final Magazine magazine;

    public MagazineItem(Magazine magazine) {
      super(1, null);
      Intrinsics.checkNotNullParameter(magazine, "magazine");
      this.magazine = magazine;
    }

    public final Magazine getMagazine() {
      return this.magazine;
    }
  }

  /**
   * The constructor argument is named boardInfo, but it is stored as section and returned by
   * getSection.
   */
  public static final class SectionItem extends SectionMenuItem {
    private final TocSection section;

    public SectionItem(TocSection boardInfo) {
      super(2, null);
      Intrinsics.checkNotNullParameter(boardInfo, "boardInfo");
      this.section = boardInfo;
    }

    public final TocSection getSection() {
      return this.section;
    }
  }

  public static final class TitleItem extends SectionMenuItem {
    private final String title;

    public TitleItem(String title) {
      super(0, null);
      Intrinsics.checkNotNullParameter(title, "title");
      this.title = title;
    }

    public final String getTitle() {
      return this.title;
    }
  }

  /**
   * Has no members; its only instance is the static companion field.
   */
  public static final class Companion {
    private Companion() {
    }

    public /* synthetic */ Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
