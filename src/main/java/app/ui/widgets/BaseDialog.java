/*
 * Dialog base. It drops the title bar, sets the subclass's binding root as the content, then makes
 * the window full width with wrapped height at the bottom. createBinding and initViews are called
 * from this constructor before any subclass field initializers run, so neither may rely on those
 * fields.
 */
package app.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

/**
 * Full-width dialog at the bottom of the screen whose content is a view binding. The binding is
 * made and initViews run in the constructor, so getBinding works right after construction.
 */
public abstract class BaseDialog<VB extends ViewBinding> extends Dialog {
    protected VB binding;

    public BaseDialog(Context context) {
        super(context);
        // Must come before setContentView, or requesting the window feature fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = createBinding();
        setContentView(binding.getRoot());
        Window window = getWindow();
        // The window attributes are changed after the content is set, then written back with
        // setAttributes.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        initViews();
    }

    protected abstract VB createBinding();

    protected abstract void initViews();

    public VB getBinding() {
        return binding;
    }

    /**
     * Returns the same binding as getBinding.
     */
    public VB build() {
        return binding;
    }
}
