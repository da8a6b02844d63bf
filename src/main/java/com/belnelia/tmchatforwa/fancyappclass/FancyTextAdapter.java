/*
 * Lists font styles in a RecyclerView and renders one input text in every style by swapping
 * characters through that style's mapping. onBindViewHolder builds each row's string and wires its
 * clicks. Any click passes the row's displayed text to open, which shows an ad through AdManager
 * and starts the preview screen only from the ad callback.
 */
package com.belnelia.tmchatforwa.fancyappclass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnelia.tmchatforwa.R;
import com.belnelia.tmchatforwa.activity.FancyTextActivity;
import com.belnelia.tmchatforwa.activity.FancyTextPreviewActivity;

import ads.AdManager;

import java.util.ArrayList;
import java.util.Map;

public class FancyTextAdapter extends RecyclerView.Adapter<FancyTextAdapter.ViewHolder> {

    public Activity context;
    public LayoutInflater inflater;
    private final ArrayList<FancyTextClass> mDataset;
    /**
     * Holds the text rendered in every style; it starts empty and becomes sample text on the first
     * bind.
     */
    private String fullAbc = "";

    public FancyTextAdapter(FancyTextActivity activity, ArrayList<FancyTextClass> fonts) {
        this.inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = activity;
        this.mDataset = fonts;
    }

    private void open(final String text) {
        // The preview opens inside the callback, so it starts after the ad step finishes, whatever
        // its result.
        AdManager.getInstance().showAd(context, result -> {
            Intent intent = new Intent(context, FancyTextPreviewActivity.class);
            intent.putExtra("text", text);
            context.startActivity(intent);
        });
    }

    public int getItemCount() {
        return this.mDataset.size();
    }

    /**
     * Only rows bound after this call change, so rows already visible need a refresh to restyle.
     */
    public void setFullAbc(String fullAbc) {
        this.fullAbc = fullAbc;
    }

    public void onBindViewHolder(final FancyTextAdapter.ViewHolder holder, int position) {
        final Animation animation = AnimationUtils.loadAnimation(this.context, R.anim.bounce);
        Map<String, String> mappings = this.mDataset.get(position).Mappings;
        StringBuilder styledText = new StringBuilder();
        // Empty text falls back to the sample and is stored, so later binds reuse it until
        // setFullAbc is called.
        if (this.fullAbc.equalsIgnoreCase("")) {
            this.fullAbc = "sample text.";
        }
        // Replace each character with its styled form, keeping unmapped characters as they are
        int index = 0;
        // Walks the text one char at a time. With a mapping of a to x, the input "a b!" becomes "x
        // b!" when b and ! are unmapped, and spaces are copied without lookup.
        while (index < this.fullAbc.length()) {
            int next = index + 1;
            if (this.fullAbc.substring(index, next).equals(" ")) {
                styledText.append(" ");
            } else {
                String styled = mappings.get(this.fullAbc.substring(index, next));
                if (styled == null) {
                    styledText.append(this.fullAbc.substring(index, next));
                } else {
                    styledText.append(styled);
                }
            }
            index = next;
        }
        holder.editText_font.setText(styledText);
        // Listeners are set on every bind, so a recycled holder always opens the text of its
        // current row.
        holder.btnNext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Only the arrow plays the bounce; the row and text clicks open without it.
                holder.btnNext.startAnimation(animation);
                FancyTextAdapter.this.open(holder.editText_font.getText().toString());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                FancyTextAdapter.this.open(holder.editText_font.getText().toString());
            }
        });
        holder.editText_font.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                FancyTextAdapter.this.open(holder.editText_font.getText().toString());
            }
        });
    }

    public FancyTextAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_font, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView editText_font;

        public ImageView btnNext;

        public ViewHolder(View itemView) {
            super(itemView);
            this.editText_font = itemView.findViewById(R.id.textView_text);
            this.btnNext = itemView.findViewById(R.id.button_next);
        }
    }
}
