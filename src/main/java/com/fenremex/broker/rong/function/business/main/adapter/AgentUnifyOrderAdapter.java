/*
 * Fills a RecyclerView with loan order cards, one for each LoanOrderUnify in a list shared with
 * the caller. onBindViewHolder writes the agency logo, agency-product title, customer name, masked
 * ID card number, amount and channel. It then uses the numeric order status to decide which of up
 * to three action buttons appear, what they say, and which OnUnifyOrderEventListener callback each
 * one calls with the row position. Row taps go to the OnItemClickListener, and taps on the logo or
 * product title open the product detail screen. Both listeners are optional and are read at click
 * time, so they may be set after rows are bound.
 */
package com.fenremex.broker.rong.function.business.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.function.business.base.OnItemClickListener;
import com.fenremex.broker.rong.function.business.main.holder.UnifyOrderItemHolder;
import com.fenremex.broker.rong.function.business.order.listener.OnUnifyOrderEventListener;
import com.fenremex.broker.rong.function.business.product.activity.ProductDetailAct463;
import com.fenremex.broker.rong.request.bean.LoanOrderUnify;
import com.fenremex.broker.rong.utils.StringUtil;

import java.util.List;

public class AgentUnifyOrderAdapter extends RecyclerView.Adapter<UnifyOrderItemHolder> {

    private Context mContext;
    /**
     * The same list object the caller passed in; setNewData refills it in place rather than
     * swapping the reference.
     */
    private List<LoanOrderUnify> mOrderUnifies;
    /**
     * One layout is inflated for every row; viewType is ignored.
     */
    private int mLayoutId;
    private LayoutInflater mInflater;

    private OnItemClickListener onItemClickListener;
    private OnUnifyOrderEventListener onUnifyEventListener;

    public AgentUnifyOrderAdapter(Context ctx, List<LoanOrderUnify> orderUnifies, int layoutId) {
        mContext = ctx;
        mOrderUnifies = orderUnifies;
        mLayoutId = layoutId;
        mInflater = LayoutInflater.from(ctx);
    }

