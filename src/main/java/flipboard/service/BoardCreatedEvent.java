/*
 * Immutable event that pairs the user who made a board with that board's remote id, read as public
 * fields.
 */
package flipboard.service;

/** Posted on User.eventBus when the user made a board. */
public final class BoardCreatedEvent {
    public final User user;
    public final String boardRemoteId;

    public BoardCreatedEvent(User user, String boardRemoteId) {
        this.user = user;
        this.boardRemoteId = boardRemoteId;
    }
}
