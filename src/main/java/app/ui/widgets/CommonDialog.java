/*
 * Message dialog whose layout is built in code by Builder.build. It is a vertical column with a
 * bold title, the message, and an end-aligned row holding the negative button and then the
 * positive one. The Builder collects strings, colors and listeners, and build creates the views,
 * wires each button to its listener and applies cancelable.
 */
package app.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Message dialog with a title, a message and a negative and a positive button, made by its Builder.
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context) {
        super(context);
        // The title bar is removed before build sets the content view.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Receives the dialog itself, since the buttons never dismiss it on their own and a listener
     * must call dismiss when it should close.
     */
    public interface OnButtonClickListener {
        void onButtonClick(CommonDialog dialog, View view);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        /**
         * Defaults to false, so unless setCancelable(true) is called, back presses and outside
         * touches do not close the dialog.
         */
        private boolean cancelable;
        /**
         * Each color defaults to 0, which is the fully transparent color int, so callers must set
         * every color they want visible.
         */
        private int titleColor;
        private int messageColor;
        private int positiveColor;
        private int negativeColor;
        /**
         * A button is added even when its text was never set, and it then shows as an empty but
         * still clickable, padded area.
         */
        private String positiveText;
        private String negativeText;
        private OnButtonClickListener positiveListener;
        private OnButtonClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setTitleColor(int color) {
            this.titleColor = color;
            return this;
        }

        public Builder setMessageColor(int color) {
            this.messageColor = color;
            return this;
        }

        public Builder setPositiveColor(int color) {
            this.positiveColor = color;
            return this;
        }

        public Builder setNegativeColor(int color) {
            this.negativeColor = color;
            return this;
        }

        public Builder setPositiveButton(String text, OnButtonClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, OnButtonClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public CommonDialog build() {
            CommonDialog dialog = new CommonDialog(context);
            // Converts 16 dp to pixels, for example 32 px at density 2.0.
            int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            // The bottom padding is half the others, for example 16 px at density 2.0.
            content.setPadding(pad, pad, pad, pad / 2);
            TextView titleView = text(title, titleColor, 18);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            content.addView(titleView);
            content.addView(text(message, messageColor, 15));
            LinearLayout buttons = new LinearLayout(context);
            // END aligns the buttons right in left-to-right layouts and left in right-to-left
            // ones.
            buttons.setGravity(Gravity.END);
            // The negative button is added first, so it sits before the positive one in the row.
            addButton(dialog, buttons, negativeText, negativeColor, negativeListener, pad);
            addButton(dialog, buttons, positiveText, positiveColor, positiveListener, pad);
            content.addView(buttons);
            dialog.setContentView(content);
            dialog.setCancelable(cancelable);
            return dialog;
        }

        private TextView text(String value, int color, int sizeSp) {
            TextView view = new TextView(context);
            view.setText(value);
            view.setTextColor(color);
            // The int is taken in sp, for example 18 for the title and 15 for the message.
            view.setTextSize(sizeSp);
            return view;
        }

        private void addButton(CommonDialog dialog, LinearLayout row, String label, int color, OnButtonClickListener listener, int pad) {
            TextView button = text(label, color, 16);
            button.setPadding(pad, pad, pad, pad / 2);
            button.setOnClickListener(v -> {
                // With no listener, a tap does nothing and the dialog stays open.
                if (listener != null) {
                    listener.onButtonClick(dialog, v);
                }
            });
            row.addView(button);
        }
    }
}
