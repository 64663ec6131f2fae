/*
 * Custom search input that inflates its own layout, which holds an edit field, a search icon, a
 * clear button and a clickable text view, and passes user actions to registered callbacks. Each
 * change of the text shows or hides the clear button, and when the text becomes empty every
 * callback gets onTextCleared. The keyboard search action hides the keyboard, stores the text as
 * the search key and hands it to each callback. The clickable text view finishes the host
 * activity. When the view leaves the window the callback list is cleared and set to null, so later
 * events reach no one.
 */
package com.nb350.nbyb.v150.search;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchBar extends RelativeLayout implements View.OnClickListener, TextView.OnEditorActionListener, TextWatcher {

    private Activity activity;
    private EditText editText;
    private ImageView searchIcon;
    private ImageView clearButton;
    private TextView clickView;
    private String searchKey;
    private List<SearchBarCallback> callbacks = new ArrayList<>();

    public SearchBar(Context context) {
        this(context, null);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // activity stays null when the context is not an Activity, and then the keyboard calls and
        // the finish click do nothing.
        activity = findActivity(context);
        LayoutInflater.from(getContext()).inflate(R.layout.view_search_bar, this, true);
        editText = findViewById(R.id.et_input);
        searchIcon = findViewById(R.id.iv_search);
        clearButton = findViewById(R.id.iv_clear);
        clickView = findViewById(R.id.tv_click);
        clearButton.setOnClickListener(this);
        clickView.setOnClickListener(this);
        // The field starts empty, so the clear button starts hidden; onTextChanged keeps it in
        // step from then on.
        clearButton.setVisibility(GONE);
        editText.addTextChangedListener(this);
        editText.setOnEditorActionListener(this);
    }

    private Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) getContext();
        }
        return null;
    }

    public void hideKeyboard() {
        if (activity != null && editText != null) {
            KeyboardUtils.hideKeyboardView(activity, editText);
        }
    }

    public void showKeyboard() {
        if (activity != null && editText != null) {
            KeyboardUtils.showKeyboardView(activity, editText);
        }
    }

    /**
     * Fills the field, puts the cursor at the end and runs the same path as the keyboard search
     * action, so callbacks get the keyword at once. kwd must be non-null because its length is
     * read.
     */
    public void setKeyword(String kwd) {
        if (editText != null) {
            editText.setText(kwd);
            editText.setSelection(kwd.length());
            onEditorAction(null, EditorInfo.IME_ACTION_SEARCH, null);
        }
    }

    public String getSearchKey() {
        return searchKey;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear:
                editText.setText("");
                break;
            case R.id.tv_click:
                if (activity != null) {
                    activity.finish();
                }
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // With the list set to null, later dispatches skip the callbacks. setCallBack reads the
        // list without a null check, so callbacks have to be registered while the view is
        // attached.
        if (callbacks != null) {
            callbacks.clear();
            callbacks = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard();
            if (editText != null && callbacks != null) {
                // searchKey is set inside the loop, so it matches the field text once any callback
                // has run; with no callbacks it keeps its earlier value.
                for (SearchBarCallback callback : callbacks) {
                    searchKey = editText.getText().toString();
                    callback.onSearchSubmitted(searchKey);
                }
            }
            // true marks the search action as handled; any other action returns false for default
            // handling.
            return true;
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean isEmpty = TextUtils.isEmpty(s.toString());
        clearButton.setVisibility(isEmpty ? GONE : VISIBLE);
        if (isEmpty && callbacks != null) {
            for (SearchBarCallback callback : callbacks) {
                callback.onTextCleared();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void setCallBack(SearchBarCallback callback) {
        // Null and already-registered callbacks are ignored, so registering the activity twice
        // still delivers each event once.
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public interface SearchBarCallback {
        void onTextCleared();
        void onSearchSubmitted(String keyword);
    }

}
