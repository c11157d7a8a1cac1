/*
 * Tests the All Video grid on PhoneCase's four videos. It covers each of the eight sort choices
 * and its restore after a relaunch, saved positions that are out of range, the fields of a list
 * row, and the column count for each grid layout. initials turns the shown titles into their first
 * letters, so an order reads as one string such as ABGO.
 */
package max.hdvideoplayer.timeline;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import device.Phone;
import max.hdvideoplayer.timeline.util.DisplayUtils;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ListTest extends PhoneCase {
  /** In SortedVideosFragment's case order: title, date added, duration, size; each up, then down. */
  private static final String[] orders = {"ABGO", "OGBA", "GOAB", "BAOG", "GBOA", "AOBG", "OAGB", "BGAO"};

  /**
   * The four titles start with different letters, so the initials identify the order exactly.
   */
  private static String initials(MainActivity activity) {
    StringBuilder initials = new StringBuilder();
    for (String title : titles(activity)) {
      initials.append(title.charAt(0));
    }
    return initials.toString();
  }

  @Test
  public void eachSortChoiceListsInItsOrderAndComesBackAfterRestart() throws Exception {
    MainActivity activity = home();
    Spinner spinner = activity.findViewById(R.id.spinner);
    assertEquals(8, spinner.getCount());
    for (int i = 0; i < 8; i++) {
      spinner.setSelection(i);
      Phone.settle();
      assertEquals("order " + i, orders[i], initials(activity));
    }
    // The grid loader's id is "VideoMedia".hashCode(). After eight re-sorts no second loader
    // exists at the next id, so sorting reuses one loader.
    int gridLoader = "VideoMedia".hashCode();
    assertNotNull(activity.getLoaderManager().getLoader(gridLoader));
    assertNull(activity.getLoaderManager().getLoader(gridLoader + 1));
    // Choice 5 gives AOBG, longest first: Alpha 3725 s, Omega 95, Beta 60, Gamma 10.
    spinner.setSelection(5);
    Phone.settle();
    MainActivity restarted = home();
    assertEquals(5, ((Spinner) restarted.findViewById(R.id.spinner)).getSelectedItemPosition());
    assertEquals(orders[5], initials(restarted));
  }

  @Test
  public void savedChoicePastTheEndFallsBackToTheFirst() throws Exception {
    // getPreferences stores data in a file named after the activity. 8 is one past the last sort
    // position, and 3 is one past All, Movies and Camera.
    RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", 0).edit()
        .putInt("SPINNER_POSITION_SORT", 8).putInt("SPINNER_POSITION_CATEGORIES", 3).commit();
    MainActivity activity = home();
    assertEquals(0, ((Spinner) activity.findViewById(R.id.spinner)).getSelectedItemPosition());
    tap(tab(activity, 1));
    assertEquals(0, ((Spinner) activity.findViewById(R.id.spinner)).getSelectedItemPosition());
    // The fallback 0 is All, so all four videos are listed.
    assertEquals(4, titles(activity).size());
  }

  @Test
  public void listRowShowsTitleDurationSizeAndDate() throws Exception {
    // 0 selects the list layout, the only one that shows the date.
    AppSettings.layoutType = 0;
    MainActivity activity = home();
    ListView list = (ListView) grid(activity);
    View row = list.getChildAt(0);
    assertEquals("Alpha", ((TextView) row.findViewById(R.id.title)).getText());
    // Alpha's 3725000 ms becomes 3725 s, shown as 1:02:05, and 1536 bytes shows as 1.5 KB. The
    // date is formatted by the same helper so the check doesn't depend on the locale.
    assertEquals("1:02:05", ((TextView) row.findViewById(R.id.time)).getText());
    assertEquals("1.5 KB", ((TextView) row.findViewById(R.id.size)).getText());
    assertEquals(DisplayUtils.formatDate(2000), ((TextView) row.findViewById(R.id.titlePublishedAt)).getText());
  }

  @Test
  public void gridLayoutsFollowTheSetting() throws Exception {
    for (int layout = 1; layout <= 3; layout++) {
      AppSettings.layoutType = layout;
      GridView grid = (GridView) grid(home());
      // Layout n gives n + 1 columns, so 1 gives 2 and 3 gives 4.
      assertEquals(layout + 1, grid.getNumColumns());
      assertNull(grid.getChildAt(0).findViewById(R.id.titlePublishedAt));
      assertNotNull(grid.getChildAt(0).findViewById(R.id.playbu));
    }
  }
}
