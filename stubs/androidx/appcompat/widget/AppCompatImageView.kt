// Stand-in for AppCompat's AppCompatImageView.
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/**
 * A plain ImageView, without AppCompat's tint support.
 */
open class AppCompatImageView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : ImageView(context, attrs, defStyleAttr)
