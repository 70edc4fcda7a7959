/*
 * Declares the HTTP endpoints the app calls, as annotated methods that Retrofit turns into
 * requests. Their paths group under login, loan pretrial, orders, team, earnings, file tray,
 * messaging and account routes. A caller fills a fastjson JSONObject, which works as a Map, and
 * FieldMap writes each entry as one field of a form-encoded POST body. A converter registered on
 * the Retrofit builder then parses the reply into the declared bean. Most methods return an RxJava
 * Observable, two return a Retrofit Call, and one takes its whole target address at call time.
 * Most paths are absolute and ignore the builder's base URL, while a few relative ones depend on
 * it.
 */
package com.fenremex.broker.rong.request.retrofit;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.function.business.home.bank.request.BankInfo;
import com.fenremex.broker.rong.function.business.home.bank.request.BuildingInfo;
import com.fenremex.broker.rong.function.business.home.bank.request.PropertyInfo;
import com.fenremex.broker.rong.function.business.home.bank.request.RoomInfo;
import com.fenremex.broker.rong.function.external.easemob.bean.EUser;
import com.fenremex.broker.rong.function.external.easemob.bean.EUserInfo;
import com.fenremex.broker.rong.request.bean.AffirmLoanInfo;
import com.fenremex.broker.rong.request.bean.AgentAllOrderCountInfo;
import com.fenremex.broker.rong.request.bean.AgentCardInfo;
import com.fenremex.broker.rong.request.bean.AgentCircle;
import com.fenremex.broker.rong.request.bean.AgentHouseDetailInfo;
import com.fenremex.broker.rong.request.bean.AgentHousesInfo;
import com.fenremex.broker.rong.request.bean.AgentOrdersInfo;
import com.fenremex.broker.rong.request.bean.AgentPretrialInfo;
import com.fenremex.broker.rong.request.bean.AgentUserDetailInfo;
import com.fenremex.broker.rong.request.bean.ApplyAgentRedeemHouseOrderInfo;
import com.fenremex.broker.rong.request.bean.ApplyPretrialResultInfo;
import com.fenremex.broker.rong.request.bean.AppointRecordInfo;
import com.fenremex.broker.rong.request.bean.BandCardListInfo;
import com.fenremex.broker.rong.request.bean.BannerInfo;
import com.fenremex.broker.rong.request.bean.BaseDataRequestInfo;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.bean.BatchPretrialInfo;
import com.fenremex.broker.rong.request.bean.BooleanResultInfo;
import com.fenremex.broker.rong.request.bean.CMPretrialHistoryInfo;
import com.fenremex.broker.rong.request.bean.CarouselAdvertInfo;
import com.fenremex.broker.rong.request.bean.ChannelManager;
import com.fenremex.broker.rong.request.bean.ChannelManagerBannerInfo;
import com.fenremex.broker.rong.request.bean.ChannelOrderUnify;
import com.fenremex.broker.rong.request.bean.CoincideProductInfo460;
import com.fenremex.broker.rong.request.bean.CourseUnReadInfo;
import com.fenremex.broker.rong.request.bean.DictsByTypeInfo;
import com.fenremex.broker.rong.request.bean.DocSearchAddInfo;
import com.fenremex.broker.rong.request.bean.DoubleResultInfo;
import com.fenremex.broker.rong.request.bean.EarningsDetailInfo;
import com.fenremex.broker.rong.request.bean.EarningsDetailsInfo;
import com.fenremex.broker.rong.request.bean.EaseMobAccountInfo;
import com.fenremex.broker.rong.request.bean.ElectRecord;
import com.fenremex.broker.rong.request.bean.EverydayBulletinInfo;
import com.fenremex.broker.rong.request.bean.FavoriteProductInfo;
import com.fenremex.broker.rong.request.bean.FinCollegeShare;
import com.fenremex.broker.rong.request.bean.FreeChadangInfo;
import com.fenremex.broker.rong.request.bean.FrequentWordInfo;
import com.fenremex.broker.rong.request.bean.FriendInfo;
import com.fenremex.broker.rong.request.bean.GetAppVersionInfo;
import com.fenremex.broker.rong.request.bean.HelpRegisterInfo;
import com.fenremex.broker.rong.request.bean.HouseQueryInfo;
import com.fenremex.broker.rong.request.bean.InquirRecordInfo;
import com.fenremex.broker.rong.request.bean.IntegerResultInfo;
import com.fenremex.broker.rong.request.bean.InvitationConfirmInfo;
import com.fenremex.broker.rong.request.bean.Invite;
import com.fenremex.broker.rong.request.bean.IssueInfo;
import com.fenremex.broker.rong.request.bean.LoanAgencyInfo;
import com.fenremex.broker.rong.request.bean.LoanMatchInfo;
import com.fenremex.broker.rong.request.bean.LoanOrderUnify;
import com.fenremex.broker.rong.request.bean.LoanOrderUnifyCase;
import com.fenremex.broker.rong.request.bean.LoanProduct;
import com.fenremex.broker.rong.request.bean.LongResultInfo;
import com.fenremex.broker.rong.request.bean.ManagerOrderCaseInfo;
import com.fenremex.broker.rong.request.bean.MatchLoanProductInfo;
import com.fenremex.broker.rong.request.bean.MatchRecordInfo;
import com.fenremex.broker.rong.request.bean.Member;
import com.fenremex.broker.rong.request.bean.MineEarningInfo;
import com.fenremex.broker.rong.request.bean.MineEarningsInfo;
import com.fenremex.broker.rong.request.bean.MineOrderCountInfo;
import com.fenremex.broker.rong.request.bean.MonthPretrialCount;
import com.fenremex.broker.rong.request.bean.MyReward;
import com.fenremex.broker.rong.request.bean.NewOrderDetailInfo;
import com.fenremex.broker.rong.request.bean.NodeResult;
import com.fenremex.broker.rong.request.bean.OrderAGInfo;
import com.fenremex.broker.rong.request.bean.OrderBillDetail;
import com.fenremex.broker.rong.request.bean.OrderCMInfo;
import com.fenremex.broker.rong.request.bean.OrderDetailInfo4;
import com.fenremex.broker.rong.request.bean.OrderShareListInfo;
import com.fenremex.broker.rong.request.bean.PledgeCreditDetailInfo;
import com.fenremex.broker.rong.request.bean.PolicyReleaseInfo;
import com.fenremex.broker.rong.request.bean.PretrialCustomerInfo;
import com.fenremex.broker.rong.request.bean.PretrialDetailInfo;
import com.fenremex.broker.rong.request.bean.PretrialInfo;
import com.fenremex.broker.rong.request.bean.PretrialSummaryCMInfo;
import com.fenremex.broker.rong.request.bean.PretrialSummaryInfo;
import com.fenremex.broker.rong.request.bean.ProcessingOrder;
import com.fenremex.broker.rong.request.bean.ProcessingOrderInfo;
import com.fenremex.broker.rong.request.bean.ProductBasicInfo;
import com.fenremex.broker.rong.request.bean.ProductCondition;
import com.fenremex.broker.rong.request.bean.ProductConditionInfo;
import com.fenremex.broker.rong.request.bean.ProductInformationInfo;
import com.fenremex.broker.rong.request.bean.ProductKeywordInfo;
import com.fenremex.broker.rong.request.bean.ProductOrderNode;
import com.fenremex.broker.rong.request.bean.ProductPolicyInfo;
import com.fenremex.broker.rong.request.bean.PurchaseAttributesInfo;
import com.fenremex.broker.rong.request.bean.RefuseReasonInfo;
import com.fenremex.broker.rong.request.bean.RentAttributesInfo;
import com.fenremex.broker.rong.request.bean.ResultOrderInfo;
import com.fenremex.broker.rong.request.bean.RewardTeamContribute;
import com.fenremex.broker.rong.request.bean.SearchLoanConditionInfo;
import com.fenremex.broker.rong.request.bean.SmartResultInfo;
import com.fenremex.broker.rong.request.bean.SplashInfo;
import com.fenremex.broker.rong.request.bean.StoresInfo;
import com.fenremex.broker.rong.request.bean.StringResultInfo;
import com.fenremex.broker.rong.request.bean.SystemComplainInfo;
import com.fenremex.broker.rong.request.bean.TaskReward;
import com.fenremex.broker.rong.request.bean.TaskRewardAchieveRecord;
import com.fenremex.broker.rong.request.bean.TeamMemberInfo;
import com.fenremex.broker.rong.request.bean.TeamOrderDetailInfo;
import com.fenremex.broker.rong.request.bean.TeamOrderInfo;
import com.fenremex.broker.rong.request.bean.TeamOrderUnify;
import com.fenremex.broker.rong.request.bean.TeamOrderUnifyCount;
import com.fenremex.broker.rong.request.bean.TeamPretrialExpireInfo;
import com.fenremex.broker.rong.request.bean.TeamPretrialInfo;
import com.fenremex.broker.rong.request.bean.TeamReport;
import com.fenremex.broker.rong.request.bean.TeamStatisticsInfo;
import com.fenremex.broker.rong.request.bean.TeamSummary;
import com.fenremex.broker.rong.request.bean.TeamSummaryInfo;
import com.fenremex.broker.rong.request.bean.TemplateInfo;
import com.fenremex.broker.rong.request.bean.TransferPriceAuthCodeInfo;
import com.fenremex.broker.rong.request.bean.TransferPriceDetailInfo;
import com.fenremex.broker.rong.request.bean.TrayListInfo;
import com.fenremex.broker.rong.request.bean.UserInfo;
import com.fenremex.broker.rong.request.bean.UserPublishHouseEntrustInfo;
import com.fenremex.broker.rong.request.bean.UserTrailsInfo;
import com.fenremex.broker.rong.request.bean.WithdrawRecordInfo;
import com.fenremex.broker.rong.request.bean.ZPCityInfo;

