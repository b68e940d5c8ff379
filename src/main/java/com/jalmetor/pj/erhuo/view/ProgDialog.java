/*
 * Shows a loading dialog built by createDialog from the request_loading layout with the
 * CustomProgressDialog theme, cancelable and centered on screen. The most recently created dialog
 * is kept in a static field, and setMessage and setTitile act on and return that instance, so
 * createDialog must be called before either.
 */
package com.jalmetor.pj.erhuo.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.jalmetor.pj.erhuo.R;

public class ProgDialog extends Dialog {

	private static ProgDialog customProgressDialog = null;
	
	public ProgDialog(Context context){
		super(context);
	}
	
	public ProgDialog(Context context, int theme) {
        super(context, theme);
    }
	
	public static ProgDialog createDialog(Context context){
		customProgressDialog = new ProgDialog(context,R.style.CustomProgressDialog);
		customProgressDialog.setCancelable(true);
		customProgressDialog.setContentView(R.layout.request_loading);
		customProgressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
		return customProgressDialog;
	}
 
 
    @Override
    public void onWindowFocusChanged(boolean hasFocus){
     
    	if (customProgressDialog == null){
    		return;
    	}
    }
 
 
    /**
     * 
     * [Summary]
     *       setTitile 不设置标题，直接返回对话框
     * @param strTitle
     * @return
     *
     */
    public ProgDialog setTitile(String strTitle){
    	return customProgressDialog;
    }
    
 
    /**
     * 
     * [Summary]
     *       setMessage 提示内容
     * @param strMessage
     * @return
     *
     */
    public ProgDialog setMessage(String strMessage){
    	// Finds message_tv in the content view that createDialog set; when the layout has no such
    	// view, the text stays unchanged and the dialog is still returned.
    	TextView tvMsg = (TextView)customProgressDialog.findViewById(R.id.message_tv);
     
    	if (tvMsg != null){
    		tvMsg.setText(strMessage);
    	}
     
    	return customProgressDialog;
    }
}
