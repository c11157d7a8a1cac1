/*
 * Fills the main video list or grid from a MediaStore video cursor and handles two buttons on each
 * row. At build time the static AppSettings.layoutType picks one of three row layouts. bindView
 * writes the title, duration, file size and date, starts the thumbnail load and tags both buttons
 * with the row's cursor position. onClick uses that tag to move the shared cursor back to the row,
 * then opens the track menu or starts playback from that row.
 */
package max.hdvideoplayer.timeline.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Parcelable;
import android.provider.MediaStore.Video.Media;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import max.hdvideoplayer.timeline.AppSettings;
import max.hdvideoplayer.timeline.MenuActivity;
import max.hdvideoplayer.timeline.Model.Track;
import max.hdvideoplayer.timeline.R;
import max.hdvideoplayer.timeline.app.MyApp;
import max.hdvideoplayer.timeline.data.VideoItem;
import max.hdvideoplayer.timeline.player_video.VideoViewActivity;
import max.hdvideoplayer.timeline.util.DisplayUtils;
import max.hdvideoplayer.timeline.util.ThumbnailCache;

public final class VideoCursorAdapter extends SimpleCursorAdapter implements View.OnClickListener {


    private FragmentActivity activity;
    private int rowLayoutId = R.layout.row_video_dba;
    /**
     * Computed from the static setting when the adapter is created, so changing the setting later
     * does not affect existing adapters.
     */
    private boolean gridMode = AppSettings.layoutType != 0;
    private ThumbnailCache imageLoader;
    protected LayoutInflater inflater;

    public VideoCursorAdapter(FragmentActivity activity, String[] from, int[] to) {
        // The layout given to the base class is only a placeholder, because newView inflates
        // rowLayoutId itself.
        super(activity, R.layout.row_video_dba, null, from, to, 0);

        // The layout is picked in two steps: 0 keeps row_video_dba, 1 first sets row_video_grid
        // and then is overwritten with row_video_two_grid, and any other value such as 2 stays on
        // row_video_grid.
        if (gridMode) {
            rowLayoutId = R.layout.row_video_grid;
        }
        if (AppSettings.layoutType == 1)
            rowLayoutId = R.layout.row_video_two_grid;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.imageLoader = MyApp.getInstance().imageLoader;

    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        super.bindView(view, context, cursor);

        ImageView menuButton = (ImageView) view.findViewById(R.id.menuButton);
        ImageButton playbu = (ImageButton) view.findViewById(R.id.playbu);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView periodContainer = (TextView) view.findViewById(R.id.titlePublishedAt);
        TextView timeContainer = (TextView) view.findViewById(R.id.time);
        TextView sizeContainer = (TextView) view.findViewById(R.id.size);

        String titleText = cursor.getString(cursor.getColumnIndex(Media.TITLE));
        String path = cursor.getString(cursor.getColumnIndex(Media.DATA));
        Long time = cursor.getLong(cursor.getColumnIndex(Media.DURATION));
        final long periodRelative = cursor.getLong(cursor.getColumnIndex(Media.DATE_ADDED));

        title.setText(titleText);
        // Storing the cursor position lets onClick find this row again after views are recycled.
        menuButton.setTag(cursor.getPosition());
        menuButton.setOnClickListener(this);
        playbu.setTag(cursor.getPosition());
        playbu.setOnClickListener(this);

        File file = new File(path);
        // File.length gives 0 when the path does not exist, so a missing file shows as a zero
        // size.
        long size = file.length();

        // DURATION is in milliseconds; for example 125000 becomes 125 before formatting as a clock
        // value.
        timeContainer.setText("" + DisplayUtils.formatClock((time / 1000)));
        sizeContainer.setText("" + DisplayUtils.formatFileSize(size));
        // Only some row layouts contain this view, so the date is set only when it exists.
        if (periodContainer != null)
            periodContainer.setText("" + DisplayUtils.formatDate(periodRelative));
        ImageView thumbNail = (ImageView) view.findViewById(R.id.thumbnail);


        imageLoader.loadCover(path, thumbNail);
    }

    @Override
    public View newView(Context a_context, Cursor cursor, ViewGroup parent) {
        View view = inflater.inflate(rowLayoutId, null);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.menuButton) {

            // The tag is the cursor position stored in bindView.
            Integer position = (Integer) v.getTag();

            Cursor cursor = this.getCursor();
            cursor.moveToPosition(position);

            String id = cursor.getString(cursor.getColumnIndex(Media._ID));
            String title = cursor.getString(cursor.getColumnIndex(Media.TITLE));
            String path = cursor.getString(cursor.getColumnIndex(Media.DATA));
            long time = cursor.getLong(cursor.getColumnIndex(Media.DURATION));
            long period = cursor.getLong(cursor.getColumnIndex(Media.DATE_ADDED));
            String bucketId = cursor.getString(cursor.getColumnIndex(Media.BUCKET_ID));
            String bucketName = cursor.getString(cursor.getColumnIndex(Media.BUCKET_DISPLAY_NAME));

            // uri, label and position are left at their defaults; source is fixed to the text
            // shown.
            Track track = new Track();
            track.mediaId = id;
            track.bucketName = bucketName;
            track.bucketId = bucketId;
            track.duration = DisplayUtils.formatClock((time / 1000));
            track.path = path;
            track.source = "studiovideo";
            track.dateAdded = DisplayUtils.formatDate(period);
            track.title = title;
            // The cast picks the Parcelable overload of putExtra, because Track also implements
            // Serializable and the call would otherwise be ambiguous.
            activity.startActivity(new Intent(activity, MenuActivity.class).putExtra("EXTRA_TRACK", (Parcelable) track).putExtra("EXTRA_IS_FAVORITE", false));

        }
        if (v.getId() == R.id.playbu) {
            Integer position = (Integer) v.getTag();
            Cursor cursor = this.getCursor();

            ArrayList<VideoItem> videos = new ArrayList<VideoItem>();
            // With a null cursor or an invalid position the list stays empty and playback is
            // started with no videos.
            if (cursor != null && cursor.moveToPosition(position)) {

                // Collects the tapped row and every row after it: tapping position 3 in a ten-row
                // cursor gives seven videos, and earlier rows are left out.
                do {
                    String path = cursor.getString(cursor.getColumnIndex(Media.DATA));
                    String id = cursor.getString(cursor.getColumnIndex(Media._ID));
                    String title = cursor.getString(cursor.getColumnIndex(Media.TITLE));
                    String bucketId = cursor.getString(cursor.getColumnIndex(Media.BUCKET_ID));
                    String bucketName = cursor.getString(cursor.getColumnIndex(Media.BUCKET_DISPLAY_NAME));

                    int time = cursor.getInt(cursor.getColumnIndex(Media.DURATION));
                    long period = cursor.getLong(cursor.getColumnIndex(Media.DATE_ADDED));

                    VideoItem video = new VideoItem();
                    video.duration = time;
                    video.title = title;
                    video.path = path;

                    videos.add(video);
                } while (cursor.moveToNext());

            }


            // The ArrayList goes in as a Serializable extra.
            activity.startActivity(new Intent(activity, VideoViewActivity.class).putExtra("EXTRA_VIDEOS", videos));


        }


    }

}
