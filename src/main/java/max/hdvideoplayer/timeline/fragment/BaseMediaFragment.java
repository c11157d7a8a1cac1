/*
 * Helpers shared by the media fragments. They pick the list or grid layout from the saved layout
 * setting, swap the fragment shown in the main container, and open a tapped video. openVideo
 * either turns the whole cursor into a playlist for the in-app player, or builds a Track for the
 * tapped row, hands it to TrackTask on a new thread, and then passes the file to whichever
 * installed app handles its content type.
 */
package max.hdvideoplayer.timeline.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;

import max.hdvideoplayer.timeline.AppSettings;
import max.hdvideoplayer.timeline.Model.Track;
import max.hdvideoplayer.timeline.R;
import max.hdvideoplayer.timeline.data.VideoItem;
import max.hdvideoplayer.timeline.player_video.VideoViewActivity;
import max.hdvideoplayer.timeline.util.DisplayUtils;

public class BaseMediaFragment extends Fragment {
  protected final String tag = getClass().getSimpleName();

  /**
   * Layout type 1, 2 or 3 picks one of the three grid layouts. Any other value, 0 included, falls
   * back to the list layout.
   */
  protected static int getLayoutResId() {
    switch (AppSettings.layoutType) {
      case 1:
        return R.layout.fragment_grid2;
      case 2:
        return R.layout.fragment_grid3;
      case 3:
        return R.layout.fragment_grid4;
      default:
        return R.layout.fragment_list;
    }
  }

  /**
   * Nothing is added to the back stack, so Back does not return to the replaced fragment. A null
   * fragment is ignored.
   */
  protected final void replaceFragment(Fragment fragment) {
    if (fragment != null) {
      getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.mainLayout, fragment).commit();
    }
  }

  /**
   * The cursor must already sit on the tapped row, because filePath and the Track fields are read
   * from the current row. position is used only as the playlist's start index.
   */
  protected final void openVideo(Context context, final Cursor cursor, final int position) {
    String filePath = cursor.getString(cursor.getColumnIndex("_data"));
    // This branch rewinds the cursor and walks every row, so it ends past the last row. The method
    // returns right after, so no later read depends on the position.
    if (AppSettings.mainVideoViewer) {
      ArrayList videos = new ArrayList();
      if (cursor != null) {
        if (cursor.moveToFirst()) {
          do {
            String path = cursor.getString(cursor.getColumnIndex("_data"));
            String title = cursor.getString(cursor.getColumnIndex("title"));
            int duration = cursor.getInt(cursor.getColumnIndex("duration"));

            VideoItem videoItem = new VideoItem();
            videoItem.duration = duration;
            videoItem.title = title;
            videoItem.path = path;
            videos.add(videoItem);
          } while (cursor.moveToNext());
        }
      }
      // CLEAR_TOP finishes any activities above an existing player instead of stacking a second
      // player on top.
      startActivity(new Intent(context, VideoViewActivity.class).putExtra("EXTRA_VIDEOS",
          videos).putExtra("EXTRA_POSITION", position).addFlags(
          Intent.FLAG_ACTIVITY_CLEAR_TOP));
      return;
    }
    String bucketId = cursor.getString(cursor.getColumnIndex("bucket_id"));
    String bucketName = cursor.getString(cursor.getColumnIndex("bucket_display_name"));
    String path = cursor.getString(cursor.getColumnIndex("_data"));
    String mediaId = cursor.getString(cursor.getColumnIndex("_id"));
    String title = cursor.getString(cursor.getColumnIndex("title"));
    long duration = cursor.getLong(cursor.getColumnIndex("duration"));
    long dateAdded = cursor.getLong(cursor.getColumnIndex("date_added"));
    final Track track = new Track();
    // Width and height are read only from Jelly Bean on; on older versions the label stays unset.
    // A 1920 by 1080 video gets the label 1920_1080.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      int width = cursor.getInt(cursor.getColumnIndex("width"));
      int height = cursor.getInt(cursor.getColumnIndex("height"));
      track.label = width + "_" + height;
    }
    // The duration column is in milliseconds, so 125000 becomes 125 seconds before formatting.
    track.duration = DisplayUtils.formatClock(duration / 1000);
    track.dateAdded = DisplayUtils.formatDate(dateAdded);
    track.mediaId = mediaId;
    track.title = title;
    track.bucketName = bucketName;
    track.bucketId = bucketId;
    track.path = path;
    track.source = "studiovideo";
    try {
      // The Track is handed to TrackTask before the file checks below, so this happens even when
      // the file is missing or unreadable. The catch only covers starting the thread, not errors
      // inside the task.
      new Thread(new DisplayUtils.TrackTask(context, track)).start();
    } catch (Exception exception) {
      exception.printStackTrace();
    }
    Context activity = getActivity();
    // An empty path, a missing file and an unreadable file each stop here with their own toast,
    // before any intent is built.
    if (TextUtils.isEmpty(filePath)) {
      Toast.makeText(activity, R.string.msg_file_not_found, Toast.LENGTH_SHORT).show();
      return;
    }
    final File file = new File(filePath);
    if (!file.exists()) {
      Toast.makeText(activity, R.string.msg_file_not_found, Toast.LENGTH_SHORT).show();
      return;
    } else if (!file.canRead()) {
      Toast.makeText(activity, R.string.msg_cannot_open_file, Toast.LENGTH_SHORT).show();
      return;
    }
    Uri uri = Uri.fromFile(file);
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_VIEW);
    // The MIME type is guessed from the file name's extension; an unknown extension gives a null
    // type.
    intent.setDataAndType(uri, URLConnection.guessContentTypeFromName(uri.toString()));
    // When hasActivityFor reports no handler, a toast is shown instead of calling startActivity,
    // which throws when nothing matches.
    if (DisplayUtils.hasActivityFor(activity, intent)) {
      activity.startActivity(intent);
    } else {
      Toast.makeText(activity, R.string.msg_no_app_to_launch_file, Toast.LENGTH_SHORT).show();
    }
  }
}
