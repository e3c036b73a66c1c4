package app.data.remote;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpClientFactory {
    /**
     * Every call builds a new, separate client, so the two Retrofit instances share no client
     * object.
     */
    public static final OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;

        // Level NONE keeps the logging interceptor in the chain but logs nothing.
        loggingInterceptor.setLevel(level);

        builder.addInterceptor(loggingInterceptor);
        StethoInterceptor stethoInterceptor = new StethoInterceptor();

        builder.addNetworkInterceptor(stethoInterceptor);
        // Each of the three timeouts below is 20 seconds.
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.connectTimeout(20L, timeUnit);
        timeUnit = TimeUnit.SECONDS;

        builder.readTimeout(20L, timeUnit);
        timeUnit = TimeUnit.SECONDS;

        builder.writeTimeout(20L, timeUnit);
        return builder.build();
    }
}
