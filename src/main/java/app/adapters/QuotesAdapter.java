/*
 * Lists quote strings from an array, each row with copy and share buttons. Every bind gives the
 * row a no-op click listener plus a CopyClickListener and a ShareClickListener bound to its
 * position. All share listeners read and write this adapter's lastClickTime, so the share throttle
 * applies across all rows.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnelia.tmchatforwa.R;

public class QuotesAdapter extends RecyclerView.Adapter {
    public Context context;
    public String[] quotes;
    /**
     * Time in milliseconds of the last accepted share tap on any row; starting at 0 lets the first
     * share through.
     */
    public long lastClickTime = 0;


    public QuotesAdapter(Context context, String[] quotes) {

        this.context = context;
        this.quotes = quotes;
    }

    @Override
    public int getItemCount() {
        return quotes.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        QuoteHolder quoteHolder = (QuoteHolder) viewHolder;
        quoteHolder.quoteText.setText(quotes[i]);
        // A fresh set of listeners is created on each bind, so a reused holder acts on its new
        // position.
        quoteHolder.itemView.setOnClickListener(new EmptyClickListener(this));
        quoteHolder.copyButton.setOnClickListener(new CopyClickListener(this, i));
        quoteHolder.shareButton.setOnClickListener(new ShareClickListener(this, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new QuoteHolder(
                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_quotes_list, viewGroup, false)
        );
    }

    public class QuoteHolder extends RecyclerView.ViewHolder {
        public ImageView copyButton;
        public ImageView shareButton;
        public TextView quoteText;


        public QuoteHolder(View itemView) {
            super(itemView);

            copyButton = itemView.findViewById(R.id.imgCopy);
            shareButton = itemView.findViewById(R.id.imgShare);
            quoteText = itemView.findViewById(R.id.txtQuote);
        }
    }
}
