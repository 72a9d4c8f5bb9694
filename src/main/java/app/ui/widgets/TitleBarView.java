/*
 * Builds a title bar by inflating its own layout into itself and configuring it from XML
 * attributes. These set a title, an optional right-hand group with message and search icons, and
 * an optional left view. The message icon opens a web page at the contact path. The search icon
 * starts the search screen with a shared-element transition from the icon. Getters expose the
 * inner views, and the title can be changed later.
 */
package app.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import app.cache.ApiUrls;
import app.cache.CommonUtils;
import app.ui.SearchActivity;
import app.ui.WebViewActivity;

import com.heelsonline.pumps.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class TitleBarView extends AutoRelativeLayout {

    private String titleText;
    private TextView titleView;
    private ImageView searchImage;
    private ImageView messageImage;
    private LinearLayout rightActions;

    public TitleBarView(Context context) {
        this(context, null);
    }

    /**
     * Returns null when there is no live activity, so startActivity runs without the scene
     * transition. The icon is shared under the name "search", which the target screen's view must
     * also carry for the animation to match.
     */
    private Bundle makeSearchTransition(Activity activity, ImageView sharedView) {
        if (activity == null || activity.isFinishing())
            return null;
        return ActivityOptionsCompat.makeSceneTransitionAnimation ( activity, new Pair<> (sharedView, "search") ).toBundle ();
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarView(Context context, AttributeSet attrs, int defStyle) {
        super (context, attrs, defStyle);
        initAttributes (context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Inflating into this view makes the layout's views its children, so findViewById below
        // can reach them.
        LayoutInflater.from (context).inflate (R.layout.h8, this);
        TypedArray ta = context.obtainStyledAttributes (attrs, R.styleable.TitleBarLayout, 0, 0);
        try {
            // Null when the attribute is absent, which leaves the title empty.
            titleText = ta.getString (R.styleable.TitleBarLayout_title);

            // All three flags default to true when they are not set in XML.
            boolean isShowActions = ta.getBoolean (R.styleable.TitleBarLayout_showActions, true);
            boolean isShowMessage = ta.getBoolean (R.styleable.TitleBarLayout_showMessage, true);
            boolean isShowLeft = ta.getBoolean (R.styleable.TitleBarLayout_showLeft, true);

            titleView = findViewById (R.id.a1x);//title
            searchImage = findViewById (R.id.je);//search
            messageImage = findViewById (R.id.j5);//功能 message
            rightActions = findViewById (R.id.lz);
            CommonUtils.setRandomText ( findViewById ( R.id.hn ),1,8 );
            CommonUtils.setRandomText ( findViewById ( R.id.a30 ),1,8 );
            titleView.setText (titleText);

            // showMessage only matters when actions are shown; hiding actions hides the whole
            // right group, and neither icon gets a click listener.
            if (isShowActions) {
                if (isShowMessage) {
                    messageImage.setOnClickListener (view -> {
                        showMessage (context, view);
                    });
                } else {
                    messageImage.setVisibility (GONE);
                }
                searchImage.setOnClickListener (view -> {
                    openSearch (context, view);
                });
            } else {
                rightActions.setVisibility (GONE);
            }

            findViewById (R.id.i4).setVisibility (isShowLeft ? VISIBLE : GONE);

        } finally {
            // Recycled in finally so the typed array is released even if a lookup above throws.
            ta.recycle ();
        }
    }

    private static void showMessage(Context context, View view) {
        WebViewActivity.startWebViewWithTitle ( context, ApiUrls.contactUsPath,context.getString ( R.string.a3 ) );
    }

    private void openSearch(Context context, View view) {
        Intent intent = new Intent (context, SearchActivity.class);
        // The cast requires the view to have been built with an Activity context.
        context.startActivity (intent, makeSearchTransition ((Activity) context, searchImage));
    }

    public ImageView getImgMessage() {
        return messageImage;
    }

    public ImageView getImgSearch() {
        return searchImage;
    }

    public String getTitleName() {
        return titleText;
    }

    public TextView getTvTitle() {
        return titleView;
    }

    /**
     * Updates both the stored title and the view. setTvTitle changes only the text, so
     * getTitleName keeps the earlier value.
     */
    public void setTitleName(String txValue) {
        titleText = txValue;
        titleView.setText (txValue);
    }

    public void setTvTitle(String txValue) {
        titleView.setText (txValue);
    }

}
