/*
 * Stand-in for the maker's com.network module (its HTTP client), which no registry serves.
 * Written from the callers: the app's services call NetworkManager.getInstance().create(XxxApi.class),
 * BaseRequest and BaseWebViewActivity use it for the token refresh. One Retrofit 2 instance over
 * OkHttp 3, with Gson and the RxJava 2 call adapter, pointed at the base URL the application
 * passes to init (the app's setting R.string.api_base_url).
 */
package com.network.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkManager {

    /** The SharedPreferences file the app stores its tokens in (see SpUtils callers). */
    private static final String ACCOUNT_FILE = "account";

    private static volatile NetworkManager instance;

    private final Retrofit retrofit;

    private NetworkManager(Context context, String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new AuthorizationInterceptor(context))
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Sets up the client. Call once from Application.onCreate, before any request or service is
     * made.
     */
    public static synchronized void init(Context context, String baseUrl) {
        instance = new NetworkManager(context.getApplicationContext(), baseUrl);
    }

    public static NetworkManager getInstance() {
        NetworkManager manager = instance;
        if (manager == null) {
            throw new IllegalStateException("NetworkManager.init(Context, String) was not called");
        }
        return manager;
    }

    public <T> T create(Class<T> api) {
        return retrofit.create(api);
    }

    /**
     * Adds "Authorization: &lt;token_type&gt; &lt;access_token&gt;" from the account preferences to
     * every request. The values are read at the time of each request, so a request rebuilt after a
     * token refresh carries the new token. Nothing is added while no access token is stored.
     */
    private static final class AuthorizationInterceptor implements Interceptor {
        private final Context context;

        AuthorizationInterceptor(Context context) {
            this.context = context;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            SharedPreferences account = context.getSharedPreferences(ACCOUNT_FILE, Context.MODE_PRIVATE);
            String accessToken = account.getString("access_token", "");
            if (!TextUtils.isEmpty(accessToken)) {
                String tokenType = account.getString("token_type", "");
                String value = TextUtils.isEmpty(tokenType) ? accessToken : tokenType + " " + accessToken;
                request = request.newBuilder().header("Authorization", value).build();
            }
            return chain.proceed(request);
        }
    }
}
