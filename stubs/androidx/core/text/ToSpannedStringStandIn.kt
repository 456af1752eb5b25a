// Stand-in for androidx.core.text.toSpannedString, a core-ktx extension that no served core-ktx has: written from its callers.
package androidx.core.text

import android.text.SpannedString

/** An immutable copy of this text with its spans. */
fun CharSequence.toSpannedString(): SpannedString = SpannedString(this)
