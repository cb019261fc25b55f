/*
 * Builds a message dialog with give-up and confirm buttons and shows it at once. The static show
 * overloads fill in defaults for omitted arguments (cancelable true, no cancel listener, layoutId
 * 0 for the default layout) and end in setAttr. setAttr sets the layout, wires both buttons,
 * applies cancelability, centering, a light dim and a window animation, then shows and returns the
 * dialog. The instance getters look up views by id in the current content.
 */
package com.common.lib.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.lib.R;

public class CommonDialog extends Dialog {

	public CommonDialog(Context context) {
		super(context);
	}

	public CommonDialog(Context context, int theme) {
		super(context, theme);
	}


	public static CommonDialog show(Context context, CharSequence message , int layoutId) {
		return show(context,message, true,layoutId);
	}

	public static CommonDialog show(Context context, CharSequence message) {
		return show(context, message, true ,0);
	}


	public static CommonDialog show(Context context, CharSequence message, boolean cancelable) {
		return show(context, message, cancelable, null, 0);
	}

	public static CommonDialog show(Context context, CharSequence message, boolean cancelable ,int layoutId) {
		return show(context, message, cancelable, null, layoutId);
	}

	public static CommonDialog show(Context context, CharSequence message, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		return setAttr(context,message,cancelable,cancelListener,0);
	}

	public static CommonDialog show(Context context, CharSequence message, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener, int layoutId) {
		return setAttr(context,message,cancelable,cancelListener,layoutId);
	}

	/**
	 * A custom layoutId must contain tv_dialog_mes, btn_dialog_give_up and btn_dialog_firm,
	 * because each lookup result below is used without a null check.
	 */
	private static CommonDialog setAttr(Context context, CharSequence message, boolean cancelable,
									   DialogInterface.OnCancelListener cancelListener, int layoutId) {
		TextView mTextView;
		Button mGiveUPBtn,mConfirmBtn;


		final CommonDialog dialog = new CommonDialog(context, R.style.dialog_basic_styles);
		dialog.setTitle("");

		if (layoutId != 0) {
			dialog.setContentView(layoutId);
		}else {
			dialog.setContentView(R.layout.common_dialog);
		}


		mTextView = (TextView) dialog.findViewById(R.id.tv_dialog_mes);
		mTextView.setText(message);


		mGiveUPBtn = (Button) dialog.findViewById(R.id.btn_dialog_give_up);
		mGiveUPBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// cancel() also runs the cancel listener set below, while the confirm button's
				// dismiss() does not.
				dialog.cancel();
			}
		});
		mConfirmBtn = (Button) dialog.findViewById(R.id.btn_dialog_firm);
		mConfirmBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});


		if (null != cancelListener) {
			dialog.setOnCancelListener(cancelListener);
		}
		// With cancelable false, the back key and touches outside the dialog no longer close it;
		// the two buttons still do.
		dialog.setCancelable(cancelable);
		dialog.getWindow().getAttributes().gravity = Gravity.CENTER;



		Window window = dialog.getWindow();
		// The dim level takes effect once the changed attributes are passed back through
		// setAttributes.
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.dimAmount=0.2f; // 背景变暗程度
		window.setAttributes(lp);
		window.setWindowAnimations(R.style.dialogWindowAnim);

		dialog.show();

		return dialog;
	}

	/**
	 * Works only when the content layout contains an EditText with id tv_dialog_edit.
	 */
	public  String getEditText(){
		EditText mEditText = (EditText) findViewById(R.id.tv_dialog_edit);
		return mEditText.getEditableText().toString();
	}
	/**
	 * These getters search the content view on every call and return null when the id is absent.
	 */
	public  TextView getTextView(){
		return (TextView)findViewById(R.id.tv_dialog_mes);
	}
	public  ImageView getImageView(){
		return	 (ImageView) findViewById(R.id.iv_dialog_icon);
	}
	public Button getGiveUpButton(){
		return	(Button)findViewById(R.id.btn_dialog_give_up);
	}
	public  Button getFirmButton(){
		return 	  (Button) findViewById(R.id.btn_dialog_firm);
	}
}
