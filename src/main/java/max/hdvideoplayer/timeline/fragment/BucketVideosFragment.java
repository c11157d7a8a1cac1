/*
 * Grid of the videos in one media-store bucket, chosen by the display name passed in at creation.
 * The localized all label lists every video instead.
 */
package max.hdvideoplayer.timeline.fragment;

import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import max.hdvideoplayer.timeline.R;

public final class BucketVideosFragment extends VideoGridFragment {
  private String bucketName;

  private String allLabel;

  public static BucketVideosFragment newInstance(String bucketName) {
    Bundle args = new Bundle();
    args.putString("EXTRA_ID", bucketName);
    BucketVideosFragment fragment = new BucketVideosFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // bucketName and allLabel must be set before onCreateView, where setupGrid starts the loader
    // that calls createCursorLoader.
    this.bucketName = getArguments().getString("EXTRA_ID");
    this.allLabel = getString(R.string.all);
    super.onCreate(savedInstanceState);
  }

  @Override
  protected final Loader<Cursor> createCursorLoader() {
    String selection = null;
    String[] selectionArgs = null;

    // The name goes in as a bound argument, so quotes or other SQL characters in a folder name
    // cannot break the selection.
    if (!allLabel.equals(this.bucketName)) {
      selection = "bucket_display_name = ?";
      selectionArgs = new String[]{this.bucketName};
    }
    return new CursorLoader(getActivity(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
        selection, selectionArgs, null);
  }
}
