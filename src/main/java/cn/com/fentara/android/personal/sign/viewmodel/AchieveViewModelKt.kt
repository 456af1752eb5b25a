/*
 * Integer codes for the achieve list's load status, set after fetching.
 */
package cn.com.fentara.android.personal.sign.viewmodel

const val Loading = 0;
const val LoadedError = 1;
const val LoadedSuccess = 2;
