/*
 * Builds the app's pop-up dialogs and bottom sheets from XML layouts. Nearly every factory follows
 * the same steps: inflate a layout, find its views, fill them from the arguments, wrap the view in
 * an AlertDialog, drop the title, clear the window background and set its gravity, then wire
 * buttons to caller listeners or to dismiss. Methods that return a Dialog leave showing it to the
 * caller. The void ones (alertDialog, showCommonTipDialog, showMenuListDialog,
 * showCommonBottomMenu, showFileBottomMenu, chooseBusinessCity) show their dialog themselves. The
 * nested interfaces carry a user's choice back to the caller.
 */
package com.fenremex.broker.rong.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.eventbus.OptionClickEvent;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.business.base.OnBindClickListener;
import com.fenremex.broker.rong.function.external.easemob.activity.ChatActivity;
import com.fenremex.broker.rong.request.bean.ChannelManager;
import com.fenremex.broker.rong.request.bean.Option;
import com.fenremex.broker.rong.request.bean.Progress;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state; every dialog is built from the Context passed in, and each dialog's views are
 * captured only by its own listeners.
 */
public class AlertUtils {

	/**
	 * Instance method, unlike the rest, so it needs an AlertUtils object. It shows the inflated
	 * layout at once through builder.show(), wires no buttons, and keeps no reference to the
	 * dialog, so only back or an outside tap can close it.
	 */
	public void alertDialog(Context context,int layoutId) {
		// Inflating with a null parent means the root's layout_* attributes are not applied; the
		// dialog window sizes the view instead.
		View viewDialog = LayoutInflater.from(context).inflate(layoutId, null);

		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setView(viewDialog)
				.setCancelable(true);

		builder.show();
	}

	/**
	 * The caller must call show(). Because the builder is not cancelable, back and outside taps do
	 * nothing, and only the confirm button closes the dialog.
	 */
	public static Dialog confirmDialog(Context context){
		View viewDialog = LayoutInflater.from(context).inflate(R.layout.dialog_loan, null);

		TextView confirm = (TextView) viewDialog.findViewById(R.id.btn_confirm);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setView(viewDialog)
				.setCancelable(false);
		final Dialog dialog = builder.create();
		// requestWindowFeature has to run before the dialog's content is installed, which for an
		// AlertDialog happens when it is first shown; this call would fail if moved after show().
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A transparent window background removes the default dialog frame, so only the layout's
		// own background and shape are drawn.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		confirm.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		return dialog;
	}


	/**
	 * Not cancelable, so the user must pick a button. The confirm button runs the caller's
	 * listener and does not close the dialog itself; the listener must dismiss it if needed.
	 * Cancel always dismisses.
	 */
	public static Dialog loanConfirmDialog(Context context,OnClickListener listener){
		View viewDialog = LayoutInflater.from(context).inflate(R.layout.dialog_loan_confirm, null);

		TextView btnConfirm = (TextView) viewDialog.findViewById(R.id.btn_confirm);
		TextView btnCancel = (TextView) viewDialog.findViewById(R.id.btn_cancel);

		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setView(viewDialog)
				.setCancelable(false);
		final Dialog dialog = builder.create();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		btnConfirm.setOnClickListener(listener);
		btnCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		return dialog;
	}

	/**
	 * A bottom-anchored sheet with two action buttons. A null listener leaves that button unwired,
	 * so tapping it does nothing. Neither action dismisses the dialog; only cancel, back or an
	 * outside tap closes it.
	 */
	public static Dialog expandMarketDialog(Context context,OnClickListener shapeListener,OnClickListener generateListener){
		View viewDialog = LayoutInflater.from(context).inflate(R.layout.dialog_expand_market, null);

		TextView btnShape = (TextView) viewDialog.findViewById(R.id.btn_shape_ad);
		TextView btnGenerate = (TextView) viewDialog.findViewById(R.id.btn_generate_poster);
		TextView btnCancel = (TextView) viewDialog.findViewById(R.id.btn_cancel);

		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setView(viewDialog)
				.setCancelable(true);
		final Dialog dialog = builder.create();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		if(shapeListener != null){
			btnShape.setOnClickListener(shapeListener);
		}
		if(generateListener != null){
			btnGenerate.setOnClickListener(generateListener);
		}
		btnCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
		return dialog;
	}

