/*
 * Shows search results as rows holding a video's title and thumbnail, read from a MediaStore video
 * cursor. Both the list row path (newView then bindView) and the drop-down path use the same
 * private binder, which pulls the title and file path from the current cursor row and asks the
 * app's shared ThumbnailCache for the cover. The adapter starts with no cursor, so rows appear
 * only after one is supplied.
 */
package max.hdvideoplayer.timeline.adapter;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore.Video.Media;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import max.hdvideoplayer.timeline.R;
import max.hdvideoplayer.timeline.app.MyApp;
import max.hdvideoplayer.timeline.util.ThumbnailCache;

public final class SearchVideoAdapter extends SimpleCursorAdapter {


    /**
     * One row layout serves both the normal and the drop-down views.
     */
    private static int layoutId = R.layout.hdrow_search_video;
    protected Context context;
    protected LayoutInflater inflater;
    private final ThumbnailCache imageLoader;

    public SearchVideoAdapter(Context context, String[] from, int[] to) {
        // Starts with a null cursor and flags 0, so no cursor observer is registered and the owner
        // has to supply a cursor later.
        super(context, layoutId, null, from, to, 0);
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Uses the single ThumbnailCache built in MyApp.onCreate, so covers are cached app-wide
        // rather than per adapter.
        imageLoader = MyApp.getInstance().imageLoader;

    }

    /**
     * Reads TITLE and DATA from the cursor's current row; callers must move the cursor to the
     * right row first.
     */
    private View bindRow(View view, Cursor cursor) {

        TextView title = (TextView) view.findViewById(R.id.title);
        ImageView thumbNail = (ImageView) view.findViewById(R.id.thumbnail);
        String titleText = cursor.getString(cursor.getColumnIndex(Media.TITLE));
        String path = cursor.getString(cursor.getColumnIndex(Media.DATA));
        title.setText(titleText);
        // Clears any picture left in a reused view before loadCover is asked for this row's path.
        thumbNail.setImageBitmap(null);
        imageLoader.loadCover(path, thumbNail);
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // The base class fills the from/to column mappings first, and then the title and thumbnail
        // are set here.
        super.bindView(view, context, cursor);
        bindRow(view, cursor);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Inflates a fresh row on each call, ignoring convertView; getItem moves the cursor to the
        // position before binding.
        View view = inflater.inflate(layoutId, parent, false);
        Cursor c = (Cursor) getItem(position);
        return bindRow(view, c);
    }


    @Override
    public View newView(Context a_context, Cursor cursor, ViewGroup parent) {
        View view = inflater.inflate(layoutId, null);
        return view;
    }

}
