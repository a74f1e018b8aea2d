/*
 * Cuts the field's text from its end, one code point at a time, until its UTF-8 form fits in
 * maxBytes, then writes it back with the cursor at the end.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.merchant.ui.widget

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class ByteLimitTextWatcher(
    private val maxBytes: Int,
    private val editText: EditText
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        if (s == null) return

        var str = s.toString()
        var encodedBytes = str.toByteArray(Charsets.UTF_8).size

        while (encodedBytes > maxBytes) {
            // Drops the last code point whole, so surrogate pairs are never split; maxBytes must
            // not be negative, or this fails once the string is empty.
            str = str.substring(0, str.offsetByCodePoints(str.length, -1))
            encodedBytes = str.toByteArray(Charsets.UTF_8).size
        }

        // Prevent infinite loop by only setting text if changed
        if (str != s.toString()) {
            editText.setText(str)
            editText.setSelection(str.length)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
