/*
 * Checks MakePlaylistActivity. With an empty title, Create shows a toast and keeps the screen
 * open. With a title it finishes with RESULT_OK and returns the title as EXTRA_ALBUM_TITLE.
 */
package max.hdvideoplayer.timeline;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MakePlaylistTest {
  @Test
  public void titleIsReturnedAndAnEmptyOneRefused() {
    MakePlaylistActivity activity = Robolectric.buildActivity(MakePlaylistActivity.class).setup().get();
    // The trailing space is part of the prompt text and is compared exactly.
    assertEquals("Create playlist ", ((TextView) activity.findViewById(R.id.prompt)).getText().toString());
    activity.findViewById(R.id.create).performClick();
    assertEquals("Please enter a title", ShadowToast.getTextOfLatestToast());
    assertFalse(activity.isFinishing());
    ((EditText) activity.findViewById(R.id.playlist)).setText("Trips");
    activity.findViewById(R.id.create).performClick();
    assertTrue(activity.isFinishing());
    // The result must be set before finish, or the caller would not receive it.
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    assertEquals("Trips", shadowOf(activity).getResultIntent().getStringExtra("EXTRA_ALBUM_TITLE"));
  }
}
