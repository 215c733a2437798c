/*
 * Runs the board menu flows: an action sheet offering title edit, description edit, source editing
 * and deletion, plus franchise opt-out and deleting the boards tied to a topic. Each request is
 * wrapped with DeviceUtils.subscribeOnIo and observeOnMain, reacts in doOnNext and doOnError, and
 * dismisses its progress dialog in doFinally through dismissLoadingDialog. Deletion asks for
 * confirmation first; for boards the user owns it loads section metadata and hands off to
 * DeleteBoardSuccessHandler, which then calls deleteBoard, while other boards go straight to
 * deleteBoard. Successful changes are broadcast on AccountStore.changes as SectionDeletedMessage
 * or SectionUpdatedMessage.
 */
package flipboard.gui.board;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.briefing.ActionItemViewHolder;
import actionsheet.ActionSheet;
import app.briefing.ActivityLookup;

import dialogs.DialogListener;
import dialogs.EditTextDialog;
import dialogs.FailureDialog;
import dialogs.SavingProgressDialog;

import flipboard.activities.BaseActivity;
import flipboard.gui.DialogBuilder;
import flipboard.gui.FLEditText;
import flipboard.gui.section.SectionActions;
import flipboard.gui.section.SectionSourcesEditor;
import flipboard.io.BoardRepository;
import flipboard.model.BoardsResponse;
import flipboard.model.FeedItem;
import flipboard.model.FeedSectionLink;
import flipboard.model.TocSection;
import flipboard.model.TopicInfo;
import flipboard.model.flapresponse.FlipboardBaseResponse;
import flipboard.service.AccountStore;
import flipboard.service.FlipboardManager;
import flipboard.service.Section;
import flipboard.service.SectionDeletedMessage;
import flipboard.service.SectionLoader;
import flipboard.service.SectionUpdatedMessage;
import flipboard.toolbox.usage.UsageEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import rx.lifecycle.QuietObserver;

import resources.R;

import utils.Animations;
import utils.DeviceUtils;
import utils.StringUtil;

public final class BoardSectionActions {

