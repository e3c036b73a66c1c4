/*
 * Success listener for the wallpaper fetch. It copies the returned TempEntity data into the shared
 * WallpaperCache list and into the adapter's own list, refreshes the adapter, and then attaches
 * the activity's layout manager to the rvWallpapers RecyclerView. A null result leaves both lists
 * unchanged, but the RecyclerView setup still runs.
 */
package app.wallpaper.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.lanlatra.money.wallpaper.MainActivity;
import com.lanlatra.money.wallpaper.R;
import com.lanlatra.money.wallpaper.data.entities.TempEntity;

import app.data.entity.Wallpaper;
import app.wallpaper.adapter.WallpaperAdapter;
import app.wallpaper.download.WallpaperCache;

import java.util.List;

public final class WallpaperLoadListener<TResult> implements OnSuccessListener {
    public final MainActivity activity;
    public final WallpaperAdapter adapter;

    public WallpaperLoadListener(MainActivity mainActivity, WallpaperAdapter wallpaperAdapter) {
        this.activity = mainActivity;
        this.adapter = wallpaperAdapter;
    }

    @Override
    public final void onSuccess(Object obj) {
        TempEntity tempEntity = (TempEntity) obj;
        if (tempEntity != null) {
            List data = tempEntity.getData();
            List<Wallpaper> list = WallpaperCache.wallpapers;
            // Clearing before addAll replaces the old contents, so a repeated load does not append
            // duplicates.
            list.clear();
            list.addAll(data);
        }
        if (tempEntity != null) {
            WallpaperAdapter wallpaperAdapter = this.adapter;
            List data = tempEntity.getData();
            wallpaperAdapter.wallpapers.clear();
            wallpaperAdapter.wallpapers.addAll(data);
            // The adapter keeps its own list, so it must be refilled and notified separately from
            // the cache.
            wallpaperAdapter.notifyDataSetChanged();
        }
        // This runs even when the result is null, so the list view is always configured after a
        // successful call.
        RecyclerView recyclerView = (RecyclerView) this.activity.findCachedView(R.id.rvWallpapers);
        recyclerView.setLayoutManager(this.activity.layoutManager);
        ((RecyclerView) this.activity.findCachedView(R.id.rvWallpapers)).setHasFixedSize(true);
    }
}
