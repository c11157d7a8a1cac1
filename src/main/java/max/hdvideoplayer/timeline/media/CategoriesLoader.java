/*
 * Reads only the bucket_display_name column of every external video on a background thread. It
 * collects the names into a set, so a folder holding many videos appears once. If the query
 * returns no cursor, the result is an empty set.
 */
package max.hdvideoplayer.timeline.media;

import android.content.AsyncTaskLoader;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.HashSet;

/**
 * Loads the distinct folder names (bucket_display_name) of all videos.
 */
public final class CategoriesLoader extends AsyncTaskLoader<HashSet<String>> {
    private final Context appContext;

    public CategoriesLoader(Context context, Context appContext) {
        super(context);
        this.appContext = appContext;
    }

    @Override
    public HashSet<String> loadInBackground() {
        HashSet<String> categories = new HashSet<>();
        Cursor cursor = this.appContext.getContentResolver().query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"bucket_display_name"}, null,
            null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Index 0 is the single projected column.
                categories.add(cursor.getString(0));
            }
            cursor.close();
        }
        return categories;
    }
}
