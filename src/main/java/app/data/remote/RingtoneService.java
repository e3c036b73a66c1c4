package app.data.remote;

import app.data.entity.RingtoneEntity;

import n.d_2;
import n.h0.f_2;

public interface RingtoneService {


    /**
     * A relative path, so it resolves under the base URL of whichever Retrofit instance creates
     * this service.
     */
    @f_2("s/YOUR_SHARE_ID/money_heist.json?raw=1")
    d_2<RingtoneEntity> getRingtones();
}
