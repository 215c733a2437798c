package flipboard.model;

/** A JSON model of the API. */
public class ConfigContentGuide {
}
