/*
 * Gathers Set-Cookie headers from responses and merges them into one string stored under "cookie"
 * in the private "config" SharedPreferences. The saved string is parsed into a name-to-value map.
 * The new cookies are parsed the same way and overwrite matching names, and the map is written
 * back. The response passes through unchanged.
 */
package com.selrovik.cymvvm.http.interceptors;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

public class ReceivedCookiesInterceptor implements Interceptor {

    private Context mContext;

    public ReceivedCookiesInterceptor(Context context) {
        mContext = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        if (!originalResponse.headers("Set-Cookie").isEmpty()) {
            List<String> cookies = originalResponse.headers("Set-Cookie");
            if (!TextUtils.isEmpty(cookies.toString())) {
                SharedPreferences mySharedPreferences = mContext.getSharedPreferences("config",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = mySharedPreferences.edit();
                // The stored format is pieces joined by ';', each either name=value or a bare name
                // when the value was empty.
                String cookieVal = mySharedPreferences.getString("cookie", "");
                Map<String, String> mapCookies = new HashMap<>();
                if (!TextUtils.isEmpty(cookieVal)) {
                    String[] cookies1 = cookieVal.split(";");
                    for (String s : cookies1) {
                        if (s.contains("=")) {
                            // Split at the first '=' only, so a value holding '=' stays whole.
                            String[] ss = s.split("=", 2);
                            mapCookies.put(ss[0], ss[1]);
                        } else {
                            mapCookies.put(s, "");
                        }

                    }
                }
                // All Set-Cookie lines are joined and then split on ';', so cookie attributes
                // become map entries alongside the cookies.
                String cookie = StringUtils.join(cookies, ";");
                String[] cookies1 = cookie.split(";");

                for (String s : cookies1) {
                    // Limit 2 keeps any '=' inside a value; a piece without '=' gets an empty
                    // value and is later written as a bare name.
                    String[] ss = s.split("=", 2);
                    if (ss.length == 2) mapCookies.put(ss[0], ss[1]);
                    else mapCookies.put(ss[0], "");
                }
                StringBuilder sb = new StringBuilder();
                if (mapCookies.size() > 0) {
                    Set<String> strings = mapCookies.keySet();
                    // HashMap order, not arrival order, decides the order of pieces in the saved
                    // string. Keys are unique, so a repeated name keeps its newest value.
                    for (String key : strings) {
                        sb.append(key);
                        String value = mapCookies.get(key);
                        if (!TextUtils.isEmpty(value)) {
                            sb.append("=");
                            sb.append(value);
                        }
                        sb.append(";");
                    }
                }
                editor.putString("cookie", sb.toString());
                // apply writes asynchronously, so the call returns without waiting for disk.
                editor.apply();
            }

        }
        return originalResponse;
    }
}
