/*
 * An implementer may leave any of the three methods empty, as MenuItemClickListener does for two
 * of them.
 */
package com.cybevex.biology.ui.custom;

/**
 * Taps on a list: a row, a row of a nested list inside a row, and a row's own action (see all, remove).
 */
public interface ListItemListener {

  void onItemClick(int position);

  void onNestedItemClick(int position, int parentPosition);

  void onItemAction(int position);
}
