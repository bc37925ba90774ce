/*
 * Builds a themed progress dialog that shows an animated GIF and a title, made through the nested
 * builder. A caller sets a title and optionally the from tag on the builder, then calls
 * createDialog with a Handler. The from tag picks between the flight layout and the general
 * loading layout. Tapping the tv_negtive view cancels the dialog, clears pending Handler messages
 * and passes the host Activity to ExitApplication, so the builder's Context must be an Activity.
 */
package com.drabevo.frtravel.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ant.liao.GifView;
import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.util.ExitApplication;

public class TempusDialog extends Dialog {
	 
    public TempusDialog(Context context){
        super(context);
    }
     
    public TempusDialog(Context context,int theme){
        super(context,theme);
    }
    
    public static class Bulider{
       private String positiveButtonText;
       private String negativeButtonText;
       private View contentView;
       private OnClickListener positiveOnclick;
       private OnClickListener negativeOnclick;
       private String title;
       Context context;
       private boolean hasNegative;
       /**
        * Empty by default, so createDialog uses the general layout unless the tag is exactly
        * "flight"; setFrom(null) would make createDialog throw NullPointerException at the equals
        * call.
        */
       private String from="";
       
       public String getFrom() {
		   return from;
	   }

       public void setFrom(String from) {
		   this.from = from;
	   }

	   public Bulider(Context context){
			   this.context=context;
		   }
       
		    /**
		     * positiveButtonText ,正常退出消息
		     * @param positiveButtonText
		     * @param listener
		     * @return
		     */
		    public Bulider setpostive(String positiveButtonText,OnClickListener listener){
			    this.positiveButtonText=positiveButtonText;
				this.positiveOnclick=listener;
				   return this;
		   }
	
	   /**
	    * negativeButtonText ,取消退出消息
	    * @param negativeButtonText
	    * @param listener
	    * @return
	    */
	   public Bulider setnegative(String negativeButtonText,OnClickListener listener){
	    this.negativeButtonText=negativeButtonText;
		this.negativeOnclick=listener;
		    return this;
	   }
	   /**
	    * 是否取消退出消息
	    * @param hasNegative
	    * @return
	    */
	   public Bulider sethasNegative(boolean hasNegative){
		    this.hasNegative=hasNegative;
			return this;
	   }
	   /**
	    * 设置标题
	    * @param title
	    * @return
	    */
	   public Bulider setTitle(String title){
	    this.title=title;
	    return this;
	   }
	   /**
	    * 设置内容
	    * @param contentView
	    * @return
	    */
	   public Bulider setContentView(View contentView){
	    this.contentView=contentView;
	    return this;
	   }
	   /**
	    * Precondition: context must be an Activity, because it is cast to Activity for the display
	    * metrics and again in the click handler; any other Context throws ClassCastException.
	    */
	   public Dialog createDialog(final Handler handler){
	    LayoutInflater inflater=(LayoutInflater) context.getSystemService(Context.
	    		LAYOUT_INFLATER_SERVICE);
			    final TempusDialog dialog2=new TempusDialog(context,R.style.tempus_dialog);
			    GifView gv;
			    
			   View layout;
			    if(from.equals("flight")){
			    	
  			    	 layout=inflater.inflate(R.layout.flight_progress_dialog, null);
					 // Both layouts must hold a GifView with id tempus_dialog_progress and
					 // TextViews dialog_txt and tv_negtive, or the calls below throw
					 // NullPointerException.
					 gv=(GifView) layout.findViewById(R.id.tempus_dialog_progress);
					gv.setGifImage(R.drawable.flght_go3);
			    }else{
					    layout=inflater.inflate(R.layout.tempus_exit, null);
						gv=(GifView) layout.findViewById(R.id.tempus_dialog_progress);
						gv.setGifImage(R.drawable.loding_anim);
			    }

			DisplayMetrics metric = new DisplayMetrics();
			((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metric);
			 
			dialog2.setContentView(layout);
			TextView tv_title=(TextView) layout.findViewById(R.id.dialog_txt);
			gv.setEnabled(true);
			gv.setGifImageType(GifView.GifImageType.SYNC_DECODER);
			// If setTitle was never called, title is null here, which TextView shows as empty
			// text.
			tv_title.setText(title);
			TextView tv_negtive=(TextView) layout.findViewById(R.id.tv_negtive);
			tv_negtive.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
		            dialog2.cancel();
		           
		            // Removes pending messages with what codes 0 through 99, one code at a time; a
		            // null handler throws on the first call, and the catch then ends the loop.
		            for(int i=0;i<100;i++){
		            	try {
		            		handler.removeMessages(i);
		            		
		            	} catch (Exception e) {
		            		break;
		            	}
		            }
		            ExitApplication.getInstance().remove((Activity) context);
				}
			});
		    return dialog2;
	   }
    }

	/**
	 * Reports only the back key as handled, so the Dialog's own back handling is skipped; every
	 * other key returns false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return keyCode==KeyEvent.KEYCODE_BACK;
	}
}