    /**
     * Runs from doFinally, so it fires after both success and error; the dismiss is skipped once
     * the activity no longer reports itself alive.
     */
    private static void dismissLoadingDialog(BaseActivity activity, SavingProgressDialog loadingDialog) {
        if (activity.isAlive()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Sends deleteBoards with a one-element id list. A response whose success flag is false is
     * handled like a thrown error: BoardAnalytics.dismissDialog runs and no message is posted.
     * loadingDialog is dismissed in every case.
     */
    static void deleteBoard(String boardId, final BaseActivity activity, final Section section, final SavingProgressDialog loadingDialog) {
        Observable<FlipboardBaseResponse> request = FlipboardManager.FeatureFlags.getInstance().getApiClient().getService().deleteBoards(CollectionsKt.listOf(boardId));
        DeviceUtils.observeOnMain(DeviceUtils.subscribeOnIo(request)).doOnNext(new Consumer<FlipboardBaseResponse>() {
            @Override
            public void accept(FlipboardBaseResponse baseResponse) {
                if (baseResponse.success) {
                    AccountStore.changes.post(new SectionDeletedMessage(FlipboardManager.FeatureFlags.getInstance().getAccountStore(), section));
                } else {
                    BoardAnalytics.dismissDialog(activity);
                }
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                BoardAnalytics.dismissDialog(activity);
            }
        }).doFinally(() -> dismissLoadingDialog(activity, loadingDialog)).subscribe(new QuietObserver<>());
    }

    /**
     * Uses the no-op favorites callback when bit 32 of the mask is set.
     */
    public static void confirmDeleteBoard$default(Section section, BaseActivity activity, String boardId, UsageEvent.MethodEventData navMethod, String navFrom, Function2 onFavoritesChanged, int mask, Object marker) {
        // showBoardOptions passes a null callback with mask 32, so the null is swapped for the
        // no-op callback here. With mask 0 the given callback passes through unchanged, even if it
        // is null.
        if ((mask & 32) != 0) {
            onFavoritesChanged = NoOpFavoritesCallback.INSTANCE;
        }
        confirmDeleteBoard(section, activity, boardId, navMethod, navFrom, onFavoritesChanged);
    }

    /**
     * Only shows a confirmation dialog whose message holds the section title; no request is sent
     * until the positive button is pressed.
     */
    public static void confirmDeleteBoard(final Section section, final BaseActivity activity, final String boardId, final UsageEvent.MethodEventData navMethod, final String navFrom, final Function2<? super List<Section>, ? super List<Section>, Unit> onFavoritesChanged) {
        FailureDialog failureDialog = new FailureDialog();
        failureDialog.setTitle(activity.getString(R.string.delete_board_title));
        failureDialog.setMessage(StringUtil.format(activity.getString(R.string.delete_board_msg), section.getTitle()));
        failureDialog.setPositiveButton(R.string.delete_board_button);
        failureDialog.setNegativeButton(R.string.cancel_button);
        failureDialog.setListener(new DialogListener() {

            @Override
            public void onPositive(DialogFragment dialog) {
                super.onPositive(dialog);
                // One progress dialog serves both branches. On the owner branch it reaches
                // deleteBoard only through DeleteBoardSuccessHandler, so that is where it is
                // dismissed.
                SavingProgressDialog loadingDialog = new SavingProgressDialog();
                loadingDialog.setMessage(R.string.deleting_status);
                loadingDialog.show(activity, "delete_board_loading");
                // Owners first load the section metadata for "profile", bound to the activity.
                // DeleteBoardErrorHandler records a failure; on each emitted result
                // DeleteBoardSuccessHandler records success, calls deleteBoard and reports the
                // favorites lists. Non-owners skip the metadata step, the analytics and the
                // callback.
                if (BoardRepository.INSTANCE.isBoardOwner(section)) {
                    ActivityLookup.bindTo(DeviceUtils.observeOnMain(DeviceUtils.subscribeOnIo(BoardRepository.INSTANCE.loadSectionMeta(section, "profile"))), activity).doOnError(new DeleteBoardErrorHandler(section, navMethod, navFrom, activity)).doOnNext(new DeleteBoardSuccessHandler(section, navMethod, navFrom, boardId, activity, loadingDialog, onFavoritesChanged)).subscribe(new QuietObserver<>());
                } else {
                    deleteBoard(boardId, activity, section, loadingDialog);
                }
            }
        });
        failureDialog.show(activity, "delete_board");
    }

    /**
     * Fetches the board by id so the dialog starts from the server's current title or description
     * rather than the section's cached copy. isBoard true edits the title, false the description.
     * A failed fetch shows an error toast, and the loading dialog is dismissed either way.
     */
    public static void showEditBoard(final BaseActivity flipboardActivity, final Section section, final boolean isBoard, final UsageEvent.MethodEventData navMethod, final String navFrom) {
        final SavingProgressDialog editBoardDialog = new SavingProgressDialog();
        editBoardDialog.setMessage(R.string.loading);
        editBoardDialog.show(flipboardActivity, "edit_board");
        Observable<BoardsResponse> request = FlipboardManager.FeatureFlags.getInstance().getApiClient().getService().getBoardsByIds(section.getBoardId());
        DeviceUtils.observeOnMain(DeviceUtils.subscribeOnIo(request)).doOnNext(new Consumer<BoardsResponse>() {
            @Override
            public void accept(BoardsResponse boardsResponse) {
                // CollectionsKt.first throws on an empty results list; the exception thrown inside
                // doOnNext reaches doOnError, so the user sees the error toast.
                TocSection tocSection = (TocSection) CollectionsKt.first((List) boardsResponse.getResults());
                EditTextDialog editTextDialog = new EditTextDialog();
                // Title editing is single-line, capped at 140 characters and filtered by
                // TitleLengthFilter; description editing is multi-line with at least 8 lines.
                if (isBoard) {
                    editTextDialog.setInputType(663552);
                    editTextDialog.setMaxLength(140);
                    editTextDialog.setSingleLine(true);
                    editTextDialog.setText(tocSection.getTitle());
                    editTextDialog.getFilters().add(new TitleLengthFilter());
                } else {
                    editTextDialog.setInputType(147456);
                    editTextDialog.setMinLines(8);
                    editTextDialog.setText(tocSection.getDescription());
                }
                // The fetched TocSection is passed on, so its version later goes with the update
                // request.
                showEditDialog(editTextDialog, flipboardActivity, section, tocSection, isBoard, navMethod, navFrom);
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                flipboardActivity.getToaster().showError(flipboardActivity.getString(R.string.edit_board_description_error));
            }
        }).doFinally(() -> dismissLoadingDialog(flipboardActivity, editBoardDialog)).subscribe(new QuietObserver<>());
    }

    /**
     * Adds four items, each of which only triggers its own flow when tapped. The delete item also
     * carries a subtitle with the section title and a red color.
     */
    public static void showBoardOptions(final BaseActivity flipboardActivity, final Section section, final UsageEvent.MethodEventData navMethod, final String navFrom) {
        ActionSheet actionSheet = ActionSheet.Companion.create(flipboardActivity);
        String editTitleText = flipboardActivity.getString(R.string.magazine_editing_edit_title);
        ActionSheet.addItem$default(actionSheet, editTitleText, null, 0, 0, null, 0, null, false, null, false, new Function1<ActionItemViewHolder, Unit>() {
            @Override
            public Unit invoke(ActionItemViewHolder item) {
                showEditBoard(flipboardActivity, section, true, navMethod, navFrom);
                return Unit.INSTANCE;
            }
        }, 1022, null);
        String editDescriptionText = flipboardActivity.getString(BoardAnalytics.titleEditDescription());
        ActionSheet.addItem$default(actionSheet, editDescriptionText, null, 0, 0, null, 0, null, false, null, false, new Function1<ActionItemViewHolder, Unit>() {
            @Override
            public Unit invoke(ActionItemViewHolder item) {
                showEditBoard(flipboardActivity, section, false, navMethod, navFrom);
                return Unit.INSTANCE;
            }
        }, 1022, null);
        String editSourcesText = flipboardActivity.getString(R.string.action_sheet_edit_sources);
        ActionSheet.addItem$default(actionSheet, editSourcesText, null, 0, 0, null, 0, null, false, null, false, new Function1<ActionItemViewHolder, Unit>() {
            @Override
            public Unit invoke(ActionItemViewHolder item) {
                new SectionSourcesEditor(flipboardActivity, section, null, null, null, navFrom, 28, null).show();
                return Unit.INSTANCE;
            }
        }, 1022, null);
        String deleteText = flipboardActivity.getString(R.string.action_sheet_delete_section);
        ActionSheet.addItem$default(actionSheet, deleteText, StringUtil.format(flipboardActivity.getString(R.string.action_sheet_delete_section_description), section.getTitle()), 0, DeviceUtils.getColor(flipboardActivity, R.color.red_392), null, 0, null, false, null, false, new Function1<ActionItemViewHolder, Unit>() {
            @Override
            public Unit invoke(ActionItemViewHolder item) {
                confirmDeleteBoard$default(section, flipboardActivity, section.getBoardId(), navMethod, navFrom, null, 32, null);
                return Unit.INSTANCE;
            }
        }, 1012, null);
        actionSheet.show();
        // Runs right after the sheet is shown, whatever item the user later picks.
        SubsectionHelper.update(section, navFrom, section.getTocSection().getSubsections());
    }

    /**
     * Skipped entirely when the activity is no longer alive. The dialog is not cancelable, so only
     * its buttons close it.
     */
    private static void showEditDialog(final EditTextDialog editTextDialog, final BaseActivity activity, final Section section, final TocSection boardInfo, final boolean isBoard, final UsageEvent.MethodEventData metricData, final String navFrom) {
        if (activity.isAlive()) {
            editTextDialog.setTitle(isBoard ? R.string.edit_board_title : R.string.edit_section_title);
            editTextDialog.setCancelable(false);
            editTextDialog.setPositiveButton(R.string.got_it);
            editTextDialog.setNegativeButton(R.string.cancel_button);
            editTextDialog.setListener(new DialogListener() {

                @Override
                public void onPositive(DialogFragment dialog) {
                    FLEditText editText = editTextDialog.getEditText();
                    if (editText != null) {
                        // An invalid entry shakes the field and leaves the dialog open; a null
                        // edit text makes the button do nothing.
                        if (editText.isValid()) {
                            // Only the edited field changes; the other is taken from boardInfo.
                            // Example: a new title "Cats" is sent with boardInfo's existing
                            // description.
                            if (isBoard) {
                                updateBoardInfo(activity, section, boardInfo, String.valueOf(editText.getText()), boardInfo.getDescription(), metricData, navFrom);
                            } else {
                                updateBoardInfo(activity, section, boardInfo, boardInfo.getTitle(), String.valueOf(editText.getText()), metricData, navFrom);
                            }
                            // Dismissed as soon as the update starts, without waiting for its
                            // response.
                            dialog.dismiss();
                        } else {
                            Animations.shake(editText).start();
                        }
                    }
                }

                @Override
                public void onNegative(DialogFragment dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onDestroyView(DialogFragment dialog) {
                    View view = dialog.getView();
                    if (view != null) {
                        DeviceUtils.hideKeyboard(view);
                    }
                }
            });
            editTextDialog.show(activity, "edit_dialog");
        }
    }

    /**
     * Sends both fields with boardInfo's version. On success it records the edit with result 1,
     * posts SectionUpdatedMessage, shows a success toast and reopens the section through
     * SectionLoader. On error it records result 0 and shows an error toast.
     */
    private static void updateBoardInfo(final BaseActivity flipboardActivity, final Section section, TocSection boardInfo, String newTitle, String newDescription, final UsageEvent.MethodEventData metricData, final String navFrom) {
        final SavingProgressDialog progress = new SavingProgressDialog();
        progress.setMessage(R.string.edit_board_description_saving);
        // This listener only dismisses the dialog; it does not affect the request already started.
        progress.setNegativeListener(new DialogListener() {

            @Override
            public void onDismiss(DialogFragment dialog) {
                dialog.dismiss();
            }
        });
        progress.show(flipboardActivity, "edit_board_saving");
        Observable<BoardsResponse> request = FlipboardManager.FeatureFlags.getInstance().getApiClient().getService().updateBoardDetails(boardInfo.getBoardId(), newTitle, newDescription, boardInfo.getVersion());
        DeviceUtils.observeOnMain(DeviceUtils.subscribeOnIo(request)).doOnNext(new Consumer<BoardsResponse>() {
            @Override
            public void accept(BoardsResponse boardsResponse) {
                BoardAnalytics.trackEdit(section, UsageEvent.EventDataType.edit_title_description, metricData, navFrom, 1);
                AccountStore.changes.post(new SectionUpdatedMessage(FlipboardManager.FeatureFlags.getInstance().getAccountStore(), section));
                flipboardActivity.getToaster().showSuccess(flipboardActivity.getString(R.string.edit_board_description_success));
                SectionLoader.open$default(section, true, false, 0, null, null, null, 120, null);
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                BoardAnalytics.trackEdit(section, UsageEvent.EventDataType.edit_title_description, metricData, navFrom, 0);
                flipboardActivity.getToaster().showError(flipboardActivity.getString(R.string.edit_board_description_error));
            }
        }).doFinally(() -> dismissLoadingDialog(flipboardActivity, progress)).subscribe(new QuietObserver<>());
    }

    /**
     * Shows a single-item sheet, with the item's reason text as the sheet message when one exists.
     * Tapping the item opens a confirmation dialog, and only its "got it" button runs
     * FranchiseOptOutAction.
     */
    public static void optOutOfFranchise(final BaseActivity activity, final Section section, final FeedItem item, final FeedSectionLink featureSectionLink, final String franchiseTitle) {
        CharSequence reasonText;
        ActionSheet actionSheet = ActionSheet.Companion.create(activity);
        // buildReasonText is called only when the item has a reason; a null or blank result leaves
        // the sheet without a message.
        if (item.hasReason() && (reasonText = SectionActions.instance.buildReasonText(activity, item, section, "franchise_opt_out")) != null && (true ^ StringsKt.isBlank(reasonText))) {
            actionSheet.setMessage(reasonText);
        }
        String optOutText = StringUtil.format(activity.getResources().getString(R.string.action_sheet_opt_out_of_franchise_format), franchiseTitle);
        ActionSheet.addItem$default(actionSheet, optOutText, null, 0, 0, null, 0, null, false, null, false, new Function1<ActionItemViewHolder, Unit>() {
            @Override
            public Unit invoke(ActionItemViewHolder actionItemViewHolder) {
                String title = activity.getResources().getString(R.string.franchise_hidden_success_title);
                String message = StringUtil.format(activity.getResources().getString(R.string.franchise_hidden_success_message_format), franchiseTitle, section.getTitle());
                DialogBuilder dialogBuilder = DialogBuilder.Companion.create$default(DialogBuilder.Companion, activity, title, message, false, false, false, 56, null);
                dialogBuilder.addButton(R.string.got_it, new FranchiseOptOutAction(section, featureSectionLink, item, activity));
                DialogBuilder.setCancelButton$default(dialogBuilder, R.string.dialog_cancel, null, 2, null);
                dialogBuilder.show();
                return Unit.INSTANCE;
            }
        }, 1022, null);
        actionSheet.show();
    }

    /**
     * Deletes the user's boards whose root topic matches the given topic section.
     */
    public static void deleteRelatedBoards(final Section topicSection, final String navFrom) {
        // Keeps the boards whose root topic remote id matches the topic's, checked with
        // Section.Companion.matchesRemoteId. Boards with no root topic or no remoteid are skipped.
        // The list then flows to RelatedBoardsDeleteMapper. No observeOnMain is applied at this
        // level.
        Observable<BoardsResponse> boardsRequest = FlipboardManager.FeatureFlags.getInstance().getApiClient().getService().getBoards();
        DeviceUtils.subscribeOnIo(boardsRequest).flatMap(new Function<BoardsResponse, ObservableSource<? extends List<TocSection>>>() {
            @Override
            public ObservableSource<? extends List<TocSection>> apply(BoardsResponse boardsResponse) {
                Iterable<TocSection> iterable = (Iterable) boardsResponse.getResults();
                ArrayList<TocSection> relatedBoards = new ArrayList<>();
                for (TocSection tocSection : iterable) {
                    Section.Companion companion = Section.Companion;
                    TopicInfo rootTopic = tocSection.getRootTopic();
                    String rootTopicId = rootTopic != null ? rootTopic.remoteid : null;
                    if (rootTopicId == null ? false : companion.matchesRemoteId(rootTopicId, topicSection.getRemoteId())) {
                        relatedBoards.add(tocSection);
                    }
                }
                List<Section> sectionsForTopic = BoardRepository.INSTANCE.getSectionsForTopic(topicSection.getRemoteId());
                // When the repository has sections for the topic, getSections runs first and
                // ConstantBoardListMapper replaces its DeleteResult with relatedBoards, so both
                // branches deliver the same list downstream. If getSections emits nothing, no
                // deletion follows.
                return !sectionsForTopic.isEmpty() ? DeviceUtils.subscribeOnIo(BoardRepository.INSTANCE.getSections(sectionsForTopic, navFrom)).map(new ConstantBoardListMapper(relatedBoards)) : Observable.just(relatedBoards);
            }
        }).flatMap(RelatedBoardsDeleteMapper.INSTANCE).subscribe(new QuietObserver<>());
    }
}
