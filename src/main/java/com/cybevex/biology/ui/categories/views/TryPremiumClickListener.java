/*
 * Premium-button click handler set by CategoriesFragment_ViewBinding; ButterKnife's debouncing
 * base drops further clicks until its posted re-enable runs, and doClick forwards each accepted
 * click to onClickTryPremiumBtn().
 */
package com.cybevex.biology.ui.categories.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TryPremiumClickListener extends DebouncingOnClickListener {
  final CategoriesFragment_ViewBinding binding;
  final CategoriesFragment fragment;

  TryPremiumClickListener(CategoriesFragment_ViewBinding binding, CategoriesFragment target) {
    this.binding = binding;
    this.fragment = target;
  }

  @Override
  public void doClick(View view) {
    fragment.onClickTryPremiumBtn();
  }
}
