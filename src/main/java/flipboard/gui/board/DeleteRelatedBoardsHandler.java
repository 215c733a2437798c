/*
 * After a bulk deleteBoards response, posts one SectionDeletedMessage on AccountStore.changes for
 * each board in the list, finding the Section in the account store by the board's remote id.
 * Nothing is posted when the response's success flag is false.
 */
package flipboard.gui.board;

import flipboard.model.TocSection;
import flipboard.model.flapresponse.FlipboardBaseResponse;
import flipboard.service.Section;
import flipboard.service.FlipboardManager;
import flipboard.service.AccountStore;
import flipboard.service.SectionDeletedMessage;

import io.reactivex.functions.Consumer;

import java.util.List;

import rx.lifecycle.MessageSubject;

/**
 * Posts a board TocSections removal messages.
 */
final class DeleteRelatedBoardsHandler<T> implements Consumer {
    final List<TocSection> relatedBoards;

    DeleteRelatedBoardsHandler(List<TocSection> list) {
        this.relatedBoards = list;
    }

    public final void deleteRelatedBoardsOnSuccess(FlipboardBaseResponse baseResponse) {
        if (baseResponse.success) {
            for (TocSection relatedBoardToDelete : relatedBoards) {
                MessageSubject messageSubject = AccountStore.changes;
                AccountStore accountStore = FlipboardManager.FeatureFlags.getInstance().getAccountStore();
                // The findSection result is posted without a null check, so each message carries
                // whatever the lookup returns.
                Section section = FlipboardManager.FeatureFlags.getInstance().getAccountStore().findSection(relatedBoardToDelete.getRemoteid());
                messageSubject.post(new SectionDeletedMessage(accountStore, section));
            }
        }
    }

    @Override public void accept(Object value) {
        deleteRelatedBoardsOnSuccess((FlipboardBaseResponse) value);
    }
}
