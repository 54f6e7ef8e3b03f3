// Stand-in for AppCompat's AppCompatImageView under its short name.
package n

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

open class y_2(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : ImageView(context, attrs, defStyleAttr)
