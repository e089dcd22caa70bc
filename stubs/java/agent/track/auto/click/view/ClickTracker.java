// Stand-in for the click-tracking plugin's injected hook: it logs each tracked click.
package agent.track.auto.click.view;

import android.util.Log;
import android.view.View;

public final class ClickTracker {
    private ClickTracker() {}

    public static void trackViewClick(Object host, View view) {
        Log.d("ClickTracker", host.getClass().getSimpleName() + " clicked " + view);
    }
}
