/*
 * Maps the nullable API response onto the non-null model, filling in defaults and dropping null
 * list entries.
 */
@file:JvmName("AskPriceAndSubsidiesRetModelKt")

package cn.com.fentara.android.browser.module.askprice.model

/**
 * showArea defaults to true, while the other flags default to false.
 */
fun AskPriceAndSubsidiesRetApiModel.toRetModel() =
    AskPriceAndSubsidiesRetModel(
        interceptFlow = interceptFlow ?: false,
        hasSubsidy = hasSubsidy ?: false,
        modelInfo = modelInfo,
        showArea = showArea ?: true,
        sgModeInfo = buildList {
            sgModeInfo?.forEach { item ->
                item?.let { add(it) }
            }
        },
        sgInfo = buildList {
            sgInfo?.forEach { item ->
                item?.run {
                    // This changes the response's own bean in place rather than a copy.
                    showLine = true
                    // Turns HTML line breaks into newline characters.
                    popText = popText?.replace("<br>", "\n")
                    pageText = pageText?.replace("<br>", "\n")
                    add(this)
                }
            }
            // With three serials, only the first two keep a line, and an empty list changes
            // nothing.
            lastOrNull()?.showLine = false
        },
        likeabilityData = likeabilityData ?: emptyList(),
        modelText = modelTextNew ?: "",
        tips = tips ?: "",
        firstChecked = firstChecked ?: false
    )
