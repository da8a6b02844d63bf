/*
 * Shows a list of Quote entries as category rows, each with an icon loaded by Glide and a title,
 * and reports the tapped Quote to the hosting context. The constructor casts that context to
 * CategoryListener. Each bound row gets a CategoryClickListener, which reads this adapter's shared
 * list and listener fields when the row is tapped.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belnelia.tmchatforwa.R;

import models.Quote;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter{

    public List<Quote> categories;
    public Context context;
    public CategoryListener listener;

    public CategoryAdapter(Context context, List<Quote> categories) {
        this.context = context;
        this.categories = categories;

        // The context must implement CategoryListener, or this cast throws ClassCastException as
        // soon as the adapter is built.
        listener = (CategoryListener) context;

    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CategoryHolder categoryHolder = (CategoryHolder) viewHolder;
        Glide.with(context).load(categories.get(i).getIconRes()).into(categoryHolder.icon);
        categoryHolder.title.setText(categories.get(i).getType().name());
        // The listener keeps the position from bind time and looks up the Quote only when the row
        // is tapped.
        categoryHolder.itemView.setOnClickListener(new CategoryClickListener(this, i));



    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CategoryHolder(
                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_quotes_category, viewGroup, false)
        );
    }

    public class CategoryHolder extends RecyclerView.ViewHolder{
        public ImageView icon ;
        public TextView title;

        public CategoryHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.imgIcon);
            title = itemView.findViewById(R.id.txtTitle);
        }
    }

    public interface CategoryListener{
        void onCategoryClick(Quote quote);
    }
}
