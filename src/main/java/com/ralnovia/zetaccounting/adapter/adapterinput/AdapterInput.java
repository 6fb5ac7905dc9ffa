/*
 * Abstract RecyclerView adapter base that holds one settable string, newImageId, which subclasses
 * and callers read and replace.
 */
package com.ralnovia.zetaccounting.adapter.adapterinput;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AdapterInput extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private String newImageId;

  public String getNewImageId() {
    return newImageId;
  }

  public void setNewImageId(String newImageId) {
    this.newImageId = newImageId;
  }
}
