/*
 * Holds two Retrofit instances, created once during class initialization: one for the wallpaper
 * API and one for the ringtone host. Each has its own Gson converter and its own OkHttp client
 * from HttpClientFactory.
 */
package app.data.remote;

import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitClient {
    public static final RetrofitClient instance = new RetrofitClient();
    public static final Retrofit retrofit;
    public static final Retrofit ringToneRetrofit;

    static {
        Retrofit.Builder builder = new Retrofit.Builder();
        // The base URL comes from a system property with a fallback. Retrofit rejects a base URL
        // that does not end in a slash, and that would make class initialization fail.
        builder.baseUrl(System.getProperty("wallpaper.api.url", "https://script.google.com/macros/s/YOUR_SCRIPT_ID/"));
        builder.addConverterFactory(GsonConverterFactory.create(new Gson()));
        builder.client(HttpClientFactory.createHttpClient());
        retrofit = builder.build();

        Retrofit.Builder ringToneBuilder = new Retrofit.Builder();
        ringToneBuilder.baseUrl(System.getProperty("ringtone.host.url", "https://www.dropbox.com/"));
        ringToneBuilder.addConverterFactory(GsonConverterFactory.create(new Gson()));
        ringToneBuilder.client(HttpClientFactory.createHttpClient());
        ringToneRetrofit = ringToneBuilder.build();
    }
}
