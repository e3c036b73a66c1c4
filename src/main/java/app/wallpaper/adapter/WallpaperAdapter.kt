/*
 * Shows a list of wallpapers in RecyclerView cells, each with its zero-based position and image,
 * and keeps the bound Wallpaper in the cell's tag. The view holder sets three handlers once per
 * cell. Download checks storage permission, builds a download request, derives its id and submits
 * it to the downloader's queue and executor. Set-wallpaper loads the image through Picasso into a
 * WallpaperSetter and logs an analytics event. A tap on the cell itself is forwarded to listener
 * with the holder's position. Every handler reads the item from the tag, so each relies on
 * onBindViewHolder having run first.
 */
package app.wallpaper.adapter

import android.app.Activity
import android.app.WallpaperManager
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.data.entity.Wallpaper
import app.wallpaper.download.DownloadCallback
import app.wallpaper.download.DownloadStartListener
import app.wallpaper.download.NoOpPauseListener
import app.wallpaper.download.NoOpResultListener
import app.wallpaper.download.StoragePermissions
import app.wallpaper.download.WallpaperSetter
import com.downloader.Status
import com.downloader.core.Core
import com.downloader.internal.DownloadRequestQueue
import com.downloader.internal.DownloadRunnable
import com.downloader.request.DownloadRequest
import com.downloader.request.DownloadRequestBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.lanlatra.money.wallpaper.R
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.squareup.picasso.Picasso
import java.io.File
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Date

