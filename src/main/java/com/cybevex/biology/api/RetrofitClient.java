/*
 * Builds one shared Retrofit instance whose OkHttp client has 30-second timeouts and adds the
 * stored token as a bearer header. On a 401 response, the client clears the token and calls
 * MyApplication.onSessionExpired. Retrofit callbacks run on the main thread, and services come
 * from createService.
 */
package com.cybevex.biology.api;

import android.content.Context;
import android.text.TextUtils;

import com.cybevex.biology.MyApplication;
import com.cybevex.biology.prefs.AppPreferences;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class RetrofitClient {

    /**
     * Built on the first getClient call and reused afterwards, so the context passed to later
     * calls is ignored.
     */
    private static Retrofit retrofit = null;

    public static synchronized Retrofit getClient(Context context) {
        if (retrofit==null) {

            okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor();
            // set your desired log level
            logging.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.connectTimeout(30, TimeUnit.SECONDS);
            httpClient.readTimeout(30, TimeUnit.SECONDS);
            httpClient.writeTimeout(30, TimeUnit.SECONDS);
            httpClient.authenticator(new TokenAuthenticator(
                    (MyApplication) context.getApplicationContext(), AppPreferences.getInstance(context)));
            // OkHttp runs application interceptors in the order they are added, so the logging
            // interceptor sees the Authorization header.
            httpClient.addInterceptor(new AuthInterceptor(new TokenProvider(AppPreferences.getInstance(context))));

            // add logging as last interceptor
            httpClient.addInterceptor(logging);

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            // Retrofit rejects a base URL that does not end in '/', so an app.server value must
            // end with one.
            retrofitBuilder.baseUrl(System.getProperty("app.server", "https://api.app.example/"));
            retrofitBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
            retrofitBuilder.client(httpClient.build());
            // Enqueued callbacks are posted to the main looper, so they may update views directly.
            retrofitBuilder.callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post);
            retrofit = retrofitBuilder.build();
        }
        return retrofit;
    }

    /**
     * Does no caching; each call returns a new service object.
     */
    public static <S> S createService(
            Class<S> serviceClass, Retrofit retrofit) {
        return retrofit.create(serviceClass);
    }

    // Clears the stored token and notifies the application when the server rejects a request.
    private static class TokenAuthenticator implements okhttp3.Authenticator {

        private MyApplication application;
        private AppPreferences prefs;

        public TokenAuthenticator(MyApplication application, AppPreferences prefs) {
            this.application = application;
            this.prefs = prefs;
        }

        @Override
        public Request authenticate(okhttp3.Route route, Response response) throws IOException {
            prefs.setAccessToken("");
            application.onSessionExpired();
            return null;
        }
    }

    static class AuthInterceptor implements Interceptor {

        private final String headerName = "Authorization";
        private final String tokenPrefix = "Bearer ";

        TokenProvider tokenProvider;

        public AuthInterceptor(TokenProvider tokenProvider) {
            this.tokenProvider = tokenProvider;
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request originalRequest = chain.request();

            Request.Builder builder = originalRequest.newBuilder();

            // A request that already has an Authorization header keeps it, and with no stored
            // or an empty token nothing is added.
            if(!TextUtils.isEmpty(tokenProvider.getToken()) && TextUtils.isEmpty(originalRequest.header(headerName))) {
                // A stored token "abc" yields the header "Authorization: Bearer abc".
                builder.header(headerName, tokenPrefix + tokenProvider.getToken());
            }

            return chain.proceed(builder.build());
        }
    }

    private static class TokenProvider {

        private AppPreferences prefs;

        public TokenProvider(AppPreferences prefs) {
            this.prefs = prefs;
        }

        /**
         * Reads the preferences on each call, so a token saved after the client was built is still
         * used.
         */
        public String getToken() {
            return prefs.getAccessToken();
        }
    }
}
