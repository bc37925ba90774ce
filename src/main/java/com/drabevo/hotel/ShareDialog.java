/*
 * Builds a dialog that shows a message and offers three share choices, all of which act the same
 * way. Buliderer collects the message and an optional background color resource. createDialog
 * inflates share_method, fills in its text, and wires the sina, weixin and tecent views to one
 * listener. That listener closes the dialog, then opens the system chooser for a plain-text
 * ACTION_SEND carrying the message.
 */
package com.drabevo.hotel;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.drabevo.frtravel.Feiren_HD.R;

/**
 * 分享对话框:显示分享内容,点击分享方式后交给系统分享(同Common.shareToOthers)
 */
public class ShareDialog extends Dialog {

	public ShareDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class Buliderer {
		private Context context;
		private String message;
		/**
		 * 0 means no color is set. Any other value is resolved through getColor, so it must be a
		 * color resource id, not an ARGB value.
		 */
		private int color = 0;

		public Buliderer(Context context) {
			this.context = context;
		}

		public Buliderer setMessage(String message) {
			this.message = message;
			return this;
		}

		public Buliderer setColor(int colorRes) {
			this.color = colorRes;
			return this;
		}

		public Dialog createDialog() {
			final ShareDialog dialog = new ShareDialog(context, R.style.tempus_dialog);
			View layout = LayoutInflater.from(context).inflate(R.layout.share_method, null);
			TextView txt = (TextView) layout.findViewById(R.id.share_txt);
			txt.setText(message);
			if (color != 0) {
				txt.setBackgroundColor(context.getResources().getColor(color));
			}
			View.OnClickListener l = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("text/plain");
					intent.putExtra(Intent.EXTRA_TEXT, message);
					context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
				}
			};
			layout.findViewById(R.id.sina).setOnClickListener(l);
			layout.findViewById(R.id.weixin).setOnClickListener(l);
			layout.findViewById(R.id.tecent).setOnClickListener(l);
			dialog.setContentView(layout);
			return dialog;
		}
	}
}
