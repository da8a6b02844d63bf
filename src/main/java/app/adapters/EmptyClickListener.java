/*
 * A click listener that does nothing. QuotesAdapter sets it on each quote row, and it ignores the
 * adapter argument.
 */
package app.adapters;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener {
    public EmptyClickListener(QuotesAdapter adapter) {
    }

    @Override
    public void onClick(View view) {
        // Do nothing
    }
}
