/*
 * Shows each RingToneModel as a row inflated from adapter_ring_tones, putting its title on both
 * the button and the text view. Each holder sets its click listeners once, in init. A tap on the
 * play/stop image or on the title area opens RingtoneDetailActivity with the holder's position at
 * tap time and the whole list, so a recycled holder opens the entry it currently shows.
 */
package app.ringtone.response

import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.data.entity.ringtone.RingToneModel
import com.lanlatra.money.wallpaper.R
import com.lanlatra.money.wallpaper.ringtone_detail.RingtoneDetailActivity

/**
 * The same list supplies the rows and is handed to RingtoneDetailActivity.start, so the position
 * sent there indexes this list.
 */
class RingtoneListAdapter(@JvmField val ringtones: ArrayList<RingToneModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_ring_tones, parent, false)
        return RingtoneViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as RingtoneViewHolder
        val ringtoneModel = ringtones[position]
        // The model is put into the row's tag on every bind, so the listener set once per holder
        // reads the entry now shown.
        holder.itemView.tag = ringtoneModel
        val button = holder.itemView.findViewById<AppCompatButton>(R.id.btnRingTone)
        button.text = ringtoneModel.title
        val tvTitle = holder.itemView.findViewById<AppCompatTextView>(R.id.tvTitle)
        tvTitle.text = ringtoneModel.title
    }

    override fun getItemCount(): Int = ringtones.size

    inner class RingtoneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val playStopButton = itemView.findViewById<AppCompatImageView>(R.id.btnPlayStop)
        private val progressBar: ProgressBar = itemView.findViewById(R.id.progressbar)
        private val player: MediaPlayer = MediaPlayer()

        init {
            playStopButton.setOnClickListener {
                val ringtoneModel: RingToneModel = itemView.tag as RingToneModel
                val context = it.context
                RingtoneDetailActivity.start(context, adapterPosition, ringtones)
            }
            val lnrTitle = itemView.findViewById<LinearLayout>(R.id.lnrTitle)
            lnrTitle.setOnClickListener {
                val context = it.context
                RingtoneDetailActivity.start(context, adapterPosition, ringtones)
            }
        }
    }


}
