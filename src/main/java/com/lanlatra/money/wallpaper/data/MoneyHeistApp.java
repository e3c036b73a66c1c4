package com.lanlatra.money.wallpaper.data;

import android.app.Application;

import com.facebook.stetho.Stetho;

import app.wallpaper.shared.core.data.remote.util.CoroutineHelpers;

import d.g.a.a;
import d.g.a.b;
import d.g.a.c;

import f.a.d0;
import f.a.f1;
import f.a.t0;
import f.a.v;
import f.a.w0;

import j.k_2;
import j.n.e;
import j.n.f_2;
import j.n.h_2;

public final class MoneyHeistApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Stetho.initializeWithDefaults(this);
        // Starts observing the network state on a background coroutine.
        c.b strategy = c.b.a;
        b observer = new b(null);
        // RingToneActivity throws when this field is null, so it must be set here, before any
        // activity starts.
        b.a_4 = this;
        f_2 observerContext = d0.b_3.plus(new w0(null));
        b.c = observerContext;
        if (observerContext != null) {
            t0.a jobKey = t0.d_4;
            // A new w0 is added only when the context has nothing under jobKey; an existing entry
            // is kept.
            f_2 scopeContext = observerContext.get(jobKey) == null ? observerContext.plus(new w0(null)) : observerContext;
            a block = new a(null, observer, this, strategy);
            h_2 emptyContext = h_2.e;
            f_2 launchContext = scopeContext.plus(emptyContext);
            v defaultDispatcher = d0.a;
            // Adds defaultDispatcher unless the context already is it or already holds an entry
            // under e.a.a.
            if (launchContext != defaultDispatcher && launchContext.get(e.a.a) == null) {
                launchContext = launchContext.plus(defaultDispatcher);
            }
            f1 coroutine = new f1(launchContext, true);
            coroutine.s(launchContext.get(jobKey));
            k_2 unit = k_2.a;
            try {
                f.a.a.f_2.a(CoroutineHelpers.intercepted(CoroutineHelpers.createCoroutine(block, coroutine, coroutine)), unit, null);
            } catch (Throwable error) {
                coroutine.e(CoroutineHelpers.createFailure(error));
            }
        }
    }
}
