/*
 * Builds a modal prompt showing a message with either one button or two, and can close the host
 * activity on confirm. ExitDialog itself only swallows the back key, so the user can leave the
 * prompt only through its buttons. Bulider inflates the layout and wires the buttons. The context
 * given to Bulider must be an Activity, because createDialog and the confirm handler cast it to
 * one. The caller shows the returned dialog.
 */
package com.drabevo.hotel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.util.ExitApplication;

public class ExitDialog extends Dialog {
    public ExitDialog(Context context) {
        super(context);
    }

    public ExitDialog(Context context, int theme) {
        super(context, theme);
    }
    // dialog自定义键盘取消,屏蔽返回键点击事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes the back key before the Dialog's default cancel handling sees
        // it. Other keys return false without reaching the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return false;
        }
    }

    public static class Bulider {
        Context context;
        private String title;
        public Bulider(Context context) {
            this.context = context;
        }
        public Bulider setTitle(String string) {
            this.title = string;
            return this;
        }

        /**
         * With iskill false the prompt has one button, and confirm only cancels it. With iskill
         * true it has cancel and confirm, and confirm also clears pending handler messages and
         * finishes the activity. msg fills dialog_txt. The handler is touched only on the confirm
         * path.
         */
        public Dialog createDialog(final Handler handler,final boolean iskill,String msg) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final Dialog dialog= new ExitDialog(context,R.style.tempus_dialog);
            View layout =  inflater.inflate(R.layout.tempus_dialog,null);
            DisplayMetrics metric = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
            dialog.setContentView(layout);
            TextView tv_title = (TextView) layout.findViewById(R.id.dialog_txt);
            tv_title.setText(msg);
            TextView tv_queding = (TextView) layout.findViewById(R.id.tv_queding);
            View tv_quxiao=layout.findViewById(R.id.tv_quxiao);
            // Hides the cancel button and the td_m view, leaving only the confirm button.
            if(!iskill){
            	tv_quxiao.setVisibility(View.GONE);
            	layout.findViewById(R.id.td_m).setVisibility(View.GONE);
            	tv_queding.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    	dialog.cancel();
                    }
                });
            }else{
                tv_quxiao.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    	dialog.cancel();
                    }
                });
            	tv_queding.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    	dialog.cancel();
                    	 try{
                         	// Removes pending messages whose what codes are 0 to 99. If handler is
                         	// null the first call throws, the empty catch absorbs it, and the
                         	// activity still finishes.
                         	for(int i =0;i<100;i++){
                                 handler.removeMessages(i);
                         	}
                         }catch(Exception e){ 
                         	
                         }     
                         // Drops the activity from the ExitApplication registry before finishing
                         // it.
                         ExitApplication.getInstance().remove((Activity) context);
                         ((Activity) context).finish();
                    }
                });
            }
           return dialog;
        }
    }
}
