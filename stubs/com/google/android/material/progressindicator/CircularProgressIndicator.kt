// Stand-in for Material's CircularProgressIndicator: an indeterminate ProgressBar.
package com.google.android.material.progressindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class CircularProgressIndicator(context: Context, attrs: AttributeSet?) : ProgressBar(context, attrs)
