package items;

/** An item that is shown because someone paid for it. */
public interface PromotedItem {
}
