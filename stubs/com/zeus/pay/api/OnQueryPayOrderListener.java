// Stand-in for the vendor SDK's order query listener.
package com.zeus.pay.api;

import com.zeus.pay.api.entity.PayOrderInfo;

import java.util.List;

public interface OnQueryPayOrderListener
{
	void onQuerySuccess(List<PayOrderInfo> orderInfo);

	void onQueryFailed(int errCode, String err);
}
