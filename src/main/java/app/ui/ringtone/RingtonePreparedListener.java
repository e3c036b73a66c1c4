/*
 * Starts playback once the MediaPlayer has prepared a ringtone. It then switches the holder's
 * button to the stop icon and logs a ring_tone_play_event to Firebase Analytics through the
 * analytics object of the holder's adapter.
 */
package app.ui.ringtone;

import android.media.MediaPlayer;
import android.util.Log;

import app.data.entity.ringtone.RingToneModel;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.ParametersBuilder;
import com.lanlatra.money.wallpaper.R;

public final class RingtonePreparedListener implements MediaPlayer.OnPreparedListener {
    public final RingtoneDetailAdapter.DetailViewHolder holder;
    public final RingToneModel ringtone;

    @Override
    public final void onPrepared(MediaPlayer mp) {
        // start is called only after preparation completes, because calling it on a MediaPlayer
        // that has not finished preparing is an illegal state.
        mp.start();
        this.holder.playStopButton.setImageResource(R.drawable.ic_baseline_stop_24);
        RingtoneDetailAdapter adapter = this.holder.adapter;
        RingToneModel model = this.ringtone;
        // Report the played ringtone to analytics
        Log.d("AnalyticsEvent", "Log tap event");
        FirebaseAnalytics analytics = adapter.getAnalytics();
        ParametersBuilder builder = new ParametersBuilder();
        // item_name receives the file name, item_id the title and items the link.
        builder.param("item_name", model.getFileName());
        builder.param("item_id", model.getTitle());
        builder.param("items", model.getLink());
        analytics.logEvent("ring_tone_play_event", builder.getBundle());
    }

    public RingtonePreparedListener(RingtoneDetailAdapter.DetailViewHolder holder, RingToneModel ringtone) {
        this.holder = holder;
        this.ringtone = ringtone;
    }
}
