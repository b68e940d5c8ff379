/*
 * Draws an ImageView's drawable through a BitmapShader so only a circle of it shows. The
 * constructor reads the border settings once. onDraw converts the drawable to a bitmap only when
 * getDrawable returns a different object, then rebuilds the shader matrix every frame from the
 * current size and padding. A missing drawable, an empty content area or a failed conversion draws
 * nothing, not even the border.
 */
package com.jalmetor.pj.erhuo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.jalmetor.pj.erhuo.R;

/**
 * 圆形头像
 * 
 * Draws its image centre-cropped into the largest circle inside the padding, with a ring of
 * border_width in border_color (none by default) on its edge. The image is read again whenever
 * the drawable changes.
 */
public class CircleImageView extends ImageView {

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shaderMatrix = new Matrix();

    private int borderWidth;
    /**
     * The drawable the current shader was made from. onDraw compares it by reference to decide
     * when to convert again.
     */
    private Drawable shaderDrawable;
    private Bitmap shaderBitmap;

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // defStyle is passed as the default style attribute, so a theme value can supply the
        // border settings.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyle, 0);
        borderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_border_width, 0);
        int borderColor = a.getColor(R.styleable.CircleImageView_border_color, Color.BLACK);
        a.recycle();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        Drawable drawable = getDrawable();
        if (drawable == null || width <= 0 || height <= 0) {
            return;
        }
        // Comparing references means a drawable that changes its own content keeps the old bitmap
        // until another drawable is set.
        if (drawable != shaderDrawable) {
            shaderDrawable = drawable;
            // The view size passed in matters only for drawables without an intrinsic size.
            shaderBitmap = toBitmap(drawable, width, height);
            bitmapPaint.setShader(shaderBitmap == null ? null
                    : new BitmapShader(shaderBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
        if (shaderBitmap == null) {
            return;
        }
        // Half the smaller side: in a 100x60 content area the radius is 30.
        float radius = Math.min(width, height) / 2f;
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        // The larger of the two ratios fills the circle's square in both directions and crops the
        // other. A 200x100 bitmap in a 60-wide circle scales by max(0.3, 0.6) = 0.6, to 120x60.
        float scale = Math.max(2 * radius / shaderBitmap.getWidth(), 2 * radius / shaderBitmap.getHeight());
        shaderMatrix.setScale(scale, scale);
        // Centres the scaled bitmap on the circle, so the crop is taken evenly. The 120-wide image
        // runs from cx-60 to cx+60, which is 30 beyond the circle on each side.
        shaderMatrix.postTranslate(cx - shaderBitmap.getWidth() * scale / 2f, cy - shaderBitmap.getHeight() * scale / 2f);
        bitmapPaint.getShader().setLocalMatrix(shaderMatrix);
        canvas.drawCircle(cx, cy, radius, bitmapPaint);
        if (borderWidth > 0) {
            // A stroke is centred on its path, so the radius is reduced by half the width to keep
            // the whole ring inside the filled circle.
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
        }
    }

    private Bitmap toBitmap(Drawable drawable, int width, int height) {
        if (drawable instanceof BitmapDrawable) {
            // A BitmapDrawable's own bitmap is used as it is, at its own size. The matrix in
            // onDraw does the scaling.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : width;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : height;
        try {
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            // On out of memory this returns null, and onDraw then draws nothing for this drawable
            // until another one is set.
            return null;
        }
    }
}