import java.util.List;

import retrofit.Call;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Url;

import rx.Observable;

/**
 * Retrofit.create builds a runtime proxy for this interface and reads each method's annotations
 * when the method is invoked, so the interface keeps no state of its own. The Observable methods
 * need an RxJava call adapter factory on the builder, while the Call methods use Retrofit's
 * built-in call type. With the RxJava adapter, a request is sent when the Observable is
 * subscribed, and again on each later subscription. Network failures arrive through onError rather
 * than as a thrown exception.
 */
public interface RetrofitRequest {


    /**
     * Posts the caller's form to the absolute login route and parses the reply as UserInfo.
     * FastLogin, login420, registerAgent, bindInvitationCode and getMineInformation reply with the
     * same bean, so code that reads a UserInfo result can be shared between them.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/v/login")
    Observable<UserInfo> Login(@FieldMap JSONObject params);

    /**
     * h5公司调查报告
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("enquiry/companyAppEnable")
    Observable<BankInfo> companyReprot(@FieldMap JSONObject params);

    /**
     * h5工资流水
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("loan/payroll/v/getPayrolls")
    Observable<BankInfo> Wages(@FieldMap JSONObject params);

    /**
     * h5房屋台账
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("order/foreclosure/v/getCompanyMan")
    Observable<BankInfo> CompanyMan(@FieldMap JSONObject params);

    //手机号登录
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/v/phoneLogin")
    Observable<UserInfo> FastLogin(@FieldMap JSONObject params);

    /**
     * 经纪人帮助注册接口
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/user/HelpReg")
    Observable<HelpRegisterInfo> HelpRegister(@FieldMap JSONObject params);

    /**
     * 注册
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("system/user/v/reg")
    Observable<BaseResutInfo> Register(@FieldMap JSONObject params);

    /**
     * Differs from Login only by the extra 420 segment in its path. It takes the same kind of form
     * map and yields the same UserInfo, so moving a caller from one to the other changes the route
     * but not how the result is read.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/v/420/login")
    Observable<UserInfo> login420(@FieldMap JSONObject params);

    /**
     * 申请试算
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/loan/pretrial/v/applyPretrial")
    Observable<ApplyPretrialResultInfo> applyPretrial(@FieldMap JSONObject params);

    /**
     * 非申请试算 获取公积金银行列表
     *
     * @return
     */
    @GET("loan/bank/getBanks")
    Observable<BankInfo> applyLoanBanks();

    /**
     * Like applyLoanBanks, this is a GET with no parameters on a relative path. Its full address
     * comes from the base URL of the Retrofit instance, and no form body is sent. Both reply as
     * BankInfo, the same bean the three relative h5 POSTs near the top use.
     */
    @GET("loan/limit/getLoanLimits")
    Observable<BankInfo> applyLoanLimit();

    /**
     * 置业顾问再次申请试算
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/loan/pretrial/v/againApplyPretrial")
    Observable<ApplyPretrialResultInfo> applyPretrialAgain(@FieldMap JSONObject params);

    //贷款试算
    /**
     * 置业顾问模拟批量申请试算
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/loan/pretrial/v/applyBatchPretrial")
    Observable<ApplyPretrialResultInfo> applyBatchPretrial(@FieldMap JSONObject params);

    /**
     * 试算过期数据删除
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/loan/pretrial/v/deletePretrial")
    Observable<BaseResutInfo> agetDeletePretrialRecord(@FieldMap JSONObject params);

    /**
     * Returns a Call rather than an Observable. The caller runs it with execute(), which blocks
     * the calling thread, or with enqueue() and a callback. A Call runs only once, so a retry
     * needs clone(). searchProperty further down has the same shape on another path.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/funder/minsheng/archive/v/getPropertyname")
    Call<PropertyInfo> getPropertyName(@FieldMap JSONObject params);

    /**
     * 楼盘名模糊查询
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/funder/minsheng/archive/v/getHouses")
    Observable<RoomInfo> getHouses(@FieldMap JSONObject params);

    /**
     * 幢号模糊查询
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/funder/minsheng/archive/v/getBuilding")
    Observable<BuildingInfo> getBuilding(@FieldMap JSONObject params);

    /**
     * 获取客户列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/loan/pretrial/user/identity/v/getMineCustomers")
    Observable<PretrialCustomerInfo> getMineCustomers(@FieldMap JSONObject params);

    /***
     * 删除老客户
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/loan/pretrial/user/identity/v/deleteMineCustomer")
    Observable<BaseResutInfo> deleteMineCustomer(@FieldMap JSONObject params);

    /**
     * 获取意向试算选择贷款产品列表
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/loan/product/pretrial/v/getPretrials")
    Observable<PretrialInfo> getPretrial(@FieldMap JSONObject params);

    /**
     * BatchPretrialInfo
     * 历史批量试算接口
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/loan/product/pretrial/v/getBatchPretrials")
    Observable<BatchPretrialInfo> getBatchPretrials(@FieldMap JSONObject params);

    /**
     * 获取银行贷款产品新
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/loan/product/issure/v/getAgentLoanProductNewIssue")
    Observable<IssueInfo> getAgentLoanProductNewIssueList(@FieldMap JSONObject params);

    /**
     * Sends the fields of an error-log entry under the error/log route and reads back the shared
     * BaseResutInfo. An error log sent from a subscription's own onError path would go through
     * this same Observable mechanism, so its failure also arrives through onError.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/error/log/v/addNew")
    Observable<BaseResutInfo> addErrorLog(@FieldMap JSONObject params);

    /**
     * Submits a new-issue loan product under the same issure route family that
     * getAgentLoanProductNewIssueList reads from. The reply is only the shared BaseResutInfo
     * shape, so the caller gets no list back and must reload the list with another call to show
     * the change.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/loan/product/issure/v/submitAgentLoanProductNewIssue")
    Observable<BaseResutInfo> submitAgentLoanProductNewIssue(@FieldMap JSONObject params);

    /**
     * 新增：获取产品相关内容
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/loan/product/new/media/v/getProductNewMedia")
    Observable<StringResultInfo> getProductMediaById(@FieldMap JSONObject params);

    /**
     * 房产抵押获取银行贷款产品详情
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/loan/product/pledge/v/getAgentLoanProductNewPledgeDetail")
    Observable<PledgeCreditDetailInfo> getAgentLoanProductNewPledgeDetail(@FieldMap JSONObject params);

    /**
     * 查询并启动私有目录模块接口
     */

    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/system/tray/v/list")
    Observable<TrayListInfo> listTrayFile(@FieldMap JSONObject params);

