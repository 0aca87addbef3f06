/*
 * Compound view that inflates an icon-and-title layout into itself and styles both from its
 * IconButton XML attributes: title text, size, colour, icon resource and the right margin after
 * the icon. Afterwards the setText overloads change only the title.
 */
package com.belvotia.rss.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.belvotia.rss.R

/**
 * JvmOverloads produces the one-, two- and three-argument constructors that XML inflation needs.
 */
class IconButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.icon)
    lateinit var mIconView: ImageView
    @BindView(R.id.title)
    lateinit var mTitleView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.icon_button_layout, this)
        // Binding must follow inflate, because the bound views exist only once the layout is
        // attached here.
        ButterKnife.bind(this)
        gravity = Gravity.CENTER

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconButton)
        val title = typedArray.getString(R.styleable.IconButton_title)
        mTitleView.text = title

        val defaultSize = resources.getDimension(R.dimen.default_button_text_size)
        // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX.
        val titleSize = typedArray.getDimension(R.styleable.IconButton_titleTextSize, defaultSize)
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)

        val titleColor = typedArray.getColorStateList(R.styleable.IconButton_titleTextColor)
        // Without the attribute the title keeps its default colour.
        if (titleColor != null) mTitleView.setTextColor(titleColor)

        mIconView.setImageResource(typedArray.getResourceId(R.styleable.IconButton_icon, 0))

        val iconMargin = typedArray.getDimensionPixelOffset(R.styleable.IconButton_iconPadding, 0)
        val params = mIconView.layoutParams as ViewGroup.MarginLayoutParams
        params.rightMargin = iconMargin
        // Recycled after the last read; the array must not be touched afterwards.
        typedArray.recycle()
    }

    fun setText(text: CharSequence) {
        mTitleView.text = text
    }

    fun setText(id: Int) {
        mTitleView.setText(id)
    }

}
