// Starts the app in its host: Robolectric launches SplashActivity as Android would, with the stand-in
// server running and the app's settings pointing at it, lets the splash's 3 s pass and the grid load,
// then prints what the screen holds. Run: mvn -q test -Dtest=AppHost
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlatra.money.wallpaper.splash.SplashActivity;
import com.squareup.picasso.PicassoProvider;

import java.io.IOException;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import app.wallpaper.download.WallpaperCache;

@RunWith(RobolectricTestRunner.class)
public class AppHost {

    /**
     * What the device does before an activity runs: the manifest's PicassoProvider is created; and what
     * the host adds: the stand-in server, and animation frames that move only with the clock.
     */
    public static String boot() throws IOException {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.lanlatra.money.wallpaper.com.squareup.picasso");
        ShadowChoreographer.setPaused(true);
        return StandInServer.start();
    }

    /** Lets the main looper and the clock run, 20 ms at a time, until done holds or 10 s have passed. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server: " + boot());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Activity main = Robolectric.buildActivity(
                Class.forName(shadowOf(splash).getNextStartedActivity().getComponent().getClassName()).asSubclass(Activity.class),
                null).setup().get();
        idleUntil(() -> !WallpaperCache.wallpapers.isEmpty() && !main.getWindow().getDecorView().isDirty());
        System.out.println("splash finished: " + splash.isFinishing());
        System.out.println("screen: " + main.getClass().getName());
        print(main.getWindow().getDecorView(), "  ");
    }

    static void print(View view, String indent) {
        String id = view.getId() == View.NO_ID ? null : view.getResources().getResourceEntryName(view.getId());
        if (id != null || view instanceof TextView) {
            System.out.println(indent + view.getClass().getSimpleName() + (id == null ? "" : " #" + id)
                    + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)")
                    + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "")
                    + (view instanceof ImageView && ((ImageView) view).getDrawable() != null ? " (image)" : "")
                    + (view instanceof RecyclerView ? " items=" + ((RecyclerView) view).getAdapter().getItemCount() : ""));
            indent += "  ";
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
