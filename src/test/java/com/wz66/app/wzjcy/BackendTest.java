/*
 * Robolectric tests of the Retrofit BackendService against a MockWebServer: each test queues
 * canned responses, makes a blocking call, then checks both the parsed reply and the request the
 * client sent. Because the mock server is reached as an HTTP proxy, recorded paths are absolute
 * URLs, and sent() shortens those under BASE_API_URL to the endpoint name.
 */
package com.wz66.app.wzjcy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wz66.app.wzjcy.model.ApiError;
import com.wz66.app.wzjcy.util.BackendService;
import com.wz66.app.wzjcy.util.CryptoUtil;
import com.wz66.app.wzjcy.util.ErrorUtils;
import com.wz66.app.wzjcy.util.RetrofitSingleton;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackendTest {
    /**
     * As a rule, the mock server is started before each test and shut down after it.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();

    private final BackendService backend = RetrofitSingleton.getBackendService();

    @Before
    public void proxyToServer() {
        // The JVM's default proxy selector reads these properties, so plain-HTTP calls to the
        // backend hosts go to the mock server as proxy requests.
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    private void answer(int status, String body) {
        server.enqueue(new MockResponse().setResponseCode(status).setBody(body));
    }

    private String sent() throws Exception {
        final RecordedRequest request = server.takeRequest();
        // Takes the oldest recorded request, waiting until one arrives, and renders it as the
        // path, a space and the form body.
        return request.getPath().replace(BackendService.BASE_API_URL, "") + " " + request.getBody().readUtf8();
    }

    @Test
    public void verificationCodeSendsTelephoneWithItsHash() throws Exception {
        final String hash = CryptoUtil.hash("138");
        // Pins the hash of "138", so a change in CryptoUtil fails here as well as in the
        // request-body check below.
        assertEquals("3e9ca6799e8cd4c3b6f341357e82b12031cf46f9c45bb0f38fcc922e735b8e09"
                + "f9573f54ce8b6f2a9bb03f4a13aabbd3bf55412243e266fa0b8fc05b3f36065c", hash);
        // The server serves queued responses in order, one per request.
        answer(200, "{\"telephone\":\"138\"}");
        // toBlocking().single() waits for the one Response that the Observable emits.
        assertEquals("138", backend.getVerificationCode("138", hash).toBlocking().single().body().getTelephone());
        assertEquals("verification-code telephone=138&telephoneHash=" + hash, sent());
    }

    @Test
    public void registerGivesUserOrServersError() throws Exception {
        answer(200, "{\"authenticationCode\":\"a1\"}");
        // Three answers are queued for the three register calls below, in order: a success, a JSON
        // error and an HTML error page.
        answer(400, "{\"message\":\"验证码错误\"}");
        answer(502, "<html>");
        assertEquals("a1", backend.register("138", "pw", 123456).toBlocking().single().body().getAuthenticationCode());
        assertEquals("users telephone=138&password=pw&verificationCode=123456", sent());
        assertEquals("验证码错误", ErrorUtils.parseError(backend.register("138", "pw", 1).toBlocking().single().errorBody()).getMessage());
        // The 502 body is HTML, not JSON, so parseError is expected to give UnknownApiError rather
        // than a message.
        assertTrue(ErrorUtils.parseError(backend.register("138", "pw", 1).toBlocking().single().errorBody())
                instanceof ApiError.UnknownApiError);
    }

    @Test
    public void loginGivesUser() throws Exception {
        answer(200, "{\"telephone\":\"138\"}");
        assertEquals("138", backend.login("138", "pw").toBlocking().single().body().getTelephone());
        assertEquals("login telephone=138&password=pw", sent());
    }

    @Test
    public void updateCheckReadsVersion() throws Exception {
        answer(200, "{\"versionCode\":2,\"versionName\":\"1.1\"}");
        assertEquals(2, backend.getVersion().toBlocking().single().getVersionCode());
        // The version URL isn't under BASE_API_URL, so it stays whole; the GET has no body, which
        // leaves the trailing space.
        assertEquals("http://downloads.example/mobile/android/version_android.json ", sent());
    }
}
