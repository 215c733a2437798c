/*
 * A JUnit rule that, before each test, starts the local API server on a free port, stores its base
 * URL in the app preferences, and registers user 7 both on the server and as the app's signed-in
 * user; after the test it stops the server. Its static await is the shared polling loop the tests
 * use.
 */
package flipboard;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import flipboard.service.Account;
import flipboard.service.FlapClient;
import flipboard.service.FlipboardManager;
import flipboard.stub.FlapServer;

import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

/**
 * Starts the API server replacement on this machine, points the app's API setting at it, and signs
 * in a user the server knows.
 */
public class ServerRule extends ExternalResource {
    public FlapServer server;

    @Override
    protected void before() throws Throwable {
        // Port 0 lets the system choose a free port, so baseUrl can only be read after start.
        server = new FlapServer().start(0);
        FlipboardManager manager = FlipboardManager.getInstance();
        // commit writes synchronously, so the setting is in place before the test sends any
        // request.
        manager.getPreferences().edit().putString(FlapClient.BASE_URL_SETTING, server.baseUrl()).commit();
        server.addUser("7", "alice", "alice@example.com", "secret1").name = "Alice";
        // The local uid and account use the same id and email the server user was created with.
        manager.getUser().uid = "7";
        Account account = new Account("flipboard", "7", "alice", "alice@example.com");
        account.setName("Alice");
        manager.getUser().addAccount(account);
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // 250 rounds of 20 ms sleep give the five seconds; the loop exits early once the condition
        // holds.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more idle runs tasks posted during the last round; no error is raised if the
        // condition never held, so callers assert the outcome themselves.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
