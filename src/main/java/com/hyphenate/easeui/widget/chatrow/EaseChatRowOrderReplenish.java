/*
 * Draws a chat bubble for a "complete your information" order message, showing only the "title"
 * field from the JSON in "em_apns_ext". onSetUpView parses that JSON and sets the text, then
 * handleTextMessage sets the send-status views. For received single-chat messages it sends a read
 * acknowledgement instead.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 补全信息
 */
public class EaseChatRowOrderReplenish extends EaseChatRow {

	private TextView tvContent;
	private TextView tvImproveInformation;

	public EaseChatRowOrderReplenish(Context context, EMMessage message, int position, BaseAdapter adapter) {
		super(context, message, position, adapter);
	}

	@Override
	protected void onInflateView() {
		// The receive and send layouts must both define tv_content and tv_improve_information for
		// onFindViewById.
		inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
				R.layout.item_easemob_chat_row_order_replenish_receive : R.layout.item_easemob_chat_row_order_replenish_send, this);
	}

	@Override
	protected void onFindViewById() {
		tvContent = (TextView) findViewById(R.id.tv_content);
		tvImproveInformation = (TextView) findViewById(R.id.tv_improve_information);
	}

	@Override
	protected void onUpdateView() {
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onBubbleClick() {
	}

	@Override
	protected void onSetUpView() {
		String title = "";
		String extra = message.getStringAttribute("em_apns_ext", "");
		if (!TextUtils.isEmpty(extra)) {
			try {
				JSONObject payload = new JSONObject(extra);
				if (payload != null) {
					// A missing "data" key throws JSONException and leaves title empty.
					String dataStr = payload.getString("data");
					if (!TextUtils.isEmpty(dataStr)) {
						JSONObject data = new JSONObject(dataStr);
						if (data != null) {
							// isNull skips keys that are absent or hold JSON null, so a null title
							// leaves the text empty instead of showing "null".
							if (!data.isNull("title")) {
								title = data.getString("title");
							}
							if (!data.isNull("agencyIcon")) {
								data.getString("agencyIcon");
							}
							if (!data.isNull("agencyName")) {
								data.getString("agencyName");
							}
							if (!data.isNull("productName")) {
								data.getString("productName");
							}
							if (!data.isNull("orderNo")) {
								data.getString("orderNo");
							}
							if (!data.isNull("loaner")) {
								data.getString("loaner");
							}
							if (!data.isNull("loanAmount")) {
								data.getDouble("loanAmount");
							}
							if (!data.isNull("loanPeriod")) {
								data.getString("loanPeriod");
							}
							if (!data.isNull("orderType")) {
								data.getInt("orderType");
							}
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		tvContent.setText(title);
		handleTextMessage();
	}

	protected void handleTextMessage() {
		// Sent rows: a spinner while in progress, and the status icon for created or failed
		// messages, with both hidden on success.
		if (message.direct() == EMMessage.Direct.SEND) {
			setMessageSendCallback();
			switch (message.status()) {
				case CREATE:
					if (progressBar != null)
						progressBar.setVisibility(View.GONE);
					if (statusView != null)
						statusView.setVisibility(View.VISIBLE);
					break;
				case SUCCESS:
					if (progressBar != null)
						progressBar.setVisibility(View.GONE);
					if (statusView != null)
						statusView.setVisibility(View.GONE);
					break;
				case FAIL:
					if (progressBar != null)
						progressBar.setVisibility(View.GONE);
					if (statusView != null)
						statusView.setVisibility(View.VISIBLE);
					break;
				case INPROGRESS:
					if (progressBar != null)
						progressBar.setVisibility(View.VISIBLE);
					if (statusView != null)
						statusView.setVisibility(View.GONE);
					break;
				default:
					break;
			}

		} else {
			// Read receipts go out only for unacked one-to-one chat messages; a failure is only
			// printed.
			if (!message.isAcked() && message.getChatType() == EMMessage.ChatType.Chat) {
				try {
					EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
				} catch (HyphenateException e) {
					e.printStackTrace();
				}

			}
		}
	}


}
