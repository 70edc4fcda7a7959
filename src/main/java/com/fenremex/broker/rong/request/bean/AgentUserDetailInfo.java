/*
 * Wraps a user-detail reply: inherited code and msg plus one Data object rather than a list.
 * getData narrows the base Object return to Data, so callers using this class read it without a
 * cast. Data only stores values: identity strings, a current house, an interest house and a set of
 * int counters, and no method derives one count from another or checks them.
 */
package com.fenremex.broker.rong.request.bean;

public class AgentUserDetailInfo extends BaseResutInfo {

	/**
	 * If setData is never called, getData returns null, so callers must check before reading the
	 * counters.
	 */
	private Data data;

	@Override
	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	/**
	 * Static nested class, so it can be built without an AgentUserDetailInfo instance; each field
	 * has one getter and one setter and nothing else.
	 */
	public static class Data {
		/**
		 * The counters are independent ints: nothing sums them or checks that recentlyTrailCount
		 * stays within allTrailCount, and each reads 0 when never set, the same as a real zero.
		 */
		private int allTrailCount;
		private int archiveCount;
		private int bookingCount;
		private int docSearchCount;
		private int enquiryCount;
		private int entrustCount;
		/**
		 * houseId and interestHouseId are ints that read 0 when unset, so 0 cannot be told apart
		 * from a missing house.
		 */
		private int houseId;
		private String houseTitle;
		/**
		 * houseType is an int while interestHouseType is a String, so the two cannot be compared
		 * directly without conversion.
		 */
		private int houseType;
		private int interestHouseId;
		private String interestHouseTitle;
		private String interestHouseType;
		private String mobile;
		private String nickName;
		private int orderAuditingCount;
		private int orderPendingCount;
		private int orderProgressCount;
		private int recentlyTrailCount;
		private String referrer;
		private int transferPriceCount;
		private String uid;

		public String getUid() {
			return uid;
		}

		public void setUid(String uid) {
			this.uid = uid;
		}

		public String getMobile() {
			return mobile;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public String getReferrer() {
			return referrer;
		}

		public void setReferrer(String referrer) {
			this.referrer = referrer;
		}

		public String getNickName() {
			return nickName;
		}

		public void setNickName(String nickName) {
			this.nickName = nickName;
		}

		public int getHouseId() {
			return houseId;
		}

		public void setHouseId(int houseId) {
			this.houseId = houseId;
		}

		public String getHouseTitle() {
			return houseTitle;
		}

		public void setHouseTitle(String houseTitle) {
			this.houseTitle = houseTitle;
		}

		public int getHouseType() {
			return houseType;
		}

		public void setHouseType(int houseType) {
			this.houseType = houseType;
		}

		public int getOrderPendingCount() {
			return orderPendingCount;
		}

		public void setOrderPendingCount(int orderPendingCount) {
			this.orderPendingCount = orderPendingCount;
		}

		public int getOrderAuditingCount() {
			return orderAuditingCount;
		}

		public void setOrderAuditingCount(int orderAuditingCount) {
			this.orderAuditingCount = orderAuditingCount;
		}

		public int getOrderProgressCount() {
			return orderProgressCount;
		}

		public void setOrderProgressCount(int orderProgressCount) {
			this.orderProgressCount = orderProgressCount;
		}

		public int getEntrustCount() {
			return entrustCount;
		}

		public void setEntrustCount(int entrustCount) {
			this.entrustCount = entrustCount;
		}

		public int getArchiveCount() {
			return archiveCount;
		}

		public void setArchiveCount(int archiveCount) {
			this.archiveCount = archiveCount;
		}

		public int getEnquiryCount() {
			return enquiryCount;
		}

		public void setEnquiryCount(int enquiryCount) {
			this.enquiryCount = enquiryCount;
		}

		public int getBookingCount() {
			return bookingCount;
		}

		public void setBookingCount(int bookingCount) {
			this.bookingCount = bookingCount;
		}

		public int getTransferPriceCount() {
			return transferPriceCount;
		}

		public void setTransferPriceCount(int transferPriceCount) {
			this.transferPriceCount = transferPriceCount;
		}

		public int getDocSearchCount() {
			return docSearchCount;
		}

		public void setDocSearchCount(int docSearchCount) {
			this.docSearchCount = docSearchCount;
		}

		public int getAllTrailCount() {
			return allTrailCount;
		}

		public void setAllTrailCount(int allTrailCount) {
			this.allTrailCount = allTrailCount;
		}

		public int getRecentlyTrailCount() {
			return recentlyTrailCount;
		}

		public void setRecentlyTrailCount(int recentlyTrailCount) {
			this.recentlyTrailCount = recentlyTrailCount;
		}

		public int getInterestHouseId() {
			return interestHouseId;
		}

		public void setInterestHouseId(int interestHouseId) {
			this.interestHouseId = interestHouseId;
		}

		public String getInterestHouseTitle() {
			return interestHouseTitle;
		}

		public void setInterestHouseTitle(String interestHouseTitle) {
			this.interestHouseTitle = interestHouseTitle;
		}

		public String getInterestHouseType() {
			return interestHouseType;
		}

		public void setInterestHouseType(String interestHouseType) {
			this.interestHouseType = interestHouseType;
		}
	}
}
