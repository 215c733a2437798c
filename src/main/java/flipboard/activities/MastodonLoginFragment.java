/*
 * Builds a two-widget form in code, a server field and a button, and on tap launches
 * ServiceLoginActivity for the "mastodon" service with the trimmed host. The launcher is
 * registered in a field initializer, so registration happens while the fragment is constructed,
 * before it is created, as the Activity Result API requires. Only a RESULT_OK answer closes the
 * host activity with RESULT_OK; any other result leaves the form open for another try.
 */
package flipboard.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import resources.R;

/**
 * Signs in to a Mastodon server: asks for the server, then signs in through the service's web
 * login on it, and closes its screen with RESULT_OK once the account is added.
 */
public final class MastodonLoginFragment extends BaseFragment {
    private final ActivityResultLauncher<Intent> login = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            requireActivity().setResult(Activity.RESULT_OK);
            requireActivity().finish();
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(inflater.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        EditText server = new EditText(inflater.getContext());
        server.setId(R.id.mastodon_server);
        server.setHint(R.string.mastodon_server_hint);
        server.setSingleLine();
        page.addView(server);
        Button signIn = new Button(inflater.getContext());
        signIn.setId(R.id.mastodon_sign_in);
        signIn.setText(R.string.sign_in);
        signIn.setOnClickListener(v -> signIn(server));
        page.addView(signIn);
        return page;
    }

    private void signIn(EditText server) {
        String host = server.getText().toString().trim();
        // A blank or whitespace-only entry trims to empty, so the field shows an error and nothing
        // is launched.
        if (host.isEmpty()) {
            server.setError(getString(R.string.mastodon_server_required));
            return;
        }
        // The navigation source is read from the host activity's intent, so it is null when that
        // intent carries no flipboard_nav_from extra.
        login.launch(new Intent(requireContext(), ServiceLoginActivity.class)
                .putExtra("service", "mastodon")
                .putExtra("service_host", host)
                .putExtra("extra_usage_login_opened_from", requireActivity().getIntent().getStringExtra("flipboard_nav_from")));
    }
}
