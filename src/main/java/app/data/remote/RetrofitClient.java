package app.data.remote;

import d.f.d.i_2;

import n.b0;

public final class RetrofitClient {
    public static final RetrofitClient instance = new RetrofitClient();
    public static final b0 retrofit;
    public static final b0 ringToneRetrofit;

    static {
        // Each base URL gets its own builder, converter and a new client from createHttpClient.
        b0.b builder = new b0.b();
        // Retrofit requires base URLs to end in "/" so relative endpoint paths resolve beneath
        // them.
        builder.a("https://script.google.com/macros/s/YOUR_SCRIPT_ID/");
        builder.d.add(new n.g0.a.a(new i_2()));
        builder.b = HttpClientFactory.createHttpClient();
        retrofit = builder.b();

        b0.b ringToneBuilder = new b0.b();
        ringToneBuilder.a("https://www.dropbox.com/");
        ringToneBuilder.d.add(new n.g0.a.a(new i_2()));
        ringToneBuilder.b = HttpClientFactory.createHttpClient();
        ringToneRetrofit = ringToneBuilder.b();
    }
}
