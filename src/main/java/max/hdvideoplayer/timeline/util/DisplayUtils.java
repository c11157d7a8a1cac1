package max.hdvideoplayer.timeline.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import max.hdvideoplayer.timeline.Model.Track;

/**
 * Formats durations, sizes and dates for display, and keeps small values for the screens.
 */
public final class DisplayUtils {
  private static final String[] sizeUnits = {"B", "KB", "MB", "GB"};

  /** 95 gives "1:35"; from one hour on the hours lead, so 3725 gives "1:02:05". */
  public static String formatClock(long seconds) {
    long hours = seconds / 3600;
    if (hours > 0) {
      return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
    }
    return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
  }

  /** 500 gives "500 B", 1536 gives "1.5 KB"; GB is the largest unit. */
  public static String formatFileSize(long bytes) {
    int unit = 0;
    double size = bytes;
    while (size >= 1024 && unit < sizeUnits.length - 1) {
      size /= 1024;
      unit++;
    }
    return unit == 0 ? bytes + " B" : String.format(Locale.US, "%.1f %s", size, sizeUnits[unit]);
  }

  /** MediaStore keeps date_added in seconds since 1970. */
  public static String formatDate(long dateAdded) {
    return DateFormat.getDateInstance().format(new Date(dateAdded * 1000));
  }

  /** Keeps an int in the activity's own preferences. */
  public static void putActivityInt(Activity activity, String key, int value) {
    activity.getPreferences(Context.MODE_PRIVATE).edit().putInt(key, value).apply();
  }

  /** The int kept under key by putActivityInt, or 0. */
  public static int getActivityInt(Activity activity, String key) {
    return activity.getPreferences(Context.MODE_PRIVATE).getInt(key, 0);
  }

  public static boolean hasActivityFor(Context context, Intent intent) {
    return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
  }

  /**
   * Keeps the track as the last one opened, in the file last_track of the app's files folder.
   */
  public static final class TrackTask implements Runnable {
    private final Context context;
    private final Track track;

    public TrackTask(Context context, Track track) {
      this.context = context;
      this.track = track;
    }

    @Override
    public void run() {
      File file = new File(this.context.getFilesDir(), "last_track");
      try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
        out.writeObject(this.track);
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
}
