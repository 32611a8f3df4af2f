/*
 * Builds its panel in code during onCreate. setHint and setImageUrl only store their value and
 * call bind, which copies the stored values into the views. Before onCreate the views do not
 * exist, so bind returns early, and onCreate calls bind again to apply any values set before
 * creation.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Modal loading indicator: a spinner (or the image of {@link #setImageUrl}) over a hint text,
 * on a panel of the given background colour.
 */
public class LoadingV2Dialog extends Dialog {

    /**
     * A colour value, not a resource id.
     */
    private final int backgroundColor;
    private String hint;
    private String imageUrl;
    private TextView hintView;
    private ImageView imageView;
    private ProgressBar progressBar;

    public LoadingV2Dialog(@NonNull Context context) {
        // The default panel colour is black with alpha 0xCC.
        this(context, Color.parseColor("#CC000000"));
    }

    public LoadingV2Dialog(@NonNull Context context, int backgroundColor) {
        super(context);
        this.backgroundColor = backgroundColor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        // 16 dp in pixels, cut to an int; at density 2.0 this is 32 px on each side.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        panel.setPadding(padding, padding, padding, padding);
        panel.setBackgroundColor(backgroundColor);
        progressBar = new ProgressBar(context);
        imageView = new ImageView(context);
        hintView = new TextView(context);
        // The text is black only when the panel is exactly white; any other colour gets white
        // text.
        hintView.setTextColor(backgroundColor == Color.WHITE ? Color.BLACK : Color.WHITE);
        hintView.setGravity(Gravity.CENTER);
        panel.addView(progressBar);
        panel.addView(imageView);
        panel.addView(hintView);
        setContentView(panel);
        Window window = getWindow();
        if (window != null) {
            // The window's own background is transparent, so only the panel colour shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        bind();
    }

    public void setHint(String hint) {
        this.hint = hint;
        bind();
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        bind();
    }

    private void bind() {
        // hintView is null until onCreate has run, and all three views are created together.
        if (hintView == null) {
            return;
        }
        hintView.setText(hint);
        // A null or empty hint hides the text view.
        hintView.setVisibility(TextUtils.isEmpty(hint) ? View.GONE : View.VISIBLE);
        boolean hasImage = !TextUtils.isEmpty(imageUrl);
        imageView.setVisibility(hasImage ? View.VISIBLE : View.GONE);
        // The image and the spinner are never shown together; the image wins whenever a URL is
        // set.
        progressBar.setVisibility(hasImage ? View.GONE : View.VISIBLE);
        if (hasImage) {
            // Glide ties the request to the image view, so a new URL replaces the previous load.
            Glide.with(imageView).load(imageUrl).into(imageView);
        }
    }
}
