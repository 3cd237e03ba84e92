/*
 * Declares the data-binding base for an author news item: a card, an image, four text views and a
 * plain View, assigned once by the constructor. The static inflate goes through the data binding
 * runtime, which builds the subclass for the layout.
 */
package com.cyneria.ligtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyneria.ligtv.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * The constructor takes its views in a different order from the field declarations. Callers pass
 * authorImage before tvWriterName, and tvTitle after tvDate.
 */
public abstract class ItemAuthorNewsBinding extends ViewDataBinding {
  /**
   * Set to zero in the static block, matching the zero the constructor passes to the base, so no
   * observable fields are tracked.
   */
  public static final int LOCAL_FIELD_COUNT;

  public final MaterialCardView authorContainer;

  public final MaterialTextView tvTitle;

  public final View viewLine;

  public final ImageView authorImage;

  public final MaterialTextView tvWriterName;

  public final MaterialTextView tvDate;

  public final MaterialTextView tvBody;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public ItemAuthorNewsBinding(Object _bindingComponent, View _root,
      MaterialCardView authorContainer, ImageView authorImage, MaterialTextView tvWriterName, MaterialTextView tvDate,
      MaterialTextView tvTitle, MaterialTextView tvBody, View viewLine) {
    super(_bindingComponent, _root, 0);
    this.authorContainer = authorContainer;
    this.authorImage = authorImage;
    this.tvWriterName = tvWriterName;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.tvBody = tvBody;
    this.viewLine = viewLine;
  }

  public static ItemAuthorNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so any binding adapters set there apply here
    // too.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_author_news, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
