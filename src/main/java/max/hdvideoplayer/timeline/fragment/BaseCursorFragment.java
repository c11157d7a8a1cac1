/*
 * Shared base for fragments that show a media-store cursor through a SimpleCursorAdapter.
 * Subclasses supply the query in createCursorLoader, and the loader callbacks give each finished
 * cursor to the adapter, or detach it on reset.
 */
package max.hdvideoplayer.timeline.fragment;

import android.app.LoaderManager;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.SimpleCursorAdapter;

public abstract class BaseCursorFragment extends BaseMediaFragment
    implements LoaderManager.LoaderCallbacks<Cursor> {

  protected final String simpleName = getClass().getSimpleName();
  protected Class<?> fragmentClass = getClass();
  protected AbsListView gridView;
  protected boolean loadOnStart = true;

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  protected SimpleCursorAdapter adapter;

  @Override
  public Loader<Cursor> onCreateLoader(int id, Bundle args) {
    return createCursorLoader();
  }

  protected static int loaderId = 3242234;

  protected abstract Loader<Cursor> createCursorLoader();

  /**
   * A null adapter means setupGrid has not run yet, so the cursor is dropped. swapCursor hands
   * back the old cursor without closing it; the loader owns both cursors.
   */
  @Override
  public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
    if (this.adapter == null || data == null) {
      return;
    }
    this.adapter.swapCursor(data);
  }

  @Override
  public void onLoaderReset(Loader<Cursor> loader) {
    // Detaching with null keeps the adapter from reading a cursor that the loader is about to
    // close.
    if (this.adapter != null) {
      this.adapter.swapCursor(null);
    }
  }
}
