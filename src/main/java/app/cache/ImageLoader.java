/*
 * Loads images into views through Glide, choosing the source from the form of the URL string.
 * Empty strings show a fallback or placeholder image, server paths get a base-URL prefix, content
 * Uris load as given, http is upgraded to https, and anything else is taken as relative to the
 * upload URL. Nothing loads for a null URL or for an activity that is finishing or destroyed.
 */
package app.cache;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.heelsonline.pumps.R;

public class ImageLoader {

    /**
     * Glide rejects loads for a destroyed activity, so both loaders run this check first.
     */
    public static boolean isActivityDead(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static void loadResImage(Context context, int res, ImageView image) {
        Glide.with(context).load(res).into(image);
    }

    public static void loadImage(Context context, String url, ImageView image) {
        // The cast throws ClassCastException for any context that is not an Activity, before any
        // of the checks run.
        Activity activity = (Activity) context;
        if (isActivityDead(activity) || url == null) return;
        if (url.equals("")) {
            Glide.with(context).load(R.mipmap.bk).into(image);
        } else if (url.startsWith("/public") || url.startsWith("/storage")) {
            Glide.with(context).load(ApiUrls.fallbackUrl + url).into(image);
        } else if (url.startsWith("content")) {
            Glide.with(context).load(url).into(image);
        } else if (url.startsWith("http") || url.startsWith("/")) {
            if(!url.startsWith("https")){
                Glide.with(context).load(url.replace("http", "https")).into(image);
            }else{
                Glide.with(context).load(url).into(image);
            }
        } else {
            Glide.with(context).load(ApiUrls.uploadUrl + url).into(image);
        }
    }

    /**
     * The placeholder is used for empty URLs and shown while server-path or upload-relative images
     * load; the content and http branches load without it.
     */
    public static void loadImageWithPlaceholder(Context context, String url, ImageView image, int placeholder) {
        Activity activity = (Activity) context;
        if (isActivityDead(activity) || url == null) return;
        if (url.equals("")) {
            Glide.with(context).load(placeholder).into(image);
        } else if (url.startsWith("/public") || url.startsWith("/storage")) {
            Glide.with(context).load(ApiUrls.fallbackUrl + url).placeholder(placeholder).into(image);
        } else if (url.startsWith("content")) {
            Glide.with(context).load(url).into(image);
        } else if (url.startsWith("http") || url.startsWith("/")) {
            if(!url.startsWith("https")){
                Glide.with(context).load(url.replace("http", "https")).into(image);
            }else{
                Glide.with(context).load(url).into(image);
            }
        } else {
            Glide.with(context).load(ApiUrls.uploadUrl + url).placeholder(placeholder).into(image);
        }
    }

}
