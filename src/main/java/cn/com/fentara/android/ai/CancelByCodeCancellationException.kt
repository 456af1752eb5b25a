/*
 * A distinct CancellationException subtype, so catch sites can tell this cancellation apart by
 * type.
 */
package cn.com.fentara.android.ai

import java.util.concurrent.CancellationException

class CancelByCodeCancellationException : CancellationException()
