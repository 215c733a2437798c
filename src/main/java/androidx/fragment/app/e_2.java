package androidx.fragment.app;

/** DialogFragment under the short name some callers use. */
public class e_2 extends DialogFragment {
}
