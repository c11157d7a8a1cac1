/*
 * Serializable record of one video. BaseMediaFragment fills its title, path and duration from the
 * media store and passes a list of them to the player as an Intent extra. The constructor sets
 * every string to empty except resolution, which stays null like the thumbnail.
 */
package max.hdvideoplayer.timeline.data;

import android.graphics.Bitmap;

import java.io.Serializable;

public final class VideoItem implements Serializable {
  private long dateAdded;
  private String bucketName;
  private String bucketId;

  private int mediaType;
  private String durationText;
  private String source;
  public String title;
  public String path;

  private String resolution;
  public int duration;
  public int position;

  private Bitmap thumbnail;

  public VideoItem() {
    this.mediaType = 0;
    this.title = "";
    this.path = "";
    this.bucketName = "";
    this.bucketId = "";
    this.durationText = "";
    this.source = "";
    this.dateAdded = 0;
    this.duration = 0;
    this.position = 0;
    this.thumbnail = null;
    this.resolution = null;
  }
}
