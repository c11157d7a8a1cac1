/*
 * Sort-order header screen. A spinner filled from the entries_sort array swaps in a
 * SortedVideosFragment for the selected index. The index is stored on the activity and restored
 * each time the view is created. When showAds is set, it also loads an interstitial and shows it
 * as soon as it arrives.
 */
package max.hdvideoplayer.timeline.fragment;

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

import max.hdvideoplayer.timeline.AdsConfig;
import max.hdvideoplayer.timeline.R;
import max.hdvideoplayer.timeline.adapter.SpinnerAdapter;
import max.hdvideoplayer.timeline.util.DisplayUtils;

public final class SortFragment extends BaseMediaFragment {
  private static final int loaderId = "MainCategories".hashCode();
  private Spinner sortSpinner;
  private ArrayAdapter<String> sortAdapter;
  private ImageView sortIcon;


  private InterstitialAd interstitialAd;


  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    // Uses the same header layout as CategoryFragment and fills its spinner and icon views.
    View view = layoutInflater.inflate(R.layout.fragment_videos_and_categories, viewGroup, false);

    interstitialAd = new InterstitialAd(getContext());
    if (AdsConfig.showAds) {
      interstitialAd.setAdUnitId(getString(R.string.admob_interstitial));
      loadAdRequest();
      // Showing the ad in onAdLoaded puts it up over this screen as soon as it is ready.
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


    this.sortSpinner = (Spinner) view.findViewById(R.id.spinner);
    String[] sortItems = getResources().getStringArray(R.array.entries_sort);
    this.sortIcon = view.findViewById(R.id.img1);
    // The spinner index becomes SortedVideosFragment's sort code, so the order of entries_sort
    // must match that fragment's switch.
    this.sortAdapter = new SpinnerAdapter(getActivity(), sortItems,
        SpinnerAdapter.ItemKind.ALTERNATE, 0);
    this.sortAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
    this.sortSpinner.setAdapter(this.sortAdapter);
    this.sortSpinner.setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener() {
          @Override
          public final void onNothingSelected(AdapterView adapterView) {
          }

          @Override
          public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
            // Each selection builds a fresh grid for that code and records the index under
            // SPINNER_POSITION_SORT.
            SortFragment.this.replaceFragment(SortedVideosFragment.newInstance(i));
            DisplayUtils.putActivityInt(SortFragment.this.getActivity(), "SPINNER_POSITION_SORT", i);
          }
        });
    // The restored index is checked against the entry count. A saved 9 with eight entries falls
    // back to 0, which is title ascending.
    int i = DisplayUtils.getActivityInt(getActivity(), "SPINNER_POSITION_SORT");
    if (i < this.sortAdapter.getCount()) {
      this.sortSpinner.setSelection(i);
    } else {
      this.sortSpinner.setSelection(0);
    }
    return view;
  }

  private void loadAdRequest() {

    interstitialAd.loadAd(new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build());
  }
}
