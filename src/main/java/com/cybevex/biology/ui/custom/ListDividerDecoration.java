/*
 * A subclass that passes the context and side padding straight to DividerItemDecoration and adds
 * nothing of its own.
 */
package com.cybevex.biology.ui.custom;

import android.content.Context;

/**
 * Divider between the rows of a plain list, inset by sidePadding on both sides.
 */
public class ListDividerDecoration extends DividerItemDecoration {

  public ListDividerDecoration(Context context, int sidePadding) {
    super(context, sidePadding);
  }
}
