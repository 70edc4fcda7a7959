/*
 * Holds the server addresses the app calls, as string constants grouped by feature: login and
 * accounts, house enquiry, archive lookup, bookings, loans, calculators, the helper circle and
 * messages. Three address forms coexist. Some are built on BASEURL plus "estate/agent/plus/...".
 * Some are built on MAIN_URL, which ends in "/ds". Others are bare relative paths that a caller
 * must join to a base itself. The class has no methods and is used only through its static fields.
 */
package com.fenremex.broker.rong.function.business.home.bank.request;

/**
 * Every address field is a constant expression, so javac copies its value into each class that
 * reads it; after editing a value here, recompile all users or they keep the old string.
 */
public class UrlAction {
    /**
     * The only non-final field, so any code can reassign it while the app runs; no address
     * constant reads it, so changing it changes no URL in this class.
     */
    public static boolean isOnline = true;
    public static final String BASEURL = "https://agent.broker.example/";
    /**
     * Same string as BASEURL, so constants built on it start exactly as BASEURL-based ones do.
     */
    public static final String WXANJIEBAO = BASEURL;
    public static final String CREDITMANAGER = WXANJIEBAO + "/wx/question/v/index";//信贷经理问答
    public static final String AppointAcceptance = WXANJIEBAO + "ds/tools/booking/v/bookingAccepted";//预约受理
    public static final String MAIN_URL = BASEURL + "/ds";
    public static final String NEW_MAIN_URL = BASEURL + "estate/plus/";

    public static final String VERSION = MAIN_URL + "/version/checkVersion";//版本檢測
    /**
     * A bare path with no scheme or host: it becomes a full address only once a caller prepends a
     * base, unlike LOGIN or VERSION, which can be used as they are.
     */
    public static final String Reg="system/user/v/reg";//註冊
    public static final String Forget=MAIN_URL+"/system/user/v/resetpwd";//重置密碼
    public static final String MODIFYPWD=MAIN_URL+"/system/user/v/modifypwd";//修改密碼
    public static final String SENDSMS=MAIN_URL+"/system/user/v/checksendsms";//發送驗證碼
    public static final String LOGIN=MAIN_URL+"/system/user/v/login";//登錄
    public static final String LOGINOUT=MAIN_URL+"/system/user/v/logout";//退出登錄
    public static final String MAINHOMEPAGE=MAIN_URL+"/user/homePage";//首頁
    public static final String PUSH_TOKEN=MAIN_URL+"/token/getToken";//推送token
    /**
     * The enquiry endpoints use both prefix forms: this detail address sits under
     * estate/agent/plus/, while QUERYHOUSE, QUERYBANK and QUERYBRANCHBACK sit under MAIN_URL's
     * //ds.
     */
    public static final String QUERYHOUSEDETAIL = BASEURL + "estate/agent/plus/tools/enquiry/v/enquiryDetail";//査房詳情
    public static final String QUERYHOUSE =MAIN_URL+ "/tools/enquiry/v/createEnquiry";//査房
    public static final String QUERYBANK =MAIN_URL+ "/tools/enquiry/v/getBanks";//查房银行
    public static final String QUERYBRANCHBACK =MAIN_URL+ "/tools/enquiry/v/getSubBanks";//查房银行支行
    public static final String QUERYDOCSEARCH =BASEURL+ "estate/agent/plus/tools/docSearch/v/page";//查单
    public static final String FREEQUERYRX = BASEURL+"estate/agent/plus/tools/archive/v/addArchive";//加入公司查档
    /**
     * Relative like Reg, so the caller supplies the base.
     */
    public static final String USEDMORTGAGE="order/secondhandhouse/v/addNew";//二手房贷
    public static final String INVITATION=MAIN_URL+"/user/v/invitation";//邀请信息
    public static final String SENDFASTSMS=MAIN_URL+"/system/user/v/phoneCode";//快速登录的验证码

