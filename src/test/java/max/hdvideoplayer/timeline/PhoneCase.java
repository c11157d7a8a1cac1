/*
 * Base for the screen tests. Before each test it registers a media store with Phone, creates four
 * sized .mp4 files in Movies and Camera folders under the cache dir, and inserts each one as a
 * video row. Helpers launch MainActivity and let pending work settle, read the shown titles from
 * the grid's cursor rows, tap and settle, pick tabs, and fetch the next started activity.
 */
package max.hdvideoplayer.timeline;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import device.Phone;
import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Four videos in two folders, each sort key giving its own order (see ListTest). */
@RunWith(RobolectricTestRunner.class)
public abstract class PhoneCase {
  protected File movies;

  @Before
  public void fillMediaStore() throws Exception {
    Phone.registerMediaStore();
    movies = new File(RuntimeEnvironment.getApplication().getCacheDir(), "Movies");
    // Camera sits next to Movies, so the two folder names become the bucket names.
    File camera = new File(movies.getParentFile(), "Camera");
    // The arguments are duration in ms, date added in s, and size in bytes. They are chosen so
    // that each sort key gives a different order.
    video(movies, "Alpha", 3725000, 2000, 1536);
    video(movies, "Beta", 60000, 1000, 2097152);
    video(camera, "Gamma", 10000, 4000, 3000);
    video(camera, "Omega", 95000, 3000, 500);
  }

  private static void video(File folder, String title, long duration, long date, long size) throws Exception {
    folder.mkdirs();
    File file = new File(folder, title + ".mp4");
    try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
      // The file takes the stated size on disk, matching the size column.
      out.setLength(size);
    }
    Phone.insertVideo(file.getPath(), folder.getName(), title, duration, date, size);
  }

  protected static MainActivity home() throws Exception {
    MainActivity activity = (MainActivity) Phone.launch();
    Phone.settle();
    return activity;
  }

  protected static AbsListView grid(Activity activity) {
    return activity.findViewById(R.id.grid);
  }

  protected static List<String> titles(Activity activity) {
    List<String> titles = new ArrayList<>();
    AbsListView grid = grid(activity);
    for (int i = 0; i < grid.getCount(); i++) {
      // A cursor adapter's item is its shared cursor moved to row i, so the title is read right
      // after the call.
      Cursor cursor = (Cursor) grid.getItemAtPosition(i);
      titles.add(cursor.getString(cursor.getColumnIndex("title")));
    }
    return titles;
  }

  protected static void tap(View view) throws Exception {
    view.performClick();
    // Settling after the click lets the work it started finish before the test asserts.
    Phone.settle();
  }

  /** Tab i of the home screen's tab bar. */
  protected static View tab(Activity activity, int i) {
    return ((ViewGroup) activity.findViewById(R.id.tl_3)).getChildAt(i);
  }

  protected static Intent started(Activity activity) {
    // Each call takes the next recorded intent off the queue.
    return shadowOf(activity).getNextStartedActivity();
  }
}
