/*
 * Returns whether the device is connected; when it is not, it first shows a long toast with the
 * R.string.cs text.
 */
package app.cache;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;
import com.heelsonline.pumps.R;

public class NetworkChecker {

    public static boolean checkNetwork(Context context) {
        if(NetworkUtils.isConnected()) {
            return true;
        } else {
            ToastHelper.showLongToastText(context.getString(R.string.cs));
            return false;
        }
    }

}
