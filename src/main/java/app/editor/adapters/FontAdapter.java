/*
 * Lists font names from an array, showing each label in its own font, and applies the font the
 * user taps. Each bind loads the typeface from the asset path font/<name>. The position goes to
 * FontClickListener, which calls applyFont on the hosting ImageDecorateActivity.
 */
package app.editor.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrator.traditional.photo.suit.photo.editor.R;

import app.util.StringHelper;

public class FontAdapter extends RecyclerView.Adapter {

    /**
     * Each entry is appended to "font/" to form its asset path; the array length is the item
     * count.
     */
    public String[] fontNames;
    public Activity activity;

    public FontAdapter(Activity activity, String[] fonts) {
        this.activity = activity;
        this.fontNames = fonts;
    }

    @Override
    public int getItemCount() {
        return fontNames.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        FontHolder holder = (FontHolder) viewHolder;
        // A new Typeface is created on every bind, including rebinds of recycled rows. If the
        // asset is missing, createFromAsset throws and the exception reaches the caller.
        Typeface tf = Typeface.createFromAsset(activity.getAssets(), StringHelper.newBuilder("font/").append(fontNames[position]).toString());
        holder.label.setTypeface(tf);
        holder.container.setOnClickListener(new FontClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_font_style, viewGroup, false);
        return new FontHolder(view);
    }

    public class FontHolder extends RecyclerView.ViewHolder {
        public TextView label;
        public RelativeLayout container;

        public FontHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.tvFont);
            container = (RelativeLayout) itemView.findViewById(R.id.lout_main);
        }
    }
}
