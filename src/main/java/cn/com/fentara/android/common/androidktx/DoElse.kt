package cn.com.fentara.android.common.androidktx

/**
 * elseLet runs its block with the value, so the else branch of trueLet/falseLet/letIf happens.
 */
class DoElse(private val value: Boolean) : Else {
    override fun elseLet(elseBlock: (Boolean) -> Unit) {
        elseBlock.invoke(value)
    }
}
