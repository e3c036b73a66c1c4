package app.data.remote;

import app.data.entity.RingtoneEntity;

import retrofit2.Call;
import retrofit2.http.GET;

public interface RingtoneService {


    /**
     * This relative path is appended to the base URL of whichever Retrofit instance creates this
     * service.
     */
    @GET("s/YOUR_SHARE_ID/money_heist.json?raw=1")
    Call<RingtoneEntity> getRingtones();
}
