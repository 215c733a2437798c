package fh;

/** The lifecycle events of a fragment's view, ending in DESTROY (RxLifecycle's FragmentEvent). */
public enum a_2 {
    CREATE, START, RESUME, PAUSE, STOP, DESTROY
}
