package flipboard.io;

import flipboard.service.Section;
import io.reactivex.Observable;

/** Following sections: a followed section is on the user's home. */
public final class FollowManager {
    private FollowManager() {}

    public static Observable<Boolean> follow(Section section, String navFrom) {
        return BoardRepository.addToHome(section, navFrom).map(result -> result.onHome);
    }
}
