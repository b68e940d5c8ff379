/*
 * Builds a title bar in code from TopBar XML attributes: a left button with a text view beside it,
 * a right button with a second button to its left, and a centered block holding a title text and a
 * hidden arrow image. The constructor reads each child's background, text, color, size and
 * visibility from one TypedArray, hands this bar to a small click class for each clickable child,
 * and recycles the array at the end. Those click classes read the listener fields only when a
 * click happens, so listeners may be registered at any time after construction. The public setters
 * then change single children in place.
 */
package com.jalmetor.pj.erhuo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.common.Utils;

public class HeadBar extends RelativeLayout {

   /**
    * Fixed ids let the RIGHT_OF and LEFT_OF rules below refer to sibling views, so each value must
    * stay distinct among the children of this layout.
    */
   private final int ID_RIGHTLEF = 10007;
   private final int ID_LEFTTEXT = 10006;
   private final int ID_LEFT = 10001;
   private final int ID_RIGHT = 10002;
   private final int ID_CENTER = 10003;
   private final int ID_CENTER_TEXT = 10004;
   private final int ID_CENTER_IMAGE = 10005;


   /**
    * Package-private so the click classes in this package can pass these exact views to the
    * registered listeners.
    */
   TextView mLeftTv;
   TextView mCenterText;
   Button mLeftBtn;
   Button mRightBtn;
   Button mRightLefBtn;
   ImageView mImageView;
   private RelativeLayout mCenter;

   /**
    * Each is null until its setOn...Listener method is called; the click classes test for null and
    * drop the click when nothing is registered.
    */
   LeftButtonClickListener mLeftButtonClickListener;
   LeftTextViewClickListener mTextViewClickListener;
   RightButtonClickListener mRightButtonClickListener;
   RightLefButtonClickListener mRightLefButtonClickListener;
   CenterButtonClickListener mCenterButtonClickListener;

   /**
    * Opaque white and fully transparent ARGB colors used as text-color defaults; a left text view
    * without an mLefTvColor attribute therefore draws transparent text.
    */
   private final int WHITE = 0xffffffff;
   private final int TRAN = 0x00000000;

   /**
    * Built once in the constructor and reused by setCenterFocusState for the center arrow image.
    */
   private RotateAnimation animation;

   /**
    * Same values as LayoutParams.MATCH_PARENT and WRAP_CONTENT, so passing them as getDimension
    * defaults and casting to int gives a match or wrap size when an attribute is absent.
    */
   public final static int MATCH = -1;
   public final static int WRAP = -2;

