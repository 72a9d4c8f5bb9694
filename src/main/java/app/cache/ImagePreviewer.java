/*
 * Shows a list of image paths or addresses in a full-screen black dialog. Each entry is one page
 * of a ViewPager2, and a "n/total" counter sits at the bottom. The constructor builds the whole
 * view tree up front, and show only displays the dialog, so one instance can be shown again after
 * it is dismissed. Entries that name an existing local file are loaded directly with Glide; all
 * others go to ImageLoader. Tapping any page dismisses the dialog.
 */
package app.cache;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * Full-screen dialog that pages through images, starting at the given one, with "n/total" at the
 * bottom; a tap closes it. Paths of local files load as files, anything else through ImageLoader.
 */
public class ImagePreviewer {
    /**
     * Created once in the constructor. show and the page tap listeners both use this same dialog.
     */
    private final Dialog dialog;

    public ImagePreviewer(Activity activity, String url) {
        // A single-image preview is a one-element list opened at index 0, so its counter can only
        // read "1/1".
        this(activity, Collections.singletonList(url), 0);
    }

    /**
     * urls is kept by reference, not copied. Every item count, bind and counter update reads the
     * list as it is at that moment.
     */
    public ImagePreviewer(Activity activity, List<String> urls, int position) {
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager2 pager = new ViewPager2(activity);
        TextView counter = new TextView(activity);
        counter.setTextColor(Color.WHITE);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView image = new ImageView(activity);
                image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The listener is set once when a holder is created and stays through rebinds. A
                // tap on any page therefore closes the whole dialog.
                image.setOnClickListener(v -> dialog.dismiss());
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
                ImageView image = (ImageView) holder.itemView;
                // An entry counts as local only if it names an existing regular file. An entry
                // such as an http address is not one, so it falls through to ImageLoader.
                File file = new File(urls.get(index));
                if (file.isFile()) {
                    Glide.with(activity).load(file).into(image);
                } else {
                    ImageLoader.loadImage(activity, urls.get(index), image);
                }
            }

            @Override
            public int getItemCount() {
                return urls.size();
            }
        });
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int index) {
                // Pages are zero-based, but the counter is one-based. Selecting index 2 of a
                // five-item list shows "3/5".
                counter.setText((index + 1) + "/" + urls.size());
            }
        });
        // The page-change callback is registered before this jump, so moving to a start position
        // other than the first page is reported to it and sets the counter. smoothScroll false
        // jumps without animating through the earlier pages.
        pager.setCurrentItem(position, false);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        root.addView(pager);
        // The 16 dp bottom margin is converted to pixels using screen density. At density 2.75 it
        // becomes Math.round(44.0) = 44 px.
        int pad = Math.round(16 * activity.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = pad;
        // Added after the pager, so the counter is drawn on top of the images at the bottom
        // centre.
        root.addView(counter, params);
        dialog.setContentView(root);
    }

    public void show() {
        dialog.show();
    }
}
