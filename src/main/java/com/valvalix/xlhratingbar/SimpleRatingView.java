/*
 * A RatingView that builds one star cell from the rating layout and redraws it from a three-way
 * state code. createView must run before updateStar, because updateStar looks up its views in the
 * rootView stored by the last createView call. Each instance therefore drives exactly one cell.
 */
package com.valvalix.xlhratingbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import rating.RatingView;

public class SimpleRatingView implements RatingView {
    ViewGroup rootView;

    @Override
    public ViewGroup createView(Context context, int num, int rating) {
        rootView = (ViewGroup) View.inflate(context, R$layout.rating, null);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A weight of 1 with wrap-content size lets cells placed in a LinearLayout share its spare
        // space equally.
        layoutParams.weight = 1;
        rootView.setLayoutParams(layoutParams);
        return rootView;
    }

    @Override
    public void updateStar(int preRating, int rating, int targetRating) {
        TextView textview = rootView.findViewById(R$id.tv_state);
        ImageView imageView = rootView.findViewById(R$id.iv_star);

        // Only preRating picks the image and label: 2 is full, 1 is half and 0 is none. Any other
        // value leaves the cell unchanged.
        switch (preRating) {
            case 2://满
                imageView.setImageResource(R$drawable.icon_star_full);
                textview.setText("full");
                break;
            case 1://半
                imageView.setImageResource(R$drawable.icon_star_half);
                textview.setText("half");
                break;
            case 0://空
                imageView.setImageResource(R$drawable.icon_star_none);
                textview.setText("none");
                break;
        }
    }
}
