// Stand-in for the support library's AppCompatActivity (android.support.v7.app.c), with only the
// members this app calls: d() gives the delegate that keeps the toolbar as the support action bar.
package android.support.v7.app;

import android.support.v4.app.g;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class c extends g {
    private final Delegate delegate = new Delegate();

    public Delegate d() {
        return delegate;
    }

    public static final class Delegate {
        private Bar bar;

        /** Keeps toolbar as the support action bar. */
        public void a(Toolbar toolbar) {
            bar = new Bar(toolbar);
        }

        /** The support action bar, or null before a(Toolbar). */
        public Bar a() {
            return bar;
        }
    }

    public static final class Bar {
        private final Toolbar toolbar;

        Bar(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /** Shows the bar. */
        public void a() {
            toolbar.setVisibility(View.VISIBLE);
        }
    }
}