class WallpaperAdapter (@JvmField val wallpapers : List<Wallpaper>, private val firebaseAnalytics : FirebaseAnalytics) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Optional receiver for cell taps; while it is null, taps on the cell do nothing.
     */
    @JvmField
    var listener : OnWallpaperClickListener? = null

    override fun getItemCount(): Int {
         return wallpapers.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WallpaperViewHolder) {
            // The position is zero-based, so the first cell shows "0".
            holder.itemView.findViewById<TextView>(R.id.tvCount).text = position.toString()
            val item = wallpapers[position]
            val requestCreator = Picasso.get().load(item.url)
            requestCreator.into(holder.itemView.findViewById<AppCompatImageView>(R.id.ivWallpaper),null)
            // The handlers are set once per holder and read this tag when they fire, so rebinding
            // a recycled cell makes them act on the new item.
            holder.itemView.tag = item
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return WallpaperViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_wallpaper, parent, false))
    }

    /**
     * Inner so that its click handlers can reach the adapter's listener and firebaseAnalytics.
     */
    inner class WallpaperViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.findViewById<AppCompatImageView>(R.id.imgDownLoad).setOnClickListener {

                val item = itemView.tag as Wallpaper
                val context = itemView.context
                val objects = item.url
                // The permission request below needs an Activity, so the cell must have been
                // inflated with an Activity context.
                val activity = itemView.context as Activity
                var str = ""
                // Without storage permission it is requested and nothing is downloaded until it is granted
                if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {

                    val strArr = StoragePermissions.PERMISSIONS
                    // On API 23+ the activity may first validate request code 112, then the
                    // request goes through Activity.requestPermissions. Below 23 only activities
                    // implementing OnRequestPermissionsResultCallback get a request, so on other
                    // activities the tap does nothing.
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (activity is ActivityCompat.RequestPermissionsRequestCodeValidator) {
                            (activity as ActivityCompat.RequestPermissionsRequestCodeValidator).validateRequestPermissionsRequestCode(112)
                        }
                        activity.requestPermissions(strArr, 112)
                    } else if (activity is ActivityCompat.OnRequestPermissionsResultCallback) {
                        ActivityCompat.requestPermissions(activity, strArr, 112)
                    }
                    return@setOnClickListener
                } else {
                    // Files are written to a GameWallPapers folder at the root of external
                    // storage.
                    str = Environment.getExternalStorageDirectory().absolutePath + "/GameWallPapers"
                }
                // The name comes from Date's text form, which has second resolution. Two taps in
                // the same second for the same URL therefore give the same name and, below, the
                // same id.
                val newBuilder = StringBuilder("Wallpaper ")
                newBuilder.append(Date())
                newBuilder.append(".jpg")
                val downloadRequest = DownloadRequestBuilder(objects, str, newBuilder.toString())
                // The listener objects are attached to the request before it is queued; the
                // callback and start listener both keep the cell's context.
                val listeners =  DownloadCallback(context)
                val result = NoOpResultListener.INSTANCE
                val pauseListener = NoOpPauseListener.INSTANCE
                val onStartOrResumeListener =  DownloadStartListener(context)
                val downloadTask = DownloadRequest(downloadRequest)
                downloadTask.k = result
                downloadTask.n = pauseListener
                downloadTask.m = onStartOrResumeListener
                downloadTask.l = listeners
                // The download id is the hash code of the MD5 hex of url, directory and file name
                val requestKey = downloadTask.a_4 + File.separator + downloadTask.b_3 + File.separator + downloadTask.c
                try {
                    val bArr3 = requestKey.toByteArray(charset("UTF-8"))
                    val instance = MessageDigest.getInstance("MD5")
                    instance.update(bArr3, 0, bArr3.size)
                    val digest = instance.digest()
                    // Each byte is masked with 255 to get 0..255, and one-digit hex gets a leading
                    // zero, so the 16-byte digest always becomes 32 characters. For example, byte
                    // 0x0A becomes "a" and then "0a".
                    val sb = StringBuilder(digest.size * 2)
                    val length = digest.size
                    for (index in 0 until length) {
                        val hexString = Integer.toHexString(digest[index].toInt() and 255)
                        if (hexString.length == 1) {
                            sb.append("0")
                        }
                        sb.append(hexString)
                    }
                    // The same URL, directory and name always produce the same id.
                    downloadTask.o = sb.toString().hashCode()
                    // Queue the download and submit it to the download executor
                    val downloadManager = DownloadRequestQueue.getInstance()
                    val task = downloadTask

                    downloadManager.a.put(task.o, task)
                    task.p = Status.QUEUED
                    task.d_4 = downloadManager.b.incrementAndGet()
                    // The runnable is handed to the download executor and the returned future is
                    // kept on the request.
                    task.e = Core.getInstance().executorSupplier.forDownloadTasks().submit(DownloadRunnable(task))
                } catch (paramString: NoSuchAlgorithmException) {
                    // Every Java platform must support MD5 and UTF-8, so these checked exceptions
                    // are only rethrown unchecked.
                    throw RuntimeException("NoSuchAlgorithmException", paramString)
                } catch (paramString: UnsupportedEncodingException) {
                    throw RuntimeException("UnsupportedEncodingException", paramString)
                }
            }
            itemView.findViewById<AppCompatImageView>(R.id.imgSetWallpaper).setOnClickListener {
                val item = itemView.tag as Wallpaper
                val context = itemView.context
                val url = item.url
                // The application context is used so the manager does not hold the cell's
                // activity.
                val wallpaperManager = WallpaperManager.getInstance(context.applicationContext)
                val requestCreator = Picasso.get().load(url)
                val wallpaperSetter =  WallpaperSetter(context, wallpaperManager)
                // A memory-cached bitmap is set right away, otherwise the image is loaded into the setter
                // On a cache hit the bitmap is applied here on the click thread, with no
                // further loading.
                // Otherwise a load is queued with the setter as its target.
                // Picasso holds its target weakly: the cell keeps the setter until the next tap.
                itemView.setTag(R.id.imgSetWallpaper, wallpaperSetter)
                requestCreator.into(wallpaperSetter)
                // The event is logged on every tap, with the wallpaper URL under "items", whether
                // or not setting the wallpaper later succeeds.
                val param = ParametersBuilder().apply {
                    param("items", item.url)
                }
                firebaseAnalytics.logEvent("set_wallpaper", param.bundle)

            }

            itemView.setOnClickListener{
                val item = itemView.tag as Wallpaper
                if (listener != null) {
                    // adapterPosition is RecyclerView.NO_POSITION (-1) while the cell's removal is
                    // pending, so the listener must handle that value.
                    listener?.onItemClick(adapterPosition, item)
                }
            }
        }
    }
}
