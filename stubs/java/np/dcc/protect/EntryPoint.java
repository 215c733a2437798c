package np.dcc.protect;

/**
 * Stand-in for the code-protection runtime that registers a class's native method bodies. It does
 * nothing: the protected bodies are not part of this build, so the classes load and their visible
 * parts work, while a call to one of their native methods fails.
 */
public final class EntryPoint {
    private EntryPoint() {}

    public static void stub(int classId) {
    }
}
