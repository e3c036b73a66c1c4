/*
 * Lists ringtones with a play/stop image on each row and plays them through one MediaPlayer shared
 * by every row. A tap records the last two tapped rows in previousPosition and currentPosition and
 * stops and resets the player if the tap moved to another row. togglePlayback then either stops
 * playback or loads the tapped ringtone's link and prepares it asynchronously.
 * notifyItemChanged(previousPosition) rebinds the row tapped before, and onBindViewHolder resets
 * its icon to play. Errors while loading a source are logged to Firebase Analytics and shown in a
 * toast.
 */
package app.ui.ringtone

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.data.entity.ringtone.RingToneModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.lanlatra.money.wallpaper.R

class RingtoneDetailAdapter(val ringtones: ArrayList<RingToneModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val player: MediaPlayer = MediaPlayer()
    /**
     * -1 is RecyclerView.NO_POSITION, meaning no row has been tapped yet; the click handler skips
     * the rebind while previousPosition still holds it.
     */
    var previousPosition = -1
    var currentPosition = -1
    var analytics: FirebaseAnalytics = Firebase.analytics

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_rington_details, parent, false)
        return DetailViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as DetailViewHolder
        val ringtoneModel = ringtones[position]
        holder.title.text = ringtoneModel.title
        holder.playStopButton.tag = ringtoneModel
        // Every row but the one playing shows "play", so the old row rebound by
        // notifyItemChanged(previousPosition) and a recycled holder both show it.
        if (position != currentPosition || !player.isPlaying) {
            holder.playStopButton.setImageResource(R.drawable.ic_round_play_circle_outline_24)
        }
    }

    override fun getItemCount(): Int = ringtones.size

    inner class DetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title = itemView.findViewById<AppCompatTextView>(R.id.tvTitleDetail)
        private val duration = itemView.findViewById<AppCompatTextView>(R.id.tvDurationDetail)
        @JvmField
        val adapter = this@RingtoneDetailAdapter

        @JvmField
        val playStopButton = itemView.findViewById<AppCompatImageView>(R.id.ivPlayStopDetail)

        init {
            playStopButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val ringtoneModel: RingToneModel = playStopButton.tag as RingToneModel
                    // Example: with row 0 playing, a tap on row 2 gives previousPosition 0 and
                    // currentPosition 2. The player is stopped here, togglePlayback loads row 2,
                    // and row 0 is rebound to show play. Tapping row 2 again gives 2 and 2, so
                    // togglePlayback stops it instead.
                    previousPosition = currentPosition
                    currentPosition = adapterPosition
                    if (currentPosition != previousPosition) {
                        if (player.isPlaying) {
                            player.stop()
                            player.reset()
                        }
                    }
                    val context: Context = playStopButton.context
                    togglePlayback(this@DetailViewHolder, context, ringtoneModel)
                    // Skipped on the first tap, when previousPosition is still -1.
                    if (previousPosition != RecyclerView.NO_POSITION) {
                        notifyItemChanged(previousPosition)
                    }

                    Log.e(
                        "Detail ",
                        "previous click $previousPosition  current Click $currentPosition"
                    )
                }

            })
        }

        @Suppress("DEPRECATION")
        private fun togglePlayback(
            holder: DetailViewHolder,
            context: Context,
            ringtone: RingToneModel
        ) {
            // Reached while playing only when the same row was tapped again, because a tap on
            // another row stopped the player first; reset returns it to idle so a later
            // setDataSource call is accepted.
            if (player.isPlaying) {
                player.stop()
                player.reset()
                holder.playStopButton.setImageResource(R.drawable.ic_round_play_circle_outline_24)
            } else {
                try {
                    player.setDataSource(context, Uri.parse(ringtone.link))
                    player.setOnPreparedListener(RingtonePreparedListener(holder, ringtone))
                    player.setOnCompletionListener(
                        RingtoneCompletionListener(holder)
                    )
                    // prepareAsync() returns at once; the prepared listener starts playback when
                    // the source is ready.
                    player.prepareAsync()
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The exception message is sent in the event's success parameter.
                    analytics.logEvent("ring_tone_play_failed") {
                        param("success", "failed ${e.message}")
                    }
                    Toast.makeText(context, "Please try again latter!!", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
