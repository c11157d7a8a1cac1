/*
 * Started service that writes the defaults from R.xml.settings into the default shared
 * preferences, then stops.
 */
package max.hdvideoplayer.timeline.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.preference.PreferenceManager;

import max.hdvideoplayer.timeline.R;

/**
 * Writes the settings' default values into the preferences, then stops.
 */
public class SetupService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With false, the defaults are applied only if they have never been applied before, so
        // values the user already set stay.
        PreferenceManager.setDefaultValues(this, R.xml.settings, false);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
