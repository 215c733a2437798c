package flipboard.io;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import flipboard.model.TocSection;
import flipboard.service.FlipboardManager;
import flipboard.service.Section;
import flipboard.service.User;
import io.reactivex.Observable;

/** The user's boards and home sections, kept in step with the server. */
public final class BoardRepository {
    public static final BoardRepository INSTANCE = new BoardRepository();

    private BoardRepository() {}

    private static User user() {
        return FlipboardManager.getInstance().getUser();
    }

    public boolean isOnHome(Section section) {
        return user().getSection(section.getRemoteId()) != null;
    }

    public boolean isBoardOwner(Section section) {
        return user().uid.equals(section.getTocSection().userid);
    }

    public static Observable<BoardResult> addToHome(Section section, String navFrom) {
        TocSection toc = section.getTocSection();
        return FlipboardManager.getInstance().getApiClient().getService()
                .addCarouselSection(toc.version, section.getRemoteId(), section.getTitle(), null)
                .map(response -> {
                    if (!response.success) {
                        throw new IOException(response.errormessage);
                    }
                    if (!INSTANCE.isOnHome(section)) {
                        user().getSections().add(section);
                    }
                    return new BoardResult(section, true);
                });
    }

    public Observable<BoardResult> removeFromHome(Section section, String navFrom) {
        return FlipboardManager.getInstance().getApiClient().getService()
                .removeCarouselFavorites(section.getTocSection().version, Collections.singletonList(section.getRemoteId()))
                .map(response -> {
                    if (!response.success) {
                        throw new IOException(response.errormessage);
                    }
                    user().getSections().remove(user().getSection(section.getRemoteId()));
                    return new BoardResult(section, false);
                });
    }

    /** Confirms the board on the server, then takes it off home: nothing added, the board removed. */
    public Observable<DeleteResult> loadSectionMeta(Section section, String navFrom) {
        return FlipboardManager.getInstance().getApiClient().getService().getBoardsByIds(section.getBoardId()).map(response -> {
            if (response.getResults().isEmpty()) {
                throw new IOException("No such board");
            }
            Section onHome = user().getSection(section.getRemoteId());
            user().getSections().remove(onHome);
            return new DeleteResult(Collections.emptyList(), onHome != null ? Collections.singletonList(onHome) : Collections.emptyList());
        });
    }

    /** The user's home sections about the topic. */
    public List<Section> getSectionsForTopic(String topicId) {
        List<Section> sections = new ArrayList<>();
        for (Section section : user().getSections()) {
            if (Section.Companion.matchesRemoteId(section.getRemoteId(), topicId)) {
                sections.add(section);
            }
        }
        return sections;
    }

    /** The sections, as they stand on home. */
    public Observable<DeleteResult> getSections(List<Section> sections, String navFrom) {
        return Observable.just(new DeleteResult(sections, Collections.emptyList()));
    }
}
