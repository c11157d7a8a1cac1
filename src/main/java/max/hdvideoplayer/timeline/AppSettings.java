package max.hdvideoplayer.timeline;

import android.support.v7.app.AppCompatActivity;

/**
 * Settings that MyApp copies from the preferences at start. Also the base of screens that use the
 * support fragment transactions.
 */
public class AppSettings extends AppCompatActivity {
    public static int layoutType = 1;
    public static boolean mainVideoViewer = true;
    public static boolean switchToNextVideo = true;
    public static boolean portraitModeOff;
    public static boolean sleepModeOff;
    public static int searchOrders;
}
