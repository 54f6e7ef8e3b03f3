// Stand-in for ConstraintLayout: a FrameLayout; children place themselves with layout_gravity.
package androidx.constraintlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ConstraintLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