    /**
     * Ends with "?", so the caller appends parameters directly: "a=1" gives
     * .../booking/v/bookingEdit?a=1. APPOINTMENTDETAILS works the same way.
     */
    public static final String APPOINTMENT = BASEURL + "estate/agent/plus/tools/booking/v/bookingEdit?";// 我要预约（创建 编辑）
    public static final String APPOINTMENTDETAILS=BASEURL + "estate/agent/plus/tools/booking/v/bookingDetail?";// 预约详情
    /**
     * Has the same tail, tools/booking/v/deleteDetails, as the relative RXAPPOINTRECORDLISTDEL,
     * but is fixed under estate/agent/plus/; the two match only if a caller joins the relative one
     * to that same base.
     */
    public static final String DELETEDETAILS=BASEURL + "estate/agent/plus/tools/booking/v/deleteDetails";// 预约详情删除
    public static final String RX_APPOINT_CANCEL=BASEURL + "estate/agent/plus/tools/booking/v/cancelBooking";// 取消预约
    public static final String QUERYTRANSFERPRICE = BASEURL + "estate/agent/plus/tools/transferPrice/v/page";// 转让价筛选
    public static final String CHADANGYUE=MAIN_URL + "/tools/archive/archiveYue";// 可用查档额度
    public static final String CHADANGLIST = BASEURL + "estate/agent/plus/tools/archive/v/findAllArchive";// 我要查档
    public static final String CHADANGDETAIL = MAIN_URL + "/tools/archive/v/getArchiveResult";// 我要查档历史记录
    /**
     * FASTLOGIN and PERFECT are relative paths like Reg, even though the related SENDFASTSMS is a
     * full MAIN_URL address.
     */
    public static final String FASTLOGIN = "system/user/v/phoneLogin";
    public static final String PERFECT = "system/user/v/perfectRegNew";

    public static final String LOANLISTBANK = MAIN_URL + "/product/page";//产品列表

    public static final String LISTAREA =MAIN_URL+ "/order/foreclosure/v/listArea";//获取区域和片区列表
    public static final String REBATE = MAIN_URL + "/order/foreclosure/v/flDetail";// 返佣状态
    public static final String AGAINQUREY =  BASEURL+"estate/agent/plus/tools/archive/v/addArchiveAgain";//重新加入查档
    public static final String ARCHIVEDETAIL =BASEURL+ "estate/agent/plus/tools/archive/v/getArchiveResult";//查档结果

    public static final String CIRCLEAUDITORIUM = MAIN_URL + "/circle/speak/page";//圈子报告厅
    public static final String CIRCLEDATUM = MAIN_URL + "/material/page";//资料库
    public static final String LOANUSED = MAIN_URL + "/sec/v/page";//公司样板列表
    public static final String LOANRATE = BASEURL + "/estate/agent/plus/tools/calc/v/baseData";//基准利率
    public static final  String NEWHOMELOAN=MAIN_URL + "/orderExclusiveLoan/v/toDetail";//新房贷款

    public static final String ARCHIVELIST =BASEURL+"estate/agent/plus/user/v/archiveList";//查档列表
    public static final String BOOKINGLIST =BASEURL+"estate/agent/plus/user/v/bookingList";//带看列表
    public static final String DOCSEARCHLIST =BASEURL+"estate/agent/plus/user/v/docSearchList";//查单列表
    public static final String TRANSFERPRICELIST =BASEURL+"estate/agent/plus/user/v/transferPriceList";//转让价列表
    public static final String RXAPPOINTRECORDLISTDEL ="tools/booking/v/deleteDetails";//我要预约列表删除

