/*
 * Main screen with a four-tab bar: the first three tabs swap a new fragment into the container,
 * and the fourth starts SettingsActivity. On first launch it sets an install flag in package-named
 * preferences and posts the package name to a stats server in the background. When
 * AdsConfig.showAds is set, it loads a banner and an interstitial. The gift button shows a loaded
 * interstitial or else opens the promo URL, and closing the interstitial opens that URL and
 * requests the next ad. Back shows an exit dialog instead of finishing.
 */
package max.hdvideoplayer.timeline;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import max.hdvideoplayer.timeline.Model.PrefKeys;
import max.hdvideoplayer.timeline.app.SettingsActivity;
import max.hdvideoplayer.timeline.tab.TabEntity;
import max.hdvideoplayer.timeline.fragment.CategoryFragment;
import max.hdvideoplayer.timeline.fragment.SearchFragment;
import max.hdvideoplayer.timeline.fragment.SortFragment;
import max.hdvideoplayer.timeline.service.SetupService;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class MainActivity extends AppCompatActivity {

    private Activity activity;
    private AdView adView;
    private Context appContext;
    ImageView giftImage;
    private InterstitialAd interstitialAd;
    ExitDialog exitDialog;
    private View decorView;

    /**
     * Read only in onCreate, so a change applies when the activity is next created.
     */
    public static volatile boolean keepScreenOn = false;
    /**
     * The key lives in the preferences file named after the package, not in the default
     * preferences used for the last page.
     */
    private static String installPrefKey = "install_pref_infius";


    /**
     * currentTab and selectedTab always receive the same position, and only currentTab is
     * persisted.
     */
    int currentTab;
    int selectedTab;
    Toolbar toolbar;
    CommonTabLayout tabLayout;
    Fragment currentFragment = null;
    private Context context = this;
     String responseText = "";
    private boolean initialized = true;
    private Handler handler = new Handler();
    /**
     * Array order fixes the tab indices 0 to 3, and both icon arrays must have the same length and
     * order, or the loop in onCreate goes out of bounds.
     */
    private String[] tabTitles = {"All Video", "Folder", "SEARCH", "SETTING"};

    private ArrayList<CustomTabEntity> tabEntities = new ArrayList();
    private ArrayList<Fragment> fragments = new ArrayList();
    private int[] tabIconsNormal = new int[]{R.mipmap.add_img_allvideo, R.mipmap.add_img_folder, R.mipmap.add_img_search, R.mipmap.add_img_setting};
    private int[] tabIconsSelected = new int[]{R.mipmap.radd_img_allvideo, R.mipmap.radd_img_folder, R.mipmap.radd_img_search, R.mipmap.radd_img_setting};

    class TabSelectListener implements OnTabSelectListener {
        TabSelectListener() {
        }

        @Override
        public final void onTabSelect(int position) {
            // Branches on the tab bar's current tab, not on the position argument. Each visit
            // builds a new fragment, so fragment state is not kept between visits.
            if (MainActivity.this.tabLayout.getCurrentTab() == 0) {
                MainActivity.this.selectedTab = position;
                MainActivity.this.currentTab = position;
                MainActivity.this.currentFragment = new SortFragment();
                MainActivity.this.toolbar.setTitle("All Video");
            } else if (MainActivity.this.tabLayout.getCurrentTab() == 1) {
                MainActivity.this.selectedTab = position;
                MainActivity.this.currentTab = position;
                MainActivity.this.currentFragment = new CategoryFragment();
                MainActivity.this.toolbar.setTitle("Folder");
            } else if (MainActivity.this.tabLayout.getCurrentTab() == 2) {
                MainActivity.this.selectedTab = position;
                MainActivity.this.currentTab = position;
                MainActivity.this.currentFragment = new SearchFragment();
                MainActivity.this.toolbar.setTitle("Search");
            } else if (MainActivity.this.tabLayout.getCurrentTab() == 3) {
                MainActivity.this.selectedTab = position;
                MainActivity.this.currentTab = position;
                Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                MainActivity.this.overridePendingTransition(0, 0);
                MainActivity.this.startActivity(intent);
            }
            // commit() writes synchronously on the UI thread. onCreate here still always opens on
            // tab 0, whatever value is stored.
            PreferenceManager.getDefaultSharedPreferences(MainActivity.this).edit().putInt(PrefKeys.lastOpenedPageKey, MainActivity.this.currentTab).commit();
            Log.i("onClick ", "menu");
            MainActivity.this.showFragment(MainActivity.this.currentFragment);
        }
    }

    class GiftClickListener implements View.OnClickListener {
        GiftClickListener() {
        }

        @Override
        public final void onClick(View v) {
            // A loaded interstitial is shown. Otherwise the promo URL opens in a browser.
            if (MainActivity.this.interstitialAd.isLoaded()) {
                MainActivity.this.interstitialAd.show();
                return;
            }
            Intent browser = new Intent(Intent.ACTION_VIEW);
            browser.setData(Uri.parse(AdsConfig.promoUrl));
            MainActivity.this.startActivity(browser);
        }
    }

    /**
     * Attached only when AdsConfig.showAds is set.
     */
    class InterstitialListener extends AdListener {
        @Override
        public final void onAdLoaded() {
        }

        /**
         * Requesting a new ad after each close lets the gift button show an interstitial again on
         * a later tap.
         */
        @Override
        public final void onAdClosed() {
            Intent browser = new Intent(Intent.ACTION_VIEW);
            browser.setData(Uri.parse(AdsConfig.promoUrl));
            MainActivity.this.startActivity(browser);
            MainActivity.this.loadInterstitialAd();
        }

        InterstitialListener() {
        }
    }

    // Reports the install of this package to the stats server.
    private final class DownloadCountTask extends AsyncTask {
        private DownloadCountTask() {
        }

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected final Object doInBackground(Object[] params) {
            HttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost("http://stats.example/prank_adservice/updatedownloadcount.php");
            try {
                List<BasicNameValuePair> nameValuePairs = new ArrayList();
                nameValuePairs.add(new BasicNameValuePair("packagename", MainActivity.this.context.getPackageName()));
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = httpClient.execute(httpPost);
                MainActivity.this.responseText = EntityUtils.toString(response.getEntity());
                Log.i("Response : ", MainActivity.this.responseText);
            } catch (ClientProtocolException e) {
            } catch (IOException e2) {
            }
            return null;
        }

        @Override
        protected final void onPostExecute(Object obj) {
            super.onPostExecute(obj);
        }
    }

    private void loadInterstitialAd() {
        // Called once from onCreate and again from InterstitialListener.onAdClosed(). Each call sends a new
        // request.
        this.interstitialAd.loadAd(new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build());
    }

    /**
     * A null fragment is ignored. The transaction is committed asynchronously, so the new fragment
     * is not attached when this returns.
     */
    protected final void showFragment(Fragment fragment) {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this)) {
        }
    }

    @Override
    public void onBackPressed() {
        // Back never finishes this activity directly; it only shows exitDialog.
        this.exitDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main_topdrawer);
        SharedPreferences sharedPrefs = this.context.getSharedPreferences(this.context.getPackageName(), MODE_PRIVATE);
        boolean isAppInstalled = sharedPrefs.getBoolean(installPrefKey, false);
        // The flag is written before the report is sent, so the report runs at most once per
        // install, whether it succeeds or not.
        if (!isAppInstalled) {
            sharedPrefs.edit().putBoolean(installPrefKey, true).commit();
        }
        if (!isAppInstalled) {
            new DownloadCountTask().execute(new Void[0]);
        }
        this.appContext = this;
        this.activity = this;
        // onBackPressed relies on this dialog being created here.
        this.exitDialog = new ExitDialog(this);
        this.exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        PreferenceManager.getDefaultSharedPreferences(this).getBoolean("MyPrefs", true);
        // Created even when ads are off, because GiftClickListener calls isLoaded on it
        // regardless.
        this.interstitialAd = new InterstitialAd(this);
        if (AdsConfig.showAds) {
            this.interstitialAd.setAdUnitId(getString(R.string.admob_interstitial));
            this.interstitialAd.setAdListener(new InterstitialListener());
            loadInterstitialAd();
        }
        int i = 0;
        for (String title : this.tabTitles) {
            this.fragments.add(PageFragmentFactory.newInstance("Switch ViewPager " + title));
        }
        // Builds one tab entry per title, pairing the selected and normal icons that share its
        // index.
        while (i < this.tabTitles.length) {
            this.tabEntities.add(new TabEntity(this.tabTitles[i], this.tabIconsSelected[i], this.tabIconsNormal[i]));
            i++;
        }
        this.decorView = getWindow().getDecorView();
        this.tabLayout = (CommonTabLayout) this.decorView.findViewById(R.id.tl_3);
        this.tabLayout.setTabData(this.tabEntities);
        this.tabLayout.setOnTabSelectListener(new TabSelectListener());
        this.giftImage = (ImageView) findViewById(R.id.helsy_gift);
        this.giftImage.setOnClickListener(new GiftClickListener());
        // Started on every creation of this activity, not just the first launch.
        startService(new Intent(this, SetupService.class));
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        getDelegate().setSupportActionBar(this.toolbar);
        getDelegate().getSupportActionBar().show();
        // Sets the same starting tab, fragment and title as the tab-0 branch of TabSelectListener.
        this.currentTab = 0;
        this.currentFragment = new SortFragment();
        this.toolbar.setTitle("All Video");
        showFragment(this.currentFragment);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (keepScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // This is the framework action bar, separate from the support toolbar shown above.
        ActionBar ab = getActionBar();
        if (ab != null) {
            ab.hide();
        }
        if (AdsConfig.showAds) {
            this.adView = (AdView) findViewById(R.id.adView);
            this.adView.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