    /**
     * Several tray methods share the system/tray route prefix: this one adds a folder, trayAddFile
     * adds a file, and later methods move, delete and rename them. listTrayFile reads the listing
     * as TrayListInfo. Adds, moves and deletes reply with BaseResutInfo, while the two renames
     * reply with NodeResult.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/system/tray/folder/v/addTrayFolder")
    Observable<BaseResutInfo> trayAddFolder(@FieldMap JSONObject params);

    /**
     * The file counterpart of trayAddFolder. FormUrlEncoded sends only key=value text fields, so
     * this method can send a file's name or reference but not its raw bytes as a multipart part.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/system/tray/file/v/addTrayFile")
    Observable<BaseResutInfo> trayAddFile(@FieldMap JSONObject params);

    /**
     * Reads keyword suggestions for product search into ProductKeywordInfo. Each call returns a
     * fresh Observable, so when calls overlap, an earlier subscription keeps running and may
     * deliver after a later one unless the caller unsubscribes it.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/loan/product/pledge/v/searchProductSuggest")
    Observable<ProductKeywordInfo> listSearchProductSuggestion(@FieldMap JSONObject params);

    /**
     * 批量试算获取按条件筛选贷款产品
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/loan/product/pledge/v/430/getIntelligentMatchFilterLoanProducts")
    Observable<SmartResultInfo> getIntelligentMatchFilterLoanProducts(@FieldMap JSONObject params);

    /**
     * 列出搜索产品相关的贷款代理机构
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/loan/agency/v/440/getSearchLoanAgencyConditions")
    Observable<SearchLoanConditionInfo> getSearchLoanAgencyConditions(@FieldMap JSONObject params);

    /**
     * 列举贷款代理机构
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/loan/agency/v/460/getLoanAgencies")
    Observable<LoanAgencyInfo> listLoanAgencies(@FieldMap JSONObject params);

    /**
     * 获取房屋列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/house/v/getAgentHouses")
    Observable<AgentHousesInfo> getAgentHouses(@FieldMap JSONObject params);

    /**
     * 获取房屋详情
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/house/v/getAgentHouseDetail")
    Observable<AgentHouseDetailInfo> getAgentHouseDetail(@FieldMap JSONObject params);

    /**
     * Has no path and no FormUrlEncoded. The argument marked with Url becomes the whole request
     * address at call time, whether it is absolute or resolved against the base URL. The POST
     * carries no form fields, so any request data must sit in the URL string itself. The reply is
     * parsed as StringResultInfo.
     */
    @POST
    Observable<StringResultInfo> getPosterImageUrl(@Url String url);

    /**
     * 经纪人城市定位及城市列表（及城市热点列表）
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/system/region/v/getCities")
    Observable<ZPCityInfo> getCityList(@FieldMap JSONObject params);

    /**
     * 获取app最新版本信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate//system/app/getAppVersion")
    Observable<GetAppVersionInfo> getAppVersion(@FieldMap JSONObject params);

    /**
     * 获取房产证信息
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/tools/enquiry/v/getPropertyname")
    Call<PropertyInfo> searchProperty(@FieldMap JSONObject params);

    /**
     * 获取每日公告
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/v/getEverydayBulletin")
    Observable<EverydayBulletinInfo> getEverydayBulletin(@FieldMap JSONObject params);

    /**
     * 修改经纪人信息
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/v/modifyAgentInfo")
    Observable<BaseResutInfo> modifyAgentInfo(@FieldMap JSONObject params);

    /**
     * Posts the caller's form under the plus/v prefix shared with modifyAgentInfo and parses the
     * reply as AgentCardInfo. A screen that edits agent data through modifyAgentInfo needs a
     * separate call to this method to read fresh card data.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/v/getAgentCard")
    Observable<AgentCardInfo> getAgentCard(@FieldMap JSONObject params);

    /**
     * Posts under the pretrial/msg route and yields only BaseResutInfo. applyPretrial and its
     * variants, by contrast, return ApplyPretrialResultInfo, so this call gives back no pretrial
     * result object.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/pretrial/msg/v/applyPretrialMsg")
    Observable<BaseResutInfo> applyPretrialMsg(@FieldMap JSONObject params);

    /**
     * Returns only a count, wrapped in IntegerResultInfo. getCoincideProducts460 fetches the
     * matching products themselves, so a screen can show the number before loading the list. The
     * two routes carry different numeric segments, 450 and 460.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/loan/product/pledge/v/450/getCoincideProductCount")
    Observable<IntegerResultInfo> getCoincideProductCount(@FieldMap JSONObject params);

    /**
     * Loads the coincide product list as CoincideProductInfo460 from the route with segment 460.
     * The count method above uses segment 450, so changing one route does not change the other.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/loan/product/pledge/v/460/getCoincideProducts")
    Observable<CoincideProductInfo460> getCoincideProducts460(@FieldMap JSONObject params);

    /**
     * 修改经纪人渠道忙休状态
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/channel/v/adjustRestModel")
    Observable<BooleanResultInfo> modifyChannelRestStatus(@FieldMap JSONObject params);

    /**
     * 获取模拟处理中订单金额列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/order/channel/v/450/getMineOrderSummarizes")
    Observable<OrderCMInfo> getMineChannelOrderSummarizes(@FieldMap JSONObject params);

    /**
     * 获取处理中贷款产品列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/order/v/440/getAgentOrdersWithChannel")
    Observable<ProcessingOrderInfo> getAgentOrdersWithChannel(@FieldMap JSONObject params);

    /**
     * 提交试算结果（成功或失败）
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/pretrial/channel/v/submitPretrialReply")
    Observable<BaseResutInfo> submitPretrialReply(@FieldMap JSONObject params);

    /**
     * 处理中订单渠道经理获取可指派经纪人列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/order/channel/v/reserveInterView")
    Observable<BaseDataRequestInfo<ProcessingOrder>> reserveInterView(@FieldMap JSONObject params);

    /**
     * 获取试算处理详情(客户渠道经理查看)
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/pretrial/channel/v/getAgentPretrialDetail")
    Observable<PretrialDetailInfo> getAgentPretrialDetail(@FieldMap JSONObject params);

    /**
     * 获取试算处理概览列表(客户渠道经理查看)
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/pretrial/channel/v/450/getAgentPretrialSummarizes")
    Observable<PretrialSummaryCMInfo> getAgentPretrialSummarizes(@FieldMap JSONObject params);

    /**
     * 获取套餐费用
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/order/dict/v/getDictsByType")
    Observable<DictsByTypeInfo> getDictsByType(@FieldMap JSONObject params);

    /**
     * 房屋抵押设置解除抵押接口
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/mortgage/v/addAgentLoanOrderMortgageOrder")
    Observable<ApplyAgentRedeemHouseOrderInfo> addAgentLoanOrderMortgageOrder(@FieldMap JSONObject params);

    /**
     * 房屋抵押拒绝接口
     *
     * @param params
     * @return
     */
    //房屋抵押拒绝
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/mortgage/v/disposeAgentMortgageOrder")
    Observable<ApplyAgentRedeemHouseOrderInfo> disposeAgentMortgageOrder(@FieldMap JSONObject params);

