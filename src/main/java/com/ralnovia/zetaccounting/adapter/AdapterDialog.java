/*
 * Lists LineDialog rows inside a DialogRv and shows a check mark on selected rows. The constructor
 * records the index of the first selected row. Clicking an unselected row selects it, clears that
 * recorded row, passes the position to the listener and dismisses the dialog. Clicking an already
 * selected row only dismisses it. Rows bound while no listener is set get no click handler.
 */
package com.ralnovia.zetaccounting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.adapter.adaptertab.AdapterTab;
import com.ralnovia.zetaccounting.dialog.DialogRv;

import java.util.ArrayList;

public class AdapterDialog extends RecyclerView.Adapter<AdapterDialog.ViewHolder> {
  private final DialogRv dialog;
  private final ArrayList<LineDialog> lineDialogs;
  private AdapterTab.OnAdapterClickListener listener;
  /**
   * -1 means no row was selected when the adapter was built. It is set only in the constructor and
   * clicks do not change it.
   */
  private int firstSelected = -1;

  public void setListener(AdapterTab.OnAdapterClickListener listener) {
    this.listener = listener;
  }

  public static class LineDialog {
    private boolean isSelected;
    private final String text;
    private final String id;

    public LineDialog(String id, String text) {
      this.id = id;
      this.text = text;
    }

    public void setSelected(boolean selected) {
      isSelected = selected;
    }

    public String getId() {
      return id;
    }

    public String getText() {
      return text;
    }

    public boolean isSelected() {
      return isSelected;
    }
  }

  public AdapterDialog(DialogRv dialog, ArrayList<LineDialog> lineDialogs) {
    this.dialog = dialog;
    this.lineDialogs = lineDialogs;
    // Stops at the first selected row, so any later selected rows are not recorded.
    for (int i = 0; i < lineDialogs.size(); i++) {
      if (lineDialogs.get(i).isSelected()) {
        firstSelected = i;
        break;
      }
    }
  }

  @NonNull
  @Override
  public AdapterDialog.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.list_dialog, parent, false);
    return new AdapterDialog.ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
    LineDialog lineDialog = lineDialogs.get(i);
    holder.setText(lineDialog.getText());
    holder.setCheck(lineDialog.isSelected());
    // The bound position and the listener current at bind time are captured in the click handler.
    holder.setOnClickListener(i, listener);
  }

  @Override
  public int getItemCount() {
    return lineDialogs.size();
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    TextView tvUtama, tvCheck;
    RelativeLayout layout;

    ViewHolder(@NonNull View view) {
      super(view);
      tvUtama = view.findViewById(R.id.tvCapDialog);
      tvCheck = view.findViewById(R.id.tvCheckDialog);
      layout = view.findViewById(R.id.layoutListDialog);
    }

    private void setText(CharSequence text) {
      tvUtama.setText(text);
    }

    private void setCheck(boolean check) {
      // GONE removes the check mark's space on unselected rows.
      tvCheck.setVisibility(check ? View.VISIBLE : View.GONE);
    }

    private void setOnClickListener(final int position, final AdapterTab.OnAdapterClickListener listener) {
      // Clearing the handler stops a recycled holder from keeping an older row's click action.
      if (listener == null)
        layout.setOnClickListener(null);
      else {
        layout.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (!lineDialogs.get(position).isSelected()) {
              lineDialogs.get(position).setSelected(true);
              // With rows 0 to 3 and row 1 selected at construction, clicking row 3 selects row 3,
              // clears row 1 and calls onClick(3).
              if (firstSelected >= 0)
                lineDialogs.get(firstSelected).setSelected(false);
              listener.onClick(position);
            }
            dialog.dismiss();
          }
        });
      }
    }
  }
}
