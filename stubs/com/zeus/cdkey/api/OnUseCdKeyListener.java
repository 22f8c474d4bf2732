// Stand-in for the vendor SDK's gift code listener.
package com.zeus.cdkey.api;

public interface OnUseCdKeyListener
{
	void onSuccess(String code);

	void onFailed(int errCode, String err);
}
