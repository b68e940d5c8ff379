/*
 * Wraps a ScrollOverListView in a vertical layout and adds a load-more footer. The list's scroll
 * callbacks become onRefresh and onMore calls on an OnPullDownListener. Loading more starts from a
 * footer tap, from reaching the bottom, or from pulling up at the bottom. Each of these sets
 * mIsFetchMoreing and starts the footer animation, and further requests are ignored until the
 * caller reports completion through notifyDidMore. Pull-down refresh fires onRefresh when the
 * finger lifts while the list's static canRefleash flag is set. RefreshComplete and notifyDidMore
 * both post to mUIHandler, so their UI changes run on the thread that created the view.
 */
package com.jalmetor.pj.erhuo.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetor.pj.erhuo.R;

@SuppressLint("HandlerLeak")
public class PullDownView extends LinearLayout implements ScrollOverListView.OnScrollOverListener {
    /** 刷新ListView的Handler值 */
    private final static int WHAT_DID_REFRESH = 3;
    /** 刷新更多的Handler值 */
    private final static int WHAT_DID_MORE = 5;

    // 滑动超过这个距离才开始处理
    private static final int START_PULL_DEVIATION = 50;
    /** listView */
    ScrollOverListView mListView;
    /** 脚步View */
    private LinearLayout mFooterView;
    RelativeLayout mFooterTRL;
    TextView mFooterTextView;
    ImageView mFooterUpArrowView;
    ProgressBar mFooterLoadingView;
    ImageView animRotateIv;

    /**
     * Raw screen Y of the last touch-down; onMotionMove measures movement from this point.
     */
    private float mMotionDownLastY;
    private boolean mIsPullUpDone;
    /** 加载更多监听对象 */
    private OnPullDownListener mOnPullDownListener;
    /** 是否可以自动获取下一页 */
    private boolean mEnableAutoFetchMore;

    /**
     * Stays true from the start of a load-more until notifyDidMore's message is handled. It is the
     * guard that keeps each load-more path from calling onMore again while a load is pending.
     */
    boolean mIsFetchMoreing;

