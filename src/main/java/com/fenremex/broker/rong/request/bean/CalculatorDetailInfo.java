/*
 * Carries a calculator reply: inherited code and msg plus one DataEntity holding totals, rates, a
 * month count and a list of TotalInfosEntity rows. Every figure is a String, so nothing here does
 * arithmetic; callers must parse values and handle null or unparseable text themselves. The nested
 * classes implement Serializable, so the whole tree can be serialized along with the base class.
 */
package com.fenremex.broker.rong.request.bean;

import java.io.Serializable;
import java.util.List;

public class CalculatorDetailInfo extends BaseResutInfo implements Serializable {

	private DataEntity data;

	public void setData(DataEntity data) {
		this.data = data;
	}

	/**
	 * Narrows the base Object return to DataEntity; null until setData runs.
	 */
	@Override
	public DataEntity getData() {
		return data;
	}

	/**
	 * Static nested holder; its summary strings are set independently, and nothing checks that
	 * total, totalInterest and totalRefund agree with the rows in totalInfos.
	 */
	public static class DataEntity implements Serializable {

		private String total;
		private String monthlyPrincipal;
		private String totalRefund;
		private String monthlyPayments;
		private String totalInterest;
		private String gjjRates;
		private String months;
		private String syRates;

		public String getGjjRates() {
			return gjjRates;
		}

		public void setGjjRates(String gjjRates) {
			this.gjjRates = gjjRates;
		}

		public String getMonths() {
			return months;
		}

		public void setMonths(String months) {
			this.months = months;
		}

		public String getSyRates() {
			return syRates;
		}

		public void setSyRates(String syRates) {
			this.syRates = syRates;
		}

		/**
		 * An ordinary field like the rest despite its position; null until setTotalInfos, and the
		 * stored list is the caller's own reference.
		 */
		private List<TotalInfosEntity> totalInfos;

		public void setTotal(String total) {
			this.total = total;
		}

		public void setMonthlyPrincipal(String monthlyPrincipal) {
			this.monthlyPrincipal = monthlyPrincipal;
		}

		public void setTotalRefund(String totalRefund) {
			this.totalRefund = totalRefund;
		}

		public void setMonthlyPayments(String monthlyPayments) {
			this.monthlyPayments = monthlyPayments;
		}

		public void setTotalInfos(List<TotalInfosEntity> totalInfos) {
			this.totalInfos = totalInfos;
		}

		public void setTotalInterest(String totalInterest) {
			this.totalInterest = totalInterest;
		}

		public String getTotal() {
			return total;
		}

		public String getMonthlyPrincipal() {
			return monthlyPrincipal;
		}

		public String getTotalRefund() {
			return totalRefund;
		}

		public String getMonthlyPayments() {
			return monthlyPayments;
		}

		public List<TotalInfosEntity> getTotalInfos() {
			return totalInfos;
		}

		public String getTotalInterest() {
			return totalInterest;
		}

		/**
		 * One row of the breakdown; its amounts are Strings set separately, so no row computes
		 * monthlyPayments from its principal and interest.
		 */
		public static class TotalInfosEntity implements Serializable {

			/**
			 * index is the only int here and reads 0 when unset; nothing ties it to the row's
			 * position in totalInfos or to indexDetail.
			 */
			private int index;
			private String indexDetail;
			private String remainder;
			private String monthlyInterest;
			private String monthlyPrincipal;
			private String monthlyPayments;

			public void setMonthlyPrincipal(String monthlyPrincipal) {
				this.monthlyPrincipal = monthlyPrincipal;
			}

			public void setIndex(int index) {
				this.index = index;
			}

			public void setMonthlyPayments(String monthlyPayments) {
				this.monthlyPayments = monthlyPayments;
			}

			public void setIndexDetail(String indexDetail) {
				this.indexDetail = indexDetail;
			}

			public void setRemainder(String remainder) {
				this.remainder = remainder;
			}

			public void setMonthlyInterest(String monthlyInterest) {
				this.monthlyInterest = monthlyInterest;
			}

			public String getMonthlyPrincipal() {
				return monthlyPrincipal;
			}

			public int getIndex() {
				return index;
			}

			public String getMonthlyPayments() {
				return monthlyPayments;
			}

			public String getIndexDetail() {
				return indexDetail;
			}

			public String getRemainder() {
				return remainder;
			}

			public String getMonthlyInterest() {
				return monthlyInterest;
			}
		}
	}
}
