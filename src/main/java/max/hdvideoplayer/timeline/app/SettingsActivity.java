/*
 * Shows the preference screen and reacts to some of its entries. The activity styles the action
 * bar, puts a PreferenceFragment in as its content and, on close, relaunches the app if the layout
 * choice changed. The fragment loads the preferences from XML, optionally shows an interstitial ad
 * and wires listeners: the layout list updates its summary, AppSettings.layoutType and the shared
 * layoutChanged flag, while the share, rate and update entries open store-page intents.
 */
package max.hdvideoplayer.timeline.app;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import max.hdvideoplayer.timeline.AdsConfig;
import max.hdvideoplayer.timeline.AppSettings;
import max.hdvideoplayer.timeline.R;

public class SettingsActivity extends PreferenceActivity {

    /**
     * Static so the nested fragment can set it and the activity can read it in onDestroy.
     */
    private static boolean layoutChanged = false;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Styling happens before super.onCreate and inside a try block.
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            try {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(true);


                // Looks up the platform's own action bar title view by name; if that id is missing
                // the lookup yields null, setTextColor throws and the empty catch leaves the
                // default title color.
                int id = getResources().getIdentifier("action_bar_title", "id",
                        "android");
                TextView titleTxtView = (TextView) findViewById(id);
                actionBar.setBackgroundDrawable(new ColorDrawable(0xfff2f2f2));
                titleTxtView.setTextColor(Color.BLACK);
            } catch (Exception e) {
            }
        }
        // Display the fragment as the main content.
        super.onCreate(savedInstanceState);
        getFragmentManager().beginTransaction()
                .replace(android.R.id.content, new SettingsFragment())
                .commit();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Relaunches the launch activity with CLEAR_TOP. Video adapters read layoutType only when
        // they are built, so lists must be recreated to show the new layout. The flag is cleared
        // so that a later close without a change does not relaunch.
        if (layoutChanged) {
            Intent i = getBaseContext().getPackageManager()
                    .getLaunchIntentForPackage(getBaseContext().getPackageName());
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            layoutChanged = false;

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up arrow just closes this screen and returns to the previous activity.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public static final class SettingsFragment extends PreferenceFragment {

        private InterstitialAd interstitialAd;

        /**
         * Builds a request that marks the given id as a test device and starts loading into the
         * shared interstitial.
         */
        private void loadAd() {
            final String SAMSUNG_GALAXY_S3_TEST_DEVICE_ID = "SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID";
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice(SAMSUNG_GALAXY_S3_TEST_DEVICE_ID)
                    .build();
            interstitialAd.loadAd(adRequest);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.settings);
            // The interstitial object is always created, but it is configured and loaded only when
            // AdsConfig.showAds is set.
            interstitialAd = new InterstitialAd(getActivity());
            if (AdsConfig.showAds) {
                interstitialAd.setAdUnitId(getString(R.string.admob_interstitial));
                loadAd();
                // Shows the interstitial as soon as a load finishes; nothing happens on close.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                        interstitialAd.show();
                    }

                    @Override
                    public void onAdClosed() {
                    }
                });

                loadAd();
            }

            // The stored layout value is an index into this array: value "1" shows entries[1] as
            // the summary.
            final String[] entries = getResources().getStringArray(R.array.entries_layout);
            final ListPreference layoutPreference = (ListPreference) findPreference("layout");
            // getValue returns a string, which is parsed as the index; a value outside the array
            // throws when the screen opens.
            layoutPreference.setSummary(entries[Integer.valueOf(layoutPreference.getValue())]);
            layoutPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {


                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {

                    // Sets the flag and the static setting at once, so onDestroy relaunches and
                    // the rebuilt adapters read the new layout; returning true lets the preference
                    // save the new value.
                    Integer value = Integer.valueOf(newValue.toString());
                    layoutChanged = true;
                    AppSettings.layoutType = value;
                    layoutPreference.setSummary(entries[value]);
                    return true;
                }
            });
            Spannable spannable = new SpannableString(getString(R.string.settings_video_viewer_summary));
            spannable.setSpan(
                    new ForegroundColorSpan(Color.WHITE),
                    0,
                    spannable.length(),
                    0);


            Preference share_app = (Preference) findPreference("share_app");
            share_app.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(Preference arg0) {

                    // Opens a chooser for a plain-text message whose body is a store page built
                    // from the package name.
                    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.settings_share_app_summary));
                    String shareBody = "https://market.android.com/details?id=" + getActivity().getPackageName();
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(sharingIntent, getString(R.string.settings_share_app)));
                    // Returning false reports the click as not handled by this listener.
                    return false;
                }
            });
            Preference rate_app = (Preference) findPreference("rate_app");
            rate_app.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(Preference arg0) {
                    // Opens the store page for this package in whatever app handles the view
                    // intent.
                    String url = "https://market.android.com/details?id=" + getActivity().getPackageName();
                    Intent rate_app_intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(rate_app_intent);
                    return false;
                }
            });
            Preference check_for_update = (Preference) findPreference("check_for_update");
            check_for_update.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(Preference arg0) {
                    // Opens the same store page as the rate entry.
                    String url = "https://market.android.com/details?id=" + getActivity().getPackageName();
                    Intent update_app_intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(update_app_intent);
                    return false;
                }
            });
        }
    }

}