    public static final String INQUIRRECORD = BASEURL+"estate/agent/plus/tools/enquiry/v/enquiryList";//查房记录列表
    public static final String SEARCHPROPERTY =  BASEURL+"ds/tools/enquiry/v/getPropertyname";//查房搜索小区
    public static final String DOCSEARCHADD =BASEURL+"estate/agent/plus/tools/docSearch/v/add";//查单提交
    public static final String DOCSEARCHREADD =BASEURL+"estate/agent/plus/tools/docSearch/v/reAdd";//查单再此添加
    public static final String USEDMORTGAGEBANK =MAIN_URL+ "/sec/v/selProductSecHand";//二手房贷款银行配置
    /**
     * Ends with "?uid=", so the caller appends only the value: appending 42 gives
     * .../tools/transferPrice/add?uid=42. TRANSFERPRICEDETAIL follows the same pattern.
     */
    public static final String TRANSFERPRICE = BASEURL+"estate/agent/plus/tools/transferPrice/add?uid=";//转让价申请
    public static final String DELINQUIRY = BASEURL+"estate/agent/plus/tools/enquiry/v/enquiryDel";//删除查档记录
    public static final String CUMULATIVE ="order/secondhandhouse/v/loanAmount";//累计贷款额度
    public static final String TRANSFERPRICEDETAIL = BASEURL+"estate/agent/plus/tools/transferPrice/v/detail?uid=";// 转让价详情
    public static final String ESTIMATERECORD =MAIN_URL+ "/enquiryAssess/v/selEnquiryAssess";// 查询估价记录
    public static final String ESTIMATEDETAIL =MAIN_URL+ "/enquiryAssess/v/selEnquiryAssessDetail";// 查询估价记录详情
    public static final String ENQUIRYLIST_ = BASEURL + "estate/agent/plus/user/v/enquiryList";// 查询客源申请记录
    public static final String ENQUIRYDETAIL = BASEURL + "estate/agent/plus/user/v/enquiryDetail";  //查询客源详情
    public static final String MYDOCSEARCH = BASEURL + "estate/agent/plus/tools/docSearch/v/detail";  //查单详情
    public static final String PERIODLOAN = MAIN_URL + "/sec/v/selProduceConfig";  //二手房配置期限
    public static final String LOANCOMMENT =MAIN_URL+ "/product/v/loanAssessComment";  //产品评价
    /**
     * Exactly the same string as ARCHIVEDETAIL, but a separate constant, so editing one leaves the
     * other unchanged.
     */
    public static final String FREEQUERYDETAIL = BASEURL+"estate/agent/plus/tools/archive/v/getArchiveResult";  //免费查档详情
    public static final String DELCHADANG =BASEURL+ "estate/agent/plus/tools/archive/v/delArchive";  //删除查档记录
    /**
     * These assessment and enquiry paths are relative and need a base from the caller.
     */
    public static final String RXCOMPANYREPORT ="enquiry/companyAppEnable";  //是否道歉 评估报告
    public static final String RXCHOICEASSESS ="order/assessReport/getCompany";  //选择评估公司
    public static final String RXASSESSREPORTDETAIL ="order/assessReport/v/detail";  //评估报告详情
    public static final String RXASSESSREPORT ="order/assessReport/v/addNew";  //评估报告 申请
    public static final String APPLYESTIMATEREPORT =MAIN_URL+ "/enquiryAssess/v/report";  //评估申请报告
    public static final String APPLYESTIMATE =MAIN_URL+ "/enquiryAssess/v/addEnquiryAssess";  //评估申请
    public static final String CALCULATORRATE = BASEURL+  "estate/agent/plus/tools/calc/v/calcRate";//利率
    public static final String SEARCHROOM = BASEURL+  "estate/agent/plus/tools/enquiry/v/getHouses";//房号列表
    public static final String SEARCHBUILDING = BASEURL+  "estate/agent/plus/tools/enquiry/v/getBuilding";//楼栋号列表
    public static final String ISREAD = MAIN_URL+  "/user/v/isRead";//是否已读
    /**
     * The myAccount paths here are relative, while RXSEARCHPROPERTY and RXQUERYHOUSE in the same
     * block are full addresses, so the RX prefix alone does not show which form a constant has.
     */
    public static final String RXTRANSRECORDS = "myAccount/myTransRecords";//交易记录
    public static final String RXWITHDRAWAPPLY = "myAccount/withdrawApply";//可提现额度
    public static final String RXVALIDREALLOGIN = "myAccount/validLoginPWD";//校验登录密码
    public static final String RXSETTRANSACTIONPWD = "myAccount/setDealpassword";//设置交易密码
    public static final String RXMINECONFIGURE = "myAccount/myAccountIndex";//验证是否是独立经纪人
    public static final String RXVALIDREALNAME = "myAccount/validRealName";//验证是否认证过
    public static final String RXEXPECT = "myAccount/expectIncomes";//预期收益
    public static final String RXSUCCESSFUL = "myAccount/successIncomes";//成交收益中接口
    public static final String RXSEARCHPROPERTY = BASEURL +"estate/agent/plus/tools/enquiry/v/getPropertyname";//查房搜索小区
    public static final String RXADDBANK = "myAccount/validBankCard";//银行卡号 校验
    public static final String RXQUERYHOUSE = BASEURL +"estate/agent/plus/tools/enquiry/v/sendEnquiry";//提交新查房
    public static final String RXVALIDDEALPWD = "myAccount/validDealPassword";//校验交易密码
    public static final String RXUPDATEDEALPWD = "myAccount/updateDealpassword";//修改交易密码

