/*
 * Fills a MenuPresenter with actions for one Section. Whether the section is on home decides the
 * first item: remove-from-home is added only when requested, and add-to-home is skipped for
 * briefing sections. A delete item may follow; for sections that are not boards it depends on
 * ownership. Each item calls onSelect first, then acts through BoardRepository and BoardActions,
 * passing on the given navigation method and origin.
 */
package sections.menu;

import androidx.fragment.app.DialogFragment;

import res.IconRes;
import res.StringRes;

import flipboard.activities.BaseActivity;
import flipboard.gui.MenuPresenter;
import flipboard.gui.board.BoardActions;
import flipboard.gui.board.BoardSectionActions;
import flipboard.io.BoardRepository;
import flipboard.io.BoardResult;
import flipboard.model.Author;
import flipboard.model.Magazine;
import flipboard.service.FlipboardManager;
import flipboard.service.Section;
import flipboard.toolbox.usage.UsageEvent;

import io.reactivex.Observable;

import kotlin.Unit;

import dialogs.DialogListener;
import dialogs.FailureDialog;

import briefing.BriefingUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * A section action menu.
 */
public final class SectionMenu {
  /**
   * The single shared instance; the private constructor stops other instances from being made.
   */
  public static final SectionMenu instance = new SectionMenu();

  private static final int[] menuIcons = {
      IconRes.menu_icon_first, IconRes.menu_icon_second, IconRes.menu_icon_third, IconRes.menu_icon_fourth,
  };

  public static final int MAX_ITEMS = 8;

  private SectionMenu() {}

  public final int[] getMenuIcons() {
    return menuIcons;
  }

  // The mask bits select which trailing arguments take their default values.
  public static /* synthetic */ void showWithDefaults(SectionMenu sectionMenu, MenuPresenter menuPresenter, BaseActivity baseActivity, Section section, UsageEvent.MethodEventData methodEventData, String navFrom, boolean showDelete, boolean showRemoveFromHome, Function0 onSelect, int mask, Object marker) {
    // Each mask bit forces one trailing argument: 32 sets showDelete true, 64 sets
    // showRemoveFromHome true, and 128 swaps onSelect for a no-op. For example, mask 96 (32|64)
    // sets both flags true whatever was passed and keeps the given onSelect. The marker argument
    // is ignored.
    sectionMenu.show(menuPresenter, baseActivity, section, methodEventData, navFrom, (mask & 32) != 0 ? true : showDelete, (mask & 64) != 0 ? true : showRemoveFromHome, (mask & 128) != 0 ? new Function0<Unit>() {
      public Unit invoke() {
        return Unit.INSTANCE;
      }
    } : onSelect);
  }

  /**
   * Every reference argument must be non-null or Intrinsics throws. Items are added in order: a
   * home item first, then delete.
   */
  public final void show(MenuPresenter menuPresenter, final BaseActivity baseActivity, final Section section, final UsageEvent.MethodEventData methodEventData, final String navFrom, boolean showDelete, boolean showRemoveFromHome, final Function0<Unit> onSelect) {
    Intrinsics.checkNotNullParameter(menuPresenter, "presenter");
    Intrinsics.checkNotNullParameter(baseActivity, "flipboardActivity");
    Intrinsics.checkNotNullParameter(section, "section");
    Intrinsics.checkNotNullParameter(methodEventData, "navMethod");
    Intrinsics.checkNotNullParameter(navFrom, "navFrom");
    Intrinsics.checkNotNullParameter(onSelect, "onSelect");
    // A section already on home never gets add-to-home; if showRemoveFromHome is false it gets no
    // home item at all.
    if (BoardRepository.INSTANCE.isOnHome(section)) {
      if (showRemoveFromHome) {
        String string = baseActivity.getString(StringRes.action_sheet_remove_from_home);
        Intrinsics.checkNotNullExpressionValue(string, "flipboardActivity.getStr…n_sheet_remove_from_home)");
        // Choosing this item only opens a confirmation dialog; the removal runs only when the user
        // confirms.
        menuPresenter.addItem(string, new Function0<Unit>() {
          public Unit invoke() {
            onSelect.invoke();
            FailureDialog failureDialog = new FailureDialog();
            failureDialog.setTitle(baseActivity.getString(StringRes.action_sheet_remove_from_home));
            failureDialog.setMessage(StringRes.remove_from_home_message);
            failureDialog.setPositiveButton(StringRes.action_remove);
            failureDialog.setListener(new DialogListener() {
              @Override
              public void onConfirm(DialogFragment dialog) {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                // navFrom is used both for the repository call and for the two origin arguments of
                // applyUpdate.
                Observable<BoardResult> observable = BoardRepository.INSTANCE.removeFromHome(section, navFrom);
                BoardActions.applyUpdate(observable, baseActivity, navFrom, section, UsageEvent.EventDataType.remove_from_home, methodEventData, navFrom, false, 64, null);
              }
            });
            failureDialog.show(baseActivity, "remove_from_home");
            return Unit.INSTANCE;
          }
        });
      }
    } else if (!BriefingUtils.isBriefingSection(section)) {
      // Unlike removal, adding to home runs at once with no confirmation dialog.
      MenuPresenter.addItemWithDefaults(menuPresenter, StringRes.action_sheet_add_to_home, false, new Function0<Unit>() {
        public Unit invoke() {
          onSelect.invoke();
          Observable<BoardResult> observable = BoardRepository.addToHome(section, navFrom);
          BoardActions.applyUpdate(observable, baseActivity, navFrom, section, UsageEvent.EventDataType.add_to_home, methodEventData, navFrom, false, 64, null);
          return Unit.INSTANCE;
        }
      }, 2, null);
    }
    // Boards always get the delete item. For other sections, the magazine targeted by the
    // section's meta is looked up among the user's magazines, and delete is offered only if that
    // magazine's author userid equals the current user's uid.
    if (showDelete) {
      if (!section.isBoard()) {
        Author author;
        Magazine magazine = FlipboardManager.companion.getInstance().getUser().findMagazine(section.getMeta().getMagazineTarget());
        // userid is null when no magazine matches or it has no author. Example: magazine not
        // found, so userid is null; with a non-null uid, areEqual is false and the method returns,
        // keeping any home item already added.
        String userid = (magazine == null || (author = magazine.author) == null) ? null : author.userid;
        if (!Intrinsics.areEqual(userid, FlipboardManager.companion.getInstance().getUser().uid)) {
          return;
        }
      }
      String deleteLabel = baseActivity.getString(StringRes.action_sheet_delete_section);
      Intrinsics.checkNotNullExpressionValue(deleteLabel, "flipboardActivity.getStr…ion_sheet_delete_section)");
      menuPresenter.addItem(deleteLabel, new Function0<Unit>() {
        public Unit invoke() {
          onSelect.invoke();
          // Boards are deleted through confirmDeleteBoard using the board id; other sections go
          // through BoardActions.deleteSection.
          if (section.isBoard()) {
            BoardSectionActions.confirmDeleteBoard$default(section, baseActivity, section.getBoardId(), methodEventData, navFrom, null, 32, null);
          } else {
            BoardActions.deleteSection(baseActivity, section, methodEventData, navFrom, null, 16, null);
          }
          return Unit.INSTANCE;
        }
      });
    }
  }
}
