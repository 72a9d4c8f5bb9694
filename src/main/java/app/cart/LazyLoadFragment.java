/*
 * Loads data only once two conditions both hold: the view has been built, which is signalled in
 * onActivityCreated, and the fragment has been marked visible through setUserVisibleHint. Either
 * event can come first, and both call tryLoadData, which is the single gate. needLoad keeps it to
 * one load until a subclass sets the flag again. When the hint turns false, onUserInvisible is
 * called instead. Binding, EventBus and the startActivity handling match the other fragment bases.
 */
package app.cart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.LogUtils;
import com.heelsonline.pumps.R;

import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;

import app.cache.CommonUtils;

import view.ViewHelper;

/**
 * <p>延迟加载fragment</p>
 */
public abstract class LazyLoadFragment<T extends ViewBinding> extends Fragment {
    protected Context context;
    protected T binding;
    protected boolean needLoad = true;
    protected String simpleName;
    protected boolean userVisible;
    boolean registered;
    /**
     * Becomes true only in onActivityCreated, so a visibility hint that arrives earlier cannot
     * trigger a load.
     */
    private boolean viewCreated;

    protected abstract T createBinding(LayoutInflater inflater, ViewGroup container);

    /**
     * Example: a pager sets the hint to true before the view exists, so userVisible becomes true
     * but viewCreated is still false and nothing loads. Later onActivityCreated sets viewCreated
     * and calls this again, and this time the load goes ahead. Any further calls do nothing until
     * needLoad is true again.
     */
    protected void tryLoadData() {
        if (viewCreated && userVisible && needLoad) {
            LogUtils.i("TAG", getClass().getName() + "->开始加载");
            loadData();
            needLoad = false;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers the case where the fragment was already marked visible before its view was ready.
        viewCreated = true;
        tryLoadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding == null ? null : binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (registered) {
            EventBus.getDefault().unregister(this);
        }
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        context = getContext();
        if (context == null) {
            return;
        }
        ViewHelper.apply(view);
        initView();
        initListeners();
        simpleName = getClass().getSimpleName();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is read back after super stores it; the value is the same as isVisibleToUser.
        if (getUserVisibleHint()) {
            userVisible = true;
            tryLoadData();
        } else {
            userVisible = false;
            // userVisible is cleared before the hook runs, so any tryLoadData call made from
            // inside the hook will not load.
            onUserInvisible();
        }
    }

    @Override
    public void startActivity(Intent intent) {
        if (!CommonUtils.isNotFastClick()) return;
        super.startActivity(intent);
        if (getActivity() == null) return;
        getActivity().overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }

    protected void onUserInvisible() {

    }

    /**
     * 在此处加载数据
     */
    public abstract void loadData();

    /**
     * 在此建立监听
     */
    protected void initListeners() {

    }

    /**
     * 初始化View
     */
    public abstract void initView();
}