    @Override
    public UnifyOrderItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent keeps the
        // layout params declared in the XML.
        View convertView = mInflater.inflate(this.mLayoutId, parent, false);
        return new UnifyOrderItemHolder(convertView);
    }

    @Override
    public void onBindViewHolder(final UnifyOrderItemHolder holder, final int position) {
        // The position must be within the list's bounds; the switch and click handlers below read
        // the same index again.
        LoanOrderUnify loanOrderUnify = this.mOrderUnifies.get(position);
        // 默认显示下面分割线和操作按钮区
        holder.viewLineBottom.setVisibility(View.VISIBLE);
        // These are reset on every bind because holders are recycled, and statuses 4 and 5 may
        // have hidden them for an earlier row.
        holder.llBtnGroup.setVisibility(View.VISIBLE);
        // 设置机构logo
        Glide.with(mContext).load(loanOrderUnify.getLoanAgencyIcon()).into(holder.ivAgency);

        // 机构-产品
        holder.tvProduct.setText(loanOrderUnify.getLoanAgencyName() + "-" + loanOrderUnify.getProductName());

        // 订单状态
        String name = loanOrderUnify.getStatusName();
        // The label comes from getStatusName, while the switch below keys on getStatus, so the
        // text and the buttons are chosen independently.
        holder.ctvStatus.setText(name);
        // Cleared on every bind so that only status 7 shows the checked look on a reused holder.
        holder.ctvStatus.setChecked(false);

        //客户姓名
        holder.tvCustName.setText(loanOrderUnify.getCustName());

        // 客户身份证
        holder.tvIdcard.setText(StringUtil.maskIdCardNo(loanOrderUnify.getIdCardNo()));

        //申请金额和期限
        holder.tvPeriod.setText(loanOrderUnify.getLoanAmount() + "万(" + loanOrderUnify.getLoanPeriod() + ")");


        //判断信息是否为空
        if (loanOrderUnify.getChannel() != null && loanOrderUnify.getChannel().getName() != null) {
            //渠道名称
            holder.tvChannel.setText(loanOrderUnify.getChannel().getName());
        } else {
            // Set to empty rather than left alone, so a recycled holder does not keep the previous
            // row's channel.
            holder.tvChannel.setText("");
        }

        // 申请金额
        holder.tvLoanLabel.setText("申请金额");

        // 根据订单状态判断是否显示操作按钮
        switch (mOrderUnifies.get(position).getStatus()) {
            // Status 0 hides the first button; the second cancels the order and the positive one
            // urges it. A status outside 0 to 8 matches no case, so only the defaults set above
            // apply.
            case 0:
                holder.ctvBtnNegative1.setVisibility(View.GONE);

                holder.ctvBtnNegative2.setText("撤销订单");
                holder.ctvPositive.setText("帮我催单");

                holder.ctvBtnNegative2.setVisibility(View.VISIBLE);
                holder.ctvPositive.setVisibility(View.VISIBLE);

                // Listeners are reassigned on each bind because a recycled holder may still carry
                // one bound to another row's position.
                holder.ctvBtnNegative2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onUnifyEventListener != null) {
                            onUnifyEventListener.onUnifyOrderCancel(position);
                        }
                    }
                });
                holder.ctvPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onUnifyEventListener != null) {
                            onUnifyEventListener.onUnifyOrderUrge(position);
                        }
                    }
                });
                break;
            // Status 1 keeps the cancel button, but the positive button books a signing
            // appointment through onUnifyOrderSign.
            case 1:
                holder.ctvBtnNegative1.setVisibility(View.GONE);

                holder.ctvBtnNegative2.setText("撤销订单");
                holder.ctvPositive.setText("预约面签");

                holder.ctvBtnNegative2.setVisibility(View.VISIBLE);
                holder.ctvPositive.setVisibility(View.VISIBLE);

                holder.ctvBtnNegative2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onUnifyEventListener != null) {
                            onUnifyEventListener.onUnifyOrderCancel(position);
                        }
                    }
                });

                holder.ctvPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onUnifyEventListener != null) {
                            onUnifyEventListener.onUnifyOrderSign(position);
                        }
                    }
                });
                break;
            // Status 2 is the only case that shows all three buttons: delete, re-review through
            // onUnifyOrderPretrialAgain, and help.
            case 2:
                holder.ctvBtnNegative1.setText("删除订单");
                holder.ctvBtnNegative2.setText("申请重审");
                holder.ctvPositive.setText("我要求助");

                holder.ctvBtnNegative1.setVisibility(View.VISIBLE);
                holder.ctvBtnNegative2.setVisibility(View.VISIBLE);
                holder.ctvPositive.setVisibility(View.VISIBLE);

                holder.ctvBtnNegative1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onUnifyEventListener != null) {
                            onUnifyEventListener.onUnifyOrderDelete(position);
                        }
                    }
                });

                holder.ctvBtnNegative2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onUnifyEventListener != null) {
                            onUnifyEventListener.onUnifyOrderPretrialAgain(position);
                        }
                    }
                });
                holder.ctvPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onUnifyEventListener != null) {
                            onUnifyEventListener.onUnifyOrderHelp(position);
                        }
                    }
                });
                break;
            // Statuses 3, 6 and 7 share one layout: only the second button shows, acting as
            // delete. Status 7 also checks the status view.
            case 3:
                holder.ctvBtnNegative1.setVisibility(View.GONE);
                holder.ctvPositive.setVisibility(View.GONE);

                holder.ctvBtnNegative2.setText("删除订单");
                holder.ctvBtnNegative2.setVisibility(View.VISIBLE);
                holder.ctvBtnNegative2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onUnifyEventListener != null) {
                            onUnifyEventListener.onUnifyOrderDelete(position);
                        }
                    }
                });
                break;
            // Status 4 offers no actions, so the divider and the whole button group are hidden as
            // well.
            case 4:
                holder.ctvBtnNegative1.setVisibility(View.GONE);
                holder.ctvBtnNegative2.setVisibility(View.GONE);
                holder.ctvPositive.setVisibility(View.GONE);

                //如果无操作则隐藏分割线和操作区
                holder.viewLineBottom.setVisibility(View.GONE);
                holder.llBtnGroup.setVisibility(View.GONE);

                break;
            case 5:
                // Status 5 relabels the amount as the actual disbursed sum. For example, canDelete
                // true with canEvaluate false shows only the first button as delete, and the other
                // two are gone.
                holder.tvLoanLabel.setText("实际放款");
                // Without canDelete, every button, the divider and the group are hidden, just as
                // for status 4.
                if (mOrderUnifies.get(position).isCanDelete()) {
                    //显示操作区
                    holder.llBtnGroup.setVisibility(View.VISIBLE);
                    holder.viewLineBottom.setVisibility(View.VISIBLE);


                    holder.ctvBtnNegative1.setVisibility(View.VISIBLE);
                    holder.ctvBtnNegative2.setVisibility(View.GONE);

                    holder.ctvBtnNegative1.setText("删除订单");
                    holder.ctvBtnNegative1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onUnifyEventListener != null) {
                                onUnifyEventListener.onUnifyOrderDelete(position);
                            }
                        }
                    });

                    // Evaluation is offered only when the order can also be deleted; canEvaluate
                    // alone shows nothing.
                    if (mOrderUnifies.get(position).isCanEvaluate()) {
                        //显示评价按钮
                        holder.ctvPositive.setVisibility(View.VISIBLE);
                        holder.ctvPositive.setText("评价");
                        holder.ctvPositive.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onUnifyEventListener != null) {
                                    onUnifyEventListener.onUnifyOrderEvaluation(position);
                                }
                            }
                        });
                    } else {
                        //不显示评价按钮
                        holder.ctvPositive.setVisibility(View.GONE);
                    }
                } else {
                    holder.ctvBtnNegative1.setVisibility(View.GONE);
                    holder.ctvBtnNegative2.setVisibility(View.GONE);
                    holder.ctvPositive.setVisibility(View.GONE);

                    //如果无操作则隐藏分割线和操作区
                    holder.viewLineBottom.setVisibility(View.GONE);
                    holder.llBtnGroup.setVisibility(View.GONE);
                }

                break;
            // Status 6 is laid out the same way as status 3.
            case 6:
                holder.ctvBtnNegative1.setVisibility(View.GONE);
                holder.ctvPositive.setVisibility(View.GONE);

                holder.ctvBtnNegative2.setText("删除订单");
                holder.ctvBtnNegative2.setVisibility(View.VISIBLE);
                holder.ctvBtnNegative2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onUnifyEventListener != null) {
                            onUnifyEventListener.onUnifyOrderDelete(position);
                        }
                    }
                });
                break;
            case 7:
                // Only this status checks the status view; every other bind reset it to unchecked
                // above.
                holder.ctvStatus.setChecked(true);
                holder.ctvBtnNegative1.setVisibility(View.GONE);
                holder.ctvPositive.setVisibility(View.GONE);

                holder.ctvBtnNegative2.setText("删除订单");
                holder.ctvBtnNegative2.setVisibility(View.VISIBLE);
                holder.ctvBtnNegative2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onUnifyEventListener != null) {
                            onUnifyEventListener.onUnifyOrderDelete(position);
                        }
                    }
                });
                break;
            // Status 8 puts delete on the second button and evaluation on the positive button,
            // unlike status 5, which uses the first button for delete.
            case 8:
                holder.ctvBtnNegative1.setVisibility(View.GONE);

                holder.ctvBtnNegative2.setText("删除订单");
                holder.ctvPositive.setText("评价");

                holder.ctvBtnNegative2.setVisibility(View.VISIBLE);
                holder.ctvPositive.setVisibility(View.VISIBLE);

                holder.ctvBtnNegative2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onUnifyEventListener != null) {
                            onUnifyEventListener.onUnifyOrderDelete(position);
                        }
                    }
                });
                holder.ctvPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onUnifyEventListener != null) {
                            onUnifyEventListener.onUnifyOrderEvaluation(position);
                        }
                    }
                });
                break;
        }
        //设置点击监听器
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured at bind time. The listener is looked up when the
                // tap happens, so one added after binding still receives it.
                if (onItemClickListener != null) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, view);
                    }
                }
            }
        });
        //设置机构logo点击
        holder.ivAgency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read from the list at click time using the bind-time index, so after
                // setNewData this opens whatever item now sits at that index.
                ProductDetailAct463.startAct(mContext, mOrderUnifies.get(position).getProductId());
            }
        });
        //设置机构产品信息点击
        holder.tvProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductDetailAct463.startAct(mContext, mOrderUnifies.get(position).getProductId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return mOrderUnifies == null ? 0 : mOrderUnifies.size();
    }

    public void addOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Only one listener is kept; a second call replaces the first.
        this.onItemClickListener = onItemClickListener;
    }

    public void addOnUnifyOrderEventListener(OnUnifyOrderEventListener onUnifyEventListener) {
        // Only one listener is kept, so callers must handle every status action in it.
        this.onUnifyEventListener = onUnifyEventListener;
    }

    /**
     * 更新数据
     *
     * @param allData 新数据
     */
    public void setNewData(List<LoanOrderUnify> allData) {
        // Clears and refills the shared list without notifying the adapter, so the rows change
        // only after the caller triggers a notify; a null allData makes addAll throw.
        mOrderUnifies.clear();
        mOrderUnifies.addAll(allData);
    }

}
