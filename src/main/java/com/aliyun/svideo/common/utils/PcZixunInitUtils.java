/*
 * Declares an empty class with no fields or methods.
 */
package com.aliyun.svideo.common.utils;

public class PcZixunInitUtils {
}
