/*
 * Lists the customer managers for one loan product and hands the manager the user picks back to
 * the caller as an activity result. The managers come from the "channelManagers" extra when the
 * starting intent carries one. Otherwise they are fetched by product id and city. Tapping a row
 * opens ChannelManagerProfileActivity for a result, and a manager returned from there is passed
 * back exactly as one consulted from the list. Picking a manager whose chat user name matches the
 * logged-in user's is refused.
 */
package com.fenremex.broker.rong.function.business.product.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.SpManager;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.business.product.adapter.ChannelManagerAdapter;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseDataRequestInfo;
import com.fenremex.broker.rong.request.bean.ChannelManager;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * 客户经理列表界面
 */

public class ChannelManagerListActivity extends SwipeBackActivity {

  @Bind(R.id.title) TextView tvTitle;
  @Bind(R.id.v_divider) View vDividerOfToolbar;
  @Bind(R.id.img_avatar) ImageView imgAvatar;
  @Bind(R.id.text_location) TextView textLocation;
  @Bind(R.id.content_tip) TextView contentTip;
  @Bind(R.id.recycler_view) RecyclerView recyclerView;

  //Extras
  private double loanAmount = 0;
  /**
   * These initial values are overwritten in onCreate. getStringExtra returns null for a missing
   * key, so period, avatar and content may be null after that.
   */
  private String period = "";
  private long productId = -1;
  private String avatar = "";
  private String content = "";
  /**
   * Read from the intent with -1 as the fallback when the extra is missing.
   */
  private int productType;
  private ChannelManagerAdapter adapter;
  private ChannelManagerAdapter.ConsultListener consultListener;

  /**
   * This is the list given to the adapter. requestManagersByProId replaces it with a new list, and
   * both listener callbacks read whichever list is current.
   */
  private ArrayList<ChannelManager> channelManagers;
  /**
   * Kept so that onDestroy can cancel a request still in flight.
   */
  private Subscription subscription;

  /**
   * Marks results coming back from the profile screen, so onActivityResult can tell them from
   * other requests.
   */
  private static final int REQUEST_CODE_BROSWER_MANAGER_PROFILE = 4097;


  @OnClick(R.id.tool_bar_btn_back) public void onClick() {
    finish();
  }

