// Stands in for PRDownloader's DownloadRequest.
package d.d.n;

import java.util.concurrent.Future;

public final class a {
    public String a_4;
    public String b_3;
    public String c;
    public d.d.d_2 k;
    public d.d.b l;
    public d.d.e m;
    public d.d.c n;
    public int o;
    public d.d.h_2 p;
    public int d_4;
    public Future<?> e;

    public a(d_2 builder) {
        a_4 = builder.url;
        b_3 = builder.dirPath;
        c = builder.fileName;
    }
}
