/*
 * Builds a fresh OkHttp client on each call. The client has an application-level logging
 * interceptor, a Stetho network interceptor that exposes traffic to debugging tools, and 20-second
 * connect, read and write timeouts.
 */
package app.data.remote;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpClientFactory {
    public static final OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

        // At level NONE the logging interceptor passes requests through without printing anything.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        builder.addInterceptor(loggingInterceptor);
        StethoInterceptor stethoInterceptor = new StethoInterceptor();

        builder.addNetworkInterceptor(stethoInterceptor);
        builder.connectTimeout(20L, TimeUnit.SECONDS);

        builder.readTimeout(20L, TimeUnit.SECONDS);

        builder.writeTimeout(20L, TimeUnit.SECONDS);
        return builder.build();
    }
}
