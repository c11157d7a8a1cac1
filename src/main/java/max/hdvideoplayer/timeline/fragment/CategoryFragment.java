/*
 * Folder-browsing header screen. It loads the set of bucket names in the background and fills a
 * spinner with an all entry followed by those names. Whichever entry is selected swaps in a
 * BucketVideosFragment below. The chosen index is stored on the activity and restored once the
 * names arrive, and falls back to the first entry when it no longer fits. When showAds is set, it
 * also requests an interstitial and shows it as soon as it loads.
 */
package max.hdvideoplayer.timeline.fragment;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashSet;

import max.hdvideoplayer.timeline.AdsConfig;
import max.hdvideoplayer.timeline.R;
import max.hdvideoplayer.timeline.adapter.SpinnerAdapter;
import max.hdvideoplayer.timeline.media.CategoriesLoader;
import max.hdvideoplayer.timeline.util.DisplayUtils;

public final class CategoryFragment extends BaseMediaFragment {

  /**
   * The id is fixed from a string's hash, so every view creation and onDestroyView address the
   * same loader.
   */
  private static final int loaderId = "MainCategories".hashCode();
  private Spinner categorySpinner;
  private ArrayAdapter<String> categoryAdapter;

  /**
   * Nothing in this class changes viewMode from 2, so the folder icon branch in onCreateView
   * always runs.
   */
  private int viewMode = 2;
  /**
   * Holds the last loaded set. HashSet iteration order is unspecified, so the spinner order can
   * differ from one load to the next.
   */
  private HashSet<String> categories = new HashSet<>();
  ImageView folderIcon;

  private InterstitialAd interstitialAd;

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    View view = layoutInflater.inflate(R.layout.fragment_videos_and_categories, viewGroup, false);
    // The ad object is created even with ads off, but it is configured and loaded only when
    // showAds is set.
    interstitialAd = new InterstitialAd(getContext());
    if (AdsConfig.showAds) {
      interstitialAd.setAdUnitId(getString(R.string.admob_interstitial));

      loadAdRequest();

      // The listener shows the ad the moment it loads, so a loaded interstitial appears over this
      // screen without any user action.
      interstitialAd.setAdListener(new AdListener() {
        @Override
        public void onAdLoaded() {
          interstitialAd.show();
        }

        @Override
        public void onAdClosed() {

        }
      });

      loadAdRequest();
    }

    this.categorySpinner = view.findViewById(R.id.spinner);
    this.folderIcon = (ImageView) view.findViewById(R.id.img1);

    if (this.viewMode == 2) {
      this.folderIcon.setVisibility(View.VISIBLE);
      this.folderIcon.setImageResource(R.drawable.icon_folder);
    }
    // The loader belongs to the activity's LoaderManager, so onDestroyView drops it with this view.
    // forceLoad asks for a fresh load each time the view is created.
    getActivity().getLoaderManager()
        .initLoader(loaderId, bundle, this.categoriesLoader)
        .forceLoad();
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    getActivity().getLoaderManager().destroyLoader(loaderId);
  }

  private void loadAdRequest() {
    interstitialAd.loadAd(new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build());
  }

  // Loads the bucket names and fills the category spinner with them.
  private LoaderManager.LoaderCallbacks<HashSet<String>> categoriesLoader =
      new LoaderManager.LoaderCallbacks<HashSet<String>>() {
        // The loader gets the application context, so it does not hold on to the activity.
        public final Loader<HashSet<String>> onCreateLoader(int id, Bundle args) {
          Context appCtx = CategoryFragment.this.getActivity().getApplicationContext();
          return new CategoriesLoader(appCtx, appCtx);
        }

        public final void onLoadFinished(Loader<HashSet<String>> loader, HashSet<String> categories) {
          ArrayList categoryList = new ArrayList<>();

          // The all label always takes index 0, and BucketVideosFragment compares against this
          // same string to drop its folder filter.
          categoryList.add(CategoryFragment.this.getString(R.string.all));

          // A null result skips everything below, leaving the spinner without an adapter or
          // listener.
          if (categories != null) {
            CategoryFragment.this.categories = categories;
            for (String category : categories) {
              categoryList.add(category);
            }

            categoryAdapter = new SpinnerAdapter(
                CategoryFragment.this.getActivity(),
                (String[]) categoryList.toArray(new String[0]),
                SpinnerAdapter.ItemKind.FOLDER_ICON,
                SpinnerAdapter.ItemKind.FOLDER_ICON);

            categoryAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
            categorySpinner.setAdapter(categoryAdapter);

            // Each selection swaps in a new BucketVideosFragment for that name and saves its index
            // under SPINNER_POSITION_CATEGORIES for the next load.
            categorySpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                  @Override
                  public final void onNothingSelected(AdapterView adapterView) {
                  }

                  @Override
                  public final void onItemSelected(
                      AdapterView adapterView, View view, int i, long j) {
                    String category = (String) adapterView.getItemAtPosition(i);
                    CategoryFragment.this.replaceFragment(BucketVideosFragment.newInstance(category));
                    DisplayUtils.putActivityInt(
                        CategoryFragment.this.getActivity(), "SPINNER_POSITION_CATEGORIES", i);
                  }
                });
            // The saved index can point past the end when folders have gone since it was stored.
            // For example, a saved 5 with only four entries falls back to 0, the all entry.
            int i = DisplayUtils.getActivityInt(
                CategoryFragment.this.getActivity(), "SPINNER_POSITION_CATEGORIES");
            if (i < CategoryFragment.this.categoryAdapter.getCount()) {
              categorySpinner.setSelection(i);
            } else {
              categorySpinner.setSelection(0);
            }
          }
        }

        public final void onLoaderReset(Loader<HashSet<String>> loader) {
        }
      };
}
