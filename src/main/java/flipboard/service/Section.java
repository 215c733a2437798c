package flipboard.service;

/** A feed the user can open: a topic, a magazine, a board or a profile. */
public class Section {
}
