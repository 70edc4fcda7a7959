/*
 * Builds a mixed RecyclerView list from LoanCondition entries, where each entry's type picks one
 * of four row kinds: tag groups with a more-conditions button, a grid of recommended products
 * sized to a quarter of the usable width each, a horizontally paged favourites list, or a single
 * agency row. onCreateViewHolder inflates a layout and holder by type, and onBindViewHolder passes
 * each holder by its class to a bind method that rebuilds the row from its entry. Clicks from
 * every row kind go to one OnItemClickListener. The adapter also keeps a single PagerSnapHelper
 * across binds.
 */
package com.fenremex.broker.rong.function.business.product.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.bean.LoanAgency;
import com.fenremex.broker.rong.request.bean.LoanCondition;
import com.fenremex.broker.rong.request.bean.LoanProduct;
import com.fenremex.broker.rong.request.bean.Tag;
import com.fenremex.broker.rong.utils.SystemUtility;
import com.fenremex.broker.rong.widget.CircleImageView;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;

import java.util.List;

public class LoanConditionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Used for inflating layouts, Glide loads and string lookups in every bind method.
     */
    private Context mContext;
    /**
     * Held by reference from the constructor and not copied, so changes to the caller's list show
     * up here and need the usual notify calls. getItemCount treats a null list as empty.
     */
    private List<LoanCondition> mLoanConditionList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Created lazily by bindFavourite and never reset, so it is attached to one RecyclerView for
     * the adapter's lifetime.
     */
    private PagerSnapHelper mSnapHelper;

    public LoanConditionAdapter(Context context, List<LoanCondition> loanConditionList)
    {
        this.mContext = context;
        this.mLoanConditionList = loanConditionList;
    }

    /**
     * Tag chips read this field when bindTag runs, so set it before rows are bound. The other
     * callbacks read it at click time.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        RecyclerView.ViewHolder holder = null;
        View itemView;
        // 1: 标签, 2: 推荐, 3: 猜你喜欢, 4: 贷款机构
        if (1 == viewType)
        {
            itemView = inflater.inflate(R.layout.item_product_home_tag, parent, false);
            holder = new TagHolder(itemView, parent);
        } else if (2 == viewType)
        {
            itemView = inflater.inflate(R.layout.item_product_home_recommend, parent, false);
            holder = new RecommendHolder(itemView, parent);
        } else if (3 == viewType)
        {
            itemView = inflater.inflate(R.layout.item_product_home_favourite, parent, false);
            holder = new FavouriteHolder(itemView, parent);
        } else if (4 == viewType)
        {
            itemView = inflater.inflate(R.layout.item_product_home_agency, parent, false);
            holder = new AgencyHolder(itemView, parent);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position)
    {
        // The entry is fetched before the null check, so position must be within the list.
        final LoanCondition loanCondition = mLoanConditionList.get(position);
        if (null == holder || null == loanCondition)
        {
            return;
        }

        // Dispatch is by holder class rather than view type, so the bind method always matches the
        // layout the holder was inflated with.
        if (holder instanceof TagHolder)
        {
            bindTag((TagHolder) holder, loanCondition);
        } else if (holder instanceof RecommendHolder)
        {
            bindRecommend((RecommendHolder) holder, loanCondition);
        } else if (holder instanceof FavouriteHolder)
        {
            bindFavourite((FavouriteHolder) holder, loanCondition);
        } else if (holder instanceof AgencyHolder)
        {
            bindAgency((AgencyHolder) holder, loanCondition);
        }
    }

    @Override
    public int getItemCount()
    {
        return null != mLoanConditionList ? mLoanConditionList.size() : 0;
    }

    @Override
    public int getItemViewType(int position)
    {
        // The value RecyclerView passes to onCreateViewHolder comes straight from the entry, so
        // entries of the same type share recycled holders.
        return mLoanConditionList.get(position).getType();
    }

    /**
     * Receives every click from the rows, each method getting the data object behind the clicked
     * view, or nothing for the more-conditions button.
     */
    public interface OnItemClickListener
    {
        void onClickTag(Tag tag);

        void onClickRecommend(LoanProduct product);

        void onClickFavourite(LoanProduct product);

        void onClickMore();

        void onClickAgency(LoanAgency loanAgency);
    }

    /**
     * 为标签赋值
     */
    private void bindTag(TagHolder holder, LoanCondition loanCondition)
    {

        // Each inner list becomes its own GridLayout inside layoutProductTag, while productCount
        // only feeds the more-conditions text.
        final List<List<Tag>> tagGroupList = loanCondition.getTagList();
        final int productCount = loanCondition.getProductCount();
        //清空原先的tag
        holder.layoutProductTag.removeAllViews();
        // Clearing first matters because a recycled holder keeps the groups from its last bind. A
        // null or empty group list then hides the container, but the more-conditions text below is
        // still set.
        if (null == tagGroupList || 0 == tagGroupList.size())
        {
            holder.layoutProductTag.setVisibility(View.GONE);
        } else
        {
            holder.layoutProductTag.setVisibility(View.VISIBLE);

            for (int i = 0; i < tagGroupList.size(); i++)
            {
                List<Tag> tagList = tagGroupList.get(i);
                // Null or empty groups are skipped, so for example [[A,B],[],[C]] yields two
                // grids.
                if (null == tagList || 0 == tagList.size())
                {
                    continue;
                }
                //添加每一组tag
                View tagGroupRootView = LayoutInflater.from(mContext).inflate(R.layout.item_product_home_tag_child_container, holder.layoutProductTag, false);
                GridLayout groupContainer = (GridLayout) tagGroupRootView.findViewById(R.id.layout_tag_group);

                for (int j = 0; j < tagList.size(); j++)
                {
                    final Tag tag = tagList.get(j);
                    // Inflated against groupContainer without attaching, so the GridLayout
                    // supplies the layout params and addView below places the child.
                    View childRootView = LayoutInflater.from(mContext).inflate(R.layout.item_product_home_tag_child, groupContainer, false);
                    SuperTextView childItem = (SuperTextView) childRootView.findViewById(R.id.item_child);
                    childItem.setText(tag.getTagName());

                    // Checked at bind time, so chips bound before a listener is set get no click
                    // handler until the row is bound again.
                    if (null != mOnItemClickListener)
                    {
                        childItem.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                mOnItemClickListener.onClickTag(tag);
                            }
                        });
                    }

                    groupContainer.addView(childRootView);
                }

                holder.layoutProductTag.addView(tagGroupRootView);
            }
        }

        //为更多条件添加文案
        String moreCondition = String.format(mContext.getString(R.string.product_home_btn_more_condition), productCount);
        holder.tvMoreCondition.setText(moreCondition);
        //更多条件按钮点击监听
        holder.tvMoreCondition.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Unlike the tag chips, this looks up the listener on each click, so one set later
                // still works.
                if (null != mOnItemClickListener)
                {
                    mOnItemClickListener.onClickMore();
                }
            }
        });
    }

    /**
     * 为推荐产品赋值
     */
    private void bindRecommend(RecommendHolder holder, LoanCondition loanCondition)
    {
        final List<LoanProduct> recommendProductList = loanCondition.getRecommendProductList();

        // An empty list sets the whole row to GONE so it takes no space. Old children stay in the
        // hidden grid until the next non-empty bind clears them.
        if (null == recommendProductList || 0 == recommendProductList.size())
        {
            holder.itemView.setVisibility(View.GONE);
        } else
        {
            holder.itemView.setVisibility(View.VISIBLE);
            holder.layoutProductRecommend.removeAllViews();

            for (int i = 0; i < recommendProductList.size(); i++)
            {
                final LoanProduct loanProduct = recommendProductList.get(i);

                //获取屏幕宽度
                int screenWidth = SystemUtility.getScreenWidth();

                //获取GridLayout的左padding
                int paddingLeft = holder.layoutProductRecommend.getPaddingLeft();
                //获取GridLayout的右padding
                int paddingRight = holder.layoutProductRecommend.getPaddingRight();

                // Four children fill one line. For example, a 1080 px screen with 25 px padding on
                // each side gives (1080-25-25)/4 = 257 px, and integer division drops the 2 px
                // remainder. The result is the same on every pass of the loop.
                int itemWidth = (screenWidth - paddingLeft - paddingRight) / 4;

                View childRootView = LayoutInflater.from(mContext).inflate(R.layout.item_product_home_recommend_child_460, holder.layoutProductRecommend, false);
                ViewGroup.LayoutParams layoutParams = childRootView.getLayoutParams();
                // Overriding the inflated width makes the quarter-width rule hold whatever width
                // the child layout declares.
                layoutParams.width = itemWidth;
                childRootView.setLayoutParams(layoutParams);

                //获取控件
                ImageView ivAgencyLogo = (ImageView) childRootView.findViewById(R.id.iv_agency_logo);
                TextView tvProductName = (TextView) childRootView.findViewById(R.id.tv_product_name);
                //为子view赋值
                Glide.with(mContext)
                        .load(loanProduct.getLoanAgencyIcon())
                        .placeholder(R.mipmap.icon_default_agency_avatar)
                        .error(R.mipmap.icon_default_agency_avatar)
                        .into(ivAgencyLogo);

                tvProductName.setText(loanProduct.getProductName());
                //为子view注册监听
                childRootView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The listener is read at click time, so one set after binding still
                        // receives recommend clicks.
                        if (null != mOnItemClickListener)
                        {
                            mOnItemClickListener.onClickRecommend(loanProduct);
                        }
                    }
                });

                holder.layoutProductRecommend.addView(childRootView);
            }
        }
    }

    /**
     * 为猜你喜欢赋值
     */
    private void bindFavourite(FavouriteHolder holder, LoanCondition loanCondition)
    {
        final List<LoanProduct> favoriteProductList = loanCondition.getFavoriteProductList();
        if (null == favoriteProductList || 0 == favoriteProductList.size())
        {
            holder.itemView.setVisibility(View.GONE);
        } else
        {
            holder.itemView.setVisibility(View.VISIBLE);

            // A new adapter is built on every bind, so the row always shows the entry's current
            // list.
            FavouriteProductAdapter favouriteProductAdapter = new FavouriteProductAdapter(mContext, favoriteProductList);
            favouriteProductAdapter.setOnItemClickListener(new com.fenremex.broker.rong.function.business.base.OnItemClickListener()
            {
                @Override
                public void onItemClick(int position, View v)
                {
                    if (null != mOnItemClickListener)
                    {
                        // position indexes favoriteProductList because the inner adapter was built
                        // from that same list.
                        mOnItemClickListener.onClickFavourite(favoriteProductList.get(position));
                    }
                }
            });

            // A horizontal, non-reversed layout lets the PagerSnapHelper below settle on one item
            // at a time.
            holder.rvFavourite.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            holder.rvFavourite.setAdapter(favouriteProductAdapter);

            // The helper is created and attached only once per adapter, so only the RecyclerView
            // bound first gets snapping. Attaching a SnapHelper to a RecyclerView that already has
            // a fling listener throws.
            if (null == mSnapHelper)
            {
                mSnapHelper = new PagerSnapHelper();
                mSnapHelper.attachToRecyclerView(holder.rvFavourite);
            }
        }
    }

    /**
     * 为贷款机构赋值
     */
    private void bindAgency(AgencyHolder holder, LoanCondition loanCondition)
    {
        final LoanAgency loanAgency = loanCondition.getLoanAgency();
        if (null != loanAgency)
        {
            // Shows the default avatar while loading and on failure, and centerCrop scales the
            // image to fill the view, cropping the overflow.
            Glide.with(mContext)
                    .load(loanAgency.getAgencyIcon())
                    .placeholder(R.mipmap.icon_default_agency_avatar)
                    .dontAnimate()
                    .centerCrop()
                    .error(R.mipmap.icon_default_agency_avatar)
                    .into(holder.civAgencyLogo);

            holder.tvAgencyName.setText(loanAgency.getAgencyName());

            // The whole row is the click target, and the agency captured here is the one passed to
            // onClickAgency.
            holder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (null != mOnItemClickListener)
                        mOnItemClickListener.onClickAgency(loanAgency);
                }
            });
        }
    }


    /**
     * 标签、更多条件容器ViewHolder
     */
    class TagHolder extends RecyclerView.ViewHolder
    {
        private ViewGroup parent;

        @Bind(R.id.layout_product_tag)
        LinearLayout layoutProductTag;

        @Bind(R.id.tv_more_condition)
        TextView tvMoreCondition;

        public TagHolder(View itemView, ViewGroup parent)
        {
            super(itemView);
            this.parent = parent;
            // ButterKnife.bind fills the @Bind fields through the matching ViewBinder. It runs in
            // the constructor, so bindTag always finds them set.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 推荐产品列表容器ViewHolder
     */
    class RecommendHolder extends RecyclerView.ViewHolder
    {
        private ViewGroup parent;

        @Bind(R.id.layout_product_recommend)
        GridLayout layoutProductRecommend;

        public RecommendHolder(View itemView, ViewGroup parent)
        {
            super(itemView);
            this.parent = parent;
            // Runs after super so itemView is set, and fills layoutProductRecommend before
            // bindRecommend reads it.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 猜你喜欢ViewHolder
     */
    class FavouriteHolder extends RecyclerView.ViewHolder
    {
        private ViewGroup parent;

        @Bind(R.id.rv_favourite)
        RecyclerView rvFavourite;

        public FavouriteHolder(View itemView, ViewGroup parent)
        {
            super(itemView);
            this.parent = parent;
            // Fills rvFavourite, which bindFavourite gives a fresh adapter and layout manager on
            // every bind.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 贷款机构ViewHolder
     */
    class AgencyHolder extends RecyclerView.ViewHolder
    {
        private ViewGroup parent;
        @Bind(R.id.civ_agency_logo)
        CircleImageView civAgencyLogo;
        @Bind(R.id.tv_agency_name)
        TextView tvAgencyName;
        @Bind(R.id.cb_choice)
        CheckBox cbChoice;

        public AgencyHolder(View itemView, ViewGroup parent)
        {
            super(itemView);
            this.parent = parent;
            // Fills the logo, name and checkbox fields, and bindAgency sets only the first two.
            ButterKnife.bind(this, itemView);
        }
    }
}
