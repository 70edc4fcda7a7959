/*
 * Describes one loan-list filter condition and extends PinyinModel, overriding getPinyin to derive
 * its key from the chinese text on each call. The type field is meant to hold one of the four
 * TYPE_ constants, but nothing checks it. Nothing ties the type to which of the tag, product or
 * agency fields is filled, and every setter stores its value as given.
 */
package com.fenremex.broker.rong.request.bean;

import com.fenremex.broker.rong.function.business.common.pinyinsort.PinyinModel;
import com.fenremex.broker.rong.function.business.common.pinyinsort.PinyinUtils;

import java.util.List;

/**
 * 贷款产品条件模型类
 */
public class LoanCondition extends PinyinModel {

    private String chinese;  // 文字
    private int productCount; // 条件所包含的产品数量
    private int type;  // 类型
    /**
     * A nested list in which the outer list groups inner lists of Tag. Either level may be null or
     * empty, because nothing here builds or checks it.
     */
    private List<List<Tag>> tagList;
    private List<LoanProduct> recommendProductList;
    private List<LoanProduct> favoriteProductList;
    private LoanAgency loanAgency;

    // 贷款列表条件类型
    public final static int TYPE_PRODUCT_TAG = 1;  // 产品标签
    public final static int TYPE_PRODUCT_RECOMMEND = 2;  // 推荐产品
    public final static int TYPE_PRODUCT_FAVORITE = 3;  // 喜好产品
    public final static int TYPE_AGENCY = 4; // 放贷机构

    public String getChinese() {
        return chinese;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<List<Tag>> getTagList() {
        return tagList;
    }

    public void setTagList(List<List<Tag>> tagList) {
        this.tagList = tagList;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public List<LoanProduct> getRecommendProductList() {
        return recommendProductList;
    }

    public void setRecommendProductList(List<LoanProduct> recommendProductList) {
        this.recommendProductList = recommendProductList;
    }

    public List<LoanProduct> getFavoriteProductList() {
        return favoriteProductList;
    }

    public void setFavoriteProductList(List<LoanProduct> favoriteProductList) {
        this.favoriteProductList = favoriteProductList;
    }

    public LoanAgency getLoanAgency() {
        return loanAgency;
    }

    public void setLoanAgency(LoanAgency loanAgency) {
        this.loanAgency = loanAgency;
    }

    @Override
    public String getPinyin() {
        // Computed from chinese each time rather than cached, so a later setChinese changes the
        // result at once. What a null chinese yields depends on PinyinUtils.
        return PinyinUtils.getFirstPinyin(chinese);
    }
}
