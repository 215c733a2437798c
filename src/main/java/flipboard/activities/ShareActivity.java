/*
 * Rewraps the incoming EXTRA_TEXT in a plain-text ACTION_SEND intent, shows the system chooser
 * with no title, and finishes at once, so only the chooser stays on screen.
 */
package flipboard.activities;

import android.content.Intent;
import android.os.Bundle;

/** Shares the text it is given through the apps of the device, then closes. */
public class ShareActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, getIntent().getStringExtra(Intent.EXTRA_TEXT));
        startActivity(Intent.createChooser(send, null));
        finish();
    }
}
