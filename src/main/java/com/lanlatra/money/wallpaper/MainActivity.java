/*
 * Shows wallpapers from a network request in a grid and opens a full-screen image viewer when one
 * is tapped. onCreate sets the layout, gets the Firebase Analytics instance, calls loadWallpapers,
 * attaches listeners to two buttons and starts Mobile Ads. loadWallpapers checks the current
 * connectivity value. If online, it wires an empty adapter to the grid and sends an API call whose
 * success and failure listeners run on the main thread; if not, it shows an error card. Taps are
 * logged to analytics and open a viewer over the shared WallpaperCache list. View lookups go
 * through findCachedView, which memoizes them in viewCache.
 */
package com.lanlatra.money.wallpaper;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.analytics.ktx.ParametersBuilder;
import com.google.firebase.ktx.Firebase;
import com.lanlatra.money.wallpaper.data.entities.TempEntity;
import com.lanlatra.money.wallpaper.more.MoreActivity;
import com.rommansabbir.networkx.NetworkX;
import com.stfalcon.imageviewer.StfalconImageViewer;
import com.stfalcon.imageviewer.viewer.builder.BuilderData;
import com.stfalcon.imageviewer.viewer.dialog.ImageViewerDialog;

import app.wallpaper.ui.ApiErrorListener;
import app.wallpaper.ui.DismissListener;
import app.wallpaper.ui.FullImageListener;
import app.wallpaper.ui.FunctionAdapter;
import app.wallpaper.ui.PosterImageBinder;
import app.wallpaper.ui.RetryClickListener;
import app.wallpaper.ui.RingToneClickListener;
import app.wallpaper.ui.WallpaperLoadListener;
import app.wallpaper.adapter.OnWallpaperClickListener;
import app.wallpaper.adapter.WallpaperAdapter;
import app.wallpaper.download.WallpaperCache;
import app.data.entity.Wallpaper;
import app.wallpaper.gallery.main.data.remote.ApiService;
import app.data.remote.ProgressCallHandler;
import app.data.remote.RetrofitClient;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MainActivity extends AppCompatActivity {
    /**
     * Set to 0 in the static block; only a tap at this position puts the cached ivFullImage view
     * into the builder data, and every other position puts null there.
     */
    public static final int defaultPosition;

    public FirebaseAnalytics firebaseAnalytics;
    public StfalconImageViewer<Wallpaper> imageViewer;
    /**
     * Starts false and is set true after each tap; nothing shown resets it. Its negation goes to
     * the dialog, so the first tap passes true and every later tap passes false.
     */
    public boolean isDialogShown;
    public GridLayoutManager layoutManager;
    /**
     * Created lazily by findCachedView; it maps layout ids, boxed as Integer, to the views found
     * for them.
     */
    public HashMap viewCache;
    public final OnWallpaperClickListener wallpaperClickListener = new OnWallpaperClickListener() {
        @Override
        public void onItemClick(int position, Wallpaper wallpaper) {
            Log.d("AnalyticsEvent", "Log tap event");
            ParametersBuilder builder = new ParametersBuilder();
            // Both item_id and item_name carry the wallpaper's name, since no separate id is read
            // here.
            builder.param("item_id", wallpaper.getName());
            builder.param("item_name", wallpaper.getName());
            firebaseAnalytics.logEvent("wallpaper_main_screen", builder.getBundle());

            Resources.Theme theme = getTheme();
            if (theme != null) {
                // The second argument, force=true, lets the PhotoGallery attributes override
                // values already in the activity theme before the viewer is built.
                theme.applyStyle(R.style.PhotoGallery, true);
            }
            // The viewer pages over the shared WallpaperCache list rather than the adapter's list,
            // and the tapped position is used as the start index into it.
            List wallpapers = WallpaperCache.wallpapers;
            PosterImageBinder binder = new PosterImageBinder(MainActivity.this);
            FunctionAdapter adapter = new FunctionAdapter(binder);
            BuilderData builderData = new BuilderData<>(wallpapers, adapter);
            builderData.i = position == defaultPosition ? (AppCompatImageView) findCachedView(R.id.ivFullImage) : null;
            builderData.b = position;
            builderData.c = new FullImageListener(MainActivity.this);
            builderData.d = new DismissListener(MainActivity.this);
            boolean animate = !isDialogShown;
            StfalconImageViewer viewer = new StfalconImageViewer<>(MainActivity.this, builderData);
            // With an empty list, only a warning is logged and no dialog is shown, but the viewer
            // is still stored and isDialogShown is still set to true.
            if (!builderData.j_4.isEmpty()) {
                ImageViewerDialog dialog = viewer.c;
                dialog.c = animate;
                dialog.a_4.show();
            } else {
                Log.w(viewer.a.getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.");
            }
            imageViewer = viewer;
            isDialogShown = true;
        }
    };

    static {
        defaultPosition = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        firebaseAnalytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
        // If NetworkX has not been started, this throws and the exception is rethrown unchanged,
        // so onCreate ends before the button listeners and ad setup run.
        loadWallpapers();
        ((AppCompatButton) findCachedView(R.id.btnRingTone)).setOnClickListener(new RingToneClickListener(this));
        ((AppCompatButton) findCachedView(R.id.btnRetry)).setOnClickListener(new RetryClickListener(this));
        MobileAds.initialize(this, MobileAdsInitCallback.INSTANCE);
    }

    public final void loadWallpapers() {
        try {
            if (NetworkX.application == null) {
                throw new Exception("Did you called NetworkX.startObserving() from onCreate() in your application class?");
            }
            // areEqual with Boolean.TRUE counts a null connectivity value as offline rather than
            // failing on unboxing.
            if (Intrinsics.areEqual(NetworkX.isInternetConnected.getValue(), Boolean.TRUE)) {
                layoutManager = new GridLayoutManager(this, 2);
                ArrayList<Wallpaper> list = new ArrayList<>();
                // The adapter starts with an empty list and is also handed to the success
                // listener; the grid stays empty until the response arrives.
                WallpaperAdapter adapter = new WallpaperAdapter(list, firebaseAnalytics);
                RecyclerView rvWallpapers = (RecyclerView) findCachedView(R.id.rvWallpapers);
                rvWallpapers.setAdapter(adapter);
                adapter.listener = wallpaperClickListener;
                ApiService apiService = RetrofitClient.retrofit.create(ApiService.class);
                Call<TempEntity> call = apiService.getEntries("Wallpaper", "YOUR_SPREADSHEET_ID");
                Task task = new ProgressCallHandler(this).handleCall(call);
                WallpaperLoadListener successListener = new WallpaperLoadListener<>(this, adapter);
                // Both callbacks are posted to the main-thread executor, so they may touch views
                // directly.
                task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
                task.addOnFailureListener(TaskExecutors.MAIN_THREAD, ApiErrorListener.INSTANCE);
            } else {
                // Offline, no request is made and the grid gets no adapter; only the error card
                // becomes visible.
                FrameLayout cardInternetError = (CardView) findCachedView(R.id.cardInternetError);
                cardInternetError.setVisibility(View.VISIBLE);
            }
        } catch (Throwable thrown) {
            // Checked exceptions, including the Exception thrown above, escape without being
            // wrapped or declared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        if (item.getItemId() == R.id.action_setting) {
            startActivity(new Intent(this, MoreActivity.class));
        }
        // Returns true for every item, so all menu selections count as handled, including ones
        // other than action_setting.
        return true;
    }

    /**
     * The first call for an id runs findViewById and stores the result; later calls return the
     * stored view. For example, a second lookup of rvWallpapers returns the same View without
     * searching again. A null result is stored, but a null get causes a new lookup, so missing ids
     * are searched each time.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    // Rethrows any throwable unchanged without declaring checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The declared return type only lets callers write throw sneakyThrow(...). The cast to T
        // is unchecked, so the original throwable propagates and the method never returns.
        throw (T) thrown;
    }
}
