// Stand-in for the vendor SDK's payment listener.
package com.zeus.pay.api;

import com.zeus.pay.api.entity.PayOrderInfo;

public interface OnPayListener
{
	void onPaySuccess(PayOrderInfo orderInfo);

	void onPayCancel();

	void onPayFailed(int errCode, String desc);
}
