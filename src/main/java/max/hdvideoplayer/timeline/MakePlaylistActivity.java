/*
 * Dialog-style activity that asks for a playlist name. Create returns RESULT_OK with the text in
 * EXTRA_ALBUM_TITLE and finishes. An empty field shows a toast and leaves the dialog open. Cancel
 * finishes without setting a result, so the caller receives RESULT_CANCELED.
 */
package max.hdvideoplayer.timeline;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class MakePlaylistActivity extends Activity {
    private Button createButton;
    private View.OnClickListener createClickListener = new CreateClickListener();
    private EditText playlistInput;
    private TextView promptText;

    class CancelClickListener implements View.OnClickListener {
        CancelClickListener() {
        }

        @Override
        public final void onClick(View v) {
            MakePlaylistActivity.this.finish();
        }
    }

    class CreateClickListener implements View.OnClickListener {
        CreateClickListener() {
        }

        @Override
        public final void onClick(View v) {
            String title = MakePlaylistActivity.this.playlistInput.getText().toString();
            // toString never returns null here, so the length test decides. A whitespace-only name
            // such as two spaces has length 2 and is accepted.
            if (title == null || title.length() <= 0) {
                Toast.makeText(MakePlaylistActivity.this, R.string.empty_field, Toast.LENGTH_LONG).show();
                return;
            }
            MakePlaylistActivity.this.setResult(RESULT_OK, new Intent().putExtra("EXTRA_ALBUM_TITLE", title));
            MakePlaylistActivity.this.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Volume keys adjust the music stream while this dialog has focus.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_make_playlist);
        // Called after setContentView: the window fills the screen width and wraps its content
        // height.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.promptText = (TextView) findViewById(R.id.prompt);
        this.playlistInput = (EditText) findViewById(R.id.playlist);
        // Deferred 200 ms so the keyboard request runs once the EditText is attached to a focused
        // window. Made during onCreate, the request can be ignored.
        this.playlistInput.postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((InputMethodManager) MakePlaylistActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(MakePlaylistActivity.this.playlistInput, 0);
            }
        }, 200);
        this.createButton = (Button) findViewById(R.id.create);
        this.createButton.setOnClickListener(this.createClickListener);
        ((Button) findViewById(R.id.cancel)).setOnClickListener(new CancelClickListener());
        // The create_playlist string is used as a format, and its argument is filled with an empty
        // string.
        this.promptText.setText(String.format(getString(R.string.create_playlist), ""));
    }
}
