/*
 * Retrofit interface with one GET on the relative path exec. It passes the sheet name and
 * spreadsheet id as the query parameters sheet and id, and converts the reply into a TempEntity.
 */
package app.wallpaper.gallery.main.data.remote;

import com.lanlatra.money.wallpaper.data.entities.TempEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The script web app that returns the rows of one sheet of a spreadsheet.
 */
public interface ApiService {

    @GET("exec")
    Call<TempEntity> getEntries(@Query("sheet") String sheet, @Query("id") String spreadsheetId);
}
