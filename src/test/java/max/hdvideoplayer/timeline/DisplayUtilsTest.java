/*
 * Checks the boundary cases of formatClock and formatFileSize.
 */
package max.hdvideoplayer.timeline;

import static org.junit.Assert.assertEquals;

import max.hdvideoplayer.timeline.util.DisplayUtils;
import org.junit.Test;

public class DisplayUtilsTest {
  @Test
  public void clockShowsHoursFromOneHourOn() {
    assertEquals("0:00", DisplayUtils.formatClock(0));
    assertEquals("1:35", DisplayUtils.formatClock(95));
    assertEquals("59:59", DisplayUtils.formatClock(3599));
    assertEquals("1:00:00", DisplayUtils.formatClock(3600));
    // 36125 s is 10 h, 2 min and 5 s; the hours are not zero-padded.
    assertEquals("10:02:05", DisplayUtils.formatClock(36125));
  }

  @Test
  public void sizeTakesTheLargestUnitBelow1024() {
    assertEquals("1023 B", DisplayUtils.formatFileSize(1023));
    assertEquals("1.0 KB", DisplayUtils.formatFileSize(1024));
    // 2621440 bytes divided by 1024 twice gives 2.5, shown in MB.
    assertEquals("2.5 MB", DisplayUtils.formatFileSize(5 * 1024 * 1024 / 2));
    assertEquals("3.0 GB", DisplayUtils.formatFileSize(3L << 30));
    // 2L << 40 bytes is past 1024 GB, but GB is the largest unit, so the value stays 2048.0 GB.
    assertEquals("2048.0 GB", DisplayUtils.formatFileSize(2L << 40));
  }
}
