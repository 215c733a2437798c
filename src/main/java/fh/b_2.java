package fh;

/** The lifecycle events of a screen, ending in DESTROY (RxLifecycle's ActivityEvent). */
public enum b_2 {
    CREATE, START, RESUME, PAUSE, STOP, DESTROY
}
