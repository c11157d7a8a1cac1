// Plays the phone's part: fills the MediaStore stand-in, starts the app's launcher activity as the
// phone does, and lets time pass for its looper, loaders and background work. Run as
//   mvn test -Dtest=Phone -Dvideos=<folder> [-Dshot=<png>]
// to start the app on a folder's files: it prints the texts on screen and the install reports the
// stats stand-in counted, and writes a screenshot.
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Phone {
    public static void registerMediaStore() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    /** Adds a video row as the MediaStore would for a file in folder bucket. */
    public static void insertVideo(String path, String bucket, String title, long durationMs, long dateAddedSeconds, long size) {
        ContentValues values = new ContentValues();
        values.put("_data", path);
        values.put("title", title);
        values.put("duration", durationMs);
        values.put("date_added", dateAddedSeconds);
        values.put("_size", size);
        values.put("bucket_id", String.valueOf(bucket.hashCode()));
        values.put("bucket_display_name", bucket);
        values.put("width", 0);
        values.put("height", 0);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** Starts the activity that the manifest's launch intent names. */
    public static Activity launch() throws ClassNotFoundException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets about half a second pass for posted work, layout, loaders and background threads. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** The texts of the shown text views under view, one per line. */
    public static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().length() > 0 ? ((TextView) view).getText() + "\n" : "";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    @Test
    public void start() throws Exception {
        try (StatsServer stats = new StatsServer()) {
            registerMediaStore();
            addFolder(new File(System.getProperty("videos", ".")));
            Activity activity = launch();
            settle();
            String packageName = activity.getPackageName();
            stats.await(packageName, 1);
            settle();
            View screen = activity.getWindow().getDecorView();
            System.out.println("On screen:\n" + texts(screen));
            System.out.println("Install reports counted for " + packageName + ": " + stats.counts.getOrDefault(packageName, 0));
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File shot = new File(System.getProperty("shot", "target/screen.png"));
            try (FileOutputStream out = new FileOutputStream(shot)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + shot.getAbsolutePath());
        }
    }

    private static void addFolder(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                addFolder(file);
            } else {
                String name = file.getName();
                insertVideo(file.getAbsolutePath(), file.getParentFile().getName(), name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name,
                        0, file.lastModified() / 1000, file.length());
            }
        }
    }
}
