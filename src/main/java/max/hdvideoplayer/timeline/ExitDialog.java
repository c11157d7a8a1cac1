package max.hdvideoplayer.timeline;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

/**
 * Asks whether to leave the app: yes finishes the activity, no only closes the dialog.
 */
public class ExitDialog extends Dialog implements View.OnClickListener {
    private final Activity activity;

    public ExitDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_exit);
        findViewById(R.id.yes).setOnClickListener(this);
        findViewById(R.id.no).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.yes) {
            activity.finish();
        }
    }
}
