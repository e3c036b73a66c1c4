/*
 * When a ringtone preview finishes, resets the player and sets the holder's button back to the
 * play icon.
 */
package app.ui.ringtone;

import android.media.MediaPlayer;

import com.lanlatra.money.wallpaper.R;

public final class RingtoneCompletionListener implements MediaPlayer.OnCompletionListener {
    public final RingtoneDetailAdapter.DetailViewHolder holder;

    @Override
    public final void onCompletion(MediaPlayer mp) {
        // reset returns the player to its idle state, so it can be given a new data source and
        // prepared again.
        mp.reset();
        this.holder.playStopButton.setImageResource(R.drawable.ic_round_play_circle_outline_24);
    }

    public RingtoneCompletionListener(RingtoneDetailAdapter.DetailViewHolder holder) {
        this.holder = holder;
    }
}
