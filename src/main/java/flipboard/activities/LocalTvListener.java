/*
 * Callback interface whose single method receives a FlipboardLocalTvActivity instance.
 */
package flipboard.activities;

public interface LocalTvListener {
  abstract void onLocalTv(FlipboardLocalTvActivity activity);
}
