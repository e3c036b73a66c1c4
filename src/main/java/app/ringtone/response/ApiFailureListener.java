/*
 * Failure callback for a Play services task: it prints a fixed error line and reports "false : "
 * plus the exception message through RingToneActivity.logTapEvent; a null message is appended as
 * "null".
 */
package app.ringtone.response;

import com.lanlatra.money.wallpaper.ringtones.RingToneActivity;

import app.util.text.TextHelper;

import com.google.android.gms.tasks.OnFailureListener;

public final class ApiFailureListener implements OnFailureListener {
    public final RingToneActivity activity;

    @Override
    public final void onFailure(Exception it) {
        System.out.println("Error while call API");
        RingToneActivity.logTapEvent(activity, TextHelper.newBuilder("false : ").append(it.getMessage()).toString());
    }

    public ApiFailureListener(RingToneActivity activity){
        this.activity = activity;
    }
}
