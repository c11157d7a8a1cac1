// Stand-in for the support library's FragmentActivity (android.support.v4.app.g), with only the
// members this app calls: c() gives the fragment manager, whose a() opens a transaction. A fragment
// that a transaction replaces loses its view (onDestroyView) and its activity.
package android.support.v4.app;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class g extends Activity {
    private final Manager manager = new Manager();
    private final SparseArray<Fragment> shown = new SparseArray<>();

    public Manager c() {
        return manager;
    }

    public final class Manager {
        public Transaction a() {
            return new Transaction();
        }
    }

    public final class Transaction {
        private int containerId;
        private Fragment fragment;

        /** Makes fragment the one that the container shows. */
        public Transaction a(int containerId, Fragment fragment) {
            this.containerId = containerId;
            this.fragment = fragment;
            return this;
        }

        /** Commits on the main thread's next turn, as the support library's commit does. */
        public void b() {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup container = (ViewGroup) findViewById(containerId);
                    Fragment replaced = shown.get(containerId);
                    if (replaced != null) {
                        replaced.onDestroyView();
                        replaced.attach(null);
                    }
                    shown.put(containerId, fragment);
                    fragment.attach(g.this);
                    fragment.onCreate(null);
                    View view = fragment.onCreateView(LayoutInflater.from(g.this), container, null);
                    container.removeAllViews();
                    if (view != null) {
                        container.addView(view);
                    }
                    fragment.onActivityCreated(null);
                }
            });
        }
    }
}