  /**
   * A productId of -1 is treated as no product: a toast appears and nothing starts. productType
   * arrives as a String and is parsed with Integer.parseInt, which throws NumberFormatException
   * for non-numeric text. content is stored under the key "title".
   */
  public static void startAct(Context context, double loanAmount, String period, long productId, String productType,
      String avatar, String content, ArrayList<ChannelManager> channelManagers) {
    Intent intent = new Intent(context, ChannelManagerListActivity.class);
    if (productId != -1) {
      intent.putExtra("productId", productId);
      intent.putExtra("loanAmount", loanAmount);
      intent.putExtra("period", period);
      intent.putExtra("productType", Integer.parseInt(productType));
      intent.putExtra("avatar", avatar);
      intent.putExtra("title", content);
      intent.putParcelableArrayListExtra("channelManagers", channelManagers);
      context.startActivity(intent);
    } else {
      Toast.makeText(context, "产品 ID 不可为空", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Stores the same extras as startAct but takes productType as an int. When a manager is chosen,
   * the caller receives RESULT_OK with the manager under "channelManager".
   */
  public static void startActForResult(Activity activity, int requestCode, double loanAmount, String period, long productId, int productType,
      String avatar, String content, ArrayList<ChannelManager> channelManagers) {
    Intent intent = new Intent(activity, ChannelManagerListActivity.class);
    if (productId != -1) {
      intent.putExtra("productId", productId);
      intent.putExtra("loanAmount", loanAmount);
      intent.putExtra("period", period);
      intent.putExtra("productType", productType);
      intent.putExtra("avatar", avatar);
      intent.putExtra("title", content);
      intent.putParcelableArrayListExtra("channelManagers", channelManagers);
      activity.startActivityForResult(intent, requestCode);
    } else {
      Toast.makeText(activity, "产品 ID 不可为空", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Window window = getWindow();
    WindowManager.LayoutParams layoutParams = window.getAttributes();
    // An alpha of 0.98 makes the whole window very slightly translucent.
    layoutParams.alpha = 0.98f;
    window.setAttributes(layoutParams);

    Intent intent = getIntent();
    loanAmount = intent.getDoubleExtra("loanAmount", 0);
    period = intent.getStringExtra("period");
    productId = intent.getLongExtra("productId", -1);
    productType = intent.getIntExtra("productType", -1);
    avatar = intent.getStringExtra("avatar");
    content = intent.getStringExtra("title");

    // When no title extra is given, or it is empty, the layout's own title text stays in place.
    if (!TextUtils.isEmpty(content)) {
      tvTitle.setText(content);
    }
    vDividerOfToolbar.setVisibility(View.GONE);
    Glide.with(this).load(avatar).into(imgAvatar);
    contentTip.setText(getString(R.string.prompt_channel_manager_list_tip));
    // A null list means the caller passed no managers. In that case an empty list is used, and the
    // fetch further down fills it.
    ArrayList<ChannelManager> list = intent.getParcelableArrayListExtra("channelManagers");
    if (list != null) {
      channelManagers = intent.getParcelableArrayListExtra("channelManagers");
    } else {
      channelManagers = new ArrayList<>();
    }

    // When the stored city is the nationwide value, the location label is hidden; otherwise the
    // label shows the city name.
    if (SpManager.getInstance().getLocationCityName().equals("全国")) {
      textLocation.setVisibility(View.GONE);
    } else {
      textLocation.setText(SpManager.getInstance().getLocationCityName());
      textLocation.setVisibility(View.VISIBLE);
    }

    consultListener = new ChannelManagerAdapter.ConsultListener() {
      @Override
      public void onItemClickListener(int position) {
        // Keeps only the text before the first "-", so "Loan A-12 months" becomes "Loan A". The
        // field itself is overwritten, so any later tap and the profile screen see the shortened
        // text.
        if (!TextUtils.isEmpty(content)) {
          int index = content.indexOf("-");
          if (index > -1) {
            content = content.substring(0, index);
          }
        }

        boolean isHimSelf = isChannelHimSelf(channelManagers.get(position));
        ChannelManagerProfileActivity.startActForResult(
            ChannelManagerListActivity.this,
            REQUEST_CODE_BROSWER_MANAGER_PROFILE,
            loanAmount,
            period,
            productId,
            productType,
            content,
            channelManagers.get(position),
            isHimSelf);
      }

      @Override
      public void consultChannelManager(int position) {
        // A user may not consult themselves. Any other manager is returned to the caller at once,
        // without opening the profile.
        if (isChannelHimSelf(channelManagers.get(position))) {
          showToast("不能给自己下单哦~");
        } else {
          setResultAndFinish(channelManagers.get(position));
        }
      }
    };

    adapter = new ChannelManagerAdapter(this, channelManagers, consultListener);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);

    if (list == null) {
      requestManagersByProId();
    }
  }

  /**
   * 判断该客户经理是否是自己
   *
   * @param cm 客户经理
   * @return true or false;
   */
  private boolean isChannelHimSelf(@NonNull ChannelManager cm) {
    // Returns false when there is no logged-in account data. TextUtils.equals also returns true
    // when both user names are null, so in that case the manager counts as the user.
    boolean result = false;
    if (UserAccountManager.getInstance().getData() != null && cm != null) {
      String cmAccount = UserAccountManager.getInstance().getData().getEaseMobUserName();
      String eId = cm.getEaseMobUserName();
      if (TextUtils.equals(cmAccount, eId)) {
        result = true;
      }
    }
    return result;
  }

  private void requestManagersByProId() {
    // Runs only when the starting intent carried no manager list.
    subscription = App.getInstance().getKuaiGeApi()
        .getChannelManagerByProId(RequestParameter.getChannelManagerByProId(productId, SpManager.getInstance().getLocationCityCode()))
        .compose(App.getInstance().<BaseDataRequestInfo<List<ChannelManager>>>applySchedulers())
        .filter(new isFunc1Success(this))
        .subscribe(new MySubscriber<BaseDataRequestInfo<List<ChannelManager>>>() {
          @Override
          protected void onMyNext(BaseDataRequestInfo<List<ChannelManager>> listBaseDataRequestInfo) {
            // A non-empty result replaces channelManagers with a fresh list and gives that list to
            // the adapter. An empty result shows a toast and leaves the list empty.
            if (listBaseDataRequestInfo.getData() != null && listBaseDataRequestInfo.getData().size() > 0) {
              channelManagers = new ArrayList<>();
              channelManagers.addAll(listBaseDataRequestInfo.getData());
              adapter.setNewData(channelManagers);
              adapter.notifyDataSetChanged();
            } else {
              showToast("该产品暂无客户经理");
            }
          }

          @Override
          public void onError(Throwable e) {
            // Errors are only passed to MySubscriber's own handling; the list keeps whatever it
            // held before.
            super.onError(e);
          }
        });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a RESULT_OK result from the profile request that carries data is forwarded. A cancelled
    // profile screen leaves this list open.
    switch (requestCode) {
      case REQUEST_CODE_BROSWER_MANAGER_PROFILE:
        if (resultCode == RESULT_OK && data != null) {
          ChannelManager cm = data.getParcelableExtra("channelManager");
          setResultAndFinish(cm);
        }
        break;
      default:
        break;
    }
  }

  @Override
  protected void onDestroy() {
    // Cancelling keeps onMyNext from updating the adapter after the activity has been destroyed.
    if (subscription != null) {
      subscription.unsubscribe();
    }
    super.onDestroy();
  }

  @Override
  protected int getLayoutResID() {
    return R.layout.activity_channel_manager_list;
  }

  /**
   * Uses the key "channelManager", the same key read in onActivityResult, so a manager returned
   * from the profile screen passes straight through to this screen's caller.
   */
  private void setResultAndFinish(ChannelManager cm) {
    Intent intent = new Intent();
    intent.putExtra("channelManager", cm);
    setResult(RESULT_OK, intent);
    finish();
  }
}
