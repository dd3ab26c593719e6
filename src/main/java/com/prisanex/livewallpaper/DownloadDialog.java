/*
 * Builds a title-less dialog from the dialog_download layout, with a transparent window, and
 * handles clicks on its own confirm and cancel views. Both views dismiss the dialog. Confirm also
 * shows a toast and passes BUTTON_POSITIVE to the DialogInterface click callback, whose body here
 * is empty. createDialog must run before any click, because it sets the dialog and button fields
 * that onClick compares against.
 */
package com.prisanex.livewallpaper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Toast;

import com.mywalls.wallpaper.R;

public class DownloadDialog implements
		DialogInterface.OnClickListener, DialogInterface.OnShowListener, View.OnClickListener, AdapterView.OnItemLongClickListener {

	private Context context;
	private Dialog dialog;
	
	View confirmButton;
	View cancelButton;
	
	public DownloadDialog(Context context){
		this.context = context;
	}
	
	public Dialog createDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		View dialogview = LayoutInflater.from(context).inflate(R.layout.dialog_download, null);
		confirmButton = dialogview.findViewById(R.id.dialog_confim);
		cancelButton = dialogview.findViewById(R.id.dialog_cancel);
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		dialog = builder.setView(dialogview).create();
		dialog.setOnShowListener(this);
        // The dialog has not been shown yet, and window features must be requested before its
        // content is set up.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background means only the inflated layout's own drawing is visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

	@Override
	public void onShow(DialogInterface dialog) {

	}

	@Override
	public void onClick(View v) {
		// Compares identity against the views stored by createDialog; clicks on any other view are
		// ignored.
		if(v == cancelButton){
			dialog.dismiss();
		}else if(v == confirmButton){
			dialog.dismiss();
			Toast.makeText(context, "正在安装，请稍候...", Toast.LENGTH_SHORT).show();
			onClick(null, DialogInterface.BUTTON_POSITIVE);
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Returning false leaves the long click unconsumed.
		return false;
	}
}
