/*
 * Turns each touch on the list into callbacks of one OnScrollOverListener and, once a refresh
 * header exists, draws that header out by the pull distance. On every move, onTouchEvent tries the
 * callbacks in a fixed order: move, near bottom, pull down at top, pull up at bottom. The first
 * one that returns true ends the event there. The header's visible height is kept in mPullHeight
 * and applied as a negative top padding. canRefleash, a static shared by every instance, carries
 * the release decision to the listener's onMotionUp.
 */
package com.jalmetor.pj.erhuo.view;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.common.Utils;

/**
 * 下拉刷新的ListView
 * 
 * Reports its touches to an OnScrollOverListener (PullDownView): press, move, release, the end of
 * the list coming into view, a pull down at the top and a pull up at the bottom; a callback that
 * returns true takes the event. addhead() adds the refresh row, hidden above the list: while
 * showRefresh is set, a pull down at the top draws it out; released once fully out, it sets
 * canRefleash and shows "refreshing" until onRefreshComplete(). setClick(false) keeps the list
 * off the touches, so a pager in a header row can be swiped.
 */
public class ScrollOverListView extends ListView {

    public interface OnScrollOverListener {
        boolean onMotionDown(MotionEvent ev);

        boolean onMotionMove(MotionEvent ev, int delta);

        boolean onMotionUp(MotionEvent ev);

        boolean onMotionBottom();

        boolean onListViewTopAndPullDown(int delta);

        boolean onListViewBottomAndPullUp(int delta);
    }

    /** 松手即刷新，由PullDownView在onMotionUp里取走 */
    public static boolean canRefleash = false;
    /** 是否可以下拉刷新 */
    public boolean showRefresh = true;

    private OnScrollOverListener mOnScrollOverListener;
    /**
     * How many rows from the end onMotionBottom starts being asked. With 0 it is asked only when
     * the last row shows.
     */
    private int mBottomPosition;
    private boolean mClick = true;
    /**
     * The raw screen Y of the last event, so the delta is measured in screen pixels even while the
     * list itself moves.
     */
    private float mLastY;

    private LinearLayout mHeadView;
    private TextView mHeadText;
    private int mHeadHeight;
    /**
     * The header height shown now, from 0 when hidden to any pulled height. Release refreshes once
     * it reaches mHeadHeight.
     */
    private float mPullHeight;
    /**
     * Set once a move in this gesture has pulled the header, so the release is not taken as a row
     * click.
     */
    private boolean mPulling;
    private boolean mRefreshing;

    public ScrollOverListView(Context context) {
        super(context);
    }

    public void setOnScrollOverListener(OnScrollOverListener onScrollOverListener) {
        mOnScrollOverListener = onScrollOverListener;
    }

    /** 距底部还有几行时通知onMotionBottom */
    public void setBottomPosition(int index) {
        mBottomPosition = index;
    }

    public void setClick(boolean click) {
        mClick = click;
    }

    /** 添加下拉刷新头 */
    public void addhead() {
        // 50dp in pixels. The text row has this fixed height, and hiding it uses a top padding of
        // minus this value.
        mHeadHeight = Utils.dip2px(getContext(), 50);
        mHeadView = new LinearLayout(getContext());
        mHeadText = new TextView(getContext());
        mHeadText.setGravity(Gravity.CENTER);
        mHeadView.addView(mHeadText, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, mHeadHeight));
        // Starts hidden: a padding of -mHeadHeight shifts the whole text row above the header's
        // top.
        setHeadHeight(0);
        // Added as not selectable, so a tap on the header is not an item click.
        addHeaderView(mHeadView, null, false);
    }

    public void addhead(View view) {
        // This does not set mHeadView, so on its own it does not enable pull to refresh.
        addHeaderView(view);
    }

    /** 刷新完成，收起刷新头 */
    public void onRefreshComplete() {
        // Cleared before setHeadHeight so the text returns to the pull prompt instead of
        // "refreshing".
        mRefreshing = false;
        setHeadHeight(0);
    }

    private void setHeadHeight(float height) {
        // Stored even without a header, but onTouchEvent only pulls when mHeadView exists.
        mPullHeight = height;
        if (mHeadView == null) {
            return;
        }
        // The top padding is height - mHeadHeight. With a 150-px header pulled 60 px, the padding
        // is -90 and only the bottom 60 px of the text row shows. At 150 or more the padding is
        // zero or positive.
        mHeadView.setPadding(0, (int) height - mHeadHeight, 0, 0);
        if (mRefreshing) {
            mHeadText.setText(R.string.refreshing);
        } else if (height >= mHeadHeight) {
            mHeadText.setText(R.string.release_to_refresh);
        } else {
            mHeadText.setText(R.string.pull_to_refresh);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With clicks off the list never intercepts, so a swipe that starts on a child such as a
        // header pager stays with that child.
        if (!mClick) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no listener, or with clicks off, plain ListView handling applies and the header is
        // never pulled.
        if (mOnScrollOverListener == null || !mClick) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                mPulling = false;
                // mLastY and mPulling are reset before the listener sees the press, so a listener
                // that takes the press still starts a fresh gesture.
                if (mOnScrollOverListener.onMotionDown(ev)) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                // A positive delta means the finger moved down since the last event.
                int delta = (int) (ev.getRawY() - mLastY);
                mLastY = ev.getRawY();
                if (mOnScrollOverListener.onMotionMove(ev, delta)) {
                    return true;
                }
                int count = getCount();
                int lastPosition = getLastVisiblePosition();
                // With count 20 and mBottomPosition 3, the call starts once the last visible
                // position reaches 16.
                if (lastPosition >= count - 1 - mBottomPosition && mOnScrollOverListener.onMotionBottom()) {
                    return true;
                }
                boolean atTop = getFirstVisiblePosition() == 0
                        && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
                // Once the header is partly out (mPullHeight > 0), upward moves also come through
                // here, so the header shrinks instead of the list scrolling.
                if (mHeadView != null && showRefresh && !mRefreshing && atTop && (delta > 0 || mPullHeight > 0)
                        && mOnScrollOverListener.onListViewTopAndPullDown(delta)) {
                    mPulling = true;
                    // Half the finger distance, never below 0. A 40-px move down adds 20 px; a
                    // 100-px move up with 30 px shown stops at 0.
                    setHeadHeight(Math.max(0, mPullHeight + delta / 2f));
                    // Recomputed on every pull move, so pushing the header back under full height
                    // withdraws a pending refresh.
                    canRefleash = mPullHeight >= mHeadHeight;
                    return true;
                }
                if (delta < 0 && lastPosition == count - 1
                        && mOnScrollOverListener.onListViewBottomAndPullUp(delta)) {
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    // A cancelled gesture never refreshes, even when the header was fully out.
                    canRefleash = false;
                }
                if (mPullHeight > 0 && !mRefreshing) {
                    // Released fully out, the header stays at full height showing "refreshing"
                    // until onRefreshComplete. Released short, it snaps back to 0. mRefreshing is
                    // set first so the header text matches.
                    mRefreshing = canRefleash;
                    setHeadHeight(canRefleash ? mHeadHeight : 0);
                }
                // The listener runs after the refresh state is settled, so it sees canRefleash as
                // this release left it.
                boolean consumed = mOnScrollOverListener.onMotionUp(ev);
                if (mPulling) {
                    // 下拉结束不当作点击
                    mPulling = false;
                    // Handing ListView a cancel instead of the release drops its pressed row and
                    // pending click.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(ev);
                    return true;
                }
                if (consumed) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