    /**
     * The system/agency and system/user paths in this block are relative, unlike
     * RXAPPOINTRECORDLIST at its end.
     */
    public static final String RXADDAGENCYAPPLY = "system/agency/v/addAgencyApply";//添加机构信息（第一步）
    public static final String RXFINDAGENCYAPPLY = "system/agency/v/findAgencyApply";//查询机构信息
    public static final String RXISPARTNER = "system/agency/v/isPartner";//是否已经是合作商
    public static final String RXGETUSERBYAGENCYID = "system/agency/v/getUserByAgencyId";//查询机构账号信息
    public static final String RXGETCOUNTSBYAGENCYID = "system/agency/v/getCountsByAgencyId";//经纪人/（邀请未注册）经纪人查询
    public static final String RXUPDATATOUX = "system/user/v/uploadHeadImg";//头像上传
    public static final String RXGETINVITEDUSERLISTBYAGENCYID = "system/agency/v/getInvitedUserListByAgencyId";//经纪人/（邀请未注册）经纪人列表
    public static final String RXGETORDERLISTBYAGENCYID = "system/agency/v/getOrderListByAgencyId";//经纪人订单列表
    public static final String RXGETCOUNTSBYUID = "system/user/v/getCountsByUid";//经纪人/（邀请未注册）经纪人查询
    public static final String RXGETCONSULTLISTBYAGENCYID = "system/agency/v/getConsultListByAgencyId";// 公司信息
    public static final String RXGETCONSULTLISTBYUID = "system/user/v/getConsultListByUid";// 公司信息
    public static final String RXGETINVITEDUSERLISTBYUID = "system/user/v/getInvitedUserListByUid";//经纪人/（邀请未注册）经纪人列表
    public static final String RXHOUSEIMG = "enquiry/v/findHouseImg";//小区图片
    public static final String RXSPLASHSCREEN = "circle/advert/findSP";//启动页图片轮播
    public static final String RXAPPOINTRECORDLIST = BASEURL +"estate/agent/plus/tools/booking/v/bookingList";//我要预约记录

    public static final String RXRANSOMFLOORDETAIL = "order/foreclosure/v/detail";//我要卖单详情----（查看回卖楼层详情）
    public static final String RXMORTGAGEDETAIL = "loan/orderThird/v/getOrderDetailByOrderNoAndType";//贷款单详情(通用查看)

    public static final String RXCOMPANYMAN = "order/foreclosure/v/getCompanyMan";// 打定金|我的订单中的评估报告
    /**
     * Same string as ORDERLIST; editing one does not update the other.
     */
    public static final String RXMYORDER = "loan/orderThird/v/getOrderListByUid";//订单列表

    public static final String RXNETWORKOFFER = "enquiry/v/findNetworkOffer";//网络查档
    public static final String RXMARKETBARGAIN = "enquiry/v/findMarketBargain";//网络查档
    public static final String RXLANDBARGAIN = "enquiry/v/findLandBargain";//网络查档

    public static final String RXHOMELOAN = "orderExclusiveLoan/v/saveExclusiveLoan";//新房贷款提交


    /**
     * These loan application paths are relative, whereas the loan pages from LOANCREDIT onward are
     * full MAIN_URL addresses.
     */
    public static final String RXAPPLYLOANBANKS = "loan/bank/getBanks";  //已开通银行
    public static final String RXAPPLYLOANLIMIT = "loan/limit/getLoanLimits";  //信贷额度
    public static final String RXAPPLYLOANWAGES = "loan/payroll/v/getPayrolls";  //工资发放
    public static final String RXAPPLYCREDIT = "loan/credit/v/applyCreditLoan";  //申请信用贷
    public static final String RXAPPLYMORTGAGE = "loan/mortgage/v/applyMortgage"; //申请房产抵押
    public static final String RXAPPLYCOLLATERAL = "loan/pledge/v/applyPledge"; //申请动产抵押
    public static final String RXAPPLYLOANUPIMG = "tools/uploadImg/uploadImg"; //申请动产抵押  银行流水上传

    public static final String RXQRCODE = "tools/share/v/qrcode"; //二维码

    public static final String LOANCREDIT =MAIN_URL+ "/loanCredit/v/page";// 信用贷分页
    public static final String APPLYCREDIT =MAIN_URL+ "/loanCredit/v/add";// 信用贷申请

