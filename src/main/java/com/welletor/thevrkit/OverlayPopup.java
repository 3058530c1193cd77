/*
 * Builds a pill-shaped popup in code: a horizontal container holding an image in one quarter of
 * its width and bold black text in the other three quarters, sized from the display width. The
 * container carries RelativeLayout parameters, with CENTER_IN_PARENT and ALIGN_PARENT_BOTTOM rules
 * and a bottom margin of one third of the screen height, so those rules take effect only inside a
 * RelativeLayout. It starts with zero horizontal scale; show fills both views and animates the
 * scale to 1, and hide animates it back to 0.
 */
package com.welletor.thevrkit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public  class OverlayPopup {

        private Context context;
        private DisplayMetrics displayMetrics = null;
        private LinearLayout container;
        private ImageView imageView;
        private TextView textView;

        public OverlayPopup(Context context) {

            this.context = context;

            displayMetrics = context.getResources().getDisplayMetrics();

            container = new LinearLayout(this.context);
            // computeSize is called once for each dimension; with a 1080 px wide display the
            // container is 720 by 180 px.
            RelativeLayout.LayoutParams containerParam = new  RelativeLayout.LayoutParams(
                    /*width*/ computeSize().getWidth(),
                    /*height*/ computeSize().getHeight());
            containerParam.addRule(RelativeLayout.CENTER_IN_PARENT);
            containerParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            containerParam.bottomMargin = displayMetrics.heightPixels / 3;
            container.setBackgroundColor(Color.TRANSPARENT);
            container.setLayoutParams(containerParam);
            container.setBackground(this.context.getDrawable(R.drawable.rounded_corners_bg));
            container.setOrientation(LinearLayout.HORIZONTAL);
            // Zero widths with weights 1 and 3 out of 4 split the container, so a 720 px container
            // gives a 180 px image and 540 px of text.
            container.setWeightSum(4.f);

            imageView = new ImageView(this.context);
            LinearLayout.LayoutParams imageViewParam = new  LinearLayout.LayoutParams(
                    /*width*/ 0,
                    /*height*/ ViewGroup.LayoutParams.MATCH_PARENT);
            imageViewParam.weight = 1;
            imageViewParam.gravity = Gravity.CENTER;
            imageView.setBackgroundColor(Color.TRANSPARENT);
            imageView.setLayoutParams(imageViewParam);
            container.addView(imageView);

            textView = new TextView(this.context);
            LinearLayout.LayoutParams textViewParam = new  LinearLayout.LayoutParams(
                    /*width*/ 0,
                    /*height*/ ViewGroup.LayoutParams.MATCH_PARENT);
            textViewParam.weight = 3;
            textViewParam.gravity = Gravity.CENTER;
            textView.setLayoutParams(textViewParam);
            textView.setBackgroundColor(Color.TRANSPARENT);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(18);
            textView.setTextColor(Color.BLACK);
            textView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);

            container.addView(textView);
            // Start collapsed horizontally
            getContainer().animate().setDuration(0).scaleX(0.f);

        }

        public ViewGroup getContainer() {
            return container;
        }

        /**
         * Integer arithmetic: a 1000 px width gives 666 by 166.
         */
        public Size computeSize() {
            int width = displayMetrics.widthPixels;
            return new Size(width *  2 / 3, width / 6);
        }

        /**
         * Scaling changes only drawing, not layout, so the hidden popup keeps its place in the
         * parent.
         */
        public void hide() {
            this.getContainer().animate().setDuration(250).scaleX(0.f);
        }

        public void setImage(Bitmap bitmap) {
            imageView.setImageBitmap(bitmap);
        }

        public void setText(String text) {
            textView.setText(text);
        }

        /**
         * Content is set before the scale animation, so the popup opens already showing the new
         * text and image.
         */
        public void show(String text, Bitmap bitmap) {
            setImage(bitmap);
            setText(text);
            this.getContainer().animate().setDuration(250).scaleX(1.f);
        }
}
