/*
 * A dialog whose texts are filled only in show, from the fields set beforehand through the chained
 * setters and the public nickname and groupInfo. The mode picks the heading, READ_USER giving the
 * other-user title and the other modes the own-card title, and in CREATE a fixed text replaces the
 * card's intro.
 */
package com.belvotia.rss.view

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.TextView
import com.belvotia.rss.R
import com.belvotia.rss.model.GroupCard
import com.belvotia.rss.model.GroupInfo

/**
 * A user's card in a group: nickname, group name and the card's text. Quit closes it and calls onQuit.
 */
class UserCardDialog(context: Context) : Dialog(context) {

    enum class CardMode { CREATE, READ_MINE, READ_USER }

    var nickname: String? = null
    var groupInfo: GroupInfo? = null
    private var groupCard: GroupCard? = null
    /**
     * Defaults to READ_USER when setMode is never called.
     */
    private var mode = CardMode.READ_USER
    private var onQuit: (() -> Unit)? = null

    init {
        // Android needs window features requested before content is set, so this order is
        // required.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.user_card_dialog_layout)
    }

    fun setGroupCard(card: GroupCard?): UserCardDialog {
        groupCard = card
        return this
    }

    fun setMode(mode: CardMode): UserCardDialog {
        this.mode = mode
        return this
    }

    fun setOnQuit(action: () -> Unit): UserCardDialog {
        onQuit = action
        return this
    }

    override fun show() {
        findViewById<TextView>(R.id.tv_card_title)
            .setText(if (mode == CardMode.READ_USER) R.string.user_card_title else R.string.my_card_title)
        // The card's nickname wins; the nickname field is used when there is no card or the card's
        // nickname is null.
        findViewById<TextView>(R.id.tv_card_nickname).text = groupCard?.nickname ?: nickname
        findViewById<TextView>(R.id.tv_card_group).text = groupInfo?.displayName
        // In CREATE mode the user has no card in this group yet.
        findViewById<TextView>(R.id.tv_card_intro).text =
            if (mode == CardMode.CREATE) context.getString(R.string.card_not_created) else groupCard?.intro
        // Dismisses first and then runs onQuit; repeated shows replace this listener rather than
        // adding another.
        findViewById<View>(R.id.btn_card_quit).setOnClickListener {
            dismiss()
            onQuit?.invoke()
        }
        super.show()
    }
}
