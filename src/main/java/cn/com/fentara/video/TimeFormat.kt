package cn.com.fentara.video

/** Milliseconds as mm:ss, or HH:mm:ss from one hour on; negative values count as 0. */
fun Long.getTimeFormat(): String {
    val secNum = coerceAtLeast(0L) / 1000
    val h = secNum / 3600
    val m = secNum % 3600 / 60
    val s = secNum % 60
    return if (h == 0L) {
        String.format("%02d:%02d", m, s)
    } else {
        String.format("%02d:%02d:%02d", h, m, s)
    }
}
