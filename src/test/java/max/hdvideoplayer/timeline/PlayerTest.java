/*
 * Checks how a tap in the home list reaches playback and how the built-in player walks its list.
 * The row and play-button tests read the intent the home activity starts. The other-app tests set
 * AppSettings.mainVideoViewer to false before building the activity, so the tap sends ACTION_VIEW
 * instead. The player tests build VideoViewActivity from a three-item intent and fire the
 * VideoView shadow's completion listener to stand for a video ending.
 */
package max.hdvideoplayer.timeline;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.TextView;

import device.Phone;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import max.hdvideoplayer.timeline.data.VideoItem;
import max.hdvideoplayer.timeline.player_video.VideoViewActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

public class PlayerTest extends PhoneCase {
  /**
   * Reads the list in the order the intent carries it, so the asserts also check ordering.
   */
  private static List<String> titles(Intent player) {
    List<String> titles = new ArrayList<>();
    for (VideoItem video : (ArrayList<VideoItem>) player.getSerializableExtra("EXTRA_VIDEOS")) {
      titles.add(video.title);
    }
    return titles;
  }

  /**
   * getChildAt(position) only matches the adapter position while the list shows its first row at
   * child 0; the position is passed as the id too.
   */
  private static Intent tapRow(MainActivity activity, int position) {
    AbsListView grid = grid(activity);
    grid.performItemClick(grid.getChildAt(position), position, position);
    return started(activity);
  }

  @Test
  public void tapOpensThePlayerOnTheWholeList() throws Exception {
    Intent player = tapRow(home(), 2);
    assertEquals(VideoViewActivity.class.getName(), player.getComponent().getClassName());
    // A row tap hands over all four videos and marks the tapped one, so row 2 gives EXTRA_POSITION
    // 2 (Gamma).
    assertEquals(asList("Alpha", "Beta", "Gamma", "Omega"), titles(player));
    assertEquals(2, player.getIntExtra("EXTRA_POSITION", -1));
  }

  @Test
  public void playButtonOpensThePlayerOnTheTappedVideoAndThoseAfter() throws Exception {
    MainActivity activity = home();
    tap(grid(activity).getChildAt(1).findViewById(R.id.playbu));
    Intent player = started(activity);
    // The play button instead hands over only the tapped video and those after it, with no
    // EXTRA_POSITION, so the default -1 comes back.
    assertEquals(asList("Beta", "Gamma", "Omega"), titles(player));
    assertEquals(-1, player.getIntExtra("EXTRA_POSITION", -1));
  }

  @Test
  public void withoutBuiltInPlayerTheFileGoesToAnotherApp() throws Exception {
    AppSettings.mainVideoViewer = false;
    ComponentName otherApp = new ComponentName("other.player", "other.player.Play");
    IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
    filter.addDataType("video/mp4");
    // Registers an activity with an ACTION_VIEW filter for video/mp4 so the package manager can
    // resolve the intent; the next test registers none.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(otherApp);
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(otherApp, filter);
    Intent view = tapRow(home(), 1);
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    assertEquals("video/mp4", view.getType());
    assertEquals(new File(movies, "Beta.mp4").getPath(), view.getData().getPath());
  }

  @Test
  public void withoutBuiltInPlayerAFileThatCannotBeOpenedIsToldOf() throws Exception {
    AppSettings.mainVideoViewer = false;
    // An empty path and a deleted file are the two unopenable rows; the test expects them at rows
    // 1 and 2 and an existing file at row 0.
    Phone.insertVideo("", "Movies", "Empty", 0, 0, 0);
    new File(movies, "Beta.mp4").delete();
    MainActivity activity = home();
    for (int row : new int[]{1, 2}) {
      assertNull(tapRow(activity, row));
      assertEquals("File not found", ShadowToast.getTextOfLatestToast());
    }
    assertNull(tapRow(activity, 0));
    assertEquals("No app can open this file", ShadowToast.getTextOfLatestToast());
  }

  private static VideoViewActivity play(int position) {
    ArrayList<VideoItem> videos = new ArrayList<>();
    for (String title : new String[]{"One", "Two", "Three"}) {
      VideoItem video = new VideoItem();
      video.title = title;
      video.path = "/videos/" + title + ".mp4";
      videos.add(video);
    }
    // setup() runs the activity through create, start and resume, so playback of the given
    // position has begun when it returns.
    Intent intent = new Intent().putExtra("EXTRA_VIDEOS", videos).putExtra("EXTRA_POSITION", position);
    return Robolectric.buildActivity(VideoViewActivity.class, intent).setup().get();
  }

  private static ShadowVideoView video(VideoViewActivity player) {
    return shadowOf((android.widget.VideoView) player.findViewById(R.id.videoView));
  }

  @Test
  public void playerGoesOnToTheNextVideoAndClosesAfterTheLast() {
    VideoViewActivity player = play(1);
    assertEquals("Two", ((TextView) player.findViewById(R.id.title)).getText());
    assertEquals("/videos/Two.mp4", video(player).getVideoPath());
    // Passing null is enough here because the listener only needs the event, not the player.
    video(player).getOnCompletionListener().onCompletion(null);
    assertEquals("/videos/Three.mp4", video(player).getVideoPath());
    assertEquals("Three", ((TextView) player.findViewById(R.id.title)).getText());
    assertFalse(player.isFinishing());
    video(player).getOnCompletionListener().onCompletion(null);
    // A completion on the last of the three videos finishes the activity instead of moving on.
    assertTrue(player.isFinishing());
  }

  @Test
  public void playerSettingsCloseAtTheEndKeepLandscapeAndKeepTheScreenOn() {
    // With switchToNextVideo off, even the first of three videos closes the player when it ends;
    // the other two flags show up as sensor landscape and the keep-screen-on window flag.
    AppSettings.switchToNextVideo = false;
    AppSettings.portraitModeOff = true;
    AppSettings.sleepModeOff = true;
    VideoViewActivity player = play(0);
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, player.getRequestedOrientation());
    assertTrue((player.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    video(player).getOnCompletionListener().onCompletion(null);
    assertTrue(player.isFinishing());
  }
}
