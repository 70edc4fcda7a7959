/*
 * Shows a customer's identity card data and credit entries, both received through the launching
 * intent. The identity section is hidden when the caller passes the order-history marker.
 * Otherwise it shows a no-auth prompt when there is no identity or no card number, and six
 * formatted lines when there is. The credit section is built at runtime inside layoutInfo: one row
 * per credit, indented rows for that credit's children, and a divider between credits.
 */
package com.fenremex.broker.rong.function.business.main.fragment.orders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.bean.Child;
import com.fenremex.broker.rong.request.bean.Credit;
import com.fenremex.broker.rong.request.bean.Identity;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

public class CustomerInfoAct extends SwipeBackActivity {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.text_id_prompt)
    TextView textIdPrompt;
    @Bind(R.id.text_id_name)
    TextView textIdName;
    @Bind(R.id.text_id_card_no)
    TextView textIdCardNo;
    @Bind(R.id.text_id_nation)
    TextView textIdNation;
    @Bind(R.id.text_id_address)
    TextView textIdAddress;
    @Bind(R.id.text_id_institution)
    TextView textIdInstitution;
    @Bind(R.id.text_id_validity)
    TextView textIdValidity;
    @Bind(R.id.layout_id)
    LinearLayout layoutId;
    @Bind(R.id.text_info_prompt)
    TextView textInfoPrompt;
    @Bind(R.id.layout_info)
    LinearLayout layoutInfo;
    @Bind(R.id.rl_identity_layout)
    RelativeLayout rlIdentityLayout;

    /**
     * The two Bundles are merged into the intent's extras, so identity and credits end up as
     * top-level keys that onCreate reads with getParcelableExtra and getParcelableArrayListExtra.
     */
    public static void startAct(Context context, Identity identity, ArrayList<Credit> credits, String comeFrom){
        Intent intent = new Intent(context,CustomerInfoAct.class);
        Bundle identityBundle = new Bundle();
        Bundle credit = new Bundle();
        identityBundle.putParcelable("identity",identity);
        credit.putParcelableArrayList("credits",credits);
        intent.putExtra("comeFrom",comeFrom);
        intent.putExtras(identityBundle);
        intent.putExtras(credit);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.act_customer_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("客户信息");
        Intent intent = getIntent();
        Identity identity = intent.getParcelableExtra("identity");
        ArrayList<Credit> credits = intent.getParcelableArrayListExtra("credits");
        String comeFrom = intent.getStringExtra("comeFrom");

        initIdentity(identity,comeFrom);
        initCredits(credits);
    }

    private void initIdentity(Identity identity,String action){
        // Matches the exact marker string, spelling included; any other or null comeFrom falls
        // through to the identity checks.
        if (TextUtils.equals(action,"come_frome_order_history")){
            rlIdentityLayout.setVisibility(View.GONE);
        }else if (null == identity || TextUtils.isEmpty(identity.getIdCardNo())){
            rlIdentityLayout.setVisibility(View.VISIBLE);
            layoutId.setVisibility(View.GONE);
            textIdPrompt.setText(R.string.prompt_no_auth);
        }else {
            rlIdentityLayout.setVisibility(View.VISIBLE);
            layoutId.setVisibility(View.VISIBLE);
            textIdPrompt.setText(R.string.prompt_auth_id);
            // Each line formats its prompt resource with one identity field.
            textIdName.setText(String.format(getString(R.string.prompt_id_name),identity.getName()));
            textIdCardNo.setText(String.format(getString(R.string.prompt_id_card_no),identity.getIdCardNo()));
            textIdNation.setText(String.format(getString(R.string.prompt_id_nation),identity.getNation()));
            textIdAddress.setText(String.format(getString(R.string.prompt_id_address),identity.getAddress()));
            textIdInstitution.setText(String.format(getString(R.string.prompt_id_institution),identity.getInstitution()));
            textIdValidity.setText(String.format(getString(R.string.prompt_id_validity),identity.getValidity()));
        }

    }

    private void initCredits(List<Credit> credits){
        // Null and empty lists are handled the same way: the container is hidden and a no-info
        // prompt replaces the header.
        if (null == credits || credits.size() <=0){
            layoutInfo.setVisibility(View.GONE);
            textInfoPrompt.setText(R.string.prompt_no_info);
        }else {
            layoutInfo.setVisibility(View.VISIBLE);
            textInfoPrompt.setText(R.string.prompt_user_info);
            // Rows are only appended, never cleared, so this relies on a single call on an empty
            // layoutInfo. With 3 credits, 2 dividers are added, one after the first credit and one
            // after the second.
            for (int i = 0;i < credits.size();i++){
                Credit credit = credits.get(i);
                // Inflating with the parent but without attaching gives the views that parent's
                // layout params, while this loop keeps control over the order of addView calls.
                View viewCutLine = LayoutInflater.from(this).inflate(R.layout.cutting_line_2dp,layoutInfo,false);
                TextView textCredit = (TextView) LayoutInflater.from(this).inflate(R.layout.item_commission_info,layoutInfo,false);
                // A select-type entry shows its parent name and its own name with an empty unit;
                // any other type shows name, value and unit. A null credit type throws here.
                if (credit.getCreditType().equals("select")){
                    textCredit.setText(String.format(getString(R.string.prompt_item_credit),credit.getCreditPName(),credit.getCreditName(),""));
                }else {
                    textCredit.setText(String.format(getString(R.string.prompt_item_credit),credit.getCreditName(),credit.getCreditValue(),credit.getCreditUnit()));
                }
                layoutInfo.addView(textCredit);
                if (null != credit.getChildren() && credit.getChildren().size() > 0){
                    for (Child child : credit.getChildren()){
                        TextView textSubCredit = (TextView) LayoutInflater.from(this).inflate(R.layout.item_commission_info,layoutInfo,false);
                        if (child.getCreditType().equals("select")){
                            textSubCredit.setText(String.format(getString(R.string.prompt_item_credit),child.getCreditPName(),child.getCreditName(),""));
                        }else {
                            textSubCredit.setText(String.format(getString(R.string.prompt_item_credit),child.getCreditName(),child.getCreditValue(),child.getCreditUnit()));
                        }
                        // Indents child rows by 144 raw pixels and zeroes the other paddings from
                        // the inflated layout.
                        textSubCredit.setPadding(144,0,0,0);
                        layoutInfo.addView(textSubCredit);
                    }
                }

                // 不展示最后一行分割线
                if (i<credits.size()-1){
                    layoutInfo.addView(viewCutLine);
                }
            }
        }
    }

    @OnClick(R.id.left)
    public void onClick() {
        finish();
    }
}
