package max.hdvideoplayer.timeline;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import max.hdvideoplayer.timeline.Model.Track;

/**
 * Dialog-style screen with the details of the Track passed in as EXTRA_TRACK and a button that
 * opens the track's folder.
 */
public class MenuActivity extends Activity implements View.OnClickListener {
    private Track track;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        setContentView(R.layout.activity_menu);
        this.track = (Track) getIntent().getParcelableExtra("EXTRA_TRACK");
        ((TextView) findViewById(R.id.title)).setText(this.track.title);
        ((TextView) findViewById(R.id.details)).setText(getString(R.string.track_details,
            this.track.bucketName, this.track.duration, this.track.dateAdded, this.track.path));
        findViewById(R.id.openFolder).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // CategoryActivity lists the bucket named by mediaId, under the title.
        Track folder = new Track();
        folder.mediaId = this.track.bucketName;
        folder.title = this.track.bucketName;
        startActivity(new Intent(this, CategoryActivity.class).putExtra("EXTRA_TRACK", (Parcelable) folder));
        finish();
    }
}
