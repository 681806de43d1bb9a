/*
 * Adapts TextWatcher to two narrower callbacks: text changes go to an OnTextChangedListener and
 * finished edits go to an AfterTextChangedListener. Each constructor sets at most one of them, so
 * the other callback is a no-op, and beforeTextChanged is always ignored.
 */
package com.zentafen.mcr_s5.custom

import android.text.Editable
import android.text.TextWatcher

class EditTextWatcher : TextWatcher {

  private var textChangedListener:OnTextChangedListener? = null
  private var afterChangedListener:AfterTextChangedListener? = null


  constructor()
  constructor(textChanged:OnTextChangedListener) : this() {
    textChangedListener = textChanged
  }
  constructor(afterChanged:AfterTextChangedListener) : this() {
    afterChangedListener = afterChanged
  }

  interface OnTextChangedListener : DialogListeners.TextChanged

  interface OnTextChangeListener : OnTextChangedListener

  interface AfterTextChangedListener{
    fun onAfterChanged(text:CharSequence?)
  }
  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
  }

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    textChangedListener?.onTextChanged(s,start,before,count)
  }

  override fun afterTextChanged(s: Editable?) {
    // The Editable is passed on as a plain CharSequence; it may be null.
    afterChangedListener?.onAfterChanged(s)
  }
}
