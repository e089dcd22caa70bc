// Stand-in for the click-tracking plugin's injected hook: it logs each tracked click.
package track.view.click.event.agent;

import android.util.Log;
import android.view.View;

public final class ClickTracker {
    private ClickTracker() {}

    public static void trackClick(Object host, View view) {
        Log.d("ClickTracker", host.getClass().getSimpleName() + " clicked " + view);
    }
}