    /**
     * 房屋解除抵押拒绝接口
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/redeem/v/disposeAgentRedeemHouseOrder")
    Observable<ApplyAgentRedeemHouseOrderInfo> disposeAgentRedeemHouseOrder(@FieldMap JSONObject params);

    /**
     * 房屋解除抵押设置抵押接口
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/redeem/v/applyAgentRedeemHouseOrder")
    Observable<ApplyAgentRedeemHouseOrderInfo> applyAgentRedeemHouseOrder(@FieldMap JSONObject params);

    /**
     * 房屋解除抵押补充信息接口
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/redeem/v/modificationAgentRedeemHouseOrder")
    Observable<ApplyAgentRedeemHouseOrderInfo> modificationAgentRedeemHouseOrder(@FieldMap JSONObject params);

    /**
     * 经纪人获取渠道常用语列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/freq/word/v/getFreqWords")
    Observable<FrequentWordInfo> getFreqWords(@FieldMap JSONObject params);

    /**
     * 渠道经理获取处理中订单总数
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/fin/broker/channel/home/v/getMineOrderCase")
    Observable<ManagerOrderCaseInfo> getManagerOrderCase(@FieldMap JSONObject params);

    /**
     * 经纪人设置、编辑常用语
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/freq/word/v/addFreqWord")
    Observable<BaseResutInfo> addFreqWord(@FieldMap JSONObject params);

    /**
     * 删除常用语
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/freq/word/v/deleteFreqWord")
    Observable<BaseResutInfo> deleteFreqWord(@FieldMap JSONObject params);

    /**
     * Lists bookings from the tools/booking route into AppointRecordInfo. bookingList further down
     * returns the same bean from a plus/user route, so the two methods share parsing code but hit
     * different server paths.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/tools/booking/v/bookingList")
    Observable<AppointRecordInfo> appointRecordList(@FieldMap JSONObject params);

    /**
     * Deletes booking details under tools/booking and returns only BaseResutInfo. The caller has
     * to re-run appointRecordList to see the shortened list.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/tools/booking/v/deleteDetails")
    Observable<BaseResutInfo> appointRecordListDel(@FieldMap JSONObject params);

    /**
     * Cancels a booking under the same tools/booking prefix. It is a separate route from
     * appointRecordListDel, so cancelling and deleting are two distinct requests with their own
     * form fields.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/tools/booking/v/cancelBooking")
    Observable<BaseResutInfo> appointCancel(@FieldMap JSONObject params);

    /**
     * 海报图片列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/v/getCarouselAdvert")
    Observable<CarouselAdvertInfo> getCarouselAdvert(@FieldMap JSONObject params);

    /**
     * 获取文档搜索结果
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/tools/docSearch/v/add")
    Observable<DocSearchAddInfo> docSearch(@FieldMap JSONObject params);

    /**
     * 计算转佣费用接口
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/system/expand/v/calculateTransponds")
    Observable<BaseResutInfo> countExpandShare(@FieldMap JSONObject params);

    /**
     * 经纪人添加银行卡接口
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/finance/bank/account/v/addBankAccount")
    Observable<NodeResult> addBankAccount(@FieldMap JSONObject params);

    /**
     * 查询用户银行账号
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/finance/bank/account/v/getMineBankAccounts")
    Observable<BandCardListInfo> listMyBankAccount(@FieldMap JSONObject params);

    /**
     * 经纪人删除银行卡接口
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/finance/bank/account/v/deleteBankAccount")
    Observable<BaseResutInfo> deleteBankAccount(@FieldMap JSONObject params);

    /**
     * 查询用户提现记录
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/finance/with/draw/v/getWithDrawRecords")
    Observable<WithdrawRecordInfo> getWithdrawRecords(@FieldMap JSONObject params);

    /**
     * 经纪人提现接口
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/finance/with/draw/v/submitWithDrawApply")
    Observable<BaseResutInfo> submitWithdrawalsApply(@FieldMap JSONObject params);

    /**
     * 经纪人获取指定试算记录--发布贷款准备
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/loan/pretrial/v/getMinePretrialDetail")
    Observable<PretrialDetailInfo> getMinePretrialDetail(@FieldMap JSONObject params);

    /**
     * Wraps a List of LoanProduct in the generic BaseDataRequestInfo. Retrofit passes the full
     * parameterized return type to the converter, so the elements come back as LoanProduct only
     * when that converter honours generic types. getBrowserProducts declares the same return type.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/product/channel/v/getMineProducts")
    Observable<BaseDataRequestInfo<List<LoanProduct>>> getMyChannelProduct(@FieldMap JSONObject params);

    //    添加信用贷款
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/loan/order/credit/v/410/applyNewNodeLoanOrderNewCredit")
    Observable<NodeResult> applyNewNodeLoanOrderNewCredit(@FieldMap JSONObject params);

    //    添加房产抵押贷款
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/loan/order/pledge/v/410/applyNewNodeLoanOrderNewPlege")
    Observable<NodeResult> applyNewNodeLoanOrderNewPledge(@FieldMap JSONObject params);

    /**
     * One of the few routes under the fin/broker prefix instead of estate/agent. It returns a
     * single FinCollegeShare inside the generic wrapper.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/fin/broker/agent/elect/v/getFinCollegeShare")
    Observable<BaseDataRequestInfo<FinCollegeShare>> getFinCollegeShare(@FieldMap JSONObject params);

    /**
     * Shares the agent/elect prefix with getFinCollegeShare. The wrapper is declared to hold one
     * ElectRecord, not a List, so a reply carrying an array in its data field would not match this
     * type.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/fin/broker/agent/elect/v/getFinCollegeElectSummarizes")
    Observable<BaseDataRequestInfo<ElectRecord>> getFinCollegeElectSum(@FieldMap JSONObject params);

    /**
     * Calls the same server action as getSearchLoanAgencyConditions, but with segment 460 instead
     * of 440. It parses into BaseDataRequestInfo of ProductCondition rather than
     * SearchLoanConditionInfo, so picking the wrong method changes both the route and the expected
     * reply shape.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/loan/agency/v/460/getSearchLoanAgencyConditions")
    Observable<BaseDataRequestInfo<ProductCondition>> getSearchLoanAgentCondition(@FieldMap JSONObject params);

    /**
     * 获取交易代理机构渠道经理列表
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/system/channel/manager/v/getProductChannelManager")
    Observable<OrderShareListInfo> listShareUser(@FieldMap JSONObject params);

    /**
     * 获得交易代理机构忙碌时间
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/order/v/replyUnReadOrder")
    Observable<BaseResutInfo> calcChannelManagerResponseTime(@FieldMap JSONObject params);

    /**
     * Reads channel adverts into ChannelManagerBannerInfo. getAdvert and getSplash use the same
     * advert route prefix but parse into BannerInfo and SplashInfo, so each advert list needs its
     * own bean.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/advert/v/getChannelAdverts")
    Observable<ChannelManagerBannerInfo> getChannelManagerAdverts(@FieldMap JSONObject params);

    /**
     * Answers with a BooleanResultInfo, like modifyChannelRestStatus. A caller can check it before
     * offering the intelligent-match screen that getIntelligentMatchFilterLoanProducts feeds.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/system/home/v/canUseIntelligentMatch")
    Observable<BooleanResultInfo> canUseIntelligentMatch(@FieldMap JSONObject params);

    /**
     * 经纪人推荐接口
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/system/commission/v/mineTearm")
    Observable<FriendInfo> listMineFriends(@FieldMap JSONObject params);

    /**
     * 客服ID获取
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/im/msg/v/getIMEaseMobAccounts")
    Observable<EaseMobAccountInfo> getIMEaseMobAccounts(@FieldMap JSONObject params);

    /**
     * 获取组织成员接口info
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/system/easemob/v/getGroupAgentEaseMobs")
    Observable<BaseDataRequestInfo<List<EUser>>> getGroupAgentListMobs(@FieldMap JSONObject params);

    /**
     * 获取好友接口
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/system/easemob/v/getFriends")
    Observable<EUserInfo> getFriends(@FieldMap JSONObject params);

    /**
     * 获取账户总额信息接口
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/finance/earning/v/mineEarningSummarize")
    Observable<MineEarningInfo> mineEarningSummarize(@FieldMap JSONObject params);

    /**
     * 获取账户提现可提现金额  ----申请提现界面
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/finance/with/draw/v/getMineWithDrawalAmount")
    Observable<DoubleResultInfo> getMyWithdrawalsAmount(@FieldMap JSONObject params);

    /**
     * 全部订单数量
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/order/v/410/getAgentAllOrderCount")
    Observable<AgentAllOrderCountInfo> getAgentAllOrderCount(@FieldMap JSONObject params);

    /**
     * Despite its method name, this posts to the addArchive action under tools/archive and parses
     * into FreeChadangInfo. Each subscription sends one more add request.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/tools/archive/v/addArchive")
    Observable<FreeChadangInfo> freeQuery(@FieldMap JSONObject params);

    /**
     * Reads user trails into UserTrailsInfo. addAgentUserTrail further down posts new trail
     * entries under the same plus/user prefix, so a screen showing trails has to call this again
     * after adding one.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/user/v/getUserTrails")
    Observable<UserTrailsInfo> getUserTrails(@FieldMap JSONObject params);

    /**
     * Reads ProductBasicInfo from a route under the order prefix, not from the loan/product routes
     * used by getAgentLoanProductNewPledgeDetail.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/order/v/getProdcutBasicInfo")
    Observable<ProductBasicInfo> getProductBasicInfo(@FieldMap JSONObject params);

    /**
     * Parses into OrderDetailInfo4, while getNewOrderDetail and getChannelOrderDetailV430 parse
     * into NewOrderDetailInfo. These order-detail methods are not interchangeable even for the
     * same order.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/order/v/410/getAgentOrderDetailByOrderNoAndType")
    Observable<OrderDetailInfo4> getOrderDetail(@FieldMap JSONObject params);

    //  统一订单相关接口
    //*********************************************************************************

    /**
     * 获取订单概况

     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/order/new/v/getMineOrderSummarizes")
    Observable<OrderAGInfo> getMineOrderSummarizes(@FieldMap JSONObject params);

    /**
     * 获取经纪人订单列表

     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/order/v/410/getAgentOrders")
    Observable<AgentOrdersInfo> getAgentOrders(@FieldMap JSONObject params);

    /**
     * 获取处理中订单
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/fin/broker/channel/loan/order/unify/v/getLoanOrderUnifySummarizes")
    Observable<BaseDataRequestInfo<List<ChannelOrderUnify>>> getChannelUnifyOrderList(@FieldMap JSONObject params);

    /**
     * 获取统一订单列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/loan/order/unify/v/getLoanOrderUnifySummarizes")
    Observable<BaseDataRequestInfo<List<LoanOrderUnify>>> getUnifyOrderList(@FieldMap JSONObject params);

    /**
     * 删除订单
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/fin/broker/channel/loan/order/unify/v/deleteLoanOrderUnify")
    Observable<BaseResutInfo> deleteChannelUnifyOrder(@FieldMap JSONObject params);

    /**
     * 发布意向客户贷款时获取可利泽银行\审批时长\经办代理机构
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/loan/product/new/match/v/430/matchLoanProducts")
    Observable<MatchLoanProductInfo> matchLoanProducts(@FieldMap JSONObject params);

    /**
     * 经纪人打款成功交易代理机构提示打款，点击提醒推送
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/loan/order/unify/v/sendUnifyOrderUnReadNotify")
    Observable<NodeResult> sendUnifyOrderUnReadNotify(@FieldMap JSONObject params);

    /**
     * The count is a boxed Integer inside the generic wrapper. If the reply omits it, the data can
     * be null, and auto-unboxing it into an int would throw NullPointerException.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/mine/team/v/getMineTeamMemberNewCount")
    Observable<BaseDataRequestInfo<Integer>> getMineTeamMemberNewCount(@FieldMap JSONObject params);

    /**
     * The path is a literal joined with an empty string by +. The compiler folds this into one
     * constant, so the annotation sees the same path as if it were written whole. The reply is
     * parsed as ResultOrderInfo and sits on the same match route as matchLoanProducts.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/loan/product/new/match/v/saveLoanMatchRecord" +
            "")
    Observable<ResultOrderInfo> saveLoanMatchRecord(@FieldMap JSONObject params);

    /**
     * 获取统一订单总数
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/loan/order/unify/v/getLoanOrderUnifyCase")
    Observable<BaseDataRequestInfo<LoanOrderUnifyCase>> getLoanOrderUnifyCase(@FieldMap JSONObject params);


    /**
     * 获取试算过期列表(刷新)
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/loan/pretrial/freq/v/getMonthPretrials")
    Observable<BaseDataRequestInfo<MonthPretrialCount>> getMonthPretrials(@FieldMap JSONObject params);

    /**
     * Posts to examineLoginStatus and gets the shared BaseResutInfo. Any verdict about login state
     * must be read from that common bean, since there is no dedicated type for it. The login and
     * loginOut routes sit on a different agent/v prefix.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/system/agent/v/examineLoginStatus")
    Observable<BaseResutInfo> checkLoginStatus(@FieldMap JSONObject params);

    /**
     * 我的订单概况
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/order/new/v/getMineOrderSummarizesCount")
    Observable<MineOrderCountInfo> getMineOrderSummarizesCount(@FieldMap JSONObject params);

    /**
     * 最新任务有无
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/task/reward/v/getNewestTaskReward")
    Observable<LongResultInfo> checkNewestRewardTask(@FieldMap JSONObject params);

    /**
     * 经纪人删除解除抵押订单接口
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/order/channel/v/cancelOrder")
    Observable<BaseResutInfo> cancelOrder(@FieldMap JSONObject params);

    /**
     * 任务列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/task/reward/v/getAgentTaskRewards")
    Observable<BaseDataRequestInfo<MyReward>> getAgentTaskRewards(@FieldMap JSONObject params);

    /**
     * 获取任务详情
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/task/reward/v/getTaskRewardDetail")
    Observable<BaseDataRequestInfo<TaskReward>> getTaskRewardDetail(@FieldMap JSONObject params);

    /**
     * 任务分成
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/task/reward/v/getTaskRewardTeamContributes")
    Observable<BaseDataRequestInfo<List<RewardTeamContribute>>> getTaskRewardConbution(@FieldMap JSONObject params);

    /**
     * 任务达成记录
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/task/reward/v/getFinishAgentTaskRewards")
    Observable<BaseDataRequestInfo<List<TaskRewardAchieveRecord>>> listRewardMissionAchievedRecord(@FieldMap JSONObject params);

    /**
     * 分期订单概况统计
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/order/deputy/v/getLoanOrderDeputySummarizes")
    Observable<TeamOrderInfo> getTeamOrderList(@FieldMap JSONObject params);

    /**
     * 分期订单统计
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/deputy/v/getStatisticsDatas")
    Observable<TeamStatisticsInfo> getTeamStatistics(@FieldMap JSONObject params);

    /**
     * Fetches a service QR code as a StringResultInfo under the wei/chat prefix, the same prefix
     * as unBindWeiChat.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/system/wei/chat/v/getWeiChatServiceQrCode")
    Observable<StringResultInfo> getWeiChatServiceQrCode(@FieldMap JSONObject params);

    /**
     * Posts an evaluation under the order/new prefix, shared with getMineOrderSummarizes,
     * getNewOrderDetail, repealOrder and agentDeleteOrder. It returns only BaseResutInfo, so the
     * order detail has to be fetched again to reflect the change.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/order/new/v/evaluateOrder")
    Observable<BaseResutInfo> evaluateOrder(@FieldMap JSONObject params);

    //易记查
    /**
     * 查询查单信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/tools/enquiry/v/queryEnquiry")
    Observable<DoubleResultInfo> queryEnquiry(@FieldMap JSONObject params);

    /**
     * 查询查询状态
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/tools/enquiry/v/enquiryList")
    Observable<InquirRecordInfo> enquiryList(@FieldMap JSONObject params);

    /**
     * 发送查单
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/tools/enquiry/v/sendEnquiry")
    Observable<HouseQueryInfo> queryHouse(@FieldMap JSONObject params);

    /**
     * Reads a bill detail from the partner/commission route straight into OrderBillDetail, a bean
     * used here by no other method.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/system/partner/commission/v/orderBillDetail")
    Observable<OrderBillDetail> orderBillDetail(@FieldMap JSONObject params);

    /**
     * 转让查价
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/tools/transfer/price/v/query")
    Observable<StringResultInfo> queryTransferPrice(@FieldMap JSONObject params);

    /**
     * Lists the caller's transfer-price records as a List of TransferPriceDetailInfo.
     * queryTransferPriceDetail parses a single record into that same element type, so one bean
     * serves both the list rows and the detail screen.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/tools/transfer/price/v/getMineRecords")
    Observable<BaseDataRequestInfo<List<TransferPriceDetailInfo>>> queryTransferPriceRecord(@FieldMap JSONObject params);

    /**
     * 获取参数
     *
     * @param params 转让查价详情
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/tools/transfer/price/v/detail")
    Observable<BaseDataRequestInfo<TransferPriceDetailInfo>> queryTransferPriceDetail(@FieldMap JSONObject params);

    /**
     * Requests an auth code for changing the phone number. verifyAuthCode and changePhone are
     * separate requests, and nothing in this interface links them, so any required order among the
     * three is kept by the caller and the server.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/system/agent/v/getChangePhoneAuthCode")
    Observable<BaseResutInfo> getChangePhoneAuthCode(@FieldMap JSONObject params);

    /**
     * 换绑手机号
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/system/agent/v/verifyAuthCode")
    Observable<BaseResutInfo> verifyAuthCode(@FieldMap JSONObject params);

    /**
     * 添加收藏产品
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/system/favorite/product/v/favoriteProduct")
    Observable<BaseResutInfo> favoriteProduct(@FieldMap JSONObject params);

    /**
     * 已确认收货
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/order/channel/v/completeOrderProgress")
    Observable<BaseResutInfo> completeOrderProgress(@FieldMap JSONObject params);

    //    已确认放款
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/order/channel/v/completeOrderProgressV430")
    Observable<BaseResutInfo> completeOrderProgressV430(@FieldMap JSONObject params);

    /**
     * 余额列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/finance/earning/v/getMineEarnings")
    Observable<MineEarningsInfo> getMineEarnings(@FieldMap JSONObject params);

    /**
     * 余额详情
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/finance/earning/v/getMineEarningsDetails")
    Observable<EarningsDetailsInfo> getMineEarningsDetails(@FieldMap JSONObject params);

    /**
     * 按月份（年）获取余额详情
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/finance/earning/v/getMineEarningsDetail")
    Observable<EarningsDetailInfo> getMineEarningsDetail(@FieldMap JSONObject params);

    /**
     * 获取模拟产品详情
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/loan/product/pretrial/v/getMineBatchCustPretrials")
    Observable<BatchPretrialInfo> getMineBatchCustPretrials(@FieldMap JSONObject params);

    /**
     * 获取模拟长产品金额列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/loan/pretrial/v/getMinePretrialSummarizes")
    Observable<PretrialSummaryInfo> getMinePretrialSummarizes(@FieldMap JSONObject params);

    /**
     * 获取收藏产品列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/system/agent/v/getMineFavoriteProducts")
    Observable<FavoriteProductInfo> getMineFavoriteProducts(@FieldMap JSONObject params);

    /**
     * 获取试算模拟列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/loan/pretrial/v/getMinePretrials")
    Observable<AgentPretrialInfo> getMinePretrials(@FieldMap JSONObject params);

    /**
     * 查询浏览过的贷款产品
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/system/agent/v/getMineBrowseProducts")
    Observable<BaseDataRequestInfo<List<LoanProduct>>> getBrowserProducts(@FieldMap JSONObject params);

    /**
     * 获取匹配过的贷款产品列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/system/match/v/getMineMatchRecords")
    Observable<MatchRecordInfo> getMineMatchRecords(@FieldMap JSONObject params);

    /**
     * 我组织提现订单
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/order/deputy/v/getLoanOrderDeputyDetail")
    Observable<TeamOrderDetailInfo> getTeamOrderDetail(@FieldMap JSONObject params);

    /**
     * 全部未读消息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/system/agent/v/getUnReadMsgs")
    Observable<CourseUnReadInfo> getUnReadMsg(@FieldMap JSONObject params);

    /**
     * 删除模拟产品
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/loan/pretrial/v/repealMinePretrial")
    Observable<BaseResutInfo> repealMinPretrial(@FieldMap JSONObject params);

    /**
     * Moves a file within the tray and returns BaseResutInfo. trayMoveFolder is the folder
     * counterpart on the folder route.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/system/tray/file/v/moveTrayFile")
    Observable<BaseResutInfo> trayMoveFile(@FieldMap JSONObject params);

    /**
     * 我的乒心推荐
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/member/deputy/v/getDeputyMembers")
    Observable<TeamMemberInfo> listTeamMember(@FieldMap JSONObject params);

    /**
     * 我的乒心推荐详情
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/mine/team/v/getMineTeamMemberDetail")
    Observable<BaseDataRequestInfo<Member>> getMineTeamMemberDetail(@FieldMap JSONObject params);

    /**
     * 每日统计
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/mine/team/v/getMineTeamReport")
    Observable<BaseDataRequestInfo<TeamReport>> getMineTeamReport(@FieldMap JSONObject params);

    /**
     * 订单概况
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/mine/team/v/getMineTeamSummarize")
    Observable<BaseDataRequestInfo<TeamSummary>> getMineTeamSummarize(@FieldMap JSONObject params);

    /**
     * 组织成员分期的订单列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/mine/team/order/unify/v/getMineTeamLoanOrderUnifys")
    Observable<BaseDataRequestInfo<List<TeamOrderUnify>>> getMineTeamOrderUnify(@FieldMap JSONObject params);

    /**
     * 点击加载经纪人银行账户信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/system/agent/v/getMineInfo")
    Observable<UserInfo> getMineInformation(@FieldMap JSONObject params);

    /**
     * 上传经纪人银行账户信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/system/agent/v/bindBankAccount")
    Observable<BaseResutInfo> bindBankAccount(@FieldMap JSONObject params);

    /**
     * 经纪人或渠道经理获取指定试算历史详情接口
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/pretrial/channel/v/getAgentHistoryPretrialSummarizes")
    Observable<CMPretrialHistoryInfo> getAgentHistoryPretrialSummarizes(@FieldMap JSONObject params);

    /**
     * Fetches a transfer-price auth code wrapped as one TransferPriceAuthCodeInfo. It shares the
     * transfer/price route family with the query, record and tax-upload methods.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/tools/transfer/price/v/getAuthCode")
    Observable<BaseDataRequestInfo<TransferPriceAuthCodeInfo>> getTransferPriceAuthCode(@FieldMap JSONObject params);

    /**
     * 经纪人上传转让查价相关文件
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/tools/transfer/price/v/updateTax")
    Observable<StringResultInfo> queryTransferPriceFromDetail(@FieldMap JSONObject params);

    /**
     * 获取地区设置
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/system/region/v/recordRegion")
    Observable<BaseResutInfo> recordRegion(@FieldMap JSONObject params);

    /**
     * Deletes a tray file. A tray listing shown on screen stays stale until listTrayFile is called
     * again.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/system/tray/file/v/deleteTrayFile")
    Observable<BaseResutInfo> trayDeleteFile(@FieldMap JSONObject params);

    /**
     * Renames a tray file. Unlike the add, move and delete calls, it replies with NodeResult, the
     * same bean as trayRenameFolder.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/system/tray/file/v/renameTrayFile")
    Observable<NodeResult> trayRenameFile(@FieldMap JSONObject params);

    /**
     * Moves a folder on the tray/folder route. The file-level move uses the separate tray/file
     * route.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/system/tray/folder/v/moveTrayFolder")
    Observable<BaseResutInfo> trayMoveFolder(@FieldMap JSONObject params);

    /**
     * Deletes a folder and answers with BaseResutInfo only. Whatever happens to the folder's
     * contents is decided on the server, since the form carries only the caller's fields.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/system/tray/folder/v/deleteTrayFolder")
    Observable<BaseResutInfo> trayDeleteFolder(@FieldMap JSONObject params);

    /**
     * The folder counterpart of trayRenameFile, also answering with NodeResult.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/system/tray/folder/v/renameTrayFolder")
    Observable<NodeResult> trayRenameFolder(@FieldMap JSONObject params);

    /**
     * 注销登录
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/v/loginOut")
    Observable<NodeResult> loginOut(@FieldMap JSONObject params);

    /**
     * 获取开屏缓存广告
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/advert/v/getSplashs")
    Observable<SplashInfo> getSplash(@FieldMap JSONObject params);

    /**
     * 获取Banner
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/advert/v/getAdverts")
    Observable<BannerInfo> getAdvert(@FieldMap JSONObject params);

    /**
     * 获取门店theme
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/store/v/getStores")
    Observable<StoresInfo> getStores(@FieldMap JSONObject params);

    /** 邀请函
     * 模板列表
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/invite/letter/v/getTemplates")
    Observable<TemplateInfo> getTemplates(@FieldMap JSONObject params);

    /**
     * 邀请函列表
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/invite/letter/v/inviteList")
    Observable<BaseDataRequestInfo<List<Invite>>> getInviteList(@FieldMap JSONObject params);

    /**
     * Edits a team member's mark through the mark/alterAgentMark route, not the mine/team prefix
     * used by the other team-member methods.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/mark/v/alterAgentMark")
    Observable<BaseResutInfo> editMineTeamMemberMark(@FieldMap JSONObject params);

    /*获取租房类属性*/
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/attribute/v/getAttributes")
    Observable<RentAttributesInfo> getRentAttributes(@FieldMap JSONObject params);

