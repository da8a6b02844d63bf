/*
 * Forwards a tap on a category row to the adapter's listener, passing the Quote found at the
 * position captured when the row was bound.
 */
package app.adapters;

import android.view.View;

public class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final int position;

    public CategoryClickListener(CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onCategoryClick(adapter.categories.get(position));
    }
}
