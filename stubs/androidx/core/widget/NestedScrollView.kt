// Stand-in for AndroidX core's NestedScrollView: a ScrollView.
package androidx.core.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class NestedScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs)
