// Stand-in for the QMUI 1.x dialog and its message, edit-text, menu and checkable builders (not served).
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class MessageDialogBuilder extends QMUIDialogBuilder<MessageDialogBuilder> {
        private CharSequence message;

        public MessageDialogBuilder(Context context) {
            super(context);
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        @Override
        protected void onCreateContent(QMUIDialog dialog, LinearLayout parent) {
            TextView view = new TextView(mContext);
            view.setText(message);
            view.setTextColor(Color.DKGRAY);
            parent.addView(view);
        }
    }

    public static class EditTextDialogBuilder extends QMUIDialogBuilder<EditTextDialogBuilder> {
        private final EditText editText;

        public EditTextDialogBuilder(Context context) {
            super(context);
            editText = new EditText(context);
            editText.setId(android.R.id.edit);
        }

        public EditTextDialogBuilder setPlaceholder(String placeholder) {
            editText.setHint(placeholder);
            return this;
        }

        public EditTextDialogBuilder setInputType(int inputType) {
            editText.setInputType(inputType);
            return this;
        }

        public EditText getEditText() {
            return editText;
        }

        @Override
        protected void onCreateContent(QMUIDialog dialog, LinearLayout parent) {
            parent.addView(editText);
        }
    }

    /** A list of items; a tap on one calls the listener with its index. */
    public abstract static class MenuBaseDialogBuilder<T extends QMUIDialogBuilder> extends QMUIDialogBuilder<T> {
        private CharSequence[] items = new CharSequence[0];
        private DialogInterface.OnClickListener listener;

        public MenuBaseDialogBuilder(Context context) {
            super(context);
        }

        @SuppressWarnings("unchecked")
        public T addItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            this.items = items;
            this.listener = listener;
            return (T) this;
        }

        protected TextView createItemView(int index, CharSequence text) {
            TextView view = new TextView(mContext);
            view.setText(text);
            view.setTextSize(16);
            view.setPadding(0, 24, 0, 24);
            return view;
        }

        @Override
        protected void onCreateContent(final QMUIDialog dialog, LinearLayout parent) {
            for (int i = 0; i < items.length; i++) {
                final int which = i;
                TextView item = createItemView(i, items[i]);
                item.setId(android.R.id.text1);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick(which);
                        if (listener != null) {
                            listener.onClick(dialog, which);
                        }
                    }
                });
                parent.addView(item);
            }
        }

        protected void onItemClick(int index) {
        }
    }

    public static class MenuDialogBuilder extends MenuBaseDialogBuilder<MenuDialogBuilder> {

        public MenuDialogBuilder(Context context) {
            super(context);
        }
    }

    /** Items shown as radio buttons, with the checked index marked. */
    public static class CheckableDialogBuilder extends MenuBaseDialogBuilder<CheckableDialogBuilder> {
        private int checkedIndex = -1;

        public CheckableDialogBuilder(Context context) {
            super(context);
        }

        public CheckableDialogBuilder setCheckedIndex(int checkedIndex) {
            this.checkedIndex = checkedIndex;
            return this;
        }

        @Override
        protected TextView createItemView(int index, CharSequence text) {
            // These radio buttons are not in a RadioGroup, so a tap checks its own button and
            // leaves any earlier checked one marked, whereas QMUI keeps exactly one item checked.
            RadioButton view = new RadioButton(mContext);
            view.setText(text);
            view.setChecked(index == checkedIndex);
            return view;
        }

        @Override
        protected void onItemClick(int index) {
            checkedIndex = index;
        }
    }
}
