/*
 * Routes the house-list screen's requests to HouseListsModel and carries the results back into
 * shared holders and the view. The model is built with this presenter as its callback target, so
 * results arrive through housesResource, storeResource and moreResource. Each of these stores the
 * info in housesListCommonBusiness before asking the view to refit a menu. One ObtainValue, taken
 * from the data manager, is handed to every list, init and more-data request and is also read by
 * isLast, so paging state lives in that single object.
 */
package com.fenremex.broker.rong.mvp.presenter.house;

import com.fenremex.broker.rong.function.business.house.addition.HousesListCommonBusiness;
import com.fenremex.broker.rong.function.business.house.addition.HousesListDataManager;
import com.fenremex.broker.rong.function.business.house.addition.MenuPreProccess;
import com.fenremex.broker.rong.function.business.house.addition.SelectMarkGather;
import com.fenremex.broker.rong.mvp.contract.houses.IHouseLists;
import com.fenremex.broker.rong.mvp.model.house.HouseListsModel;
import com.fenremex.broker.rong.request.bean.AgentHousesInfo;
import com.fenremex.broker.rong.request.bean.PurchaseAttributesInfo;
import com.fenremex.broker.rong.request.bean.StoresInfo;

/**
 * class details :  presenter
 *      presenter 主要是用于连接view(Activity/fragment) 和 model,各种事件流的传递
 *      同时在这个类中可以定义一些数据，来保存数据
 */
public class HouseListsPresenter implements IHouseLists.presenter {

    /**
     * Screen callbacks, set once in the constructor and used for menu refits, failures and
     * getFunc.
     */
    private IHouseLists.view view;
    private HouseListsModel houseListsModel;

    private HousesListCommonBusiness housesListCommonBusiness;  //  业务请求数据通用数据管理(如 已经请求过的)
    private HousesListDataManager housesListDataManager;
    private HousesListDataManager.ObtainValue obtainValue;     //  请求参数的通用管理
    private SelectMarkGather selectMarkGather;                 //  页面选中的状态汇总
    private MenuPreProccess menuPreProccess;                  //    菜单的前期处理

    public HouseListsPresenter(IHouseLists.view view) {
        this.view = view;
        // The model receives this presenter so that it can call back into the result and failure
        // methods below.
        this.houseListsModel = new HouseListsModel(this);

        this.housesListCommonBusiness = new HousesListCommonBusiness();

        this.housesListDataManager = new HousesListDataManager();
        this.housesListDataManager.pendingCommonBusiness(this.housesListCommonBusiness);    // 将通用业务数据传输
        // Cached in a field so that every request and isLast work on this one parameters object
        // instead of fetching it again.
        this.obtainValue = this.housesListDataManager.getObtainValue();

        this.selectMarkGather = new SelectMarkGather();
        this.menuPreProccess = new MenuPreProccess();
    }

    public MenuPreProccess getMenuPreProccess() {
        return menuPreProccess;
    }

    @Override
    public HousesListDataManager.ObtainValue getObtainValue() {
        return obtainValue;
    }

    @Override
    public void rentBack() {

    }

    public HousesListCommonBusiness getHousesListCommonBusiness() {
        return housesListCommonBusiness;
    }

    public HousesListDataManager getHousesListDataManager() {
        return housesListDataManager;
    }

    public SelectMarkGather getSelectMarkGather() {
        return selectMarkGather;
    }

    @Override
    public void requestMenuOne() {

    }

    @Override
    public void requestMenuTwo() {
        // The result is handled by storeResource(StoresInfo), which stores it and refits menu two.
        houseListsModel.storeResource();
    }

    @Override
    public void requestMenuThree() {
        houseListsModel.priceResource();
    }

    @Override
    public void requestMenufour() {
        houseListsModel.roomResource();
    }

    @Override
    public void requestMenufive() {
        houseListsModel.moreResource();
    }

    @Override
    public void requestBasic() {
        // The request parameters are initialised first, so the houses request that follows is sent
        // with them.
        initRequestData();
        houseListsModel.housesResource();
    }

    @Override
    public String[] obtainMenuArr() {
        // Reads the menu titles from the shared holder, not from the view.
        return housesListCommonBusiness.getHeaders();
    }

    @Override
    public void housesResource(AgentHousesInfo houses) {
        // Stored before fitMenuMain so the view finds the new info when it rebuilds the main menu.
        // isLast reads its count from here, so isLast needs this to have run with non-null data.
        housesListCommonBusiness.setAgentHousesInfo(houses);
        view.fitMenuMain();
    }

    @Override
    public void housesListRequest() {
        // Passes the shared parameters, so any paging changes made on that object apply to this
        // request.
        houseListsModel.listResource(getObtainValue());
    }

    @Override
    public void storeResource(StoresInfo storeInfo) {
        // Stored before the refit so the view can read the new store data while redrawing menu
        // two.
        housesListCommonBusiness.setStoresInfo(storeInfo);
        view.fitMenuTwo();
    }

    @Override
    public void priceResource() {

    }

    @Override
    public void roomResource() {

    }

    @Override
    public void moreResource(PurchaseAttributesInfo purchaseAttributesInfo) {
        // Same order as the other callbacks: store first, then let the view refit menu five from
        // the holder.
        housesListCommonBusiness.setPurchaseAttributesInfo(purchaseAttributesInfo);
        view.fitMenuFive();
    }

    @Override
    public void listResource() {

    }

    //    初始化请求数据
    @Override
    public void initRequestData() {
        // Both the initial load and the more-data load act on the same shared parameters object.
        houseListsModel.initRequestData(getObtainValue());
    }

    @Override
    public void initMoreData() {
        houseListsModel.initMoreData(getObtainValue());
    }

    @Override
    public void sort() {

    }

    /**
     * This is last when count minus the items up to the current page (start, 1-based, times page
     * size) is 0 or less. For example, count "18" on page 1 with page size 20 gives -2, so it is
     * last. Count "25" with page size 10 gives 5 on page 2, so it is not, and -5 on page 3, so
     * that one is. A non-numeric count throws NumberFormatException.
     */
    @Override
    public boolean isLast() {
        // count 以字符串形式返回
        return (Integer.parseInt(housesListCommonBusiness.getAgentHousesInfo().getData().getCount())
                    - getObtainValue().getStart() * getObtainValue().getPageSize()) > 0 ? false : true;
    }

    @Override
    public void owner(int owner) {

    }

    @Override
    public int getOwner() {
        return 0;
    }

    @Override
    public void transfer() {

    }

    @Override
    public void getFaildResponse(Throwable e) {
        // Failures from the model are forwarded unchanged to the view.
        view.faildResponse(e);
    }

    @Override
    public Object getFunc(Object t) {
        // Returns whatever the view's call returns; the presenter adds no handling of its own.
        return view.call(t);
    }
}
