/*
 * Shows a caller-supplied list of AdapterDialog.LineDialog rows in a RecyclerView inside a dialog
 * pinned full width to the bottom of the screen. onCreate inflates the layout, binds the list to
 * an AdapterDialog, resizes the window and makes a tap on the title bar dismiss the dialog. A
 * click listener may be set before or after the dialog is created; it is kept in a field and
 * handed to the adapter whenever one exists.
 */
package com.ralnovia.zetaccounting.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.adapter.AdapterDialog;
import com.ralnovia.zetaccounting.adapter.adaptertab.AdapterTab;

import java.util.ArrayList;
import java.util.Objects;

public class DialogRv extends Dialog {
    private final ArrayList<AdapterDialog.LineDialog> lineDialogs;
    private final Context context;
    private RecyclerView rv;
    private AdapterDialog adapter;
    private AdapterTab.OnAdapterClickListener onAdapterClickListener;
    private RelativeLayout rlTitle;

    public DialogRv(Context context,ArrayList<AdapterDialog.LineDialog> lineDialogs) {
        // The light no-action-bar device theme is applied by wrapping the caller's context; true
        // makes the dialog cancelable, and no cancel listener is attached.
        super(new ContextThemeWrapper(context,
                android.R.style.Theme_DeviceDefault_Light_NoActionBar), true,(DialogInterface.OnCancelListener) null);
        this.lineDialogs = lineDialogs;
        this.context = context;
    }

    private void setListener() {
        rlTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Before onCreate the adapter is still null, so the listener is only stored and setRv passes
     * it on later; after onCreate it goes to the live adapter at once.
     */
    public void setOnAdapterClickListener(AdapterTab.OnAdapterClickListener onAdapterClickListener) {
        this.onAdapterClickListener = onAdapterClickListener;
        if (adapter != null) adapter.setListener(onAdapterClickListener);
    }

    private void setRv() {
        // The adapter receives the dialog itself along with the same list instance the caller
        // supplied.
        adapter = new AdapterDialog(this, lineDialogs);
        adapter.setListener(onAdapterClickListener);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(context));
    }

    private void customView() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copying the current attributes first leaves every window setting except width, height
        // and gravity unchanged; requireNonNull throws if the dialog has no window.
        layoutParams.copyFrom(Objects.requireNonNull(getWindow()).getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(layoutParams);
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(context,R.color.blackTransparan));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_submenu);
        // Both views must be looked up before setRv and setListener run, because those methods
        // dereference rv and rlTitle.
        rv = findViewById(R.id.rv);
        rlTitle = findViewById(R.id.llTitle);

        setRv();
        customView();
        setListener();
    }

    public static void show(Context context, ArrayList<AdapterDialog.LineDialog> lineDialogs) {
        new DialogRv(context, lineDialogs).show();
    }
}
