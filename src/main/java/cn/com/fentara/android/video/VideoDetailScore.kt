/*
 * Three score grades, each pairing a letter code with a Chinese label; from resolves a code string
 * to its grade.
 */
package cn.com.fentara.android.video

enum class VideoDetailScore(
        val score: String,
        val text: String
) {
    G(
            score = "G",
            text = "好"
    ),
    N(
            score = "N",
            text = "良"
    ),
    P(
            score = "P",
            text = "差"
    );


    companion object {
        @JvmStatic
        fun from(score: String): VideoDetailScore? {
            // The match ignores case, so "g" finds G; an unknown code yields null.
            val score = score.uppercase()
            return entries.firstOrNull {
                it.score == score
            }
        }
    }
}
