// Stand-in for MaterialSearchView (not served here): a search bar (an EditText and a close button)
// that starts hidden, opens from its menu item or showSearch(), passes each text change to
// OnQueryTextListener.onQueryTextChange and the keyboard's search action to onQueryTextSubmit, and
// clears its text when it closes.
package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class MaterialSearchView extends FrameLayout {
    private final EditText edtQuery;
    private OnQueryTextListener onQueryTextListener;
    private SearchViewListener searchViewListener;
    private boolean searchOpen;

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        setBackgroundColor(Color.WHITE);

        edtQuery = new EditText(context);
        edtQuery.setSingleLine(true);
        edtQuery.setHint(android.R.string.search_go);
        edtQuery.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        edtQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Called on every change, even one to the same text; the library skips text equal
                // to the last it passed on.
                if (onQueryTextListener != null)
                    onQueryTextListener.onQueryTextChange(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The return value of onQueryTextSubmit is ignored and empty text is submitted too; the
        // library skips blank queries and closes the search when onQueryTextSubmit returns false.
        edtQuery.setOnEditorActionListener((v, actionId, event) -> {
            if (onQueryTextListener != null)
                onQueryTextListener.onQueryTextSubmit(edtQuery.getText().toString());
            keyboard(false);
            return true;
        });

        ImageButton btnClose = new ImageButton(context);
        btnClose.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        btnClose.setBackgroundColor(Color.TRANSPARENT);
        btnClose.setOnClickListener(v -> closeSearch());

        LinearLayout bar = new LinearLayout(context);
        bar.addView(edtQuery, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(btnClose);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        onQueryTextListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        searchViewListener = listener;
    }

    /** Tapping the item opens the search. */
    public void setMenuItem(MenuItem menuItem) {
        menuItem.setOnMenuItemClickListener(item -> {
            showSearch();
            return true;
        });
    }

    public boolean isSearchOpen() {
        return searchOpen;
    }

    public void showSearch() {
        if (searchOpen)
            return;
        searchOpen = true;
        setVisibility(VISIBLE);
        edtQuery.requestFocus();
        keyboard(true);
        if (searchViewListener != null)
            searchViewListener.onSearchViewShown();
    }

    private void closeSearch() {
        if (!searchOpen)
            return;
        searchOpen = false;
        edtQuery.setText("");
        keyboard(false);
        setVisibility(GONE);
        if (searchViewListener != null)
            searchViewListener.onSearchViewClosed();
    }

    /** Puts query in the field (reaching onQueryTextChange) and, if submit, submits it too. */
    public void setQuery(CharSequence query, boolean submit) {
        edtQuery.setText(query);
        edtQuery.setSelection(edtQuery.length());
        // Submits even an empty query; the library submits only non-empty ones.
        if (submit && onQueryTextListener != null)
            onQueryTextListener.onQueryTextSubmit(edtQuery.getText().toString());
    }

    private void keyboard(boolean show) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show)
            imm.showSoftInput(edtQuery, InputMethodManager.SHOW_IMPLICIT);
        else
            imm.hideSoftInputFromWindow(edtQuery.getWindowToken(), 0);
    }

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface SearchViewListener {
        void onSearchViewShown();

        void onSearchViewClosed();
    }
}
