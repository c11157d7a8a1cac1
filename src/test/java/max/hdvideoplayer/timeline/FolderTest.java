/*
 * Drives the Folder tab (tab 1) over PhoneCase's four videos. Its spinner lists All plus the two
 * folder names, and a folder choice narrows the grid and survives a relaunch. Leaving the tab
 * before the folders load removes the loader. The last test follows a row's menu button into
 * MenuActivity and then into CategoryActivity for that folder.
 */
package max.hdvideoplayer.timeline;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import android.support.v7.widget.Toolbar;

import device.Phone;
import java.util.HashSet;
import org.junit.Test;
import org.robolectric.Robolectric;

public class FolderTest extends PhoneCase {
  @Test
  public void folderTabListsAllOrOneFolderAndKeepsTheChoice() throws Exception {
    MainActivity activity = home();
    tap(tab(activity, 1));
    assertEquals("Folder", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.img1).getVisibility());
    Spinner spinner = activity.findViewById(R.id.spinner);
    assertEquals("All", spinner.getItemAtPosition(0));
    // The folder names come from a HashSet, so their order is unspecified and they are compared as
    // a set.
    assertEquals(new HashSet<>(asList("Movies", "Camera")),
        new HashSet<>(asList(spinner.getItemAtPosition(1), spinner.getItemAtPosition(2))));
    // Finds Camera's actual index instead of assuming it.
    int camera = spinner.getItemAtPosition(1).equals("Camera") ? 1 : 2;
    spinner.setSelection(camera);
    Phone.settle();
    assertEquals(asList("Gamma", "Omega"), titles(activity));
    spinner.setSelection(0);
    Phone.settle();
    assertEquals(4, titles(activity).size());
    spinner.setSelection(camera);
    Phone.settle();
    // home() launches a fresh MainActivity, so the Camera filter must come back from the saved
    // choice.
    MainActivity restarted = home();
    tap(tab(restarted, 1));
    assertEquals(asList("Gamma", "Omega"), titles(restarted));
  }

  @Test
  public void leavingTheFolderTabBeforeItsFoldersLoadDropsTheLoad() throws Exception {
    MainActivity activity = home();
    // Clicking without settling leaves the folder load pending when tab 2 is tapped.
    tab(activity, 1).performClick();
    tap(tab(activity, 2));
    // The categories loader uses the id "MainCategories".hashCode(). null shows it was destroyed,
    // not just left running.
    assertNull(activity.getLoaderManager().getLoader("MainCategories".hashCode()));
    assertEquals("Search", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
  }

  @Test
  public void rowMenuShowsDetailsAndOpensTheFolder() throws Exception {
    MainActivity home = home();
    // In the default title order ABGO, child 1 is Beta.
    tap(grid(home).getChildAt(1).findViewById(R.id.menuButton));
    Intent intent = started(home);
    assertEquals(MenuActivity.class.getName(), intent.getComponent().getClassName());
    MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
    assertEquals("Beta", ((TextView) menu.findViewById(R.id.title)).getText());
    String details = ((TextView) menu.findViewById(R.id.details)).getText().toString();
    // Beta's 60000 ms duration shows as 1:00, and its path ends in Beta.mp4.
    assertTrue(details, details.contains("Movies") && details.contains("1:00") && details.contains("Beta.mp4"));
    tap(menu.findViewById(R.id.openFolder));
    CategoryActivity folder = Robolectric.buildActivity(CategoryActivity.class, started(menu)).setup().get();
    Phone.settle();
    assertEquals("Movies", ((TextView) folder.findViewById(R.id.title)).getText());
    // Only the Movies videos are listed, in title order.
    assertEquals(asList("Alpha", "Beta"), titles(folder));
    // Tapping the title image finishes CategoryActivity.
    tap(folder.findViewById(R.id.titleImage));
    assertTrue(folder.isFinishing());
  }
}