   /**
    * Children are added in the order left button, left text, right button, right-left button,
    * center block, and every read of the TypedArray must happen before the recycle call at the
    * end.
    */
   public HeadBar(Context context, AttributeSet attrs) {
      super(context, attrs);

      TypedArray ta = context.obtainStyledAttributes(attrs,
            R.styleable.TopBar);
      // getDimension gives pixels, so the text sizes are set in pixels; their defaults stay in sp
      DisplayMetrics dm = context.getResources().getDisplayMetrics();

      /**
       * 箭头旋转
       */
      animation = new RotateAnimation(0f, -180f, Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF,
            0.5f);
      // Pivots at half the view's width and height, so the arrow turns about its own center; with
      // zero duration and fill-after, starting it shows the arrow at -180 degrees at once and
      // keeps it there until clearAnimation.
      animation.setInterpolator(new LinearInterpolator());
      animation.setDuration(0);// 设置动画持续时间
      animation.setFillAfter(true);// 在动画执行完毕后是否停留在结束时的位置上

      // 左边的Button
      mLeftBtn = new Button(context);
      // ID_LEFT is what the left text view's RIGHT_OF rule points at.
      mLeftBtn.setId(ID_LEFT);
      // A square of Utils.dip2px(context, 35) on each side, ending with Utils.dip2px(context, 5)
      // margins on all four sides.
      LayoutParams lp = new LayoutParams(
            Utils.dip2px(context, 35),
            Utils.dip2px(context, 35));
      lp.setMargins((int) ta.getDimension(R.styleable.TopBar_mLeftMarginLeft,WRAP), (int) ta.getDimension(R.styleable.TopBar_mLeftMarginTop, WRAP),(int) ta.getDimension(R.styleable.TopBar_mLeftMarginRight, WRAP), (int) ta.getDimension(R.styleable.TopBar_mLeftMarginBottom, WRAP));
      lp.setMargins((int) ta.getDimension(R.styleable.TopBar_mLeftMargin, WRAP), (int) ta.getDimension(R.styleable.TopBar_mLeftMargin, WRAP), (int) ta.getDimension(R.styleable.TopBar_mLeftMargin, WRAP), (int) ta.getDimension(R.styleable.TopBar_mLeftMargin, WRAP));
      lp.setMargins(Utils.dip2px(context, 5),Utils.dip2px(context, 5),Utils.dip2px(context, 5),Utils.dip2px(context, 5));
      lp.addRule(ALIGN_PARENT_LEFT, TRUE);
      lp.addRule(RelativeLayout.CENTER_VERTICAL, TRUE);
      mLeftBtn.setLayoutParams(lp);
      addView(mLeftBtn);
      // Without an mLeftBG attribute getDrawable returns null and the button is drawn with no
      // background.
      mLeftBtn.setBackgroundDrawable(ta.getDrawable(R.styleable.TopBar_mLeftBG));
      mLeftBtn.setText(ta.getText(R.styleable.TopBar_mLeftText));
      mLeftBtn.setTextColor(ta.getColor(R.styleable.TopBar_mLeftColor, WHITE));
      // The default is the 16 sp size converted to pixels, e.g. 32 px when the display's
      // scaledDensity is 2.0.
      mLeftBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimension(R.styleable.TopBar_mLeftSize,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, dm)));
      mLeftBtn.setOnClickListener(new HeadBarLeftButtonClick(this));
      // Visible unless the attribute is false; INVISIBLE still reserves the button's space, so the
      // left text view placed beside it does not shift.
      if (!ta.getBoolean(R.styleable.TopBar_mLeftVisible, true)) {
         mLeftBtn.setVisibility(View.INVISIBLE);
      }

      // 左边的TextView
      mLeftTv = new TextView(context);
      mLeftTv.setId(ID_LEFTTEXT);
      mLeftTv.setPadding(0, 0, 0, 0);
      // Without mLefTvWidth the cast of WRAP gives a wrap-content width, while the height always
      // matches the bar.
      float leftWidth = ta.getDimension(R.styleable.TopBar_mLefTvWidth, WRAP);
      LayoutParams rParams = new LayoutParams((int) leftWidth,LayoutParams.MATCH_PARENT);
      rParams.addRule(RIGHT_OF, ID_LEFT);
      rParams.addRule(RelativeLayout.CENTER_VERTICAL, TRUE);
      // The left margin is the negative of the Utils.dip2px(context, 5) right margin given to the
      // left button, so the text view overlaps that margin and sits against the button.
      rParams.setMargins(-Utils.dip2px(context, 5),Utils.dip2px(context, 0),Utils.dip2px(context, 5),Utils.dip2px(context, 0));
      mLeftTv.setLayoutParams(rParams);
         mLeftTv.setGravity(Gravity.CENTER_VERTICAL);
      addView(mLeftTv);
      mLeftTv.setBackgroundDrawable(ta
            .getDrawable(R.styleable.TopBar_mLefTvBG));
      mLeftTv.setText(ta
            .getText(R.styleable.TopBar_mLefTvText));

      // Defaults to transparent rather than white, so this text shows only when mLefTvColor is
      // set.
      mLeftTv.setTextColor(ta.getColor(R.styleable.TopBar_mLefTvColor,
            TRAN));
      mLeftTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimension(R.styleable.TopBar_mLefTvSize,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, dm)));
      mLeftTv.setOnClickListener(new HeadBarLeftTextViewClick(this));
      if (!ta.getBoolean(R.styleable.TopBar_mLefTvVisible, true)) {
         mLeftTv.setVisibility(View.INVISIBLE);
      }

      // 创建右边的Button
      mRightBtn = new Button(context);
      // ID_RIGHT is what the right-left button's LEFT_OF rule points at.
      mRightBtn.setId(ID_RIGHT);
      // Padding of 10 raw pixels on each side, not scaled by density.
      mRightBtn.setPadding(10, 0, 10, 0);
      // Each missing dimension falls back to WRAP, i.e. wrap-content for that side.
      float width = ta.getDimension(R.styleable.TopBar_mRightWidth, WRAP);
      float hight = ta.getDimension(R.styleable.TopBar_mRightHight, WRAP);
      lp = new LayoutParams((int) width, (int) hight);
      lp.addRule(ALIGN_PARENT_RIGHT, TRUE);
      lp.addRule(RelativeLayout.CENTER_VERTICAL, TRUE);
      // Only the right side gets a margin, Utils.dip2px(context, 5), keeping the button off the
      // bar's edge.
      lp.setMargins(Utils.dip2px(context, 0),Utils.dip2px(context, 0),Utils.dip2px(context, 5),Utils.dip2px(context, 0));
      mRightBtn.setLayoutParams(lp);
      addView(mRightBtn);
      mRightBtn.setGravity(Gravity.CENTER_VERTICAL);
      mRightBtn.setBackgroundDrawable(ta
            .getDrawable(R.styleable.TopBar_mRightBG));
      mRightBtn.setText(ta.getText(R.styleable.TopBar_mRightText));
      mRightBtn.setTextColor(ta.getColor(R.styleable.TopBar_mRightColor,
            WHITE));
      mRightBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimension(R.styleable.TopBar_mRightSize,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, dm)));
      mRightBtn.setOnClickListener(new HeadBarRightButtonClick(this));
      if (!ta.getBoolean(R.styleable.TopBar_mRightVisible, true)) {
         mRightBtn.setVisibility(View.INVISIBLE);
      }

      // The touch listener returns false, so the button still handles the press and fires the
      // click listener set above.
      mRightBtn.setOnTouchListener(new HeadBarRightButtonTouch(this));

      // 创建右边按钮左侧的Button
      mRightLefBtn = new Button(context);
      mRightLefBtn.setId(ID_RIGHTLEF);
      // Same 10 raw-pixel side padding as the right button.
      mRightLefBtn.setPadding(10, 0, 10, 0);
      float lefWidth = ta.getDimension(R.styleable.TopBar_rightLefBtnWidth,
            WRAP);
      float lefHight = ta
            .getDimension(R.styleable.TopBar_rightLefBtnHeight, WRAP);
      lp = new LayoutParams((int) lefWidth, (int) lefHight);
      // Laid out directly left of the right button, with no margin between them.
      lp.addRule(LEFT_OF, ID_RIGHT);
      lp.addRule(RelativeLayout.CENTER_VERTICAL, TRUE);
      mRightLefBtn.setLayoutParams(lp);
      addView(mRightLefBtn);
      mRightLefBtn.setBackgroundDrawable(ta
            .getDrawable(R.styleable.TopBar_mRightLefBG));
      mRightLefBtn.setText(ta.getText(R.styleable.TopBar_mRightLefText));
      mRightLefBtn.setTextColor(ta.getColor(R.styleable.TopBar_mRightLefColor, WHITE));
      mRightLefBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimension(R.styleable.TopBar_mRightLefSize,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, dm)));
      mRightLefBtn.setOnClickListener(new HeadBarRightLefButtonClick(this));
      
      // INVISIBLE keeps the button's slot, so nothing to its left moves.
      if (!ta.getBoolean(R.styleable.TopBar_mRightLefVisible, true)) {
         mRightLefBtn.setVisibility(View.INVISIBLE);
      }

      // Returns false like the right button's touch listener, leaving the click path unchanged.
      mRightLefBtn.setOnTouchListener(new HeadBarRightLefButtonTouch(this));

      // 创建中间部分
      mCenter = new RelativeLayout(context);
      mCenter.setId(ID_CENTER);

      // Without attributes the center block matches the bar's width and wraps its height.
      float cenWidth = ta.getDimension(R.styleable.TopBar_mCenterWidth, MATCH);
      float cenHight = ta.getDimension(R.styleable.TopBar_mCenterHight, WRAP);

      // Extra margins in pixels from attributes, 0 when absent, added to the fixed 50 below.
      int left = (int) ta.getDimension(R.styleable.TopBar_mCenterMarginLeft,
            0);
      int right = (int) ta
            .getDimension(R.styleable.TopBar_mCenterMarginRight, 0);

      lp = new LayoutParams((int) cenWidth, (int) cenHight);
      lp.addRule(RelativeLayout.CENTER_IN_PARENT, TRUE);

      // Children are not measured yet, so both getWidth() calls return 0 here and each margin is
      // 50 px plus its attribute; e.g. an mCenterMarginLeft of 20 px gives a left margin of 70 px,
      // and the right margin likewise uses the right attribute.
      lp.leftMargin = mLeftTv.getWidth() + mLeftBtn.getWidth()
            + 50 + left;
      lp.rightMargin = mLeftTv.getWidth() + mLeftBtn.getWidth()
            + 50 + right;

      mCenter.setLayoutParams(lp);
      // Centers the title text and arrow inside the center block.
      mCenter.setGravity(Gravity.CENTER);

      LayoutParams tLp = null;
      // 创建中间的TextView
      mCenterText = new TextView(context);
      mCenterText.setId(ID_CENTER_TEXT);

      // Wraps its width but fills the center block's height, so vertical centering of the text
      // comes from its gravity.
      tLp = new LayoutParams(LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT);
      tLp.addRule(CENTER_IN_PARENT, TRUE);
      tLp.addRule(ALIGN_PARENT_LEFT, TRUE);

      mCenterText.setLayoutParams(tLp);
      mCenterText.setGravity(Gravity.CENTER);
      mCenterText.setSingleLine(true);
      mCenterText.setText(ta.getText(R.styleable.TopBar_mCenterText));
      mCenterText.setTextColor(ta.getColor(R.styleable.TopBar_mCenterColor,
            WHITE));
      mCenterText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimension(R.styleable.TopBar_mCenterSize,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, dm)));
      // Marquee needs a single line and only scrolls while the view is focused or selected, which
      // is why it is made focusable below; a repeat limit of -1 keeps it scrolling without end.
      mCenterText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
      mCenterText.setMarqueeRepeatLimit(-1);
      mCenterText.setFocusable(true);
      mCenterText.setFocusableInTouchMode(true);

      // Lets the line run wider than the view instead of wrapping, which the marquee scrolls
      // through.
      mCenterText.setHorizontallyScrolling(true);
      mCenterText.setBackgroundDrawable(ta
            .getDrawable(R.styleable.TopBar_mCenterBG));
      // Taps on the title go to the same center listener as taps on the arrow, which receives the
      // text view.
      mCenterText.setOnClickListener(new HeadBarCenterTextClick(this));
      tLp = new LayoutParams(LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT);
      // The arrow sits right of the title text, vertically centered, and also aligned to the
      // block's right edge.
      tLp.addRule(RIGHT_OF, mCenterText.getId());
      tLp.addRule(CENTER_VERTICAL, TRUE);
      tLp.addRule(ALIGN_PARENT_RIGHT, TRUE);
      mImageView = new ImageView(context);
      mImageView.setId(ID_CENTER_IMAGE);

      mImageView.setLayoutParams(tLp);
      mImageView.setScaleType(ScaleType.CENTER_CROP);
      // GONE takes no space, so the title alone is centered until setCenterFocusVisible(true)
      // shows the arrow.
      mImageView.setVisibility(View.GONE);
      // Padding of 5 raw pixels on each side.
      mImageView.setPadding(5, 0, 5, 0);
      // Arrow taps go to the center listener with the image view as argument.
      mImageView.setOnClickListener(new HeadBarCenterImageClick(this));
      mCenter.addView(mCenterText);
      mCenter.addView(mImageView);
      addView(mCenter);


      // Frees the TypedArray; it must not be read after this point.
      ta.recycle();

   }

   /**
    * Returns the live view, so changes made to it show in the bar at once.
    */
   public TextView getCenterText() {
      return mCenterText;
   }

   /**
    * @param isNormal 指向箭头的正反
    */
   public void setCenterFocusState(boolean isNormal) {
      // true shows the arrow turned by -180 degrees immediately (the animation has zero duration);
      // false clears the animation and returns it to its drawn orientation. Works even while the
      // image is GONE.
      if (isNormal) {
         mImageView.startAnimation(animation);// 添加反转动画
      } else {
         mImageView.clearAnimation();
      }
   }

   /**
    * @param isVisible 箭头是否显示
    */
   public void setCenterFocusVisible(boolean isVisible) {
      // GONE frees the arrow's space in the center block, while VISIBLE lays it out right of the
      // title.
      if (isVisible) {
         mImageView.setVisibility(View.VISIBLE);
      } else {
         mImageView.setVisibility(View.GONE);
      }
   }

   /**
    * 设置中间图片
    * */

   public void setCenterImage(int imgId) {
      mImageView.setImageResource(imgId);
   }

   /**
    * 设置中间文本框的背景
    *
    * @param resId
    */
   public void setCenterTextBackground(int resId) {
      mCenterText.setBackgroundResource(resId);
   }

   /**
    * 设置中间的文本框是否可用
    *
    * @param enable
    */
   public void setCenterTextClickable(boolean enable) {
      // A non-clickable view does not perform its click, so false stops the center listener from
      // hearing title taps; arrow taps still reach it.
      mCenterText.setClickable(enable);
   }

   /**
    * 设置中间的文本框字体的颜色
    *
    * @param color
    */
   public void setCenterTextColor(int color) {
      mCenterText.setTextColor(color);
   }

   /**
    * 设置中间文本框的字体大小
    *
    * @param size
    */
   public void setCenterTextSize(float size) {
      // setTextSize(float) takes sp, unlike the pixel sizes the constructor sets, so 20 here means
      // 20 sp.
      mCenterText.setTextSize(size);
   }

   /**
    * 设置中间文本框的内容
    *
    * @param text
    */
   public void setCenterTextText(CharSequence text) {
      mCenterText.setText(text);
   }

   // 设置左边的按钮是否可用
   public void setLeftBntClickable(boolean enable) {
      mLeftBtn.setClickable(enable);
   }

   /**
    * 设置左边按钮的布局透明度
    */
   public void setLeftBtnAlpha(Context context, boolean isNormal) {
      // Loads alpha_animation from resources on every true call and starts it on the left button;
      // false stops whatever animation the button is running. The context is used only for
      // loading.
      Animation broad_in_animation;
      if (isNormal) {
         broad_in_animation = AnimationUtils.loadAnimation(context, R.anim.alpha_animation);
         mLeftBtn.startAnimation(broad_in_animation);
      } else {
         mLeftBtn.clearAnimation();
      }
   }

   /**
    * 设置左边按钮的背景图片
    * */

   public void setLeftBtnBackground(int imgId) {
      mLeftBtn.setBackgroundResource(imgId);
   }

   /**
    * 设置左边按钮的高度
    *
    * @param hight
    */
   public void setLeftBtnHight(int hight) {
      // The value is in pixels.
      mLeftBtn.setHeight(hight);
   }

   /**
    * 设置左边按钮的文本信息
    *
    * @param text
    */
   public void setLeftBtnText(CharSequence text) {
      mLeftBtn.setText(text);
   }

   /**
    * 设置左边的文本的颜色
    *
    * @param color
    */
   public void setLeftBtnTextColor(int color) {
      mLeftBtn.setTextColor(color);
   }

   /**
    * 设置左边按钮的字体大小
    *
    * @param size
    */
   public void setLeftBtnTextSize(float size) {
      // Size is in sp, as setTextSize(float) uses that unit.
      mLeftBtn.setTextSize(size);
   }

   /**
    * 设置左边按钮是否显示
    *
    * @param visible
    */
   public void setLeftBtnVisible(boolean visible) {
      // false uses INVISIBLE, so the left text view keeps its position beside the button's
      // reserved space.
      mLeftBtn.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
   }

   /**
    * 设置左边按钮宽度
    *
    * @param width
    */
   public void setLeftBtnWidth(int width) {
      // The value is in pixels.
      mLeftBtn.setWidth(width);
   }

   /**
    * 设置左边文本的布局透明度
    */
   public void setLeftTvAlpha(Context context, boolean isNormal) {
      // Same as setLeftBtnAlpha, applied to the left text view.
      Animation broad_in_animation;
      if (isNormal) {
         broad_in_animation = AnimationUtils.loadAnimation(context, R.anim.alpha_animation);
         mLeftTv.startAnimation(broad_in_animation);
      } else {
         mLeftTv.clearAnimation();
      }
   }

   /**
    * 设置左边源按钮的背景图片
    * */

   public void setLeftTvBackground(int imgId) {
      mLeftTv.setBackgroundResource(imgId);
   }

   /**
    * 设置左边源按钮是否可用
    *
    * @param clickable
    */
   public void setLeftTvClickable(boolean clickable) {
      mLeftTv.setClickable(clickable);
   }

   /**
    * 设置左边源按钮的高度
    *
    * @param hight
    */
   public void setLeftTvHight(int hight) {
      mLeftTv.setHeight(hight);
   }

   /**
    * 设置左边源按钮的文本
    *
    * @param text
    */
   public void setLeftTvText(CharSequence text) {
      mLeftTv.setText(text);
   }

   /**
    * 设置左边源按钮的文本颜色
    *
    * @param color
    */
   public void setLeftTvTextColor(int color) {
      mLeftTv.setTextColor(color);
   }


   /**
    * 设置左边源按钮的字体大小
    *
    * @param size
    */
   public void setLeftTvTextSize(float size) {
      // Size is in sp, as setTextSize(float) uses that unit.
      mLeftTv.setTextSize(size);
   }


   /**
    * 设置左边源按钮是否显示
    *
    * @param visible
    */
   public void setLeftTvVisible(boolean visible) {
      // INVISIBLE keeps the text view's space in the layout.
      mLeftTv.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
   }

   /**
    * 设置左边源按钮的宽度
    *
    * @param width
    */
   public void setLeftTvWidth(int width) {
      mLeftTv.setWidth(width);
   }

   /**
    * 注册single-tap事件，事件发生时会调用listener的onCenterButtonClicked方法同时传入view本身
    *
    * @param l
    */
   public void setOnCenterButtonClickListener(CenterButtonClickListener l) {
      // Replaces any earlier listener; passing null makes taps on the title and arrow do nothing.
      mCenterButtonClickListener = l;
   }

   /**
    * 注册single-tap事件，事件发生时会调用listener的onleftButtonClicked方法同时传入view本身
    *
    * @param l
    */
   public void setOnLeftButtonClickListener(LeftButtonClickListener l) {
      // Replaces any earlier listener; null makes the left button's clicks do nothing.
      mLeftButtonClickListener = l;
   }

   /**
    * 注册single-tap事件，事件发生时会调用listener的onLeftTextViewClicked方法同时传入view本身
    *
    * @param l
    */
   public void setOnLeftTextViewClickListener(LeftTextViewClickListener l) {
      mTextViewClickListener = l;
   }

   /**
    * 注册single-tap事件，事件发生时回调用listener的onRightButtonClicked方法同时传入view本身
    *
    * @param l
    */
   public void setOnRightButtonClickListener(RightButtonClickListener l) {
      // Replaces any earlier listener; null makes right button clicks do nothing.
      mRightButtonClickListener = l;
   }

   /**
    * 注册single-tap事件，事件发生时回调用listener的onRightlefButtonClicked方法同时传入view本身
    *
    * @param l
    */
   public void setOnRightLefButtonClickListener(RightLefButtonClickListener l) {
      // Replaces any earlier listener; null makes the right-left button's clicks do nothing.
      mRightLefButtonClickListener = l;
   }

   /**
    * 设置右边按钮的背景图片
    * */

   public void setRightBtnBackground(int imgId) {
      mRightBtn.setBackgroundResource(imgId);
   }

   /**
    * 设置右边按钮是否可用
    *
    * @param isClickable
    */
   public void setRightBtnClickable(boolean isClickable) {
      // false keeps taps from reaching the right button's click listener.
      mRightBtn.setClickable(isClickable);
   }


   /**
    * 设置右边按钮的高度
    *
    * @param hight
    */
   public void setRightBtnHight(int hight) {
      mRightBtn.setHeight(hight);
   }

   /**
    * 设置右边按钮的内边距
    *
    * @param left, top, right, bottom
    */
   public void setRightBtnPadding(int left, int top, int right, int bottom) {
      // Values are raw pixels and replace the 10 px side padding set in the constructor.
      mRightBtn.setPadding(left, top, right, bottom);
   }

   /**
    * 设置右边按钮的文本
    *
    * @param text
    */
   public void setRightBtnText(CharSequence text) {
      mRightBtn.setText(text);
   }

   /**
    * 设置右边文本的颜色
    *
    * @param color
    */
   public void setRightBtnTextColor(int color) {
      mRightBtn.setTextColor(color);
   }

   /**
    * 设置右边按钮的字体大小
    *
    * @param size
    */
   public void setRightBtnTextSize(float size) {
      // Size is in sp, as setTextSize(float) uses that unit.
      mRightBtn.setTextSize(size);
   }

   /**
    * 设置有边按钮是否显示
    *
    * @param visible
    */
   public void setRightBtnVisible(boolean visible) {
      // INVISIBLE keeps the slot, so the right-left button, placed LEFT_OF it, stays where it is.
      mRightBtn.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
   }

   /**
    * 设置右边按钮宽度
    *
    * @param width
    */
   public void setRightBtnWidth(int width) {
      mRightBtn.setWidth(width);
   }

   /**
    * 设置源右边按钮的背景图片
    * */

   public void setRightLefBtnBackground(int imgId) {
      mRightLefBtn.setBackgroundResource(imgId);
   }

   /**
    * 设置右边源按钮是否可用
    *
    * @param clickable
    */
   public void setRightLefBtnClickable(boolean clickable) {
      mRightLefBtn.setClickable(clickable);
   }

   /**
    * 设置右边源按钮的高度
    *
    * @param hight
    */
   public void setRightLefBtnHight(int hight) {
      mRightLefBtn.setHeight(hight);
   }

   /**
    * 设置右边源按钮的文本
    *
    * @param text
    */
   public void setRightLefBtnText(CharSequence text) {
      mRightLefBtn.setText(text);
   }

   /**
    * 设置右边源按钮的文本颜色
    *
    * @param color
    */
   public void setRightLefBtnTextColor(int color) {
      mRightLefBtn.setTextColor(color);
   }

   /**
    * 设置右边源按钮的字体大小
    *
    * @param size
    */
   public void setRightLefBtnTextSize(float size) {
      // Size is in sp, as setTextSize(float) uses that unit.
      mRightLefBtn.setTextSize(size);
   }

   /**
    * 设置右边源按钮是否显示
    *
    * @param visible
    */
   public void setRightLefBtnVisible(boolean visible) {
      // INVISIBLE keeps this button's space in the layout.
      mRightLefBtn.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
   }

   /**
    * 设置右边源按钮的宽度
    *
    * @param width
    */
   public void setRightLefBtnWidth(int width) {
      mRightLefBtn.setWidth(width);
   }

   /**
    * 设置右边源按钮的内边距
    *
    * @param left, top, right, bottom
    */
   public void setRightLeftBtnPadding(int left, int top, int right, int bottom) {
      // Values are raw pixels and replace the 10 px side padding set in the constructor.
      mRightLefBtn.setPadding(left, top, right, bottom);
   }

   /**
    * 设置左边按钮的属性 内边距 左 上 右 下
    * */

   public void setleftBtnPadding(int left, int top, int right, int bottom) {
      // Values are raw pixels.
      mLeftBtn.setPadding(left, top, right, bottom);
   }

   /**
    * 设置左边源 textview文本的的属性 内边距 左 上 右 下
    * */

   public void setleftTvPadding(int left, int top, int right, int bottom) {
      mLeftTv.setPadding(left, top, right, bottom);
   }

   /**
    * Receives whichever view was tapped: the title text view or the arrow image view.
    */
   public interface CenterButtonClickListener {
      public void onCenterButtonClicked(View centerTv);
   }

   public interface CenterFocusState {
   }

   public interface LeftButtonClickListener {
      public void onLeftButtonClicked(Button leftBtn);
   }

   public interface LeftTextViewClickListener {
      public void onLeftTextViewClicked(TextView leftTv);
   }

   public interface RightButtonClickListener {
      public void onRightButtonClicked(Button rightBtn);
   }

   public interface RightLefButtonClickListener {
      public void onRightLefButtonClicked(Button rightLeftBtn);
   }


}
