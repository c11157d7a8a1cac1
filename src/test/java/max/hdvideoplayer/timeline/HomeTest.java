/*
 * Tests MainActivity's start-up and exit paths on PhoneCase's store. It covers the default tab and
 * the tab labels, the start of SetupService and the defaults it writes, and a single install
 * report to a local StatsServer across two launches. It also checks the exit dialog on back and
 * the gift button opening AdsConfig.promoUrl when no ad is loaded.
 */
package max.hdvideoplayer.timeline;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;

import device.Phone;
import device.StatsServer;
import max.hdvideoplayer.timeline.service.SetupService;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends PhoneCase {
  @Test
  public void startShowsAllVideoTabAndStartsSetup() throws Exception {
    MainActivity activity = home();
    assertEquals("All Video", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
    String screen = Phone.texts(activity.findViewById(R.id.tl_3));
    assertEquals("All Video\nFolder\nSEARCH\nSETTING\n", screen);
    assertEquals(4, titles(activity).size());
    Intent service = shadowOf(activity).getNextStartedService();
    assertEquals(SetupService.class.getName(), service.getComponent().getClassName());
    // Robolectric only records startService, so the service is built and given the recorded intent
    // to run onStartCommand.
    Robolectric.buildService(SetupService.class, service).startCommand(0, 1);
    // Preference values from the settings XML are strings, so the default layout reads back as
    // "1".
    assertEquals("1", PreferenceManager.getDefaultSharedPreferences(activity).getString("layout", null));
  }

  @Test
  public void installIsReportedOnlyOnFirstStart() throws Exception {
    try (StatsServer stats = new StatsServer()) {
      String packageName = home().getPackageName();
      // Only the first launch reports; after a second home() the count must still be 1.
      assertEquals(1, stats.await(packageName, 1));
      home();
      assertEquals(Integer.valueOf(1), stats.counts.get(packageName));
    }
  }

  @Test
  public void backAsksBeforeClosingTheApp() throws Exception {
    MainActivity activity = home();
    activity.onBackPressed();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    // No only dismisses the dialog; the activity keeps running.
    tap(dialog.findViewById(R.id.no));
    assertFalse(dialog.isShowing());
    assertFalse(activity.isFinishing());
    activity.onBackPressed();
    // Yes finishes the activity, unlike no.
    tap(dialog.findViewById(R.id.yes));
    assertTrue(activity.isFinishing());
  }

  @Test
  public void giftWithoutLoadedAdOpensPromoPage() throws Exception {
    MainActivity activity = home();
    // No ad is loaded under test, so the gift falls through to a view intent for the promo page.
    tap(activity.findViewById(R.id.helsy_gift));
    Intent browser = started(activity);
    assertEquals(Intent.ACTION_VIEW, browser.getAction());
    assertEquals(AdsConfig.promoUrl, browser.getDataString());
  }
}
