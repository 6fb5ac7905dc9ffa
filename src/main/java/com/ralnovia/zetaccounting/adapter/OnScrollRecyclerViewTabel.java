/*
 * Abstract scroll listener; subclasses define loadMore, and isScrollDown compares a position with
 * the previous one.
 */
package com.ralnovia.zetaccounting.adapter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class OnScrollRecyclerViewTabel extends RecyclerView.OnScrollListener {

  protected abstract void loadMore(int position);

  private int first;

  private boolean isScrollDown(int position) {
    boolean scrollDown = position > first;
    first = position;
    return scrollDown;
  }
}
