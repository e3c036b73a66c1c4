/*
 * Success callback for a Play services task that replaces the ringtone adapter's list with the
 * response data, redraws the list and reports "true" through RingToneActivity.logTapEvent.
 */
package app.ringtone.response;

import com.lanlatra.money.wallpaper.ringtones.RingToneActivity;

import app.data.entity.RingtoneEntity;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;

public final class ApiSuccessListener implements OnSuccessListener {
    public final RingToneActivity activity;
    public final RingtoneListAdapter holder;

    @Override
    public void onSuccess(Object result) {
        RingtoneEntity response = (RingtoneEntity)result;
        System.out.println("Response --> " + response);
        final ArrayList list = new ArrayList();
        // Because the data is copied first, a null data list throws here, before the adapter's
        // list is cleared.
        list.addAll(response.getData());
        holder.ringtones.clear();
        holder.ringtones.addAll(list);
        holder.notifyDataSetChanged();
        RingToneActivity.logTapEvent(activity, "true");
    }

    public ApiSuccessListener(RingToneActivity activity, RingtoneListAdapter holder){
        this.activity = activity;
        this.holder = holder;
    }
}
