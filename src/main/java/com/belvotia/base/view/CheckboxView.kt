/*
 * Builds a clickable row from an inflated title view and a checkbox, reading the title text and
 * icon side from XML attributes. Clicking anywhere on the row flips the box. With gravity 0 the
 * box sits at the right and the title goes in its own TextView. With gravity 1 the box sits at the
 * left and the title becomes the checkbox's own text. setChecked changes the state with this view
 * detached as the box's listener, so onCheckedChanged is not called for that change.
 */
package com.belvotia.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.belvotia.base.R

class CheckboxView @JvmOverloads constructor(context: Context,
        attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr), CompoundButton.OnCheckedChangeListener {

    private var titleView: TextView
    private var checkBox: CheckBox
    private var checkedChangeListener: CheckedChangeListener? = null

    /**
     * Only 0 and 1 are handled, both here and in setTitle. For any other value no alignment rule
     * is added and setTitle leaves both views unchanged.
     */
    private var checkIconGravity: Int = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.checkbox_view_layout, this)
        titleView = findViewById(R.id.title)
        checkBox = findViewById(R.id.checkbox)

        val array = context.obtainStyledAttributes(attrs, R.styleable.CheckboxViewStyle)
        val title = array.getString(R.styleable.CheckboxViewStyle_title)
        // Setting isChecked here fires onCheckedChanged through the listener attached on the next
        // line.
        setOnClickListener { checkBox.isChecked = !checkBox.isChecked }
        checkBox.setOnCheckedChangeListener(this)
        checkIconGravity = array.getInt(R.styleable.CheckboxViewStyle_checkIconGravity, 0)

        // The alignment rule is added to the checkbox's existing params object in place.
        val params = checkBox.layoutParams as LayoutParams
        // This must run after checkIconGravity is read, because setTitle branches on it. Called
        // earlier, it would see the default 0 and put the title in titleView even for gravity 1.
        setTitle(title)

        // 0: check icon on the right, 1: check icon on the left
        when (checkIconGravity) {
            0 -> {
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            }
            1 -> {
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            }
        }

        // Recycled only after the last attribute read, since the array can't be used afterward.
        array.recycle()
    }

    override fun onCheckedChanged(compoundButton: CompoundButton?, checked: Boolean) {

    }

    fun setChecked(checked: Boolean) {
        // Detaching first means a programmatic change is not reported the same way as a user
        // toggle. Reattaching restores reporting for later clicks.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = checked
        checkBox.setOnCheckedChangeListener(this)
    }

    fun setOnCheckedChangeListener(listener: CheckedChangeListener?) {
        checkedChangeListener = listener
    }

    /**
     * With gravity 0 the checkbox text is cleared, so the title isn't shown twice. With gravity 1
     * titleView is hidden and the title sits beside the check icon.
     */
    fun setTitle(title: String?) {
        when (checkIconGravity) {
            0 -> {
                titleView.text = title
                titleView.visibility = View.VISIBLE
                checkBox.text = null
            }
            1 -> {
                titleView.visibility = View.GONE
                checkBox.text = title
            }
        }

    }

    interface CheckedChangeListener {

    }

    companion object
}
