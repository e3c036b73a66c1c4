/*
 * Opens a URL in a browser custom tab by building an ACTION_VIEW intent whose extras follow the
 * Custom Tabs protocol, written as raw string keys. Callers fill the public maps and toolbar color
 * after construction and then call launchUrl. launchUrl reads them to add an action button, menu
 * items, toolbar color, title, share item and referrer before starting the activity.
 */
package app.customtab;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import app.util.text.TextHelper;

import com.lanlatra.money.wallpaper.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CustomTabLauncher {


    /**
     * Keys are drawable resource ids, which are decoded to the button icon; each value is a
     * two-element array.
     */
    public Map<Integer, Object[]> actionButtons;
    /**
     * Maps each menu title to the intent that item fires; both maps start empty, so launchUrl can
     * iterate them without null checks.
     */
    public Map<String, PendingIntent> menuItems;
    /**
     * Holds a color resource id, not a color value, because launchUrl passes it to
     * ContextCompat.getColor; 0 means unset.
     */
    public int toolbarColor;
    public final Context context;

    public void launchUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        // A SESSION extra, even with a null binder, is what marks the intent as a custom tab
        // request to the browser.
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);

        if (toolbarColor == 0) {
            // The default is written back to the field, so later launches reuse it.
            toolbarColor = R.color.colorPrimary;
        }

        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(context, toolbarColor));

        // The value 1 asks the browser to show the page title.
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);

        intent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true);

        for (Integer actionButton : actionButtons.keySet()) {
            Bitmap bm = BitmapFactory.decodeResource(context.getResources(), actionButton);

            // Each entry holds the description at index 0 and the pending intent at index 1
            Object[] params = actionButtons.get(actionButton);
            String desc = (String) params[0];
            PendingIntent pendingIntent = (PendingIntent) params[1];

            Bundle bundle = new Bundle();
            bundle.putInt("android.support.customtabs.customaction.ID", 0);
            bundle.putParcelable("android.support.customtabs.customaction.ICON", bm);
            bundle.putString("android.support.customtabs.customaction.DESCRIPTION", desc);
            bundle.putParcelable("android.support.customtabs.customaction.PENDING_INTENT", pendingIntent);

            // Each pass overwrites the same extra, so with several entries only the bundle from
            // the last key iterated survives, and HashMap iteration order is not defined.
            intent.putExtra("android.support.customtabs.extra.ACTION_BUTTON_BUNDLE", bundle);
            intent.putExtra("android.support.customtabs.extra.TINT_ACTION_BUTTON", true);
        }

        ArrayList<Bundle> menuItemBundles = null;

        for (String s : menuItems.keySet()) {
            PendingIntent pendingIntent = menuItems.get(s);

            // The list is created for the first item only, so an empty map adds no MENU_ITEMS
            // extra.
            if (menuItemBundles == null) {
                menuItemBundles = new ArrayList<>();
            }

            Bundle menuBundle = new Bundle();
            menuBundle.putString("android.support.customtabs.customaction.MENU_ITEM_TITLE", s);
            menuBundle.putParcelable("android.support.customtabs.customaction.PENDING_INTENT", pendingIntent);

            menuItemBundles.add(menuBundle);
        }

        if (menuItemBundles != null) {
            intent.putParcelableArrayListExtra("android.support.customtabs.extra.MENU_ITEMS", menuItemBundles);
        }

        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        if (Build.VERSION.SDK_INT >= 22) {
            intent.putExtra(Intent.EXTRA_REFERRER, Uri.parse(TextHelper.newBuilder("android-app://").append(context.getPackageName()).toString()));
        }

        intent.setData(Uri.parse(url));
        context.startActivity(intent, null);
    }

    public CustomTabLauncher(Context context) {
        this.context = context;
        menuItems = new HashMap<>();
        actionButtons = new HashMap<>();
    }
}
