/*
 * SafeTask base that, after the parent post-execute step, treats each result as a BaseResutInfo
 * and compares its code with ResultCode.SESSION_INVALID; a null result skips the comparison.
 */
package com.fenremex.broker.rong.net;

import android.text.TextUtils;

import com.litesuits.android.async.SafeTask;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;

public abstract class AsyncTask<Params, Progress, Result> extends SafeTask<Params, Progress, Result> {

	@Override
	protected void onPostExecuteSafely(Result result, Exception e) throws Exception {
		super.onPostExecuteSafely(result, e);
		// Result must be a BaseResutInfo or null, otherwise this cast throws ClassCastException.
		BaseResutInfo ans = (BaseResutInfo) result;
		if (ans != null) {
			if (TextUtils.equals(ans.code, ResultCode.SESSION_INVALID)) {
			}
		}

	}
}
