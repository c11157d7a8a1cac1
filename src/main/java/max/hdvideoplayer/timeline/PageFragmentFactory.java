package max.hdvideoplayer.timeline;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Makes a page fragment that carries its title in its arguments.
 */
public final class PageFragmentFactory {
    public static Fragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("EXTRA_TITLE", title);
        Fragment fragment = new Fragment();
        fragment.setArguments(args);
        return fragment;
    }
}
