/*
 * Grid adapter for a list of image paths followed by an add tile. getCount adds one trailing slot
 * for the add tile until the list reaches the threshold. getView draws that slot as the add
 * button, and every other slot as an image with a delete control. Taps go to OnImageActionListener
 * for add and delete, or open ImagePreviewer on the image. The paths list is shared with the
 * caller, and delete removes entries from it in place.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.heelsonline.pumps.R;

import app.cache.ImageLoader;
import app.cache.ImagePreviewer;

import java.io.File;
import java.util.List;

public class ImageGridAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<String> paths;
    private OnImageActionListener listener;

    private int maxVisibleItems = 5;
    private boolean editable = true;        // 设置是否可编辑

    /**
     * Computed once from maxVisibleItems at field setup, so changing maxVisibleItems later does
     * not move the threshold.
     */
    private int addButtonThreshold = maxVisibleItems + 1;     // 超过阈值>5 后都看不到加号按钮

    public ImageGridAdapter(List<String> paths, Context context, OnImageActionListener listener) {
        this.listener = listener;
        this.paths = paths;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the given list itself; later deletes remove entries from it.
     */
    public void updatePaths(List<String> items) {
        this.paths = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With 4 paths, size is 5, below 6, so there are 5 cells including the add tile. With 5
        // paths, size is 6, which reaches 6, so only the 5 images show and the add tile is gone.
        int size = paths.size() + 1;
        if (size >= addButtonThreshold) {
            return paths.size();
        }
        return size;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ImageViewHolder viewHolder;
        // A new view stores its holder as a tag, so a recycled convertView can reuse it without
        // new findViewById calls.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.a6, parent, false);
            viewHolder = new ImageViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ImageViewHolder) convertView.getTag();
        }

        // A position at or past paths.size() is the extra slot that getCount added for the add
        // tile.
        if (paths == null || position >= paths.size()) {
            Glide.with(context)
                    .load(R.mipmap.j)
                .priority(Priority.HIGH)
                    .into(viewHolder.imageView);
            // Each branch sets delete visibility and click listeners itself, because a recycled
            // view may come from the other kind of cell.
            viewHolder.deleteView.setVisibility(View.GONE);
            viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAddClick();
                }
            });
        } else {
            // Paths starting with "/" are loaded as local files through Glide; any other string
            // goes to ImageLoader.
            if(paths.get(position).startsWith("/")){
                File file = new File(paths.get(position).toString());
                Glide.with(context)
                        .load(file)
                .priority(Priority.HIGH)
                        .into(viewHolder.imageView);
            }else{
                ImageLoader.loadImage(context, paths.get(position), viewHolder.imageView);
            }

            viewHolder.deleteView.setVisibility(View.VISIBLE);
            viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editable = true;
                    // context is cast to Activity here, so the adapter must be created with an
                    // Activity or this tap throws ClassCastException.
                    new ImagePreviewer((Activity) context, paths, position).show();
                }
            });
            viewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before the entry is removed, so it still sees the old
                    // list. The redraw that follows may bring the add tile back once the count
                    // drops below the threshold.
                    listener.onDelete(position);
                    paths.remove(position);
                    notifyDataSetChanged();
                }
            });
        }
        // Checked after both branches, so it overrides the delete visibility either branch set.
        if(!editable){
            viewHolder.deleteView.setVisibility(View.GONE);
        }
        return convertView;
    }

    public class ImageViewHolder{
        public final ImageView imageView;
        private final ImageView deleteView;
        public final View rootView;

        public ImageViewHolder(View view) {
            imageView = view.findViewById(R.id.i3);
            deleteView = view.findViewById(R.id.ir);
            rootView = view;

        }

    }

    public interface OnImageActionListener{
        /**
         * position is the index before removal; the entry is removed right after this call
         * returns.
         */
        void onDelete(int position);
        void onAddClick();
    }

}
