/*
 * Small Context and Activity helpers that show a long toast and open or close the soft keyboard
 * for a search field.
 */
package com.misania.emetwafar.features.productview.product2

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.google.android.material.textfield.TextInputEditText

fun Context.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

fun Context.showKeyBoard(searchView: TextInputEditText) {
    // Clears the field and focuses it first, since showSoftInput acts on the focused view.
    searchView.setText(null)
    searchView.requestFocus()
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(searchView, InputMethodManager.SHOW_IMPLICIT)
}

fun Activity.hideSoftKeyboard() {
    // Does nothing when no view has focus, because the window token comes from the focused view.
    if (currentFocus != null) {
        val inputMethodManager =
            getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            currentFocus!!.windowToken, 0
        )
    }
}
