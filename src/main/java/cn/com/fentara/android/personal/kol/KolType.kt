/*
 * Maps numeric creator levels 1 to 4 onto named constants, which from looks up by number.
 */
package cn.com.fentara.android.personal.kol

/**
 * 创作者类型
 */
enum class KolType(
    val type: Int,
    val typeName: String,
) {
    Talent(
        type = 4,
        typeName = "创作达人"
    ),

    ThreeStar(
        type = 3,
        typeName = "三星创作者"
    ),

    TwoStar(
        type = 2,
        typeName = "二星创作者"
    ),

    OneStar(
        type = 1,
        typeName = "一星创作者"
    );

    companion object {
        @JvmStatic
        fun from(type: Int?): KolType? {
            // A null or unknown number yields null; for example, from(5) returns null.
            return values().firstOrNull { it.type == type }
        }
    }

}
