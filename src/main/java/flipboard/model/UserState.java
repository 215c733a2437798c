package flipboard.model;

/** The user's settings the server keeps. */
public class UserState {
    public State state = new State();

    public static class State {
        public Data data = new Data();
    }

    public static class Data {
        /** "smartDensity", "highDensity", "lowDensity", or null for the default. */
        public String prominenceOverrideType;
    }
}