    /**
     * Created without a Looper argument, so it handles messages on the thread that constructed the
     * view.
     */
    private Handler mUIHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 刷新下拉
                case WHAT_DID_REFRESH:
                    /** 控制刷新ListView的UI */
                    mListView.onRefreshComplete();
                    break;
                // Returns the footer to its idle look (prompt text, arrow shown, progress bar and
                // animation hidden) and clears the busy flag so another load can start.
                case WHAT_DID_MORE:
                    /** 控制刷新ListView的UI */
                    mIsFetchMoreing = false;
                    mFooterTextView.setText(getResources().getString(
                            R.string.load_more_promote_text));
                    mFooterLoadingView.setVisibility(View.GONE);// 语句改变状态
                    mFooterUpArrowView.setVisibility(View.VISIBLE);
                    animRotateIv.setVisibility(View.GONE);
                default:
                    break;
            }
        }
    };

    public PullDownView(Context context) {
        super(context);
        initHeaderViewAndFooterViewAndListView(context);
    }

    public PullDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeaderViewAndFooterViewAndListView(context);
    }

    private void initHeaderViewAndFooterViewAndListView(Context context) {
        this.setOrientation(LinearLayout.VERTICAL);// 线性布局设置为向下
        // Inflated with a null parent; it is attached as the list's footer at the end of this
        // method.
        mFooterView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.main_page_list_footer, null);
        mFooterTextView = (TextView) mFooterView.findViewById(R.id.main_list_get_more_textView);
        mFooterTRL = (RelativeLayout) mFooterView.findViewById(R.id.main_list_click_layout);
        mFooterLoadingView = (ProgressBar) mFooterView.findViewById(R.id.footer_progress_bar);// 进度条
        mFooterUpArrowView = (ImageView) mFooterView.findViewById(R.id.footer_loading_page);// 箭头或一页
        mFooterTRL.setVisibility(View.GONE);
        animRotateIv = (ImageView) mFooterView.findViewById(R.id.animation_roate_view);
        animRotateIv.setImageResource(R.drawable.pull_to_refresh_progress_midle);
        animRotateIv.setTag(R.drawable.pull_to_refresh_progress_midle);
        animRotateIv.setVisibility(View.VISIBLE);
        // 点击添加点击事件
        mFooterView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Starts the animation and onMore() only when no fetch is pending. mIsFetchMoreing
                // stays true until notifyDidMore().
                if (!mIsFetchMoreing) {
                    mIsFetchMoreing = true;

                    animRotateIv.setVisibility(View.VISIBLE);
                    animRotateIv.setImageResource(R.drawable.pull_to_refresh_listview_animation_down);
                    animRotateIv.setTag(R.drawable.pull_to_refresh_listview_animation_down);
                    // The cast requires this drawable resource to be an AnimationDrawable; any
                    // other type throws ClassCastException.
                    AnimationDrawable anim = (AnimationDrawable) animRotateIv.getDrawable();
                    anim.start();
                    mFooterTRL.setVisibility(View.GONE);
                    mOnPullDownListener.onMore();// 调用加载更多接口的方法
                }
            }

        });

        // The list is built in code and fills this layout. This view receives the list's
        // scroll-over callbacks.
        mListView = new ScrollOverListView(context);
        mListView.setOnScrollOverListener(this);
        mListView.setCacheColorHint(Color.TRANSPARENT);// 去掉背景
        this.addView(mListView, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);// 向下的线性布局添加ListView

        // A no-op default, so onMore and onRefresh calls made before setOnPullDownListener do
        // nothing.
        mOnPullDownListener = new OnPullDownListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onMore() {
            }
        };
        mListView.addFooterView(mFooterView);
    }

    @Override
    public boolean onMotionDown(MotionEvent ev) {
        // Each new touch clears the pull-up state and records the starting point for onMotionMove.
        mIsPullUpDone = false;
        mMotionDownLastY = ev.getRawY();
        return false;
    }

    @Override
    public boolean onMotionBottom() {
        /** 允许自动加载 */
        // true:再次请求数据 false:改变状态，不再请求数据
        if (mEnableAutoFetchMore && !mIsFetchMoreing && isFillScreenItem()) {
            mIsFetchMoreing = true;

            mFooterTRL.setVisibility(View.GONE);
            animRotateIv.setVisibility(View.VISIBLE);

            animRotateIv.setImageResource(R.drawable.pull_to_refresh_listview_animation_down);
            animRotateIv.setTag(R.drawable.pull_to_refresh_listview_animation_down);
            AnimationDrawable anim = (AnimationDrawable) animRotateIv.getDrawable();
            anim.start(); //开始播放动画

            mOnPullDownListener.onMore();// 调用加载更多接口的方法
            return true;// 请求数据
        }
        return false;
    }

    /* 滑动手的滑动位置 */
    @Override
    public boolean onMotionMove(MotionEvent ev, int delta) {
        if (mIsPullUpDone) return true;
        // Example: touch-down at Y 400 and a move to 430 gives 30, below 50, so it returns true. A
        // move to 460 gives 60 and returns false.
        int diffY = (int) Math.abs(ev.getRawY() - mMotionDownLastY);
        if (diffY < START_PULL_DEVIATION) return true;
        return false;
    }

    @Override
    public boolean onMotionUp(MotionEvent ev) {
        // The flag is static on ScrollOverListView and is cleared before onRefresh, so each set
        // flag yields one refresh on release.
        if (ScrollOverListView.canRefleash) {
            ScrollOverListView.canRefleash = false;
            mOnPullDownListener.onRefresh();// 调用下拉获取数据的接口
        }
        return false;
    }

    @Override
    public boolean onListViewBottomAndPullUp(int delta) {
        // Uses the same guard and footer animation as onMotionBottom, for a pull-up gesture at the
        // end of the list.
        if (mEnableAutoFetchMore && !mIsFetchMoreing && isFillScreenItem()) {
            mIsFetchMoreing = true;

            mFooterTRL.setVisibility(View.GONE);
            animRotateIv.setVisibility(View.VISIBLE);

            animRotateIv.setImageResource(R.drawable.pull_to_refresh_listview_animation_down);
            animRotateIv.setTag(R.drawable.pull_to_refresh_listview_animation_down);
            AnimationDrawable anim = (AnimationDrawable) animRotateIv.getDrawable();
            anim.start();

            mOnPullDownListener.onMore();// 调用加载更多接口的方法
            return true;
        }
        return false;
    }

    @Override
    public boolean onListViewTopAndPullDown(int delta) {
        // Returns true unconditionally and starts nothing. Refresh is started only on release, in
        // onMotionUp.
        return true;
    }

    /**
     * 通知刷新完成
     */
    public void RefreshComplete() {
        // Posts to the handler instead of calling onRefreshComplete directly, so the list is
        // updated on the view's thread.
        mUIHandler.sendEmptyMessage(WHAT_DID_REFRESH);
    }

    public void addhead() {
        mListView.addhead();
    }

    public void addhead(View view) {
        mListView.addhead(view);
    }

    /**
     * Enabling passes number to the list's setBottomPosition and switches the footer to its
     * loading text and progress bar. Disabling shows the arrow with a fixed text. The flag is
     * stored last, and the two automatic load-more paths check it.
     */
    public void enableAutoFetchMore(boolean enable, int number) {
        if (enable) {
            mListView.setBottomPosition(number);

            mFooterTextView.setText(getResources().getString(R.string.load_more_ing_text));
            mFooterLoadingView.setVisibility(View.VISIBLE);// 语句改变状态
            mFooterUpArrowView.setVisibility(View.GONE);
            animRotateIv.setVisibility(View.GONE);

        } else {
            mFooterTextView.setText("不自动获取更多");
            animRotateIv.setVisibility(View.GONE);
            mFooterLoadingView.setVisibility(View.GONE);// 语句改变状态
            mFooterUpArrowView.setVisibility(View.VISIBLE);
        }
        mEnableAutoFetchMore = enable;
    }

    /** 判断列表项是否多于一屏可见的数量 */
    private boolean isFillScreenItem() {
        // Example: with one footer, first visible 0 and last visible 10, bottom is 9, so 10 rows
        // are visible. With a count of 21 there are 20 items, and 10 < 20 gives true. If all 8
        // items fit, last visible 8 gives bottom 7, and 8 < 8 gives false.
        int top = mListView.getFirstVisiblePosition();
        int bottom = mListView.getLastVisiblePosition() - mListView.getFooterViewsCount();
        return bottom - top + 1 < mListView.getCount() - mListView.getFooterViewsCount();
    }

    public ListView getListView() {
        return mListView;
    }

    public void notifyDidMore() {
        mUIHandler.sendEmptyMessage(WHAT_DID_MORE);
    }

    /**
     * Hiding also turns auto-fetch off, so the bottom and pull-up paths stop calling onMore.
     */
    public void setHideFooter() {// 隐藏脚布

        mFooterView.setVisibility(View.GONE);
        mFooterTextView.setVisibility(View.GONE);
        mFooterLoadingView.setVisibility(View.GONE);// 语句改变状态
        mFooterUpArrowView.setVisibility(View.GONE);
        mFooterTRL.setVisibility(View.GONE);
        animRotateIv.setVisibility(View.GONE);
        enableAutoFetchMore(false, 1);
    }

    /**
     * Sets every footer part visible, but the following enableAutoFetchMore(true, 1) hides the
     * arrow and the animation again. The footer ends up showing the loading text and the progress
     * bar.
     */
    public void setShowFooter() {// 显示出脚布

        mFooterTRL.setVisibility(View.GONE);
        mFooterView.setVisibility(View.VISIBLE);
        mFooterTextView.setVisibility(View.VISIBLE);
        mFooterLoadingView.setVisibility(View.VISIBLE);// 语句改变状态
        mFooterUpArrowView.setVisibility(View.VISIBLE);
        animRotateIv.setVisibility(View.VISIBLE);
        enableAutoFetchMore(true, 1);
    }
    //隐藏下拉刷新
    public void setHideHeader() {
        mListView.showRefresh = false;
    }
    //显示下拉刷新
    public void setShowHeader() {
        mListView.showRefresh = true;
    }

    /**
     * Replaces the no-op default. It must be non-null, because every load and refresh path calls
     * it without checking.
     */
    public void setOnPullDownListener(OnPullDownListener listener) {
        mOnPullDownListener = listener;
    }

    public void setClick(boolean bo) {
        mListView.setClick(bo);
    }

    /**
     * onMore is called from the footer tap and from both bottom paths; onRefresh is called on
     * release after a pull-down. Implementers report completion through notifyDidMore and
     * RefreshComplete.
     */
    public interface OnPullDownListener {

        /**
         * 更多监听者
         */
        void onMore();

        /**
         * 刷新监听者
         */
        void onRefresh();
    }
}