    /*获取买卖类属性*/
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/attribute/v/getAttributes")
    Observable<PurchaseAttributesInfo> getPurchaseAttributes(@FieldMap JSONObject params);

    /**
     * Adds a user trail entry. getUserTrails reads the entries back as UserTrailsInfo.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/user/v/addAgentUserTrail")
    Observable<BaseResutInfo> addAgentUserTrail(@FieldMap JSONObject params);

    /**
     * Confirms a loan pretrial and parses the reply into AffirmLoanInfo. It sits on the
     * loan/pretrial route prefix shared with applyPretrial.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/loan/pretrial/v/affirmLoanPretrial")
    Observable<AffirmLoanInfo> affirmLoanPretrial(@FieldMap JSONObject params);

    /**
     * Deletes an order through the order/new deleteOrder action. channelDeleteOrder calls an
     * action of the same name under order/channel instead, so the two are separate routes.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example//estate/agent/plus/order/new/v/deleteOrder")
    Observable<BaseResutInfo> agentDeleteOrder(@FieldMap JSONObject params);

    /**
     * Submits a complaint and returns BaseResutInfo. getSystemComplains further down reads
     * SystemComplainInfo from the same system/complain prefix.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/system/complain/v/applyAgentComplain")
    Observable<BaseResutInfo> applyAgentComplain(@FieldMap JSONObject params);

    /**
     * Backs out an order on the order/v route. repealOrder and cancelOrder reach similar-named
     * actions on the order/new and order/channel routes, so each of the three must be called for
     * its own order route.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/order/v/backoutOrder")
    Observable<BaseResutInfo> backoutOrder(@FieldMap JSONObject params);

    /**
     * Binds an invitation code and replies with a full UserInfo, so the caller can refresh its
     * user data from this reply. confirmInvitation returns the narrower InvitationConfirmInfo.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/system/agent/v/440/bindInvitationCode")
    Observable<UserInfo> bindInvitationCode(@FieldMap JSONObject params);

    /**
     * Reads bookings under plus/user into AppointRecordInfo, the same bean as appointRecordList on
     * the tools/booking route.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/user/v/bookingList")
    Observable<AppointRecordInfo> bookingList(@FieldMap JSONObject params);

    /**
     * Performs the phone change itself on the system/agent route, beside getChangePhoneAuthCode
     * and verifyAuthCode.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/system/agent/v/changePhone")
    Observable<BaseResutInfo> changePhone(@FieldMap JSONObject params);

    /**
     * Deletes an order on the order/channel route. The action name matches agentDeleteOrder, but
     * the route prefix differs.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example//estate/agent/plus/order/channel/v/deleteOrder")
    Observable<BaseResutInfo> channelDeleteOrder(@FieldMap JSONObject params);

    /**
     * Confirms an invitation code and parses InvitationConfirmInfo, unlike bindInvitationCode,
     * which returns UserInfo.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/system/agent/v/confirmInvitationCode")
    Observable<InvitationConfirmInfo> confirmInvitation(@FieldMap JSONObject params);

    /**
     * Deletes match records under system/match. getMineMatchRecords reads the remaining ones back
     * as MatchRecordInfo.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/system/match/v/deleteMineMatchRecodes")
    Observable<BaseResutInfo> deleteMineMatchRecodes(@FieldMap JSONObject params);

    /**
     * Deletes a unified loan order on the estate/agent route. deleteChannelUnifyOrder runs the
     * same action name on the fin/broker route, so each route needs its own method.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/loan/order/unify/v/deleteLoanOrderUnify")
    Observable<BaseResutInfo> deleteOrderUnify(@FieldMap JSONObject params);

    /**
     * Marks an order's progress as failed on the order/channel route. failOrderProgressV430 and
     * completeOrderProgressV430 carry a V430 suffix in their action names, so each outcome has two
     * variants to keep in step.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/order/channel/v/failOrderProgress")
    Observable<BaseResutInfo> failOrderProgress(@FieldMap JSONObject params);

    /**
     * The V430-suffixed fail action, paired with completeOrderProgressV430 in the same way that
     * failOrderProgress pairs with completeOrderProgress.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/order/channel/v/failOrderProgressV430")
    Observable<BaseResutInfo> failOrderProgressV430(@FieldMap JSONObject params);

    /**
     * Returns a List of AgentCircle inside the generic wrapper, from the system/home prefix shared
     * with canUseIntelligentMatch.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/system/home/v/getAgentCircleSpeaks")
    Observable<BaseDataRequestInfo<List<AgentCircle>>> getAgentCircleSpeaks(@FieldMap JSONObject params);

    /**
     * Reads one agent-user detail as AgentUserDetailInfo under plus/user.
     * settingsAgentUserNickName writes to that prefix, so the detail has to be read again to
     * reflect a nickname change.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/user/v/getAgentUserDetail")
    Observable<AgentUserDetailInfo> getAgentUserDetail(@FieldMap JSONObject params);

    /**
     * Returns a List of ChannelManager from the loan/product/pretrial route. listShareUser reads
     * channel managers from a different route into OrderShareListInfo.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/loan/product/pretrial/v/getProductChannels")
    Observable<BaseDataRequestInfo<List<ChannelManager>>> getChannelManagerByProId(@FieldMap JSONObject params);

    /**
     * The channel-side order detail, parsed into NewOrderDetailInfo, the same bean
     * getNewOrderDetail uses for the order/new route.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/order/channel/v/getChannelOrderDetailV430")
    Observable<NewOrderDetailInfo> getChannelOrderDetailV430(@FieldMap JSONObject params);

    /**
     * Reads loan matches from a route with segment 440 into LoanMatchInfo.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/loan/match/v/440/getLoanMatchs")
    Observable<LoanMatchInfo> getLoanMatch(@FieldMap JSONObject params);

    /**
     * Parses into PretrialInfo, the same bean as getPretrial, though the server action differs.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/loan/product/pretrial/v/getMineCustPretrials")
    Observable<PretrialInfo> getMineCustPretrials(@FieldMap JSONObject params);

    /**
     * Shares TeamMemberInfo with listTeamMember, but reads from the mine/team route rather than
     * member/deputy.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/mine/team/v/getMineTeamMember")
    Observable<TeamMemberInfo> getMineTeamMember(@FieldMap JSONObject params);

    /**
     * Shares TeamOrderDetailInfo with getTeamOrderDetail, but reads from the mine/team order/unify
     * route rather than order/deputy.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/mine/team/order/unify/v/getMineTeamLoanOrderDetail")
    Observable<TeamOrderDetailInfo> getMineTeamOrderDetail(@FieldMap JSONObject params);

    /**
     * Wraps a TeamOrderUnifyCount from the same order/unify route as getMineTeamOrderUnify, so
     * counts and the list come from separate requests.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/mine/team/order/unify/v/getMineTeamLoanOrderUnifyCount")
    Observable<BaseDataRequestInfo<TeamOrderUnifyCount>> getMineTeamOrderUnifyCount(@FieldMap JSONObject params);

    /**
     * Parses into PretrialDetailInfo, shared with getAgentPretrialDetail and
     * getMinePretrialDetail, through the mine/team route.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/mine/team/order/unify/v/getMineTeamLoanPretrialDetail")
    Observable<PretrialDetailInfo> getMineTeamPretrialDetail(@FieldMap JSONObject params);

    /**
     * Reads extra filter conditions from a loan/agency route with segment 450 into
     * ProductConditionInfo.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/loan/agency/v/450/getMoreConditions")
    Observable<ProductConditionInfo> getMoreConditions(@FieldMap JSONObject params);

    /**
     * The order/new detail call, parsed into NewOrderDetailInfo.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/order/new/v/getOrderDetail")
    Observable<NewOrderDetailInfo> getNewOrderDetail(@FieldMap JSONObject params);

    /**
     * Fetches a picture verify code as StringResultInfo. It shares the agent/v prefix with Login
     * and FastLogin.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/v/getPicVerifyCode")
    Observable<StringResultInfo> getPicVerifyCode(@FieldMap JSONObject params);

    /**
     * Reads ProductOrderNode from the product/review route, whose path carries segment 333.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/loan/product/review/v/333/getProductOrderNode")
    Observable<ProductOrderNode> getProductOrderNode(@FieldMap JSONObject params);

    /**
     * Reads the current product policy as ProductPolicyInfo. getProductPolicyReleases reads the
     * history from the same policy prefix.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/loan/product/policy/v/getProductPolicy")
    Observable<ProductPolicyInfo> getProductPolicy(@FieldMap JSONObject params);

    /**
     * Lists historical product policies into PolicyReleaseInfo.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/loan/product/policy/v/getHistoryProductPolicies")
    Observable<PolicyReleaseInfo> getProductPolicyReleases(@FieldMap JSONObject params);

    /**
     * Requests a registration SMS code from a route with no v segment, directly under
     * estate/agent, and returns BaseResutInfo.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/getRegisterSmsCode")
    Observable<BaseResutInfo> getRegisterSmsCode(@FieldMap JSONObject params);

    /**
     * Returns a List of plain String values for shielded groups. shieldEasemobGroup, further down,
     * posts on the same group route.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/system/easemob/group/v/getShieldEaseMobGroups")
    Observable<BaseDataRequestInfo<List<String>>> getShieldEasemobGroups(@FieldMap JSONObject params);

    /**
     * Lists complaints as SystemComplainInfo from the same system/complain prefix that
     * applyAgentComplain posts to.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/system/complain/v/getSystemComplains")
    Observable<SystemComplainInfo> getSystemComplains(@FieldMap JSONObject params);

    /**
     * Reads a list of reasons from system/fail/reason into RefuseReasonInfo.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/system/fail/reason/v/getSystemReasons")
    Observable<RefuseReasonInfo> getSystemPretrialReplyReasons(@FieldMap JSONObject params);

    /**
     * Team pretrial history under pretrial/deputy, parsed into TeamPretrialExpireInfo, while
     * getTeamPretrialList parses the current list into TeamPretrialInfo.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/pretrial/deputy/v/getHistoryLoanPretrialDeputySummarizes")
    Observable<TeamPretrialExpireInfo> getTeamPretrialHistory(@FieldMap JSONObject params);

    /**
     * The current team pretrial list from pretrial/deputy, parsed into TeamPretrialInfo.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/pretrial/deputy/v/getLoanPretrialDeputySummarizes")
    Observable<TeamPretrialInfo> getTeamPretrialList(@FieldMap JSONObject params);

    /**
     * Reads a deputy summary into TeamSummaryInfo. getMineTeamSummarize instead wraps a
     * TeamSummary from the mine/team route.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/deputy/v/getDeputySummarize")
    Observable<TeamSummaryInfo> getTeamSummary(@FieldMap JSONObject params);

    /**
     * Reads published house entrusts into UserPublishHouseEntrustInfo from a route with an extra
     * v300 segment. processedUserHouseEntrust posts under the entrust/v prefix without that
     * segment.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/entrust/v/v300/getUserPublishHouseEntrust")
    Observable<UserPublishHouseEntrustInfo> getUserPublishHouseEntrust(@FieldMap JSONObject params);

    /**
     * Reads circle information into ProductInformationInfo from the info/circle route.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/info/circle/v/findMoreCircleInformations")
    Observable<ProductInformationInfo> listProductInformation(@FieldMap JSONObject params);

    /**
     * The form fields travel in the request body, because FormUrlEncoded with FieldMap does not
     * place them in the query string. The reply is only BaseResutInfo.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/system/agent/v/modificationpwd")
    Observable<BaseResutInfo> modificationPassword(@FieldMap JSONObject params);

    /**
     * Posts a processed mark for a house entrust and returns BaseResutInfo.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/entrust/v/processedUserHouseEntrust")
    Observable<BaseResutInfo> processedUserHouseEntrust(@FieldMap JSONObject params);

    /**
     * Registers an agent on a route with segment 440 and returns UserInfo. Register near the top
     * uses a relative path and returns only BaseResutInfo.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/v/440/registerAgent")
    Observable<UserInfo> registerAgent(@FieldMap JSONObject params);

    /**
     * Repeals an order on the order/new route and returns BaseResutInfo.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/order/new/v/repealOrder")
    Observable<BaseResutInfo> repealOrder(@FieldMap JSONObject params);

    /**
     * Sets an agent user's nickname under plus/user and returns BaseResutInfo.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/user/v/settingsAgentUserNickName")
    Observable<BaseResutInfo> settingsAgentUserNickName(@FieldMap JSONObject params);

    /**
     * Shields one group. getShieldEasemobGroups reads the resulting list as strings.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/system/easemob/group/v/shieldEaseMobGroup")
    Observable<BaseResutInfo> shieldEasemobGroup(@FieldMap JSONObject params);

    /**
     * Unbinds the wei/chat link and returns BaseResutInfo.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/system/wei/chat/v/unBindWeiChat")
    Observable<BaseResutInfo> unBindWeiChat(@FieldMap JSONObject params);

    /**
     * Unbinds an agency on the system/agent route and returns BaseResutInfo.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/system/agent/v/unbindAgency")
    Observable<BaseResutInfo> unbindAgency(@FieldMap JSONObject params);

    /**
     * Sends an urge notification on the loan/pretrial route. Each subscription sends one more
     * request.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/loan/pretrial/v/urgeMinePretrialNotify")
    Observable<BaseResutInfo> urgeMinePretrialNotify(@FieldMap JSONObject params);

    /**
     * Submits feedback on the system/feedback route and returns the shared BaseResutInfo.
     */
    @FormUrlEncoded
    @POST("https://agent.broker.example/estate/agent/plus/system/feedback/v/apply")
    Observable<BaseResutInfo> userFeedback(@FieldMap JSONObject params);

}
