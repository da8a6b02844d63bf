package models;

import com.belnelia.tmchatforwa.model.QuotesType;

/**
 * One quote category: its type, icon and quotes. Travels between screens as Gson JSON.
 */
public class Quote {
    public QuotesType type;
    public int iconRes;
    public String[] quotes;

    public Quote(QuotesType type, int iconRes, String[] quotes) {
        this.type = type;
        this.iconRes = iconRes;
        this.quotes = quotes;
    }

    public QuotesType getType() {
        return type;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String[] getQuotes() {
        return quotes;
    }
}
