package app.data.remote;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.util.concurrent.TimeUnit;

import k.e0;

public final class HttpClientFactory {
    /**
     * Every call builds a new, separate client, so the two Retrofit instances share no client
     * object.
     */
    public static final e0 createHttpClient() {
        e0.a builder = new e0.a();
        k.p0.a loggingInterceptor = new k.p0.a(null, 1);
        k.p0.a.a_2 level = k.p0.a.a_2.NONE;

        // Level NONE keeps the logging interceptor in the chain but logs nothing.
        loggingInterceptor.b_3 = level;

        builder.c_3.add(loggingInterceptor);
        StethoInterceptor stethoInterceptor = new StethoInterceptor();

        builder.d.add(stethoInterceptor);
        // Each of the three timeouts below is 20 seconds.
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.s = k.o0.c.b("timeout", 20L, timeUnit);
        timeUnit = TimeUnit.SECONDS;

        builder.t_2 = k.o0.c.b("timeout", 20L, timeUnit);
        timeUnit = TimeUnit.SECONDS;

        builder.u_2 = k.o0.c.b("timeout", 20L, timeUnit);
        return new e0(builder);
    }
}
