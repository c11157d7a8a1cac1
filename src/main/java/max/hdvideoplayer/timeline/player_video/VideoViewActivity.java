/*
 * Applies the window options from AppSettings, reads the video list and start index from the
 * intent, then plays through play. onCompletion calls play again for each following item until the
 * list or the setting ends playback.
 */
package max.hdvideoplayer.timeline.player_video;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.ArrayList;

import max.hdvideoplayer.timeline.AppSettings;
import max.hdvideoplayer.timeline.R;
import max.hdvideoplayer.timeline.data.VideoItem;

/**
 * Plays EXTRA_VIDEOS from EXTRA_POSITION. At a video's end it goes on to the next one when
 * AppSettings.switchToNextVideo is set, else it closes.
 */
public class VideoViewActivity extends Activity implements MediaPlayer.OnCompletionListener {
  private ArrayList<VideoItem> videos;
  private int position;
  private VideoView videoView;
  private TextView titleText;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Sensor landscape allows either landscape rotation and never portrait. The keep-screen-on
    // flag lasts only while this window is shown.
    if (AppSettings.portraitModeOff) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }
    if (AppSettings.sleepModeOff) {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    setContentView(R.layout.activity_video_view);
    this.videos = (ArrayList<VideoItem>) getIntent().getSerializableExtra("EXTRA_VIDEOS");
    // A missing extra gives 0. The index must be valid for videos, or the get in play throws.
    this.position = getIntent().getIntExtra("EXTRA_POSITION", 0);
    this.titleText = (TextView) findViewById(R.id.title);
    this.videoView = (VideoView) findViewById(R.id.videoView);
    // The controller gives the user pause and seek controls over the one VideoView that every item
    // reuses.
    this.videoView.setMediaController(new MediaController(this));
    this.videoView.setOnCompletionListener(this);
    play();
  }

  private void play() {
    VideoItem video = this.videos.get(this.position);
    this.titleText.setText(video.title);
    // Setting a new path on the same view replaces the previous source before start.
    this.videoView.setVideoPath(video.path);
    this.videoView.start();
  }

  @Override
  public void onCompletion(MediaPlayer mediaPlayer) {
    // With 3 videos at position 1, completion moves to 2 and plays it. At position 2, 3 < 3 fails,
    // so the activity finishes even with switchToNextVideo set.
    if (AppSettings.switchToNextVideo && this.position + 1 < this.videos.size()) {
      this.position++;
      play();
    } else {
      finish();
    }
  }
}