	/**
	 * 类型选择对话框
	 */
	public static Dialog typeDialog(Context context,String [] itemName,List<OnClickListener> itemListener){
		// Stays null unless the name and listener counts match, so callers must handle a null
		// return.
		Dialog dialog = null;
		View viewDialog = LayoutInflater.from(context).inflate(R.layout.dialog_type, null);

		TextView btnCancel = (TextView) viewDialog.findViewById(R.id.btn_cancel);
		LinearLayout itemLayout = (LinearLayout) viewDialog.findViewById(R.id.layout_item);

		// Names and listeners pair by index. For example, three names with two listeners skip the
		// whole block and return null, while three and three give three rows.
		if(itemName.length == itemListener.size()){
			for(int i=0;i<itemName.length;i++){
				// Inflating against itemLayout with attachToRoot false applies the row XML's
				// layout params for a LinearLayout; addView then attaches the row.
				View view = LayoutInflater.from(context).inflate(R.layout.item_type_dialog, itemLayout,false);

				TextView itemText = (TextView) view.findViewById(R.id.btn_option);
				itemText.setText(itemName[i]);

				// The listener goes on the whole row, not just its text, and rows do not dismiss
				// the dialog; the caller's listener must do that.
				view.setOnClickListener(itemListener.get(i));
				itemLayout.addView(view);
			}

			AlertDialog.Builder builder = new AlertDialog.Builder(context)
					.setView(viewDialog)
					.setCancelable(true);
			dialog = builder.create();
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.getWindow().setGravity(Gravity.BOTTOM);
			// The anonymous listener needs a final variable, and dialog itself cannot be final
			// because it starts as null.
			final Dialog dialogToDismiss = dialog;
			btnCancel.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					dialogToDismiss.dismiss();
				}
			});
		}
		return dialog;
	}


	/**
	 * 	征信模板对话框
	 */
	public static Dialog creditTemplateDialog(Context context,String imageUrl,OnClickListener cameraListener,OnClickListener photoListener,OnClickListener fileListener){
		// Bottom sheet that shows a template image loaded by Glide, plus camera, photo and
		// optional file actions. None of the action listeners dismiss the dialog.
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_credit_template, null,false);
		ImageView imageView = (ImageView) view.findViewById(R.id.img_template);
		TextView btnCamera = (TextView) view.findViewById(R.id.btn_camera);
		TextView btnPhoto = (TextView) view.findViewById(R.id.btn_take_photo);
		TextView btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
		LinearLayout llFile = (LinearLayout) view.findViewById(R.id.ll_file);

		// Glide loads asynchronously, so the image may appear after the dialog is shown.
		Glide.with(context).load(imageUrl).into(imageView);

		btnCamera.setOnClickListener(cameraListener);
		btnPhoto.setOnClickListener(photoListener);

		// A null fileListener hides the file row with GONE, so it takes no space; otherwise the
		// row is shown and wired.
		if(fileListener == null){
			llFile.setVisibility(View.GONE);
		}else {
			llFile.setVisibility(View.VISIBLE);
			llFile.setOnClickListener(fileListener);
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setView(view)
				.setCancelable(true);
		final Dialog dialog = builder.create();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		Window window = dialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setGravity(Gravity.BOTTOM);

		btnCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});

		return dialog;
	}

	/**
	 * 删除订单对话框
	 */
	public static Dialog deleteOrderDialog(Context context,OnClickListener deleteListener ){
		// Centered confirmation: the delete button runs only the caller's listener and leaves the
		// dialog open, while cancel dismisses it.
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_order_delete, null,false);
		TextView tvDelete = (TextView) view.findViewById(R.id.tv_delete);
		TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);

		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setView(view)
				.setCancelable(true);
		final Dialog dialog = builder.create();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		Window window = dialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setGravity(Gravity.CENTER);

		tvDelete.setOnClickListener(deleteListener);
		tvCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(dialog != null){
					dialog.dismiss();
				}
			}
		});
		return dialog;

	}

	/**
	 *     咨询渠道dialog
	 */
	public static Dialog consultDialog(final Context context, final ChannelManager channelManager ){
		// Fills the card from the ChannelManager's cover, name, identity intro and service
		// content; channelManager must be non-null because its getters are called right away.
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_consult_channal, null);

		CircleImageView avatar = (CircleImageView) view.findViewById(R.id.img_avatar);
		TextView channelName = (TextView)view.findViewById(R.id.channel_name);
		TextView channelJob = (TextView)view.findViewById(R.id.channel_job);
		TextView channelRemark = (TextView)view.findViewById(R.id.channel_remark);
		TextView btnConsultNow = (TextView)view.findViewById(R.id.btn_consult_now);
		TextView btnClose = (TextView)view.findViewById(R.id.btn_close);

		Glide.with(context).load(channelManager.getCover()).into(avatar);
		channelName.setText(channelManager.getName());
		channelJob.setText(channelManager.getIdentityIntro());
		channelRemark.setText(channelManager.getServiceContent());

		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setView(view)
				.setCancelable(true);
		final Dialog dialog = builder.create();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);


		Window window = dialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setGravity(Gravity.CENTER);
		btnConsultNow.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Starts the chat screen for the channel's chat user name but leaves this dialog
				// open behind it.
				ChatActivity.startAct(context,channelManager.getEaseMobUserName());
			}
		});
		btnClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// cancel() rather than dismiss(), so any OnCancelListener the caller sets also
				// fires, the same as for back or an outside tap.
				dialog.cancel();
			}
		});
		return dialog;
	}

	/**
	 *     option choose dialog
	 */
	public static Dialog optionDialog(Context context,String name,List<Option> options,List<OptionClickEvent> clickEvents){
		// Bottom sheet titled with name that lists one row per Option. Each row, when tapped,
		// writes a chosen option name into a caller TextView and closes the sheet. clickEvents
		// must have at least options.size() entries, or get(i) throws.
		View viewDialog = LayoutInflater.from(context).inflate(R.layout.dialog_option, null);

		TextView optionName = (TextView) viewDialog.findViewById(R.id.option_name);
		TextView btnCancel = (TextView) viewDialog.findViewById(R.id.btn_cancel);
		LinearLayout itemLayout = (LinearLayout) viewDialog.findViewById(R.id.layout_item);
		optionName.setText(name);
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setView(viewDialog)
				.setCancelable(true);
		final Dialog dialog = builder.create();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().setGravity(Gravity.BOTTOM);

		for(int i=0;i<options.size();i++){
			View view = LayoutInflater.from(context).inflate(R.layout.item_type_dialog, itemLayout,false);
			TextView itemText = (TextView) view.findViewById(R.id.btn_option);
			// The row label comes from options[i], but the text written on click comes from the
			// matching event's own option list.
			itemText.setText(options.get(i).getName());

			OptionClickEvent event = clickEvents.get(i);
			final TextView textView = event.getTextView();
			// Resolved once while building, not on click: the name at event.getPosition() in
			// event.getOptions(). For example, a position of 2 writes the third option's name into
			// that event's TextView.
			final String option = event.getOptions().get(event.getPosition()).getName();
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					textView.setText(option);
					dialog.dismiss();
				}
			});
			itemLayout.addView(view);
		}

		btnCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
		return dialog;
	}

	/**
	 * Leave-page prompt with three choices: save and don't-save run caller listeners and do not
	 * dismiss, while stay dismisses and keeps the user on the page.
	 */
	public static Dialog turnPageDialog(Context context, OnClickListener saveListener,OnClickListener unSaveListener ){
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_turn_page, null);

		TextView  btnSave= (TextView) view.findViewById(R.id.btn_save);
		TextView  btnUnSave = (TextView) view.findViewById(R.id.btn_un_save);
		TextView  btnStayPage = (TextView) view.findViewById(R.id.btn_stay_page);
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setView(view)
				.setCancelable(true);
		final Dialog dialog = builder.create();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = dialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setGravity(Gravity.CENTER);
		btnSave.setOnClickListener(saveListener);
		btnUnSave.setOnClickListener(unSaveListener);
		btnStayPage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		return dialog;
	}

	/**
	 * The open button runs only the caller's listener, which must dismiss the dialog if needed;
	 * close always dismisses.
	 */
	public static Dialog unOpenRedPackDialog(Context context, OnClickListener listener ){
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_un_open_red_pack, null);

		TextView  btnOpenRedPacket= (TextView) view.findViewById(R.id.btn_open_red_packet);
		TextView  btnClose = (TextView) view.findViewById(R.id.btn_close);

		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setView(view)
				.setCancelable(true);
		final Dialog dialog = builder.create();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = dialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setGravity(Gravity.CENTER);
		btnOpenRedPacket.setOnClickListener(listener);
		btnClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		return dialog;
	}

	/**
	 * Shows a count and an amount with just a close button.
	 */
	public static Dialog showRedPackDialog(Context context,int redPacks, double rebate){
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_show_red_pack, null);

		TextView  textRedCount = (TextView) view.findViewById(R.id.text_red_count);
		TextView  redPackAmount = (TextView) view.findViewById(R.id.red_pack_amount);

		// The count is formatted into the prompt_red_count string resource, so that string must
		// hold a placeholder for an int.
		textRedCount.setText(String.format(context.getString(R.string.prompt_red_count),redPacks));
		// String.valueOf on a double always shows a decimal part: 5 becomes "5.0" and 12.5 becomes
		// "12.5".
		redPackAmount.setText(String.valueOf(rebate));

		TextView  btnClose = (TextView) view.findViewById(R.id.btn_close);
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setView(view)
				.setCancelable(true);
		final Dialog dialog = builder.create();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = dialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setGravity(Gravity.CENTER);

		btnClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		return dialog;
	}

	/**
	 *         多行输入dialog
	 */
	public static Dialog commonMultiLineInputDialog(final Context context, String title,String tipText, String ensureButtonText, String inputHint, int maxInputCount, final SingleInputCallback callback){
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_common_single_input, null);

		TextView  tvTitle = (TextView) view.findViewById(R.id.tv_title);
		TextView  tvTipText = (TextView) view.findViewById(R.id.tv_tip_text);
		TextView  tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
		TextView  tvEnsure = (TextView) view.findViewById(R.id.tv_ensure);
		final EditText  etInput = (EditText) view.findViewById(R.id.et_input);
		final TextView tvInputCount = (TextView)view.findViewById(R.id.tv_input_count);

		tvTitle.setText(title);
		tvEnsure.setText(ensureButtonText);
		etInput.setHint(inputHint);

		// An empty or null tipText never makes the tip visible here, so the tip keeps the
		// visibility set in the layout.
		if(!TextUtils.isEmpty(tipText)){
			tvTipText.setVisibility(View.VISIBLE);
			tvTipText.setText(tipText);
		}

		// A limit of zero or less adds no LengthFilter and does not make the counter visible.
		if(maxInputCount > 0){
			tvInputCount.setVisibility(View.VISIBLE);
			// The filter caps typed and pasted text at maxInputCount characters, so the counter
			// below can never show a length above the limit.
			etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxInputCount)});
			//输入监听
			etInput.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					// Reads the EditText again rather than using s, which holds the same text. For
					// example, with a limit of 200: at 200 characters the counter shows "200/200"
					// in color_f85032; at 150 it shows "150/200" in color_999999.
					int length = etInput.getText().toString().length();
					if(length == maxInputCount){
						tvInputCount.setTextColor(ContextCompat.getColor(context,R.color.color_f85032));
					}else {
						tvInputCount.setTextColor(ContextCompat.getColor(context,R.color.color_999999));
					}

					// The counter text is only written from this callback, so it first appears
					// after the user's first edit.
					tvInputCount.setText(length +"/"+maxInputCount);
				}
			});
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setView(view)
				.setCancelable(true);
		final Dialog dialog = builder.create();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = dialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setGravity(Gravity.CENTER);

		tvCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});

		tvEnsure.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if(callback != null){
					// The raw text is passed with no trimming or empty check, so an empty string
					// reaches the callback unchanged.
					callback.onEnsure(etInput.getText().toString());
				}
				dialog.dismiss();
			}
		});
		return dialog;
	}

	/**
	 *    单行输入dialog
	 */
	public static Dialog commonSingleLineInputDialog(final Context context, String title,String tipText, String ensureButtonText, String inputHint, int maxInputCount, final SingleInputCallback callback){
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_common_single_line_input, null);

		TextView  tvTitle = (TextView) view.findViewById(R.id.tv_title);
		TextView  tvTipText = (TextView) view.findViewById(R.id.tv_tip_text);
		TextView  tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
		TextView  tvEnsure = (TextView) view.findViewById(R.id.tv_ensure);
		final ClearEditText  etInput = (ClearEditText) view.findViewById(R.id.et_input);

		tvTitle.setText(title);
		tvEnsure.setText(ensureButtonText);
		etInput.setHint(inputHint);

		if(!TextUtils.isEmpty(tipText)){
			tvTipText.setVisibility(View.VISIBLE);
			tvTipText.setText(tipText);
		}

		if(maxInputCount > 0){
			etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxInputCount)});
			//输入监听
			etInput.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable s) {

				}
			});
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setView(view)
				.setCancelable(true);
		final Dialog dialog = builder.create();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = dialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setGravity(Gravity.CENTER);

		tvCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});

		tvEnsure.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if(callback != null){
					callback.onEnsure(etInput.getText().toString());
				}
				dialog.dismiss();
			}
		});
		return dialog;
	}

	/**
	 *     common删除dialog
	 */
	public static Dialog commonDeleteDialog(final Context context, String title, String tipText, String ensureButtonText, final DeleteCallback callback){
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_common_delete, null);

		TextView  tvTitle = (TextView) view.findViewById(R.id.tv_title);
		TextView  tvTipText = (TextView) view.findViewById(R.id.tv_tip_text);
		TextView  tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
		TextView  tvEnsure = (TextView) view.findViewById(R.id.tv_ensure);

		tvTitle.setText(title);
		tvEnsure.setText(ensureButtonText);
		if(!TextUtils.isEmpty(tipText)){
			tvTipText.setVisibility(View.VISIBLE);
			tvTipText.setText(tipText);
		} else {
			tvTipText.setVisibility(View.GONE);
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setView(view)
				.setCancelable(true);
		final Dialog dialog = builder.create();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = dialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setGravity(Gravity.CENTER);

		tvCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});

		tvEnsure.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Dismisses before calling onDelete, so the callback runs with the dialog already
				// closing. callback is used without a null check and must be supplied.
				dialog.dismiss();
				callback.onDelete();
			}
		});

		return dialog;
	}

	/**
	 * Shows a support-library AlertDialog at once with a title, a message and one positive button.
	 * A null button listener still closes the dialog on tap, because AlertDialog buttons dismiss
	 * automatically.
	 */
	public static void showCommonTipDialog(final Context mContext, String title, String msg) {
		new android.support.v7.app.AlertDialog.Builder(mContext).setTitle(title)
				.setMessage(msg)
				.setCancelable(true)
				.setPositiveButton("确定", null)
				.show();
	}

	/**
	 *     使用代金券dialog
	 */
	public static Dialog showUseRedPackDialog(Context context,String rebate){
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_use_show_red_pack, null);

		TextView  redPackAmount = (TextView) view.findViewById(R.id.red_pack_amount);
		TextView  btnUse = (TextView) view.findViewById(R.id.btn_use);
		TextView  btnClose = (TextView) view.findViewById(R.id.btn_close);

		redPackAmount.setText(rebate);

		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setView(view)
				.setCancelable(true);
		final Dialog dialog = builder.create();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = dialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setGravity(Gravity.CENTER);

		btnUse.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});

		btnClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		return dialog;
	}

	/**
	 *     显示未拆红包dialog
	 */
	public static Dialog showUnOpenRedPackDialog(Context context,OnClickListener listener,OnClickListener closeListener){
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_show_un_open_red_pack, null);

		TextView  btnOpen = (TextView) view.findViewById(R.id.btn_open);
		TextView  btnClose = (TextView) view.findViewById(R.id.btn_close);

		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setView(view)
				.setCancelable(true);
		final Dialog dialog = builder.create();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = dialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setGravity(Gravity.CENTER);

		btnOpen.setOnClickListener(listener);
		btnClose.setOnClickListener(closeListener);
		return dialog;
	}

	/**
	 *  	推广海报dialog
	 */
	public static Dialog posterDialog(Context context,String imgUrl,OnClickListener listener){
		// Poster image loaded by Glide; tapping the image runs the caller's listener and leaves
		// the dialog open, and the close button dismisses.
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_poster, null);

		ImageView imgPoster = (ImageView) view.findViewById(R.id.img_poster);
		TextView btnClose = (TextView) view.findViewById(R.id.btn_close);

		Glide.with(context).load(imgUrl).into(imgPoster);

		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setView(view)
				.setCancelable(true);
		final Dialog dialog = builder.create();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = dialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setGravity(Gravity.CENTER);

		imgPoster.setOnClickListener(listener);
		btnClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
		return dialog;
	}

	/**
	 * Builds and shows a centered list with one row per string and a divider between rows. A row
	 * tap reports its index to listener.
	 */
	public static void showMenuListDialog(final Context context, ArrayList<String> items, final OnMenuItemClickListener listener) {
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_menu_list, null, false);
		// findViewById is used here without a cast, relying on the generic return type of newer
		// support and platform versions.
		LinearLayout llContainer = view.findViewById(R.id.ll_container);
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setView(view)
				.setCancelable(true);
		final Dialog dialog = builder.create();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		Window window = dialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setGravity(Gravity.CENTER);

		for (int i = 0; i < items.size(); i++) {
			// Rows are inflated with a null parent, so the row root's layout_* attributes are
			// ignored and addView gives it default params.
			View itemTemplate = LayoutInflater.from(context).inflate(R.layout.dialog_menu_list_item_view, null, false);
			TextView itemView = itemTemplate.findViewById(R.id.tv_content);
			itemView.setText(items.get(i));
			// Copied into a final local because the anonymous listener cannot capture the changing
			// loop variable.
			final int finalPosition = i;
			itemView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					// Dismissal is inside the null check, so with a null listener a tap neither
					// reports nor closes; only back or an outside tap does.
					if (listener != null) {
						listener.onItemClick(finalPosition);
						dialog.dismiss();
					}
				}
			});

			llContainer.addView(itemTemplate);
			// Adds a divider after every row except the last: three items give rows 0, 1 and 2
			// with dividers after 0 and 1 only.
			if (i + 1 != items.size()) {
				View vDivider = new View(context);
				LinearLayout.LayoutParams lpDivider = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				// The height set here overrides the WRAP_CONTENT given to the constructor; a value
				// of 1 is in pixels, so the line is one physical pixel on any screen.
				lpDivider.height = 1;
				vDivider.setLayoutParams(lpDivider);
				vDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f1f1f1));
				llContainer.addView(vDivider);
			}
		}

		dialog.show();
	}

	/**
	 * Receives the zero-based index of the tapped entry: its position in the list passed in, or 0
	 * to 2 for the three fixed file-menu rows.
	 */
	public interface OnMenuItemClickListener {
		void onItemClick(int position);
	}

	/**
	 *     通用底部菜单
	 */
	public static void showCommonBottomMenu(final Context context, String title, ArrayList<String> items, final OnMenuItemClickListener listener) {
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_common_bottom_menu, null, false);
		TextView tvTitle = view.findViewById(R.id.tv_title);
		View vDividerBetweenTitleAndContent = view.findViewById(R.id.v_divider_between_title_and_content);
		LinearLayout llContainer = view.findViewById(R.id.ll_container);
		TextView tvCancel = view.findViewById(R.id.tv_cancel);

		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setView(view)
				.setCancelable(true);
		final Dialog dialog = builder.create();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		Window window = dialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setGravity(Gravity.BOTTOM);

		// An empty or null title hides both the title and its divider, so the first row sits at
		// the top of the sheet.
		if (TextUtils.isEmpty(title)) {
			tvTitle.setVisibility(View.GONE);
			vDividerBetweenTitleAndContent.setVisibility(View.GONE);
		} else {
			tvTitle.setVisibility(View.VISIBLE);
			vDividerBetweenTitleAndContent.setVisibility(View.VISIBLE);
			tvTitle.setText(title);
		}

		for (int i = 0; i < items.size(); i++) {
			View itemTemplate = LayoutInflater.from(context).inflate(R.layout.dialog_menu_list_item_view, null, false);
			TextView itemView = itemTemplate.findViewById(R.id.tv_content);
			itemView.setText(items.get(i));
			itemView.setGravity(Gravity.CENTER);

			final int finalPosition = i;
			itemView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					// As in showMenuListDialog, a null listener leaves the sheet open when a row
					// is tapped.
					if (listener != null) {
						listener.onItemClick(finalPosition);
						dialog.dismiss();
					}
				}
			});

			llContainer.addView(itemTemplate);
			if (i + 1 != items.size()) {
				View vDivider = new View(context);
				LinearLayout.LayoutParams lpDivider = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				lpDivider.height = 1;
				vDivider.setLayoutParams(lpDivider);
				vDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.color_e6e6e6));
				llContainer.addView(vDivider);
			}
		}

		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	/**
	 *     网盘文件show menu
	 */
	public static void showFileBottomMenu(final Context context, final OnMenuItemClickListener listener) {
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_tray_bottom_menu, null, false);
		TextView tvItem01 = view.findViewById(R.id.tv_item_01);
		TextView tvItem02 = view.findViewById(R.id.tv_item_02);
		TextView tvItem03 = view.findViewById(R.id.tv_item_03);
		TextView tvCancel = view.findViewById(R.id.tv_cancel);

		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setView(view)
				.setCancelable(true);
		final Dialog dialog = builder.create();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		Window window = dialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setGravity(Gravity.BOTTOM);

		// The default dialog decor view has padding and a width narrower than the screen; zero
		// padding plus MATCH_PARENT width lets the sheet span edge to edge.
		window.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.BOTTOM;
		// The window attributes were edited on the returned object and only take effect once
		// passed back through setAttributes.
		window.setAttributes(lp);

		tvItem01.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
				if (listener != null) {
					listener.onItemClick(0);
				}
			}
		});
		tvItem02.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
				if (listener != null) {
					listener.onItemClick(1);
				}
			}
		});
		tvItem03.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
				if (listener != null) {
					listener.onItemClick(2);
				}
			}
		});
		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 *   订单跟进dialog
	 */
	public static Dialog orderFollowDialog(Context context, ViewGroup root, ArrayList<Progress> data){
		// Inflated against root with attachToRoot false so the layout's params are resolved
		// against it; root is not attached to.
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_order_follow, root,false);
		LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_order_follow);

		// Builds a vertical timeline with one row per Progress entry. The connector lines are
		// hidden at the ends so the line starts at the first step and stops at the last.
		for(int i=0;i<data.size();i++){
			Progress progress = data.get(i);
			View itemView = LayoutInflater.from(context).inflate(R.layout.item_dialog_order_follow, layout,false);
			View cuttingLineTop = itemView.findViewById(R.id.cutting_line_top);
			View cuttingLineBottom = itemView.findViewById(R.id.cutting_line_bottom);
			ImageView ivState = (ImageView) itemView.findViewById(R.id.iv_state);
			TextView textProgressName = (TextView) itemView.findViewById(R.id.text_progress_name);
			TextView textProgressTime = (TextView) itemView.findViewById(R.id.text_progress_time);
			TextView tvLoanAmount = (TextView) itemView.findViewById(R.id.tv_loan_amount);

			// INVISIBLE rather than GONE keeps the line's space, so the first row's icon stays
			// aligned with the others. A single-entry list hides both its top and bottom lines.
			if (i == 0){
				cuttingLineTop.setVisibility(View.INVISIBLE);
			}else {
				cuttingLineTop.setVisibility(View.VISIBLE);
			}

			if (i == data.size() - 1 ){
				cuttingLineBottom.setVisibility(View.INVISIBLE);
			}else {
				cuttingLineBottom.setVisibility(View.VISIBLE);
			}

			// The amount line appears only for entries with a non-empty amount string, and GONE
			// removes its space otherwise.
			if (!TextUtils.isEmpty(data.get(i).getLoanAmountStr())) {
				tvLoanAmount.setVisibility(View.VISIBLE);
				tvLoanAmount.setText(data.get(i).getLoanAmountStr());
			} else {
				tvLoanAmount.setVisibility(View.GONE);
			}

			// Uses the status value as the drawable level of the state icon, so the icon's
			// appearance depends on how the layout's drawable reacts to levels.
			ivState.setImageLevel(progress.getStatus());
			textProgressName.setText(progress.getProgressName());
			textProgressTime.setText(progress.getCreateTimeStr());
			layout.addView(itemView);
		}

		TextView btnClose = (TextView) view.findViewById(R.id.btn_close);
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setView(view)
				.setCancelable(true);
		final Dialog dialog = builder.create();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = dialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setGravity(Gravity.BOTTOM);
		btnClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		return dialog;
	}

	/**
	 *        排序dialog
	 */
	public static Dialog assetSequenceDialog(Context context, int checkPosition, RadioGroup.OnCheckedChangeListener listener ){
		View view = LayoutInflater. from(context).inflate(R.layout.dialog_asset_sequence, null);

		RadioGroup group = view.findViewById(R.id.radio_group);
		switch (checkPosition){
			case 0:
				group.check(R.id.btn_sort_01);
				break;
			case 1:
				group.check(R.id.btn_sort_02);
				break;
			case 2:
				group.check(R.id.btn_sort_03);
				break;
			case 3:
				group.check(R.id.btn_sort_04);
				break;
			default:
				group.check(R.id.btn_sort_01);
				break;
		}
		// The listener is attached after the initial check, so pre-selecting a button does not
		// trigger it; only the user's later choices do.
		group.setOnCheckedChangeListener(listener);

		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setView(view)
				.setCancelable(true);
		final Dialog dialog = builder.create();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = dialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setGravity(Gravity.BOTTOM);
		// Nothing here dismisses the dialog, so the caller's change listener must close it if the
		// choice should end the dialog.
		return dialog;
	}

	/**
	 *     邀请规则dialog
	 */
	public static Dialog inviteRuleDialog(Context context, ViewGroup rootView, String url){
		// Inflated against rootView without attaching, so the layout's params are resolved against
		// it.
		View view = LayoutInflater. from(context).inflate(R.layout.dialog_invite_rule, rootView,false);
		TextView btnClose = view.findViewById(R.id.btn_close);
		CheckedTextView btnCloseDialog = view.findViewById(R.id.btn_close_dialog);
		WebView webView = view.findViewById(R.id.web_view);

		// Appends "?v=" plus the current time in milliseconds, so each load asks for a distinct
		// URL and does not reuse a cached page.
		String timestamp = String.valueOf(System.currentTimeMillis());
		webView.loadUrl(TextUtils.concat(url, "?v=",timestamp).toString());

		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setView(view)
				.setCancelable(true);
		final Dialog dialog = builder.create();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = dialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setGravity(Gravity.CENTER);
		// Two separate close controls, one a TextView and one a CheckedTextView, both just
		// dismiss.
		btnClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		btnCloseDialog.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		return dialog;
	}

	/**
	 *     邀请码dialog
	 */
	public static Dialog invitationCode(final Context context){
		View view = LayoutInflater. from(context).inflate(R.layout.dialog_invite_code, null);
		// Both strings stay empty unless the signed-in user data exists and has a non-empty
		// invitation code; the name is read only in that case too.
		String invitationCode = "";
		String name = "";

		if(UserAccountManager.getInstance().getData() != null
				&& !TextUtils.isEmpty(UserAccountManager.getInstance().getData().getInvitationCode())){
			invitationCode = UserAccountManager.getInstance().getData().getInvitationCode();
			name = UserAccountManager.getInstance().getData().getTrueName();
		}
		TextView tvInvitationCode = view.findViewById(R.id.tv_invitation_code);
		CheckedTextView btnCopy = view.findViewById(R.id.btn_copy);
		TextView btnClose = view.findViewById(R.id.btn_close);

		tvInvitationCode.setText(invitationCode);
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setView(view)
				.setCancelable(true);
		final Dialog dialog = builder.create();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = dialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setGravity(Gravity.CENTER);
		// Applies the dialog_anim style to the window's enter and exit animations.
		window.setWindowAnimations(R.style.dialog_anim);

		btnClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		final String finalInvitationCode = invitationCode;
		final String finalName = name;
		btnCopy.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The clipboard service is fetched from the application instance rather than the
				// given context. The copied text is the prompt_invitation_code_copy format filled
				// with the name first and the code second.
				ClipboardManager cm = (ClipboardManager) App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
				cm.setText(String.format(context.getString(R.string.prompt_invitation_code_copy), finalName, finalInvitationCode));
				// Copying shows a toast and leaves the dialog open; only the close button or
				// cancellation closes it.
				Toast.makeText(context, "邀请码复制成功，可以发给朋友们了。", Toast.LENGTH_LONG).show();
			}
		});

		return dialog;
	}

	/**
	 *  邀请海报dialog
	 */
	public static Dialog invitationImage(final Context context,final String url, OnClickListener listener){
		View view = LayoutInflater. from(context).inflate(R.layout.dialog_invite_down, null);

		ImageView ivPoster =  view.findViewById(R.id.iv_poster);
		TextView btnDownload =  view.findViewById(R.id.btn_download);

		Glide.with(context).load(url).error(R.mipmap.icon_image_default).into(ivPoster);

		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setView(view)
				.setCancelable(true);
		final Dialog dialog = builder.create();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = dialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setGravity(Gravity.CENTER);
		window.setWindowAnimations(R.style.dialog_anim);

		// Clicks on child views that are not clickable pass up to this root listener, so tapping
		// most of the dialog's content closes it.
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		if(listener != null){
			btnDownload.setOnClickListener(listener);
		}

		return dialog;
	}

	/**
	 *     选举分享二维码dialog
	 */
	public static Dialog electShareQrcode(final Context context, String electSponsor, Bitmap bitmap, final OnBindClickListener listener){
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_elect_share_orcode, null,false);
		TextView tvSponsor = view.findViewById(R.id.tv_elect_sponsor);
		ImageView ivQrCode = view.findViewById(R.id.iv_elect_qrcode);
		TextView btnDownload = view.findViewById(R.id.btn_download);
		final LinearLayout layoutElectContent = view.findViewById(R.id.layout_elect_content);

		tvSponsor.setText(electSponsor);

		// Compresses the bitmap to PNG bytes so Glide can load it from a byte array. PNG is
		// lossless, so the quality value of 100 has no effect. bitmap must be non-null.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
		byte[] bytes = baos.toByteArray();

		Glide.with(context).load(bytes).error(R.mipmap.icon_image_default).into(ivQrCode);

		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setView(view)
				.setCancelable(true);
		final Dialog dialog = builder.create();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = dialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setGravity(Gravity.CENTER);
		window.setWindowAnimations(R.style.dialog_anim);
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		btnDownload.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes layoutElectContent so the listener can work with the sponsor and QR area
				// rather than only the button.
				listener.onClick(v,layoutElectContent);
			}
		});
		return dialog;
	}

	/**
	 *   切换城市选择
	 */
	public static void chooseBusinessCity(final Context context, String currentCityName, String locationCityName, final OnSwitchCityCallback callback){
		View view = LayoutInflater. from(context).inflate(R.layout.dialog_choose_business_city, null);

		TextView tvCurrentCity = view.findViewById(R.id.tv_current_city);
		TextView tvLocationCity = view.findViewById(R.id.tv_location_city);
		TextView tvOtherCity = view.findViewById(R.id.tv_other_city);

		// An empty name leaves the text from the layout in place instead of blanking it.
		if(!TextUtils.isEmpty(currentCityName)){
			tvCurrentCity.setText(currentCityName);
		}

		if(!TextUtils.isEmpty(locationCityName)){
			tvLocationCity.setText(locationCityName);
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setView(view)
				.setCancelable(true);
		final Dialog dialog = builder.create();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = dialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setGravity(Gravity.CENTER);
		window.setWindowAnimations(R.style.dialog_anim);
		 tvCurrentCity.setOnClickListener(new OnClickListener() {
			 @Override
			 public void onClick(View v) {
				 if(callback != null) {
					 callback.onClickCurrentCity();
				 }
				 dialog.dismiss();
			 }
		 });
		tvLocationCity.setOnClickListener(new OnClickListener() {
			 @Override
			 public void onClick(View v) {
				 if(callback != null) {
					 callback.onClickLocationCity();
				 }
				 dialog.dismiss();
			 }
		 });
		tvOtherCity.setOnClickListener(new OnClickListener() {
			 @Override
			 public void onClick(View v) {
				 if(callback != null) {
					 callback.onClickOtherCity();
				 }
				 dialog.dismiss();
			 }
		 });

		dialog.show();
	}

	/**
	 * One method per row of the city picker; chooseBusinessCity calls each one before closing the
	 * dialog.
	 */
	public interface OnSwitchCityCallback {
		void onClickCurrentCity();
		void onClickLocationCity();
		void onClickOtherCity();
	}

	/**
	 * Called from commonDeleteDialog only after the user confirms, when the dialog has already
	 * been dismissed.
	 */
	public interface DeleteCallback{
		void onDelete();
	}

	/**
	 * Receives the raw text of the input field when confirm is tapped in either input dialog; it
	 * may be empty.
	 */
	public interface SingleInputCallback{
		void onEnsure(String text);
	}
}
