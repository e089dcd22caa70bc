/*
 * Logs, under the tag ViewClickTracker, the host's simple class name and the clicked view's id,
 * using View.NO_ID when the view is null.
 */
package track.auto.view.click.event

import android.util.Log
import android.view.View

/**
 * Stand-in for the click-tracking instrumentation the release build carried. The about screen calls
 * it first in its onClick: it logs which view of which
 * screen was clicked.
 */
object ViewClickTracker {

    @JvmStatic
    fun onViewClick(host: Any, view: View?) {
        Log.d("ViewClickTracker", host.javaClass.simpleName + " click " + (view?.id ?: View.NO_ID))
    }
}
