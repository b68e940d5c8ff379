/*
 * Builds a centered, cancelable two-button message dialog from a layout, and lets callers fill in
 * a title, a message and button labels and attach a callback to each button. createDialog must run
 * first: it inflates the layout and stores the dialog and its child views in static fields, which
 * the instance methods then read. Creating a second dialog therefore points those methods at the
 * newer dialog's views. A typical order is createDialog, then setTitile and setMessage, then
 * setButton, then setLine to hide empty parts and separators before showing. Button taps reach
 * onClick, which forwards each one to the listener set for that button.
 */
package com.jalmetor.pj.erhuo.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import com.jalmetor.pj.erhuo.R;

public class JalmetorDialog extends Dialog implements OnClickListener {
    /**
     * Holds the most recent dialog from createDialog. setOnTouchOutside and onWindowFocusChanged
     * act on this dialog rather than on the instance they are called on.
     */
    private static JalmetorDialog sJalmetorDialog = null;
    private static Button btn1, btn2;
    private static TextView contentTextView, titleTextView;
    private static View line1, line2, contentView;

    /**
     * These callbacks belong to each instance; while one is null, a tap on its button does
     * nothing.
     */
    private setOnButton1ClickListener sOnButton1ClickListener;
    private setOnButton2ClickListener sOnButton2ClickListener;

    public JalmetorDialog(Context context, int theme) {
        super(context, theme);
    }

    public JalmetorDialog(Context context) {
        super(context);
    }

    public static JalmetorDialog createDialog(Context context) {

        // Each call replaces the static dialog and view references below, so dialogs built earlier
        // no longer own them.
        sJalmetorDialog = new JalmetorDialog(context, R.style.WxResDialogFullscreen);
        sJalmetorDialog.setCancelable(true);// 可取消
        sJalmetorDialog.setContentView(R.layout.my_saintidialog);

        LayoutParams lp = sJalmetorDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;

        titleTextView = (TextView) sJalmetorDialog.findViewById(R.id.my_saintidialog_textview);
        contentTextView = (TextView) sJalmetorDialog.findViewById(R.id.my_saintidialog_textview2);
        contentView = sJalmetorDialog.findViewById(R.id.my_saintidialog_layout);
        btn1 = (Button) sJalmetorDialog.findViewById(R.id.my_saintidialog_btn1);
        btn2 = (Button) sJalmetorDialog.findViewById(R.id.my_saintidialog_btn2);
        line1 = sJalmetorDialog.findViewById(R.id.my_saintidialog_line2);
        line2 = sJalmetorDialog.findViewById(R.id.my_saintidialog_line3);

        return sJalmetorDialog;
    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id. setButton registers this dialog as the listener on the two
        // buttons only.
        switch (v.getId()) {
            case R.id.my_saintidialog_btn1:
                if (sOnButton1ClickListener != null) {
                    sOnButton1ClickListener.setOnButton1Clicked(btn1);// 这样的话点击下面按钮退出时如果要退出提示框则必须调其他的地方用disMiss
                }
                break;
            case R.id.my_saintidialog_btn2:
                if (sOnButton2ClickListener != null) {
                    sOnButton2ClickListener.setOnButton2Clicked(btn2);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        if (sJalmetorDialog == null) {
            return;
        }
    }

    /**
     * Makes both buttons visible with the given labels and routes their taps to onClick. A button
     * with an empty label is hidden later by setLine.
     */
    public void setButton(String btn1Text, String btn2Text) {
        if (btn1 != null && btn2 != null) {
            btn1.setVisibility(View.VISIBLE);
            btn2.setVisibility(View.VISIBLE);
            btn1.setText(btn1Text);
            btn2.setText(btn2Text);
        }
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
    }

    public void setButton1Clickable(boolean bo) {
        if (btn1 != null) {
            btn1.setClickable(bo);
        }
    }

    public void setButton2Clickable(boolean bo) {
        if (btn2 != null) {
            btn2.setClickable(bo);
        }
    }

    /**
     * Hides each empty piece and the separators next to it, so call it after the title, message
     * and button labels are set. line1 shows only when both the title and the message have text.
     * line2 shows only when the message and both button labels have text; otherwise the whole
     * message layout is hidden too. Example: title "Tip", message "", buttons "OK" and "" leaves
     * line1, line2, the message layout, the message text and btn2 all GONE.
     */
    public void setLine() {

        if (titleTextView != null && contentTextView != null
                && !titleTextView.getText().toString().equals("") && !contentTextView.getText().toString().equals("")) {
            line1.setVisibility(View.VISIBLE);
        } else {
            line1.setVisibility(View.GONE);
        }
        if (contentTextView != null && btn1 != null && btn2 != null
                && !btn1.getText().toString().equals("") && !btn2.getText().toString().equals("")
                && !contentTextView.getText().toString().equals("")) {
            line2.setVisibility(View.VISIBLE);
        } else {
            contentView.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        }

        if (titleTextView != null) {
            if (titleTextView.getText().toString().equals("")) {
                titleTextView.setVisibility(View.GONE);
            }
        }
        if (contentTextView != null) {
            if (contentTextView.getText().toString().equals("")) {
                contentTextView.setVisibility(View.GONE);
            }
        }
        if (btn1 != null) {
            if (btn1.getText().toString().equals("")) {
                btn1.setVisibility(View.GONE);
            }
        }
        if (btn2 != null) {
            if (btn2.getText().toString().equals("")) {
                btn2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Makes the message text visible again, undoing a GONE left on it by an earlier setLine.
     */
    public void setMessage(String content) {
        if (contentTextView != null) {
            contentTextView.setVisibility(View.VISIBLE);
            contentTextView.setText(content);
        }
    }

    /**
     * Left maps to button 1 here, and Right maps to button 2 in the next method.
     */
    public void setOnLeftButtonClickListener(setOnButton1ClickListener onButton1ClickListener) {
        sOnButton1ClickListener = onButton1ClickListener;
    }

    public void setOnRightButtonClickListener(setOnButton2ClickListener onButton2ClickListener) {
        sOnButton2ClickListener = onButton2ClickListener;
    }

    // flag=true表示点击外面可以取消对话框
    public void setOnTouchOutside(boolean flag) {

        // Applies to the last dialog from createDialog. Passing false also stops the back key from
        // cancelling it.
        if (sJalmetorDialog != null) {
            sJalmetorDialog.setCanceledOnTouchOutside(flag);
            sJalmetorDialog.setCancelable(flag);
        }
    }

    /**
     * Makes the title visible again, like setMessage does for the message.
     */
    public void setTitile(String title) {
        if (titleTextView != null) {
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(title);
        }
    }

    /**
     * 点击第一个按钮时触发的动作
     */
    public interface setOnButton1ClickListener {
        void setOnButton1Clicked(Button btn1);
    }

    /**
     * 点击第二个按钮时触发的动作
     */
    public interface setOnButton2ClickListener {
        void setOnButton2Clicked(Button btn2);
    }
}
