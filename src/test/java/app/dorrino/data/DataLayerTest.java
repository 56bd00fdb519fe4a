/*
 * Tests the data layer against the test backend: signing in through Login, reading a server error,
 * parsing a non-JSON error body, and the refresh-and-retry path for an expired token. Each test
 * starts signed out because setUp removes the stored token. Results are read with
 * TestBackend.await, which waits for the first value a repository's LiveData publishes.
 */
package app.dorrino.data;

import app.dorrino.App;
import app.dorrino.TestBackend;
import app.dorrino.data.model.AuthToken;
import app.dorrino.data.model.Envelope;
import app.dorrino.data.model.Message;
import app.dorrino.data.model.User;
import app.dorrino.data.repository.CurrentUser;
import app.dorrino.data.repository.Login;
import app.dorrino.data.repository.network.ErrorResponseParser;
import app.dorrino.utils.PrefsProvider;
import app.dorrino.utils.general.PreferenceHelper;
import backend.BackendServer;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private BackendServer server;
    private PreferenceHelper prefs;

    @Before
    public void setUp() {
        server = TestBackend.server();
        prefs = PrefsProvider.getPreferences(App.getInstance());
        // Removing the token here keeps one test's sign-in from leaking into the next.
        prefs.remove("user_access_token");
    }

    @Test
    public void signingInStoresTheToken() {
        Envelope<AuthToken> result = TestBackend.await(new Login("anna@example.com", "secret1").asLiveData());

        assertNotNull(result.getData().accessToken);
        // The token the server sent must be the one saved under user_access_token.
        assertEquals(result.getData().accessToken, prefs.getString("user_access_token", null));
    }

    @Test
    public void aWrongPasswordBringsTheServersMessage() {
        Envelope<AuthToken> result = TestBackend.await(new Login("anna@example.com", "wrong").asLiveData());

        assertNull(result.getData());
        assertEquals("These credentials do not match our records.", result.getMessage().message);
        // A failed login leaves no token behind.
        assertNull(prefs.getString("user_access_token", null));
    }

    @Test
    public void anErrorPageInsteadOfJsonStillReadsAsAnError() {
        Message message = new ErrorResponseParser(Response.error(502,
                ResponseBody.create(MediaType.parse("text/html"), "<html><body>Bad Gateway</body></html>"))).parse();

        // The HTML body is read without failure and gives a Message with empty text.
        assertEquals("", message.message);
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheCallRetried() {
        long lifetime = server.tokenLifetimeMillis;
        // The negative lifetime applies only to this login, so the token it yields is the one the
        // test expects to be refreshed; the old lifetime is restored before the next call.
        server.tokenLifetimeMillis = -1;
        String expired = TestBackend.await(new Login("jonas@example.com", "secret2").asLiveData()).getData().accessToken;
        server.tokenLifetimeMillis = lifetime;

        Envelope<User> result = TestBackend.await(new CurrentUser().asLiveData());

        assertEquals("Jonas", result.getData().name);
        // Passing expired as the default means a removed token also fails: the key must hold a
        // token, and a different one.
        assertNotEquals(expired, prefs.getString("user_access_token", expired));
    }
}
