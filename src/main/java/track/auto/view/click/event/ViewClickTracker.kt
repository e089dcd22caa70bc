package track.auto.view.click.event

import android.util.Log
import android.view.View

/**
 * Click tracking hook the about screen calls first in its onClick: it logs which view of which
 * screen was clicked.
 */
object ViewClickTracker {

    @JvmStatic
    fun onViewClick(host: Any, view: View?) {
        Log.d("ViewClickTracker", host.javaClass.simpleName + " click " + (view?.id ?: View.NO_ID))
    }
}
