package flipboard.activities;

/** The local TV screen; LocalTvListener hands it to whoever waits for it. */
public class FlipboardLocalTvActivity extends BaseActivity {
}
