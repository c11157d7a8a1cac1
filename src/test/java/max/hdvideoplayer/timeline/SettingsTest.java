/*
 * Checks that the settings tab opens SettingsActivity and that each preference acts: the layout
 * list updates AppSettings and its summary, the share, rate and update entries start intents, and
 * changed switches make the destroyed activity relaunch MainActivity so MyApp can reload
 * AppSettings.
 */
package max.hdvideoplayer.timeline;

import static org.junit.Assert.*;

import android.content.Intent;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;

import max.hdvideoplayer.timeline.Model.PrefKeys;
import max.hdvideoplayer.timeline.app.MyApp;
import max.hdvideoplayer.timeline.app.SettingsActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SettingsTest extends PhoneCase {
  /**
   * Calls the click listener directly and returns whatever the settings activity started in
   * response.
   */
  private static Intent click(PreferenceFragment settings, String key) {
    Preference preference = settings.findPreference(key);
    preference.getOnPreferenceClickListener().onPreferenceClick(preference);
    return started(settings.getActivity());
  }

  @Test
  public void settingsTabOpensSettingsAndEachSettingTakesEffect() throws Exception {
    MainActivity home = home();
    tap(tab(home, 3));
    Intent intent = started(home);
    assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
    // Opening settings stores its tab index 3 as the last opened page.
    assertEquals(3, PreferenceManager.getDefaultSharedPreferences(home).getInt(PrefKeys.lastOpenedPageKey, -1));

    ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
    PreferenceFragment settings = (PreferenceFragment) controller.get().getFragmentManager().findFragmentById(android.R.id.content);
    ListPreference layout = (ListPreference) settings.findPreference("layout");
    assertEquals("Grid, 2 columns", layout.getSummary());
    // Returning true accepts the value; "3" sets layoutType 3 and the summary to the fourth-column
    // entry.
    assertTrue(layout.getOnPreferenceChangeListener().onPreferenceChange(layout, "3"));
    assertEquals(3, AppSettings.layoutType);
    assertEquals("Grid, 4 columns", layout.getSummary());

    Intent share = click(settings, "share_app");
    assertEquals(Intent.ACTION_CHOOSER, share.getAction());
    Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
    // The chooser wraps a text intent whose store link ends with the app's package id.
    assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=max.hdvideoplayer.timeline"));
    for (String key : new String[]{"rate_app", "check_for_update"}) {
      assertEquals("https://market.android.com/details?id=max.hdvideoplayer.timeline", click(settings, key).getDataString());
    }

    ((SwitchPreference) settings.findPreference("main_video_viewer")).setChecked(false);
    ((SwitchPreference) settings.findPreference("sleep_mode_off")).setChecked(true);
    // The switches changed above make destroy relaunch MainActivity with FLAG_ACTIVITY_CLEAR_TOP.
    controller.destroy();
    Intent relaunch = started(controller.get());
    assertEquals(MainActivity.class.getName(), relaunch.getComponent().getClassName());
    assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    // Running MyApp.onCreate again reloads AppSettings from the stored preferences.
    MyApp.getInstance().onCreate();
    assertFalse(AppSettings.mainVideoViewer);
    assertTrue(AppSettings.sleepModeOff);

    // Destroying settings with nothing changed starts no activity.
    ActivityController<SettingsActivity> unchanged = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
    unchanged.destroy();
    assertNull(started(unchanged.get()));
  }
}
