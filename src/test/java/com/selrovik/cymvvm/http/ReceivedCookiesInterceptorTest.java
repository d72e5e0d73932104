/*
 * Checks that a Set-Cookie value containing '=' signs is saved whole, and that a cookie from a
 * later response is added to it rather than replacing it. The saved string is read back from the
 * "config" preferences.
 */
package com.selrovik.cymvvm.http;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.selrovik.cymvvm.http.interceptors.ReceivedCookiesInterceptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Set-Cookie values are merged into the saved "cookie" string whole, '=' and all. */
@RunWith(RobolectricTestRunner.class)
public class ReceivedCookiesInterceptorTest {

    private static void receive(OkHttpClient.Builder builder, String setCookie) throws Exception {
        // This interceptor is added after the one under test and returns a canned 200 with the
        // given Set-Cookie header, so no request reaches the network. The cookie interceptor still
        // sees that response.
        builder.addInterceptor(chain -> new Response.Builder().request(chain.request())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK").header("Set-Cookie", setCookie)
                .body(ResponseBody.create(null, "")).build());
        // Closing the response releases its empty body.
        builder.build().newCall(new Request.Builder().url("http://localhost/").build()).execute().close();
    }

    @Test
    public void cookieValueHoldingEqualsSignsIsSavedWholeAndKeptOnTheNextResponse() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        receive(new OkHttpClient.Builder().addInterceptor(new ReceivedCookiesInterceptor(app)), "token=YWJjZA==; Path=/");
        // A new client and a new interceptor instance are used, so the first cookie can only
        // survive through what was saved in preferences.
        receive(new OkHttpClient.Builder().addInterceptor(new ReceivedCookiesInterceptor(app)), "lang=zh");
        String saved = app.getSharedPreferences("config", Context.MODE_PRIVATE).getString("cookie", "");
        // Both cookies must appear in full, each ending in ';', the first with its trailing '='
        // characters kept.
        assertTrue(saved, saved.contains("token=YWJjZA==;") && saved.contains("lang=zh;"));
    }
}
