/*
 * Shows a full-width sheet pinned to the bottom of the window with four text buttons. One click
 * handler routes each button to an optional caller listener. Listeners are read when a click
 * happens, so they can be set at any time. Button labels and whether the save button is visible
 * are settled in onCreate, when the dialog is first shown. Cancel and save close the dialog; the
 * other two buttons leave it open.
 */
package app.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.heelsonline.pumps.R;

public class BottomActionDialog extends Dialog implements View.OnClickListener {

  /**
   * Each listener is optional; a null one makes its button do nothing beyond any dismissal.
   */
  private View.OnClickListener  confirmListener;       // 第一个按钮的监听
  private View.OnClickListener  middleListener;        // 第二个显示按钮的监听
  private View.OnClickListener  cancelListener;        // 第三个取消按钮的监听
  private View.OnClickListener  saveListener;//保存监听

  private TextView              confirmButton;         // 按钮
  private TextView              middleButton;
  private TextView              cancelButton;
  private TextView              saveButton;

  /**
   * Labels are applied in onCreate only when non-empty; otherwise the layout's own text stays.
   */
  private String                confirmText;
  private String                middleText;
  private String                cancelText;
  private String                saveText;


  /**
   * Only decides whether the save button is shown: null or empty hides it.
   */
  private String                        extraText;

  public BottomActionDialog(Context context, String extraText) {
    super (context, R.style.ob);
    this.extraText = extraText;
  }

  @Override
  public void onClick(View v) {
    // Routes by view id: cancel and save run their listener first and then dismiss, so the
    // listener runs while the dialog is still showing.
    int vId = v.getId ();
    if (vId == R.id.pe) {
      if (null != confirmListener) {
        confirmListener.onClick (v);
      }
    } else if (vId == R.id.me) {
      if (null != middleListener) {
        middleListener.onClick (v);
      }
    } else if (vId == R.id.d8) {
      if (null != cancelListener) {
        cancelListener.onClick (v);
      }
      dismiss ();
    } else if (vId == R.id.mf) {
      if (null != saveListener) {
        saveListener.onClick ( v );
      }
      dismiss ();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate (savedInstanceState);
    setContentView (R.layout.fe);
    Window dialogWindow = getWindow ();
    WindowManager.LayoutParams windowAttributs = dialogWindow.getAttributes ();
    // Stretch to the full width, wrap the content height and pin the window to the bottom edge;
    // the changed attributes only take effect once passed back to setAttributes.
    windowAttributs.width = WindowManager.LayoutParams.MATCH_PARENT;
    windowAttributs.height = WindowManager.LayoutParams.WRAP_CONTENT;
    dialogWindow.setWindowAnimations (R.style.o4);
    windowAttributs.gravity = Gravity.BOTTOM;
    dialogWindow.setAttributes (windowAttributs);
    setCancelable (true);

    confirmButton = findViewById (R.id.pe);
    middleButton = findViewById (R.id.me);
    cancelButton = findViewById (R.id.d8);
    saveButton = findViewById ( R.id.mf );

    if(TextUtils.isEmpty ( extraText )){
      // GONE removes the button from layout, so no empty gap is left.
      saveButton.setVisibility ( View.GONE );
    }

    if (!TextUtils.isEmpty (confirmText)) {
      confirmButton.setText (confirmText);
    }
    if (!TextUtils.isEmpty (middleText)) {
      middleButton.setText (middleText);
    }
    if (!TextUtils.isEmpty (cancelText)) {
      cancelButton.setText (cancelText);
    }
    if (!TextUtils.isEmpty ( saveText )) {
      saveButton.setText (saveText);
    }
    // All four buttons share this dialog as their listener so onClick can route by id.
    cancelButton.setOnClickListener (this);
    confirmButton.setOnClickListener (this);
    middleButton.setOnClickListener (this);
    saveButton.setOnClickListener (this);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Any touch that reaches the dialog itself rather than a button closes it, and returning true
    // consumes the event.
    dismiss ();
    return true;
  }

  public void setCancelListener(View.OnClickListener cancelListener) {
    this.cancelListener = cancelListener;
  }

  public void setConfirmListener(View.OnClickListener confirmListener) {
    this.confirmListener = confirmListener;
  }

  public void setMiddleListener(View.OnClickListener middleListener) {
    this.middleListener = middleListener;
  }

  public void setSaveListener(View.OnClickListener saveListener) {
    this.saveListener = saveListener;
  }
}
