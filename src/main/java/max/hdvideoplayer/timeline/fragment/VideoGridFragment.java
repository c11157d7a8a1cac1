/*
 * Grid or list of every video in the external media store, and the base for the filtered and
 * sorted grids. onCreateView inflates the layout chosen from the settings. setupGrid then attaches
 * a cursor adapter that shows the title column, starts the loader, and sends taps to openVideo.
 * Subclasses change only the query, through createCursorLoader.
 */
package max.hdvideoplayer.timeline.fragment;

import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.util.ArrayList;

import max.hdvideoplayer.timeline.R;
import max.hdvideoplayer.timeline.adapter.VideoCursorAdapter;
import max.hdvideoplayer.timeline.data.VideoItem;

public class VideoGridFragment extends BaseCursorFragment {
  protected static int videoLoaderId = "VideoMedia".hashCode();
  ArrayList<VideoItem> videos = new ArrayList<>();

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    View view = layoutInflater.inflate(getLayoutResId(), viewGroup, false);
    this.gridView = (AbsListView) view.findViewById(R.id.grid);
    setupGrid();
    return view;
  }

  protected void setupGrid() {
    String[] columns = {"title"};
    int[] to = {R.id.title};
    this.adapter = new VideoCursorAdapter(getActivity(), columns, to);
    gridView.setAdapter(this.adapter);
    // The id is fixed, so each setup replaces the previous grid's loader rather than adding another.
    getActivity().getLoaderManager().restartLoader(this.videoLoaderId, null, this);
    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // The adapter returns its cursor already moved to row i, which openVideo reads when it
        // handles a single file.
        Cursor cursor = (Cursor) adapterView.getItemAtPosition(i);
        openVideo(getActivity(), cursor, i);
      }
    });
  }

  /**
   * No selection, arguments or order, so every video row comes back in the provider's default
   * order.
   */
  @Override
  protected Loader<Cursor> createCursorLoader() {
    return new CursorLoader(getActivity(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null,
        null, null);
  }
}
