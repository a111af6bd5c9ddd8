package com.caldavo.lexvonta.view;

import android.view.View;

import com.github.felipehjcosta.layoutmanager.GalleryLayoutManager;

/** Shrinks the gallery items the further they are from the centre. */
public class ScaleTransformer implements GalleryLayoutManager.ItemTransformer {

    @Override
    public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
        float scale = 1 - 0.2f * Math.min(1, Math.abs(fraction));
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        item.setScaleX(scale);
        item.setScaleY(scale);
    }
}
