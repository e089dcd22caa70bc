/*
 * Fetches the user's book list and hands it to the attached view. A sorted map holding only the
 * access token is signed and sent through the note API, with the request registered through
 * addSubscription. The response is parsed into a list of BookInfoEntiy for showBookList. Any
 * message routed to showMessage is reported to the view as a load failure.
 */
package com.dalvano.nest_tree.module_slipcase_note.presenter

import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.module_slipcase_note.impl.SlipcaseNoteImpl

class SlipcaseNotePresenter<T> :AppPresenter<SlipcaseNoteImpl>() {
    fun loadBookList(){
        // sortedMapOf keeps the keys in sorted order, and the same map is both signed and sent, so
        // sign sees exactly the parameters the request carries.
        val params= sortedMapOf(Pair("accesstoken",AppGlobal.SlipcaseGlobal().getUserAccessToken()))
        addSubscription(SlipcaseApiUtil.noteApi.addToRack(params as MutableMap<String, Any>,EncryptionUtil.sign(params)),object : BaseObserver<Any>(view){
            override fun onSuccess(respond: Any) {
                // The response is turned back into JSON text with toString and then parsed as a
                // list.
                val list=JsonUtils.jsonToList(respond.toString(),BookInfoEntiy::class.java) as MutableList<BookInfoEntiy?>
                view!!.showBookList(list)
            }

            override fun showMessage(msg: String?) {
                // Every message that arrives here is treated as failure, and its text is dropped.
                view!!.onLoadFailed()
            }

        })
    }
}
