/*
 * Connects a category row holder's two text fields to the views in its inflated row, and clears
 * them again on unbind. ButterKnife.bind finds this class by the holder's binary name plus
 * _ViewBinding, so this constructor runs inside the holder's constructor.
 */
package com.cybevex.biology.ui.categories.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybevex.biology.R;

public class CategoryAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.CategoryViewHolder target;

  public CategoryAdapter$CategoryViewHolder_ViewBinding(CategoryAdapter.CategoryViewHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", AppCompatTextView.class);
    target.videoCountTv = Utils.findRequiredViewAsType(source, R.id.video_count_tv, "field 'videoCountTv'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CategoryAdapter.CategoryViewHolder target = this.target;
    // A second unbind() fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.videoCountTv = null;
  }
}