    public static final String LOANDECORATE =MAIN_URL+ "/decoration/v/page";// 装修贷分页
    public static final String APPLYDECORATION =MAIN_URL+ "/decoration/v/add";// 装修贷申请

    public static final String LOANMORTGAGE =MAIN_URL+ "/loanPledge/v/page";// 动产质押分页
    public static final String APPLYMORTGAGE =MAIN_URL+ "/loanPledge/v/add";//动产质押申请

    public static final String APPLYLOAN =MAIN_URL+ "/sec/v/addSecHandConfig";//转按抵申请
    public static final String LOANPROGRESS =MAIN_URL+ "/product/v/myLoanProgress";//贷款进度分页
    public static final String LOANPROGRESSDETAIL =MAIN_URL+ "/sec/v/detail";//贷款进度--->转按指详情

    public static final String LOANCREDITDETAIL =MAIN_URL+ "/loanCredit/v/findDetail";//贷款进度--->信贷贷详情

    public static final String LOANDECORATEDETAIL =MAIN_URL+ "/decoration/v/findDetail";//贷款进度--->装修贷详情

    public static final String LOANMORTGAGEDETAIL =MAIN_URL+ "/loanPledge/v/findDetail";//贷款进度--->动产质押详情

    public static final String CONFIGFIELDLIST =MAIN_URL+ "/product/configFieldList";//信贷产品信息

    public static final String LOANYEAR = BASEURL +"estate/agent/plus/tools/calc/v/getLoanYear";//贷款年份

    public static final String DEFAULTRATE = BASEURL +"estate/agent/plus/tools/calc/v/defaultRate";//默认贷款利率

    public static final String LOANPERCENT = BASEURL +"estate/agent/plus/tools/calc/v/getLoanPercent";//默认贷款比率

    public static final String SAMEBX = BASEURL +"estate/agent/plus/tools/calc/v/samebx";//等额本息

    public static final String SAMEBJ = BASEURL +"estate/agent/plus/tools/calc/v/samebj";//等额本金

    public static final String AideList = MAIN_URL +"/circle/helper/findHelperAll";//智囊帮接口

    public static final String AideSearchList = MAIN_URL +"/circle/helper/search";//智囊帮搜索接口

    /**
     * Unlike most helper addresses, this one has no circle segment and resolves under
     * //ds/helper/; MYHELPDETAIL is the same.
     */
    public static final String AIDEMSGLIST = MAIN_URL +"/helper/findAllLine";//智囊帮对话

    public static final String SENDAIDEMSG = MAIN_URL +"/circle/helper/v/addAnswer";//智囊帮对话

    public static final String MYHELP = MAIN_URL +"/circle/helper/v/selectMyHelperList";//智囊帮我的帮

    public static final String MYHELPDETAIL = MAIN_URL +"/helper/v/findMyById";//智囊帮我的帮详情

    public static final String AIDEHELPE = MAIN_URL +"/circle/helper/v/addHelper";//智囊帮我要相帮

    public static final String INFORMATIONLIST = MAIN_URL +"/circle/information/list";//信贷信息列表

    public static final String MSGCENTER = MAIN_URL +"/tools/message/v/selMessageAll";//消息中心

    public static final String DELETEMSGCENTER = MAIN_URL +"/tools/message/v/setMessage";//删除消息中心单条数据

    public static final String FEEDBACK = MAIN_URL +"/tools/feedback/v/add";//意见反馈

    public static final String APPLYLOANSUCCESS=MAIN_URL+"/product/loanType";//贷款申请提交成功

    public static final String PAYZHBFRONT = MAIN_URL;

    public static final String PAYWX = MAIN_URL;

    public static final String PAYWXFRONT = MAIN_URL;

    public static final String ORDERLIST = "loan/orderThird/v/getOrderListByUid";//我的订单列表

    public static final String ORDERADDCOMMENT ="third/v/addComment";//订单详情追加评论

    public static final String ADDRANSOM ="order/foreclosure/v/addNew";//我要卖单----（新增）

    public static final String SUPPORTPHONE =MAIN_URL+"/user/techSupportPhone";//技术支持电话


    /**
     * Built on MAIN_URL like the other circle/helper addresses, so it resolves under
     * //ds/circle/helper/.
     */
    public static final String AIDEFILTER = MAIN_URL +"/circle/helper/findHelperType";//智囊帮筛选
}
