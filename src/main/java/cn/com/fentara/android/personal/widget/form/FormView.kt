/*
 * Holds a form widget's integer state, compared against FormViewStatus codes.
 */
package cn.com.fentara.android.personal.widget.form

interface FormView {
    var state: Int
}
