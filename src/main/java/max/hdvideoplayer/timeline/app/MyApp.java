/*
 * Starts the application: it installs MultiDex, publishes itself as a static singleton, builds the
 * shared ThumbnailCache and copies saved preferences into the static AppSettings fields that the
 * rest of the app reads. Other classes reach the cache and settings through getInstance, which
 * returns null until onCreate has run.
 */
package max.hdvideoplayer.timeline.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDex;

import java.util.concurrent.ConcurrentHashMap;

import max.hdvideoplayer.timeline.AppSettings;
import max.hdvideoplayer.timeline.Model.PrefKeys;
import max.hdvideoplayer.timeline.util.ThumbnailCache;

public class MyApp extends Application {

    private static MyApp instance;
    /**
     * A concurrent map held by the application object so any thread can read and write it.
     */
    public ConcurrentHashMap<String, String> searchCache = new ConcurrentHashMap<String, String>();
    /**
     * Built once in onCreate and shared by every adapter that calls getInstance.
     */
    public ThumbnailCache imageLoader;

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate so classes in secondary dex files can be loaded during startup.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else in onCreate so code called later in startup can use
        // getInstance.
        instance = this;
        imageLoader = new ThumbnailCache(this);
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        AppSettings.mainVideoViewer = settings.getBoolean("main_video_viewer", true);
        AppSettings.switchToNextVideo = settings.getBoolean("switch_to_next_video", true);
        AppSettings.portraitModeOff = settings.getBoolean("portrait_mode_off", false);
        AppSettings.sleepModeOff = settings.getBoolean("sleep_mode_off", false);
        // Read as an int under the key from PrefKeys, defaulting to 0.
        AppSettings.searchOrders = PreferenceManager.getDefaultSharedPreferences(this).getInt(PrefKeys.searchOrdersKey, 0);
        // The list preference stores its value as a string, so it is parsed here; the default "1"
        // gives the two-column grid in VideoCursorAdapter, and text that is not a number throws
        // NumberFormatException.
        AppSettings.layoutType = Integer.valueOf(settings.getString("layout", "1"));

    }
}
