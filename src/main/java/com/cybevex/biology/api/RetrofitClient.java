package com.cybevex.biology.api;

import android.content.Context;
import android.text.TextUtils;

import com.cybevex.biology.MyApplication;
import com.cybevex.biology.prefs.AppPreferences;

import f.B;
import f.F;
import f.J;
import f.O;

import i.w;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class RetrofitClient {

    private static w retrofit = null;

    /**
     * The client is built once, and later calls return it and ignore their context. It is
     * synchronized so two first calls cannot build two instances.
     */
    public static synchronized w getClient(Context context) {
        if (retrofit==null) {

            f.b.a_2 logging = new f.b.a_2();
            // set your desired log level
            logging.a(f.b.a_2.a_3.NONE);

            F.a_2 httpClient = new F.a_2();
            httpClient.b(30, TimeUnit.SECONDS);
            httpClient.c(30, TimeUnit.SECONDS);
            httpClient.d(30, TimeUnit.SECONDS);
            httpClient.a(new TokenAuthenticator(
                    (MyApplication) context.getApplicationContext(), AppPreferences.getInstance(context)));
            // The token is read on every request, so a token saved after this client was built is
            // still sent.
            httpClient.a(new AuthInterceptor(new TokenProvider(AppPreferences.getInstance(context))));

            // add logging as last interceptor
            httpClient.a(logging);

            w.a_2 retrofitBuilder = new w.a_2();
            retrofitBuilder.a("https://api.app.example/");
            retrofitBuilder.a(i.a.a.a_2.a());
            retrofitBuilder.a(httpClient.a());
            retrofit = retrofitBuilder.a();
        }
        return retrofit;
    }

    /**
     * This uses the instance passed in, not the cached one.
     */
    public static <S> S createService(
            Class<S> serviceClass, w retrofit) {
        return retrofit.a(serviceClass);
    }

    // Clears the stored token and notifies the application when the server rejects a request.
    private static class TokenAuthenticator implements f.c_2 {

        private MyApplication application;
        private AppPreferences prefs;

        public TokenAuthenticator(MyApplication application, AppPreferences prefs) {
            this.application = application;
            this.prefs = prefs;
        }

        @Override
        public J a(f.S route, O response) throws IOException {
            prefs.setAccessToken("");
            application.onSessionExpired();
            return null;
        }
    }

    static class AuthInterceptor implements B {

        private final String headerName = "Authorization";
        private final String tokenPrefix = "Bearer ";

        TokenProvider tokenProvider;

        public AuthInterceptor(TokenProvider tokenProvider) {
            this.tokenProvider = tokenProvider;
        }

        @Override
        public O intercept(B.a_2 chain) throws IOException {
            J originalRequest = chain.e();

            J.a_2 builder = originalRequest.f();

            // A request that already has an Authorization header keeps it, and with no stored
            // token nothing is added.
            if(tokenProvider.getToken() != null && TextUtils.isEmpty(originalRequest.a(headerName))) {
                builder.a(headerName, tokenPrefix + tokenProvider.getToken());
            }

            return chain.a(builder.a());
        }
    }

    private static class TokenProvider {

        private AppPreferences prefs;

        public TokenProvider(AppPreferences prefs) {
            this.prefs = prefs;
        }

        public String getToken() {
            return prefs.getAccessToken();
        }
    }
}
