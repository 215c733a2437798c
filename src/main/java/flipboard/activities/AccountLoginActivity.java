package flipboard.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

/** Signs the user in to their account; Hilt injects it through AccountLoginActivityInjector. */
public class AccountLoginActivity extends HiltInjectedActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }
}
