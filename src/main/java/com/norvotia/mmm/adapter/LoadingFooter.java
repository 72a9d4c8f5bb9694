/*
 * A list footer that shows one of three child views, for loading, end of list and network error,
 * or none of them. Each child is inflated from its ViewStub the first time its state is entered
 * and is then only shown or hidden. Every state change goes through updateState. setState calls it
 * with recycle true, which makes the chosen child visible.
 */
package com.norvotia.mmm.adapter;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import loading.ListCallback;

import com.heelsonline.pumps.R;

@SuppressWarnings({"unused", "WeakerAccess"})
public class LoadingFooter extends RelativeLayout {

    // Created on the first Loading state, set as imageView's drawable and started each time
    // Loading is entered.
    protected ListCallback loadingDrawable;
    protected State state = State.Normal;
    protected View endView;

    // Each child stays null until its stub is inflated, so every branch null-checks the children
    // before hiding them.
    private View loadingView;
    private View errorView;

    // Looked up once, inside loadingView, when it is first inflated.
    private ImageView imageView;
    private ProgressBar progressBar;
    private TextView loadingText;

    public LoadingFooter(Context context) {
        super(context);
        init(context);
    }

    public LoadingFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        inflate(context, R.layout.h0, this);
        setOnClickListener(null);
        updateState(State.Normal, true);
    }

    // Setting the current state again returns at once. A repeated Loading does not restart the
    // drawable or reset the text, and recycle is ignored.
    public void updateState(State state, boolean recycle) {
        Drawable drawable;
        if (this.state == state) {
            return;
        }
        this.state = state;
        switch (state) {
            // Hides all three children and stops or resets the loading image.
            case Normal:
                setOnClickListener(null);
                if (loadingView != null) {
                    loadingView.setVisibility(GONE);
                }
                if (endView != null) {
                    endView.setVisibility(GONE);
                }
                if (errorView != null) {
                    errorView.setVisibility(GONE);
                }
                if (imageView != null && imageView.getDrawable() != null) {
                    //loading
                    drawable = imageView.getDrawable();
                    // An Animatable drawable is stopped if it is running. Any other drawable has
                    // its rotation reset to 0 with no animation.
                    if (drawable instanceof Animatable) {
                        Animatable animatable = (Animatable) drawable;
                        if (animatable.isRunning()) {
                            animatable.stop();
                        }
                    } else {
                        imageView.animate().rotation(0).setDuration(0);
                    }
                }
                break;
            case Loading:
                setOnClickListener(null);

				if (endView != null) {
					endView.setVisibility(GONE);
				}
				if (errorView != null) {
					errorView.setVisibility(GONE);
				}
				// ViewStub.inflate removes the stub from the layout, so findViewById(R.id.md)
				// would not find it a second time. The inflated view is therefore cached and later
				// only made visible.
				if (loadingView == null) {
					loadingView = ((ViewStub) findViewById(R.id.md)).inflate();
					progressBar = loadingView.findViewById(R.id.ma);
					loadingText = loadingView.findViewById(R.id.mb);
					imageView = loadingView.findViewById(R.id.m9);
					loadingDrawable = new ListCallback();
				} else {
					loadingView.setVisibility(VISIBLE);
				}

				if (null == loadingDrawable) {
					loadingDrawable = new ListCallback();
				}

                loadingDrawable.setColor(0xFF666666);
				imageView.setImageDrawable(loadingDrawable);
				loadingDrawable.start();
				// With recycle false the loading view is hidden even though its drawable was just
				// started.
				loadingView.setVisibility(recycle ? VISIBLE : GONE);
				loadingText.setText(R.string.gl);
                break;
            case TheEnd:
                setOnClickListener(null);
				if (loadingView != null) {
					loadingView.setVisibility(GONE);
				}
				if (errorView != null) {
					errorView.setVisibility(GONE);
				}
				// Same inflate-once pattern as the loading view, using the R.id.fs stub.
				if (endView == null) {
					endView = ((ViewStub) findViewById(R.id.fs)).inflate();
				} else {
					endView.setVisibility(VISIBLE);
				}
				if (imageView != null && imageView.getDrawable() != null) {
					//loading
					drawable = imageView.getDrawable();
					if (drawable instanceof Animatable) {
						Animatable animatable = (Animatable) drawable;
						if (animatable.isRunning()) {
							animatable.stop();
						}
					} else {
						imageView.animate().rotation(0).setDuration(0);
					}
				}
                endView.setVisibility(recycle ? VISIBLE : GONE);
                break;
            // Leaves the click listener untouched, so a retry listener set after this call stays
            // active.
            case NetWorkError:
                if (loadingView != null) {
                    loadingView.setVisibility(GONE);
                }
                if (endView != null) {
                    endView.setVisibility(GONE);
                }
                if (errorView == null) {
                    errorView = ((ViewStub) findViewById(R.id.oh)).inflate();
                } else {
                    errorView.setVisibility(VISIBLE);
                }
                errorView.setVisibility(recycle ? VISIBLE : GONE);
                break;
        }
    }

    public enum State {
        Normal,
        TheEnd,
        Loading,
        NetWorkError
    }

    public State getState() {
        return state;
    }

    // Always passes recycle true, so the view for the new state is shown.
    public void setState(State status) {
        updateState(status, true);
    }
}
