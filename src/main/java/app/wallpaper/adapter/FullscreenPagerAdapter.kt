/*
 * Shows one fullscreen page for each entry of the shared WallpaperCache list and loads that page's
 * image from its URL with Picasso. Pages are inflated only when the pager asks for them, added to
 * the container, and returned as their own key. That is why isViewFromObject compares by identity
 * and destroyItem removes the same view.
 */
package app.wallpaper.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import app.wallpaper.download.WallpaperCache
import com.lanlatra.money.wallpaper.R
import androidx.viewpager.widget.PagerAdapter
import com.squareup.picasso.Picasso

/**
 * Fullscreen pager adapter
 *
 */
class FullscreenPagerAdapter  : PagerAdapter() {

    override fun getCount(): Int {
        // WallpaperCache.wallpapers must be set before the pager asks for the count, because a
        // null list throws here.
        return WallpaperCache.wallpapers!!.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun instantiateItem(collection: ViewGroup, i: Int): Any {
        val inflater = LayoutInflater.from(collection.context)
        // attachToRoot is false because addView below attaches the page, and the pager needs the
        // page's root returned as its key.
        val layout = inflater.inflate(R.layout.adapter_fullscreen_layout, collection, false) as ViewGroup
        val wallpaper = WallpaperCache.wallpapers!![i]
        val url = wallpaper.url
        val requestCreator = Picasso.get().load(url)
        requestCreator.into(layout.findViewById<AppCompatImageView>(R.id.imgFullWall),null)
        collection.addView(layout)
        return layout
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }
}
