/*
 * Generic screen base. onCreate inflates the subclass's view binding and then runs the init hooks,
 * and onDestroy unregisters from EventBus and leaves ActivityStack. The registered flag ties
 * EventBus cleanup to registration, so only screens that called registerEventBus are unregistered.
 * Subclasses must supply createBinding and initData, and the other hooks are optional overrides.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.cache.ActivityStack;
import app.event.MainThreadEvent;

/**
 * Base of the app's screens: the binding's root is the content view, the screen is kept on
 * ActivityStack while it lives, and the hooks run as binding, initIntent, initView,
 * initListeners, initData. loadData and refreshData run only where a screen calls them.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    protected Context context;
    protected VB binding;
    protected String tag;
    /**
     * Set only by registerEventBus, and checked by onDestroy before unregistering.
     */
    private boolean registered;

    protected abstract VB createBinding();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before any hook runs, so every hook and startPage can use context.
        context = this;
        tag = getClass().getSimpleName();
        ActivityStack.getInstance().addActivity(this);
        // The binding exists before setContentView and before every hook, so the hooks may use
        // binding freely.
        binding = createBinding();
        setContentView(binding.getRoot());
        // initIntent runs before initView, so view setup can rely on values read from the extras.
        initIntent();
        initView();
        initListeners();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (registered) {
            EventBus.getDefault().unregister(this);
        }
        ActivityStack.getInstance().removeActivity(this);
        // context is null from here on, so any code that runs after destruction cannot use it.
        context = null;
    }

    protected void initIntent() {
    }

    protected void initView() {
    }

    protected void initListeners() {
    }

    protected abstract void initData();

    protected void loadData() {
    }

    protected void refreshData() {
    }

    /** Registers this screen's @Subscribe methods; onDestroy unregisters them. */
    protected void registerEventBus() {
        // The flag is set before registering, so onDestroy will unregister this screen.
        registered = true;
        EventBus.getDefault().register(this);
    }

    /** Gives every registering screen a subscriber method, as EventBus requires one. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainThreadEvent event) {
    }

    public void startPage(Class<?> clz) {
        // Opens the page with no extras, using the context field set in onCreate.
        startActivity(new Intent(context, clz));
    }

    /** Target of the title bar's back button. */
    public void back(View view) {
        // Takes a View so that a layout onClick attribute can name it.
        finish();
    }

    public void finishSelf() {
        finish();
    }

    /** Activity.finish without a subclass's finish override, for overrides that route here. */
    protected void superFinish() {
        super.finish();
    }

    /** Single-brand build mode; this build is the multi-brand shop. */
    protected boolean isFullScreen() {
        return false;
    }

    /** Single-root-category build mode; off in this build. */
    protected boolean needsLogin() {
        return false;
    }
}
