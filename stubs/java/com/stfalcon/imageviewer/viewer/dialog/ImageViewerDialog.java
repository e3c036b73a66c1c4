// Stands in for the Stfalcon image viewer's dialog: a full-screen pager of loaded images.
package com.stfalcon.imageviewer.viewer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stfalcon.imageviewer.viewer.builder.BuilderData;

public class ImageViewerDialog<T> {
    public final Dialog a_4;
    public final Pager b;
    public boolean c;

    public ImageViewerDialog(Context context, BuilderData<T> data) {
        b = new Pager(context);
        b.updateTransitionImage(data.i);
        b.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.j_4.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object item) {
                return view == item;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Pages here are plain ImageViews with no zoom, unlike the library's pages, which
                // support pinch-to-zoom.
                ImageView view = new ImageView(container.getContext());
                data.loader.loadImage(view, data.j_4.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object item) {
                container.removeView((View) item);
            }
        });
        b.setCurrentItem(data.b, false);
        b.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (data.c != null) data.c.onImageChange(position);
            }
        });
        a_4 = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        a_4.setContentView(b);
        a_4.setOnDismissListener(x -> {
            if (data.d != null) data.d.onDismiss();
        });
    }

    /** The viewer view: the pager, with the image that the viewer transitions to and from. */
    public static class Pager extends ViewPager {
        public ImageView transitionView;

        public Pager(Context context) {
            super(context);
        }

        /**
         * In this stub the view is only stored, unlike the Stfalcon viewer, which animates opening
         * and closing from this image.
         */
        public void updateTransitionImage(ImageView view) {
            transitionView = view;
        }
    }
}
