/*
 * Fetches the data behind a house list screen and hands each result to the presenter.
 * housesResource starts the store and attribute requests and then the list request, which reads
 * its filters from the presenter's ObtainValue. Each request runs through App's scheduler
 * transformer and the isFunc1Success filter, so only responses that pass reach onMyNext and the
 * matching presenter callback. The requests are independent, so their callbacks can arrive in any
 * order. initRequestData and initMoreData reset an ObtainValue to default filters and the first
 * page before a list request is made.
 */
package com.fenremex.broker.rong.mvp.model.house;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.business.house.addition.HousesListDataManager;
import com.fenremex.broker.rong.mvp.contract.houses.IHouseLists;
import com.fenremex.broker.rong.net.ParamsUtil;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.AgentHousesInfo;
import com.fenremex.broker.rong.request.bean.PurchaseAttributesInfo;
import com.fenremex.broker.rong.request.bean.StoresInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.RSADefault;

public class HouseListsModel implements IHouseLists.model {

    /**
     * Receives every result, and is also the source of the filter values that housesResource
     * passes to listResource.
     */
    private IHouseLists.presenter presenter;

    public HouseListsModel(IHouseLists.presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void housesResource() {
        // These calls only start requests and do not wait for them, so the house list may reach
        // the presenter before the store or attribute data does.
        storeResource();
        priceResource();
        roomResource();
        moreResource();
        listResource(presenter.getObtainValue());
    }

    @Override
    public void storeResource() {
        try {
            // The uid is RSA-encrypted before sending. Any exception thrown while building or
            // subscribing, such as from the encryption call, is caught and only printed, so the
            // presenter gets no store data in that case.
            App.getInstance().getKuaiGeApi()
                    .getStores(RequestParameter.getStores(ParamsUtil.getDeviceId(), RSADefault.encrypt(UserAccountManager.getInstance().getData().getUid())))
                    .compose(App.getInstance().applySchedulers())
                    .filter(new isFunc1Success(presenter))
                    .subscribe(new MySubscriber<StoresInfo>() {
                        @Override
                        protected void onMyNext(StoresInfo storesInfo) {
                            presenter.storeResource(storesInfo);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void priceResource() {

    }

    @Override
    public void roomResource() {

    }

    @Override
    public void moreResource() {
        try {
            // The 0 passed to getAttributes is sent as given, and the resulting attributes go to
            // presenter.moreResource.
            App.getInstance().getKuaiGeApi()
                    .getPurchaseAttributes(RequestParameter.getAttributes(ParamsUtil.getDeviceId(), ParamsUtil.getUidRsa(), 0))
                    .compose(App.getInstance().applySchedulers())
                    .filter(new isFunc1Success(presenter))
                    .subscribe(new MySubscriber<PurchaseAttributesInfo>() {
                        @Override
                        protected void onMyNext(PurchaseAttributesInfo purchaseAttributesInfo) {
                            presenter.moreResource(purchaseAttributesInfo);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void listResource(HousesListDataManager.ObtainValue obtainValue) {
        // These log calls index getMore() directly, so the array must already hold at least four
        // entries, as initMoreData sets. A shorter array throws here, outside the try block, and
        // no request is sent.
        Log.d("123", obtainValue.getMore()[0]);
        Log.d("123", obtainValue.getMore()[1]);
        Log.d("123", obtainValue.getMore()[2]);
        Log.d("123", obtainValue.getMore()[3]);
        Log.d("123", obtainValue.getPrice());
        try {
            String deviceId = ParamsUtil.getDeviceId();
            String rsaUid = ParamsUtil.getUidRsa();
            int owner = obtainValue.getOwner();
            int houseType = obtainValue.getHouseType();
            String storeId = obtainValue.getStoreId();
            String priceScope = obtainValue.getPrice();
            String roomType = obtainValue.getRooms();
            // Slot order in the more array is 0 tag ids, 1 area scope, 2 year scope and 3
            // attribute value ids. getAgentHouses takes area before tags, so its argument order
            // differs from the slot order.
            String tagIds = obtainValue.getMore()[0];
            String areaScope = obtainValue.getMore()[1];
            String yearScope = obtainValue.getMore()[2];
            String attrValIds = obtainValue.getMore()[3];
            String orderType = obtainValue.getOrderType();
            String sequenceType = obtainValue.getSequenceType();
            String uptownId = obtainValue.getUptownId();
            // After initRequestData these are start 1 and pageSize 10.
            int start = obtainValue.getStart();
            int pageSize = obtainValue.getPageSize();
            JSONObject param = RequestParameter.getAgentHouses(deviceId, rsaUid,owner, houseType, storeId
                    , priceScope, roomType, areaScope, tagIds, yearScope, attrValIds, orderType, sequenceType, uptownId, start, pageSize);
            App.getInstance().getKuaiGeApi().getAgentHouses(param)
                    .compose(App.getInstance().applySchedulers())
                    .filter(new isFunc1Success(presenter))
                    .subscribe(new MySubscriber<AgentHousesInfo>() {
                        @Override
                        protected void onMyNext(AgentHousesInfo agentHousesInfo) {
                            presenter.housesResource(agentHousesInfo);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initRequestData(HousesListDataManager.ObtainValue obtainValue) {
        obtainValue.setOwner(obtainValue.getOwner());
        // Resets every filter except the owner, which keeps its current value, to its empty or
        // zero default.
        obtainValue.setHouseType(0);
        obtainValue.setStoreId("");
        obtainValue.setPrice("");
        obtainValue.setRental("");
        obtainValue.setRooms("");
        // The more slots and sort fields are reset as well, before paging restarts at start 1 with
        // ten per request.
        initMoreData(obtainValue);
        obtainValue.setStart(1);
        obtainValue.setPageSize(10);
    }

    @Override
    public void initMoreData(HousesListDataManager.ObtainValue obtainValue) {
        // Holds four empty slots, one for each more index read in listResource, so the length must
        // stay four.
        String[] more = {"", "", "", ""};
        obtainValue.setMore(more);
        // The default sort is sequence type "1" and order type "0", both sent as strings.
        obtainValue.setSequenceType("1");
        obtainValue.setOrderType("0");
    }
}
