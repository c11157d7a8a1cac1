/*
 * Grid of every video in the external media store, ordered by the sort code passed in at creation.
 */
package max.hdvideoplayer.timeline.fragment;

import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

public final class SortedVideosFragment extends VideoGridFragment {
  private int sortOrder;

  public static SortedVideosFragment newInstance(int sortOrder) {
    Bundle args = new Bundle();
    args.putInt("EXTRA_ID", sortOrder);
    SortedVideosFragment fragment = new SortedVideosFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // A missing key gives code 0, title ascending. The code is read in onCreate, before
    // onCreateView starts the loader that uses it.
    this.sortOrder = getArguments().getInt("EXTRA_ID", 0);
    super.onCreate(savedInstanceState);
  }

  @Override
  protected final Loader<Cursor> createCursorLoader() {
    String sortOrderString;
    // Codes 0 to 7 pair title, date added, duration and size with ascending and descending order.
    // For example, 2 gives date_added DESC, newest first. Any other code passes a null order,
    // leaving the order to the provider.
    switch (this.sortOrder) {
      case 0:
        sortOrderString = "title ASC";
        break;
      case 1:
        sortOrderString = "title DESC";
        break;
      case 2:
        sortOrderString = "date_added DESC";
        break;
      case 3:
        sortOrderString = "date_added ASC";
        break;
      case 4:
        sortOrderString = "duration ASC";
        break;
      case 5:
        sortOrderString = "duration DESC";
        break;
      case 6:
        sortOrderString = "_size ASC";
        break;
      case 7:
        sortOrderString = "_size DESC";
        break;
      default:
        sortOrderString = null;
        break;
    }
    return new CursorLoader(getActivity(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null,
        null, sortOrderString);
  }
}
