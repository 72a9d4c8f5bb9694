/*
 * Divides the height equally among the letters, maps each touch's y position to one of them and
 * reports it. Whether picked by touch or by selectLetter, the current letter is drawn highlighted.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A column of letters, each in an equal share of the height. A touch reports the letter under
 * the finger, and sliding reports each new letter it reaches; the current letter is drawn
 * highlighted.
 */
public class SideBar extends View {

    public interface OnLetterSelectedListener {
        void onLetterSelected(String letter);
    }

    private final List<String> letters = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterSelectedListener listener;
    /**
     * -1 means no letter is highlighted; setLetters resets to it.
     */
    private int selected = -1;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Stores the listener that touches report to.
     */
    public void setSideBarLayout(OnLetterSelectedListener listener) {
        this.listener = listener;
    }

    public void setLetters(List<String> letters) {
        this.letters.clear();
        this.letters.addAll(letters);
        selected = -1;
        invalidate();
    }

    public List<String> getLetters() {
        return letters;
    }

    /**
     * Highlights the letter without reporting it; a letter not in the bar changes nothing.
     */
    public void selectLetter(String letter) {
        int index = letters.indexOf(letter);
        if (index >= 0 && index != selected) {
            selected = index;
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Ignoring touches when there are no letters, or before layout, also avoids dividing by a
        // zero height.
        if (letters.isEmpty() || getHeight() == 0) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // A finger above or below the bar counts as its first or last letter.
            int index = (int) (event.getY() / getHeight() * letters.size());
            index = Math.max(0, Math.min(letters.size() - 1, index));
            // A move reports only a change of letter, while a down always reports, even on the
            // letter already highlighted.
            if (index != selected || action == MotionEvent.ACTION_DOWN) {
                selected = index;
                invalidate();
                if (listener != null) {
                    listener.onLetterSelected(letters.get(index));
                }
            }
        }
        // Consuming the down is what keeps the following move events coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (letters.isEmpty()) {
            return;
        }
        float cell = (float) getHeight() / letters.size();
        // Using the smaller of cell height and width keeps letters within both a short bar and a
        // narrow one.
        paint.setTextSize(Math.min(cell, getWidth()) * 0.7f);
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == selected ? 0xFFFB7162 : 0xFF666666);
            paint.setFakeBoldText(i == selected);
            // Because ascent is negative, this puts the text's vertical middle at the middle of
            // cell i.
            float baseline = cell * i + (cell - paint.ascent() - paint.descent()) / 2;
            canvas.drawText(letters.get(i), getWidth() / 2f, baseline, paint);
        }
    }
}
