/*
 * Lazily builds one Retrofit instance that every service shares. It has an OkHttp client with
 * 20-second timeouts, no cache and HTTP logging, a TokenAuthenticator that answers 401 challenges,
 * a dispatcher limited to one request at a time, and Gson conversion. create returns a service
 * interface bound to that instance.
 */
package app.dorrino.data.repository.network;

import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static Retrofit retrofit = null;
    private static OkHttpClient httpClient;

    public static Retrofit getRetrofit() {
        // Built on first use and reused afterwards, so the settings here apply to every service.
        if (retrofit == null) {
            TokenAuthenticator tokenAuthenticator = new TokenAuthenticator();
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
            // The second setLevel replaces the first, so only BASIC logging applies: request and
            // response lines without headers.
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            Dispatcher dispatcher = new Dispatcher();
            // Enqueued calls run one at a time, and later ones wait in the dispatcher's queue.
            dispatcher.setMaxRequests(1);
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .cache(null)
                    .authenticator(tokenAuthenticator)
                    .addInterceptor(httpLoggingInterceptor)
                    .dispatcher(dispatcher)
                    .build();

            // The base URL is a setting, so that runs and tests can point it at another server.
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("dorrino.api.url", "https://server.example/api/")).addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient)
                    .build();
        }
        return retrofit;
    }

    /**
     * Every service created here shares the single client, including the Endpoint that
     * TokenAuthenticator uses to refresh.
     */
    public static <T> T create(final Class<T> service) {
        return getRetrofit().create(service);
    }
}
