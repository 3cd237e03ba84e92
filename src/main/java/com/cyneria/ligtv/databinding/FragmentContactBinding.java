/*
 * Declares the views that the generated subclass supplies: a MaterialButton, five text inputs
 * (emailEditText is a TextInputEditText, the other four plain EditTexts), a RecyclerView and four
 * TextViews. The constructor only stores each argument in its public final field in parameter
 * order, with no lookup or checking, so each field holds whatever the subclass passes.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentContactBinding extends ViewDataBinding {
  public final MaterialButton button;

  public final EditText messageEditText;

  public final TextInputEditText emailEditText;

  public final EditText subjectEditText;

  public final EditText phoneEditText;

  public final TextView titleTextView;

  public final EditText nameEditText;

  public final RecyclerView listRecyclerView;

  public final TextView infoTextView;

  public final TextView noticeTextView;

  public final TextView footerTextView;

  public FragmentContactBinding(Object _bindingComponent, View _root,
      MaterialButton button, EditText messageEditText, TextInputEditText emailEditText,
      EditText subjectEditText, EditText phoneEditText, TextView titleTextView,
      EditText nameEditText, RecyclerView listRecyclerView, TextView infoTextView,
      TextView noticeTextView, TextView footerTextView) {
    // Zero tells ViewDataBinding there are no observable local fields to track, which is why the
    // subclass's onFieldChange has nothing to react to.
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.messageEditText = messageEditText;
    this.emailEditText = emailEditText;
    this.subjectEditText = subjectEditText;
    this.phoneEditText = phoneEditText;
    this.titleTextView = titleTextView;
    this.nameEditText = nameEditText;
    this.listRecyclerView = listRecyclerView;
    this.infoTextView = infoTextView;
    this.noticeTextView = noticeTextView;
    this.footerTextView = footerTextView;
  }
}
