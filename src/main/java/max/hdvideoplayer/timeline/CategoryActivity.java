/*
 * Shows the videos of one Track passed in the launching intent. The title bar shows the track
 * title, tapping the title image finishes the activity, and a BucketVideosFragment for the track's
 * mediaId fills the main container.
 */
package max.hdvideoplayer.timeline;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import max.hdvideoplayer.timeline.Model.Track;
import max.hdvideoplayer.timeline.fragment.BucketVideosFragment;

public class CategoryActivity extends AppSettings implements View.OnClickListener {
    private ImageView titleImage;
    private TextView titleText;
    private Track track;
    private Intent intent;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleImage:
                finish();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_window);
        this.intent = getIntent();
        // EXTRA_TRACK must be present, because a null track makes the title and mediaId reads
        // below throw.
        this.track = (Track) this.intent.getParcelableExtra("EXTRA_TRACK");
        this.titleText = (TextView) findViewById(R.id.title);
        this.titleImage = (ImageView) findViewById(R.id.titleImage);
        this.titleImage.setOnClickListener(this);
        this.titleText.setText(this.track.title);
        // Uses replace, so a recreated activity swaps any restored fragment in R.id.main for a
        // fresh one instead of stacking a second.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main, BucketVideosFragment.newInstance(this.track.mediaId)).commit();
    }
}
