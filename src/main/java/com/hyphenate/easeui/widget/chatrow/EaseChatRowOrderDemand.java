/*
 * Draws a chat bubble for an order-demand message whose details travel as JSON in the message's
 * "em_apns_ext" attribute. onSetUpView parses that JSON, fills the logo, the agency-product line
 * and the client line, then calls handleTextMessage. For sent messages, handleTextMessage sets the
 * progress and status views by send status, and on success it may show a one-time prompt icon. It
 * shares the id of the prompted message with EaseMessageAdapter, so only one row in the list
 * claims the prompt. A layout listener then lines that icon up with the read marker. For received
 * single-chat messages it sends a read acknowledgement instead.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.adapter.EaseMessageAdapter;
import com.hyphenate.exceptions.HyphenateException;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单需求
 */
public class EaseChatRowOrderDemand extends EaseChatRow {

	private ImageView ivAgencyLogo;
	private TextView tvAgencyAndProductName;
	private TextView tvClientNameAndAmount;
	private ImageView ivPrompt;
	private TextView tvPretrialStatus;

	public EaseChatRowOrderDemand(Context context, EMMessage message, int position, BaseAdapter adapter) {
		super(context, message, position, adapter);
	}

	@Override
	protected void onInflateView() {
		// Received and sent messages use separate layouts, so onFindViewById depends on both
		// layouts having the same view ids.
		inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
				R.layout.item_easemob_chat_row_order_demand_recevie : R.layout.item_easemob_chat_row_order_demand_send, this);
	}

	@Override
	protected void onFindViewById() {
		ivAgencyLogo = (ImageView) findViewById(R.id.iv_agency_logo);
		tvAgencyAndProductName = (TextView) findViewById(R.id.tv_agency_and_product_name);
		tvClientNameAndAmount = (TextView) findViewById(R.id.tv_client_name_and_amount);
		ivPrompt = (ImageView) findViewById(R.id.iv_prompt);
		tvPretrialStatus = (TextView) findViewById(R.id.text_pretrial_status);
	}

	@Override
	protected void onUpdateView() {
		// Redraws the whole list through the adapter rather than rebinding only this row.
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onBubbleClick() {
	}

	@Override
	protected void onSetUpView() {
		String agencyLogo = "";
		String agencyName = "";
		String productName = "";
		String clientName = "";
		double loanAmount = 0.00;
		int messageType = 0;
		// The attribute holds a JSON object whose "data" field is itself a JSON string, so it is
		// parsed twice.
		String extra = message.getStringAttribute("em_apns_ext", "");
		if (!TextUtils.isEmpty(extra)) {
			try {
				JSONObject payload = new JSONObject(extra);
				if (payload != null) {
					// A missing "data" key throws JSONException, which is caught below; every
					// field then keeps its empty or zero default.
					String dataStr = payload.getString("data");
					if (!TextUtils.isEmpty(dataStr)) {
						JSONObject data = new JSONObject(dataStr);
						if (data != null) {
							if (data.has("title")) {
								data.getString("title");
							}
							if (data.has("agencyIcon")) {
								agencyLogo = data.getString("agencyIcon");
							}
							if (data.has("agencyName")) {
								agencyName = data.getString("agencyName");
							}
							if (data.has("productName")) {
								productName = data.getString("productName");
							}
							if (data.has("orderNo")) {
								data.getString("orderNo");
							}
							if (data.has("loaner")) {
								clientName = data.getString("loaner");
							}
							if (data.has("loanAmount")) {
								loanAmount = data.getDouble("loanAmount");
							}
							if (data.has("loanPeriod")) {
								data.getString("loanPeriod");
							}
							if (data.has("orderType")) {
								data.getInt("orderType");
							}
							if (data.has("pretrialNo")) {
								data.getString("pretrialNo");
							}
							// messageType decides the layout of the client line below: 0 shows the
							// name and amount, any other value shows only the name plus the
							// pretrial status.
							if (data.has("messageType")) {
								messageType = data.getInt("messageType");
							}
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		//加载机构图标
		Glide.with(context)
				.load(agencyLogo)
				.error(R.drawable.hd_default_image)
				.into(ivAgencyLogo);

		//机构名-产品名称
		String agencyAndProductName = agencyName + "-" + productName;
		tvAgencyAndProductName.setText(agencyAndProductName);

		//客户姓名-贷款金额
		if (messageType == 0) {
			// "#.##" keeps at most two decimals and drops trailing zeros: 12.5 prints "12.5", 3.0
			// prints "3" and 1.236 prints "1.24".
			DecimalFormat df = new DecimalFormat("#.##");
			String loanAmountFormated = df.format(loanAmount);
			// The name and amount are separated by a tab and followed by the 万 unit; for example
			// "X" with 12.5 gives "X\t12.5万".
			String clientNameAndLoanAmount = String.format("%1s\t"
					+ "%2s"
					+ "万", clientName, loanAmountFormated);
			tvClientNameAndAmount.setText(clientNameAndLoanAmount);
			tvPretrialStatus.setVisibility(GONE);
		} else {
			//预申请：显示预审状态
			tvClientNameAndAmount.setText(clientName);
			tvPretrialStatus.setVisibility(VISIBLE);
		}

		handleTextMessage();
	}

	protected void handleTextMessage() {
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
					if (ivPrompt != null) {
						String spKeyPrompt = "isShowPromptFlag";
						// The prompt is suppressed for good once "isShowPromptFlag" is true in the
						// "dscache_file" preferences; this class only reads that flag.
						SharedPreferences sp = context.getSharedPreferences("dscache_file", Context.MODE_PRIVATE);
						boolean hasShowBefore = sp.getBoolean(spKeyPrompt, false);

						// The first successful sent row bound while the adapter holds no id claims
						// the prompt, and later rows compare their own id against it.
						String needToPromptMsgId = ((EaseMessageAdapter)adapter).getFirstNeedToPromptMsgId();
						if(TextUtils.isEmpty(needToPromptMsgId)) {
							needToPromptMsgId = message.getMsgId();
							((EaseMessageAdapter)adapter).setFirstNeedToPromptMsgId(needToPromptMsgId);
						}
						boolean currentItemNeedToPrompt = false;
						if (TextUtils.equals(message.getMsgId(), needToPromptMsgId))
							currentItemNeedToPrompt = true;

						// The icon shows only for an unacked message, when the prompt was never
						// shown before, and only on the row that claimed the prompt.
						if (!message.isAcked() && !hasShowBefore && currentItemNeedToPrompt) {
							ivPrompt.setVisibility(VISIBLE);
							// The alignment is deferred to layout time, because ackedView's left
							// edge is not known until it has been laid out.
							if (ackedView != null)
								ackedView.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
						} else {
							ivPrompt.setVisibility(GONE);
						}
					}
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
			// Read receipts go out only for one-to-one chats and only while the message is still
			// unacked; a failure is only printed.
			if (!message.isAcked() && message.getChatType() == EMMessage.ChatType.Chat) {
				try {
					EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
				} catch (HyphenateException e) {
					e.printStackTrace();
				}
			}
		}
	}

	// 将提示图标与已读标记左对齐
	private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		@Override
		public void onGlobalLayout() {
			// The icon's left margin is set to the read marker's left offset; setMargins also
			// resets the top, right and bottom margins to 0.
			int marginLeft = ackedView.getLeft();
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivPrompt.getLayoutParams();
			lp.setMargins(marginLeft, 0, 0, 0);
			ivPrompt.setLayoutParams(lp);
			// removeOnGlobalLayoutListener exists only from API 16, so on older devices the
			// listener stays attached and re-aligns on every layout.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				ackedView.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
			}
		}
	};

}
