package app.data.remote

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.wallpaper.download.DownloadDialog
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.lanlatra.money.wallpaper.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Wraps a Retrofit call in a Play services Task and, while showProgress is true, shows a modal
 * progress dialog for the duration of the request.
 */
class ProgressCallHandler(val context: Context) {
    var progressDialog: DownloadDialog? = null

    var showProgress = true

    /**
     * The returned task receives a result only on a successful response. That result is
     * response.body(), which may be null on a successful response with no body. An error status or
     * a failed call fails the task.
     */
    fun <T> handleCall(call: Call<T>): Task<T> {
        if (showProgress) {
            val dialog = DownloadDialog(context)
            dialog.layoutId = R.layout.content_progress_bar
            dialog.transparentBackground = true
            // Kept in a field; each call's callbacks close the dialog that was current when it
            // started, so a later call does not strand an earlier dialog.
            progressDialog = dialog
            val builder = AlertDialog.Builder(dialog.context, R.style.NarrowDialog)
            // The user cannot dismiss the dialog. Only the response and failure callbacks below
            // close it.
            builder.setCancelable(false)
            // Detach a previously used content view before reusing it
            val attachedView = dialog.view
            if (attachedView?.parent != null) {
                (attachedView.parent as ViewGroup).removeView(attachedView)
            }
            val view = dialog.view
            if (view == null) {
                if (dialog.layoutId != 0) {
                    // Inflated with a null parent because the AlertDialog provides the container.
                    // When layoutId is 0 the dialog gets no content view.
                    val inflated = LayoutInflater.from(dialog.context).inflate(dialog.layoutId, null)
                    dialog.view = inflated
                    builder.setView(inflated)
                }
            } else {
                builder.setView(view)
            }
            val alertDialog = builder.create()
            dialog.alertDialog = alertDialog
            alertDialog.show()
            if (dialog.transparentBackground) {
                dialog.alertDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            }
        }

        val source = TaskCompletionSource<T>()
        val callDialog = progressDialog
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // Retrofit delivers these callbacks on the Android main thread, so the dialog can
                // be cancelled here directly. Both outcomes cancel it.
                callDialog?.alertDialog?.cancel()

                if (response.isSuccessful) {
                    source.setResult(response.body())
                    Log.e("HandleCall", "==> Success")
                } else {
                    source.setException(HttpException(response))
                }
            }

            override fun onFailure(call: Call<T>, ex: Throwable) {
                callDialog?.alertDialog?.cancel()
                source.setException(if (ex is Exception) ex else Exception(ex))
            }
        })
        return source.task
    }
}
