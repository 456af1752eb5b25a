/*
 * Declares an empty repository class that has no members or behaviour.
 */
package cn.com.fentara.android.browser.module.library.carviewoinstructions

class CarVideoInstructionsRepository
