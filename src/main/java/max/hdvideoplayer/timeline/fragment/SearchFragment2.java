/*
 * Grid of the videos whose title contains the query given at creation, or of every video when the
 * query is empty. It builds the same adapter and click handling as the base grid, but under its
 * own loader id. Its onCreateView inflates the chosen layout and calls setupGrid itself.
 */
package max.hdvideoplayer.timeline.fragment;

import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import max.hdvideoplayer.timeline.R;
import max.hdvideoplayer.timeline.adapter.VideoCursorAdapter;

public final class SearchFragment2 extends VideoGridFragment {
  protected static int searchLoaderId = "SearchMedia".hashCode();
  private String query;

  public static SearchFragment2 newInstance(String query) {
    Bundle args = new Bundle();
    args.putString("EXTRA_QUERY", query);
    SearchFragment2 fragment = new SearchFragment2();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle extras = getArguments();
    // Arguments may be missing. Then query stays null, and the search lists every video.
    if (extras != null) {
      this.query = extras.getString("EXTRA_QUERY");
    }
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    View view = layoutInflater.inflate(getLayoutResId(), viewGroup, false);
    this.gridView = (AbsListView) view.findViewById(R.id.grid);
    setupGrid();
    return view;
  }

  @Override
  protected final Loader<Cursor> createCursorLoader() {
    String selection = null;
    String[] selectionArgs = null;
    // TextUtils.isEmpty treats null and empty alike, so both skip the filter. For the query cat
    // the argument is %cat%, which matches any title containing cat, and SQLite LIKE also ignores
    // ASCII case. A % or _ typed by the user acts as a wildcard too.
    if (!TextUtils.isEmpty(this.query)) {
      selection = "title like ?";
      selectionArgs = new String[]{'%' + this.query + '%'};
    }
    Log.i("getCursorLoader", String.valueOf(query));
    Log.i("getCursorLoader", String.valueOf(selection));
    return new CursorLoader(getActivity(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
        selection, selectionArgs, null);
  }

  @Override
  protected final void setupGrid() {
    String[] columns = {"title"};
    int[] to = {R.id.title};
    this.adapter = new VideoCursorAdapter(getActivity(), columns, to);
    gridView.setAdapter(this.adapter);
    // restartLoader drops any earlier search under this id, so the new query is run instead of
    // returning the previous cursor.
    getActivity().getLoaderManager().restartLoader(searchLoaderId, null, this);
    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        Cursor cursor = (Cursor) adapterView.getItemAtPosition(i);
        // The adapter returns its cursor moved to row i, which is the row openVideo reads, and i
        // is also the playlist start index.
        openVideo(getActivity(), cursor, i);
      }
    });
  }
}
